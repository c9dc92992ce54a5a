/*
 * Handles sign-in. login posts the caller's body, sendMessage requests a phone code for a number
 * through getPhoneCode, and getUserInfo fetches the user's details. Only login shows a loader; it
 * hands the LoginEntity to loginResult before hiding the loader. The other two calls pass their
 * results straight to the view and do nothing on failure. The presenter keeps no state between
 * calls, so any ordering, such as fetching user info after a successful login, is left to the
 * view.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.contract.LoginContract;
import com.midevia.guard.entity.LoginEntity;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * The body is sent as the caller built it; this presenter neither reads nor checks its fields.
     */
    @Override
    public void login(RequestBody body) {
        RetrofitClient.getInstance().getApi().login(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<LoginEntity>() {
                               @Override
                               public void onSubscribe(Disposable disposable) {
                                   super.onSubscribe(disposable);
                                   if (mView != null) {
                                       mView.showLoading();
                                   }
                               }

                               // loginResult runs while the loader is still showing, and
                               // hideLoading follows.
                               @Override
                               public void onSuccess(LoginEntity entity) {
                                   if (mView != null) {
                                       mView.loginResult(entity);
                                       mView.hideLoading();
                                   }
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {
                                   // On failure only the loader is hidden and loginResult is not
                                   // called, so a failed login reaches the view only as the loader
                                   // closing.
                                   if (mView != null) {
                                       mView.hideLoading();
                                   }
                               }
                           });
    }

    @Override
    public void sendMessage(String telephone) {
        // The number is sent with the fixed argument 1, and the returned string goes to
        // sendMsgResult unchanged.
        RetrofitClient.getInstance().getApi().getPhoneCode(telephone, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) {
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
        // No parameters are sent, so which user comes back depends on state outside this call, not
        // on anything in the presenter.
        RetrofitClient.getInstance().getApi().getUserDetail()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        if (mView != null) {
                            mView.getUserSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
