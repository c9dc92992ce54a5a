/*
 * Loads one order's details, checks its payment status, pays for it and cancels it, reporting to
 * an OrderDetailContract.View. Every request uses the shared Retrofit API with
 * RxScheduler.Obs_io_main and the view's bindAutoDispose, so mView must be attached when a method
 * is called, while the callbacks null-check it. The status, pay and cancel requests show loading
 * on subscribe and hide it on both outcomes, and getOrderDetailWithStatus keeps one spinner open
 * across two chained requests. The status query's result is never read; it only gates the detail
 * fetch that follows.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.contract.OrderDetailContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    public void getOrderDetail(String orderId) {
        // showLoading is not called here, yet both outcomes call hideLoading.
        RetrofitClient.getInstance().getApi().getOrderDetail(orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean detailBean) {
                        if (mView != null) {
                            // detailCallBack runs before hideLoading here, the reverse of the
                            // order used by pay and cancel.
                            mView.detailCallBack(detailBean);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
    @Override
    public void getOrderDetailWithStatus(String id) {
        // Runs the status query, then getOrderDetail on either outcome. Example: the status
        // request fails, onFailure still fetches the detail, and the detail's success calls
        // detailCallBack and then hideLoading, so the spinner from onSubscribe is closed only by
        // the inner request.
        RetrofitClient.getInstance().getApi().queryOrderPayStatus(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe receives the Disposable before showLoading, the same
                        // order every loading request in this file uses.
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // The status response o is not used, and this detail fetch repeats
                        // getOrderDetail's handling to close the spinner opened by the outer
                        // onSubscribe.
                        RetrofitClient.getInstance().getApi().getOrderDetail(id)
                                .compose(RxScheduler.Obs_io_main())
                                .to(mView.bindAutoDispose())
                                .subscribe(new MyObserver<OrderDetailBean>() {
                                    @Override
                                    public void onSuccess(OrderDetailBean detailBean) {
                                        // Inner success delivers the detail first, then closes the
                                        // loading started by the status request.
                                        if (mView != null) {
                                            mView.detailCallBack(detailBean);
                                            mView.hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        if (mView != null) mView.hideLoading();
                                    }
                                });

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed status query is not shown to the user, and the same detail
                        // fetch runs so detailCallBack still receives the order.
                        RetrofitClient.getInstance().getApi().getOrderDetail(id)
                                .compose(RxScheduler.Obs_io_main())
                                .to(mView.bindAutoDispose())
                                .subscribe(new MyObserver<OrderDetailBean>() {
                                    @Override
                                    public void onSuccess(OrderDetailBean detailBean) {
                                        if (mView != null) {
                                            mView.detailCallBack(detailBean);
                                            mView.hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        if (mView != null) mView.hideLoading();
                                    }
                                });
                    }
                });
    }

    @Override
    public void pay(String orderId, int payType) {
        // payType is captured by the callback and returned with the raw response to payBack, so
        // the view receives the same type it asked for.
        RetrofitClient.getInstance().getApi().orderPay(orderId, payType)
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
                        if (mView != null) {
                            mView.hideLoading();
                            mView.payBack(o, payType);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Errors are not shown, and only the spinner is cleared.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void cancelBookOrder(String orderId) {
        RetrofitClient.getInstance().getApi().cancelBookingOrder(orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    // cancelCallBack follows the server's answer, so the screens it refreshes
                    // show the cancelled order.
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.cancelCallBack();
                        }
                    }

                    // A failed cancel only hides loading, and cancelCallBack is not called, so the
                    // order stays as shown.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
