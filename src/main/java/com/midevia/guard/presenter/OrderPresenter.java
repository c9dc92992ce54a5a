/*
 * Fetches an order list, queries one order's payment status and pays for an order, reporting to an
 * OrderContract.View. Each call builds its chain with the shared Retrofit API,
 * RxScheduler.Obs_io_main and the view's bindAutoDispose, so mView must be attached when the call
 * is made. The list and pay calls show loading on subscribe and hide it on both outcomes, and
 * queryStatus shows none.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.contract.OrderContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    @Override
    public void getOrder(RequestBody order) {
        // The caller builds the RequestBody and it is forwarded unchanged, with no fields added by
        // this method.
        RetrofitClient.getInstance().getApi().getOrderList(order)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<OrderDetailBean> orderDetailBeans) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.orderListCallBack(orderDetailBeans);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void queryStatus(String orderId) {
        // queryBack carries no data, so the view learns only that the query finished, not its
        // result.
        RetrofitClient.getInstance().getApi().queryOrderPayStatus(orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) mView.queryBack();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failure also calls queryBack, so the view's follow-up runs whether or
                        // not the server answered.
                        if (mView != null) mView.queryBack();
                    }
                });
    }

    @Override
    public void pay(String orderId, int payType) {
        // Works like OrderDetailPresenter.pay: the callback keeps payType and sends it back with
        // the raw response.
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
                        // A failed payment only closes the spinner, and payBack is not called.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
