/*
 * Loads the home screen's data (recommended doctors for the stored location, articles, service
 * cards and plans) and changes a service's status. Each request goes through the shared
 * RetrofitClient API, the RxScheduler transformer and the view's bindAutoDispose converter. A
 * MyObserver then hands the result straight to the matching view callback. The four list loads
 * show no loader and their failure handlers are empty, so a failed load leaves that part of the
 * view untouched; only changeServiceStatus shows and hides the loader. The methods share no
 * presenter state, so they can be called in any order.
 */
package com.midevia.guard.presenter;

import com.tencent.qcloud.tuicore.util.SPUtils;
import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.contract.HomeContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getRecommendList() {
        // Longitude and latitude are read as strings from the USER preferences, then passed to the
        // API in latitude, longitude order. Swapping the two arguments below would send the
        // coordinates reversed.
        String lon = SPUtils.getInstance("USER").getString("LONGITUDE");
        String lat = SPUtils.getInstance("USER").getString("LATITUDE");
        RetrofitClient.getInstance().getApi().getRecommendDoctor(lat, lon)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeRecommendBean>>() {
                    @Override
                    public void onSuccess(List<HomeRecommendBean> list) {
                        // The null check drops a response that arrives while mView is null instead
                        // of throwing.
                        if (mView != null) {
                            mView.recommendListCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * The request body is built by the caller and passed through unchanged.
     */
    @Override
    public void getArticle(RequestBody body) {
        RetrofitClient.getInstance().getApi().getHomeArticleList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(List<HomeArticleBean> list) {
                        if (mView != null) {
                            mView.articleListCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getServiceCard() {
        // The argument 1 is fixed, so every call sends the same request.
        RetrofitClient.getInstance().getApi().getUserHomeWordList(1)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ServiceBean>>() {
                    @Override
                    public void onSuccess(List<ServiceBean> list) {
                        if (mView != null) {
                            mView.serviceCardBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getPlan() {
        RetrofitClient.getInstance().getApi().getPlan()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<PlanBean>>() {
                    @Override
                    public void onSuccess(List<PlanBean> list) {
                        if (mView != null) {
                            mView.planCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * Sends the id and the new status. The ServiceBean the server returns is not forwarded and
     * changeCallBack takes no data, so the view gets only the signal that the change succeeded.
     */
    @Override
    public void changeServiceStatus(String id, int status) {
        RetrofitClient.getInstance().getApi().updateStatus(id, status)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ServiceBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ServiceBean bean) {
                        if (mView != null) {
                            // Because hiding comes first, the loader is already gone when the view
                            // reacts to the change.
                            mView.hideLoading();
                            mView.changeCallBack();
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
