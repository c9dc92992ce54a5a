/*
 * Loads chat conversations from the Tencent IM SDK and notification data from the app's own API,
 * forwarding each result to a NewsContract.View. The two IM calls use SDK callbacks. getNotifyInfo
 * and clearNotify go through the Retrofit client with RxScheduler.Obs_io_main and the view's
 * bindAutoDispose, which reads mView when the request is built. No method here shows or hides
 * loading, and failures produce no view call.
 */
package com.midevia.guard.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.NotifyListBean;
import com.midevia.guard.contract.NewsContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import java.util.List;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {

    @Override
    public void getMessageList() {
        // Sequence 0 starts from the first conversation, and Integer.MAX_VALUE as the count asks
        // for up to that many in one call, so no paging state is kept.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> v2TIMConversations = v2TIMConversationResult.getConversationList();
                // The null check skips delivery when no view is attached at callback time.
                if (mView != null) mView.onGetMessageListSuccess(v2TIMConversations);
            }

            @Override
            public void onError(int code, String desc) {
                // Errors are only logged by their description; the code is not used and the view
                // is not told.
                LogUtils.e(desc);
            }
        });
    }

    @Override
    public void getMessageForUser(String userId) {
        // userId is passed as the conversation ID, and the returned conversation goes to
        // messageForUserCallBack.
        V2TIMManager.getConversationManager().getConversation(userId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (mView != null) mView.messageForUserCallBack(v2TIMConversation);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void getNotifyInfo() {
        RetrofitClient.getInstance().getApi().getNotifyInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<NotifyListBean>() {
                    @Override
                    public void onSuccess(NotifyListBean notifyListBeans) {
                        if (mView != null)
                            mView.notifyInfoCallBack(notifyListBeans);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void clearNotify() {
        // On success only clearCallBack is invoked, and the response body is not read.
        RetrofitClient.getInstance().getApi().clearNotify()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) mView.clearCallBack();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
