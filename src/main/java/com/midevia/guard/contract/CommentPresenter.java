/*
 * Both CommentContract requests follow one pattern: get the Retrofit call, compose it with
 * RxScheduler.Obs_io_main, convert it through the view's bindAutoDispose, then subscribe a
 * MyObserver. Each observer calls showLoading in onSubscribe and hideLoading on success or
 * failure. Only success reaches a View callback, so a failed request ends with the loader hidden
 * and nothing else.
 */
package com.midevia.guard.contract;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Loads the comment already given for an order and saves a new one, with the loader shown while
 * each request runs.
 */
public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    @Override
    public void getOrderComment(String orderNo) {
        // The comment comes back untyped; the view reads its fields itself.
        RetrofitClient.getInstance().getApi().getMyComment(orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calling super keeps MyObserver's own onSubscribe work; removing it would
                        // skip whatever the base class does with the Disposable.
                        super.onSubscribe(d);
                        if (mView != null) mView.showLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Each callback checks mView, so a null view skips the UI calls instead of
                        // throwing; the loader is hidden before the callback runs.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.commentDetailCallBack(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // e and errorMsg go unused: a failure only hides the loader and fires no
                        // View callback.
                        if (mView != null) mView.hideLoading();
                    }
                });
    }

    @Override
    public void saveComment(RequestBody requestBody) {
        RetrofitClient.getInstance().getApi().saveComment(requestBody)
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
                        // The response value o is ignored; saveCallBack only signals that the save
                        // succeeded.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.saveCallBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
