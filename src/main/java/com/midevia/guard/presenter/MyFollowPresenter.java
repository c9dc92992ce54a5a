/*
 * Fetches a page of the user's followed items and sends operate requests through the shared
 * Retrofit API, reporting to a MyFollowContract.View. Each request goes through
 * RxScheduler.Obs_io_main and the view's bindAutoDispose before subscribing, so mView must be set
 * when a method is called, even though the callbacks check it for null. The list request shows
 * loading on subscribe and hides it on success and on failure, while operate sends nothing back to
 * the view.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.MyFollowBean;
import com.midevia.guard.contract.MyFollowContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.View> implements MyFollowContract.Presenter {
    @Override
    public void getMyCollect(int page, int pageSize) {
        // page and pageSize go to the API unchanged, and no range check is made here.
        RetrofitClient.getInstance().getApi().getMyCollects(page, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<MyFollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs first so MyObserver still receives the Disposable
                        // before the spinner appears.
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<MyFollowBean> myFollowBeans) {
                        if (mView != null) {
                            // Loading is hidden before the list is delivered, and a failure hides
                            // it without delivering anything.
                            mView.hideLoading();
                            mView.getCallBack(myFollowBeans);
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

    @Override
    public void operate(RequestBody request) {
        RetrofitClient.getInstance().getApi().operate(request)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
