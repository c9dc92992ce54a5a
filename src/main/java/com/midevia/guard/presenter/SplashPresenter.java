/*
 * Asks for the user's profile with whatever token is stored, which the shared client adds as a
 * Bearer header only when one is present. The outcome reaches the view only through its two
 * callbacks.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.contract.SplashContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

/**
 * Fetches the profile behind the stored token. No loader is shown on the splash screen; any
 * failure goes to getUserError.
 */
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    @Override
    public void getUserInfo() {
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
                        if (mView != null) {
                            // Neither the error nor its message is passed on, so the view only
                            // learns that the request failed.
                            mView.getUserError();
                        }
                    }
                });
    }
}
