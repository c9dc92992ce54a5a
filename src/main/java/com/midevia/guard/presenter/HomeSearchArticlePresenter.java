/*
 * Searches articles with a request body built by the caller and hands the resulting list to the
 * view's searchCallBack. No loader is shown. The failure handler is empty, so an error produces no
 * view call at all and the view keeps its previous results.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.HomeSearchArticleBean;
import com.midevia.guard.contract.HomeSearchArticleContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import java.util.List;

import okhttp3.RequestBody;

public class HomeSearchArticlePresenter extends BasePresenter<HomeSearchArticleContract.View> implements HomeSearchArticleContract.Presenter {
    @Override
    public void search(RequestBody body) {
        RetrofitClient.getInstance().getApi().searchArticle(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeSearchArticleBean>>() {
                    @Override
                    public void onSuccess(List<HomeSearchArticleBean> list) {
                        // A null mView drops the result instead of throwing.
                        if (mView != null) {
                            mView.searchCallBack(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
