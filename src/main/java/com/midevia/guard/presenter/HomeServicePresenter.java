/*
 * Fetches the list of service doctors and delivers it to the view, with a loader covering the
 * whole request. The loader is shown once the subscription starts and is hidden on both success
 * and failure. Only success passes the list to serviceCallBack.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.HomeServiceDoctorBean;
import com.midevia.guard.contract.HomeServiceContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HomeServicePresenter extends BasePresenter<HomeServiceContract.View> implements HomeServiceContract.Presenter {
    @Override
    public void getServiceDoctor() {
        // The request takes no parameters, so every call sends the same request and the view
        // receives the returned list whole.
        RetrofitClient.getInstance().getApi().getServiceDoctorList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeServiceDoctorBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Calling super first keeps the base observer's handling of the disposable
                        // before the view is touched.
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<HomeServiceDoctorBean> list) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.serviceCallBack(list);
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
