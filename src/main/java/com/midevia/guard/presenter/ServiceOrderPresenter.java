/*
 * Loads a service work order's detail and changes its status, reporting to a
 * ServiceOrderContract.View. Both calls run on the shared Retrofit API through
 * RxScheduler.Obs_io_main and the view's bindAutoDispose, so mView must be set when they are
 * called. Both show loading on subscribe and hide it on success and on failure. The status change
 * returns a ServiceBean that is passed straight to the view.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.bean.ServiceDetailBean;
import com.midevia.guard.contract.ServiceOrderContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public class ServiceOrderPresenter extends BasePresenter<ServiceOrderContract.View> implements ServiceOrderContract.Presenter {

    @Override
    public void getServiceDetail(String orderId) {
        // orderId is fetched with getWorkOrderDetail, not with the order detail request used by
        // the order presenters.
        RetrofitClient.getInstance().getApi().getWorkOrderDetail(orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ServiceDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(ServiceDetailBean serviceDetailBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.detailCallBack(serviceDetailBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void changeServiceStatus(String orderId, int status) {
        // status is sent as given, with no check against known values, and the view receives the
        // server's reply rather than the requested status.
        RetrofitClient.getInstance().getApi().updateStatus(orderId, status)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ServiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(ServiceBean serviceBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.changeCallBack(serviceBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure changeCallBack is not called, so the view keeps its previous
                        // status.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
