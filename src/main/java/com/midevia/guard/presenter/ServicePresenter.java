/*
 * Each request goes through the shared client, runs on the io pool and is answered on the main
 * thread, and the loader is hidden on both outcomes. Every view callback is skipped when mView is
 * null. A failed list load reports a null list, while a failed status change reports nothing
 * beyond hiding the loader.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.contract.ServiceContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Loads the user's service work list and moves one service to its next status. Both calls show
 * the loader while they run.
 */
public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {
    @Override
    public void getService(RequestBody body) {
        // The work list endpoint takes no body, so the paging fields in body are not sent; the
        // list comes back whole, without pageFlag.
        RetrofitClient.getInstance().getApi().getUserHomeWordList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // onSubscribe runs on the subscribing thread before the request is
                        // scheduled, so the loader appears at once.
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<ServiceBean> list) {
                        // The null check covers a view that was detached while the request was in
                        // flight.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.dataCallBack(list);
                        }
                    }

                    // An empty answer lets the view end its refresh.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.dataCallBack(null);
                        }
                    }
                });
    }

    @Override
    public void changeServiceStatus(String id, int status) {
        // On success the view gets the ServiceBean the server returns, not the id and status
        // passed in.
        RetrofitClient.getInstance().getApi().updateStatus(id, status)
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
                        // No changeCallBack runs here, so the view is not told of the failure
                        // beyond the loader going away.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
