/*
 * Runs a combined search with a request body built by the caller and passes the single
 * SearchAllBean result to the view. The loader is shown on subscribe and hidden whether the
 * request succeeds or fails. Only success reaches searchCallBack.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.SearchAllBean;
import com.midevia.guard.contract.HomeSearchAllContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class HomeSearchAllPresenter extends BasePresenter<HomeSearchAllContract.View> implements HomeSearchAllContract.Presenter {
    /**
     * The body goes to searchAll untouched, so whatever query fields the caller encoded reach the
     * server unchanged.
     */
    @Override
    public void search(RequestBody body) {
        RetrofitClient.getInstance().getApi().searchAll(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SearchAllBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(SearchAllBean bean) {
                        // Because hiding comes before the callback, the loader is gone when the
                        // view renders the results.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.searchCallBack(bean);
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
