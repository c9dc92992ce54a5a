/*
 * Sends a service location to the server, either saving it or deleting it by id, and reports the
 * outcome to the attached view. Each method builds one request on the shared RetrofitClient API,
 * applies the RxScheduler transformer, binds it through the view's bindAutoDispose converter and
 * subscribes a MyObserver. Both methods show the loader on subscribe and hide it on success or
 * failure. Only success triggers the view's update or delete callback, so that callback means the
 * server accepted the change.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.contract.EditServiceLocationContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public class EditServiceLocationPresenter extends BasePresenter<EditServiceLocationContract.View> implements EditServiceLocationContract.Presenter {
    /**
     * Saves the whole bean through saveUserAddress. The response is typed as Object and ignored,
     * so the view learns only that the call succeeded.
     */
    @Override
    public void updateServiceLocation(ServiceLocateBean bean) {
        RetrofitClient.getInstance().getApi().saveUserAddress(bean)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // super runs first so the base observer still receives the disposable
                        // before the loader appears.
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.updateCallBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure hides the loader but fires no callback, and errorMsg is not
                        // passed on here, so the screen stays as it was.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void deleteServiceLocation(String id) {
        RetrofitClient.getInstance().getApi().delUserAddress(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.deleteCallBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
