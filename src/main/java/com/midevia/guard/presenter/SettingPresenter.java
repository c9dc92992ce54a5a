/*
 * Calls the logout endpoint through the shared client and shows the loader from the moment of
 * subscription. The view's logoutCallback runs only on success, while a failure just hides the
 * loader and tells the view nothing else.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.contract.SettingContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Sends the account deletion request, with the loader shown while it runs.
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void logout() {
        RetrofitClient.getInstance().getApi().logout()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The answer body is ignored, so any successful reply counts.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.logoutCallback();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Neither the error nor its message is forwarded to the view.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
