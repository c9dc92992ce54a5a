/*
 * Drives the bind-phone screen through three independent requests: logging in with a caller-built
 * body, requesting an SMS code, and fetching the user profile. Only login shows and hides the
 * loading indicator. Results reach the view through loginResult, sendMsgResult and getUserSuccess.
 * Failures of the SMS and profile requests send no callback to the view.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.contract.BindPhoneContract;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter{

    @Override
    public void login(RequestBody requestBody) {
        RetrofitClient.getInstance().getApi().login(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super first keeps the onSubscribe behaviour of MyObserver before
                        // the loading indicator appears.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        if (mView != null) {
                            // The result is delivered before hideLoading, so the view handles the
                            // login entity while the indicator is still showing.
                            mView.loginResult(loginEntity);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // A failed login only hides the indicator, and the view receives no
                            // loginResult.
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void sendMessage(String phone) {
        // Passes 0 for isLogin, the same value EditPhonePresenter sends.
        RetrofitClient.getInstance().getApi().getPhoneCode(phone,0)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) {
                            // The string from the response data is handed to the view unchanged.
                            mView.sendMsgResult(s);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Reads the profile of whichever user the request is made for, with no arguments, and
        // passes it to getUserSuccess only on success.
        RetrofitClient.getInstance().getApi().getUserDetail()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        if (mView != null) {
                            mView.getUserSuccess(userInfoBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
