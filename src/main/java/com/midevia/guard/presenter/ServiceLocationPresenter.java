/*
 * Lists service addresses and deletes one, reporting to a ServiceLocationContract.View. Both calls
 * build a chain on the shared Retrofit API with RxScheduler.Obs_io_main and the view's
 * bindAutoDispose, which needs mView attached at call time. Each shows loading on subscribe and
 * hides it on both outcomes, and only successes reach the view's callbacks.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.contract.ServiceLocationContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class ServiceLocationPresenter extends BasePresenter<ServiceLocationContract.View> implements ServiceLocationContract.Presenter {
    @Override
    public void getLocateList(RequestBody request) {
        // The request body comes from the caller and is sent unchanged, and the list response goes
        // to locationListCallBack.
        RetrofitClient.getInstance().getApi().getServiceAddressList(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ServiceLocateBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe first hands the Disposable to MyObserver, and then the
                        // spinner appears.
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<ServiceLocateBean> locateBeans) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.locationListCallBack(locateBeans);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteServiceLocation(String addressId) {
        // Only the address ID is sent, and deleteCallBack carries no data, so the view must
        // refresh or remove the item itself.
        RetrofitClient.getInstance().getApi().delUserAddress(addressId)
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
                            mView.deleteCallBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the view is not told the delete failed, only that loading
                        // ended.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
