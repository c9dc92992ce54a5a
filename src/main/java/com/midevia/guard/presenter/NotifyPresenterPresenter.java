/*
 * Requests a page of notifications and deletes single messages through the shared API client for a
 * NotifyListContract.View. The caller packs the paging parameters into a RequestBody, and each
 * chain reads mView for bindAutoDispose when it is built. Only a successful list load reaches the
 * view, and clearSingleMsg sends no result back.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.NotifyItemBean;
import com.midevia.guard.contract.NotifyListContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import java.util.List;

import okhttp3.RequestBody;

public class NotifyPresenterPresenter extends BasePresenter<NotifyListContract.View> implements NotifyListContract.Presenter {

    @Override
    public void getNotifyList(RequestBody page) {
        // The RequestBody is forwarded as it is, so its contents decide which page is fetched.
        RetrofitClient.getInstance().getApi().getNotifyPage(page)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<NotifyItemBean>>() {
                    @Override
                    public void onSuccess(List<NotifyItemBean> notifyItemBeans) {
                        if (mView != null)
                            mView.notifyCallBack(notifyItemBeans);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void clearSingleMsg(String msgId) {
        // The caller gets no completion signal, so any local list update can't wait for one.
        RetrofitClient.getInstance().getApi().clearSingleMsg(msgId)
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
