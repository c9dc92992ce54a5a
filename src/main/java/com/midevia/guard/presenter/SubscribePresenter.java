/*
 * The three calls follow one pattern: the request goes through the shared client on the io pool,
 * and the loader appears on subscribe. On the main thread, success hides the loader and runs the
 * view callback, while failure only hides the loader. Nothing is retried, and callbacks are
 * skipped when mView is null.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.DoctorDetailBean;
import com.midevia.guard.bean.OrderBean;
import com.midevia.guard.contract.SubscribeOrderContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Booking screen requests: the expert's detail, booking the order and paying it. Each shows the
 * loader while it runs.
 */
public class SubscribePresenter extends BasePresenter<SubscribeOrderContract.View> implements SubscribeOrderContract.Presenter {
    @Override
    public void getDoctorDetail(String latitude, String longitude, String doctorId) {
        // Latitude and longitude go to the server exactly as the caller formatted them; nothing is
        // parsed or checked here.
        RetrofitClient.getInstance().getApi().getDoctorDetail(latitude, longitude, doctorId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<DoctorDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(DoctorDetailBean bean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.doctorDetailCallBack(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void bookingOrder(RequestBody requestBody) {
        // The body is sent as the caller built it, so its fields and media type are the caller's
        // responsibility.
        RetrofitClient.getInstance().getApi().bookingOrder(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(OrderBean orderBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.bookOrderCallBack(orderBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    /**
     * orderNo and payType are forwarded unchanged. The view learns of a failure only through the
     * loader closing, with no payBack call.
     */
    @Override
    public void pay(String orderNo, int payType) {
        // payType comes back to the view unchanged alongside the raw pay answer.
        RetrofitClient.getInstance().getApi().orderPay(orderNo, payType)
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
                            // Gson parses an Object target into maps, lists, strings, doubles or
                            // booleans, so the view has to read o in that form.
                            mView.payBack(o, payType);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure hides the loader only; the view gets no callback.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
