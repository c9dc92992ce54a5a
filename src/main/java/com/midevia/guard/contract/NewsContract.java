/*
 * Conversation results arrive as the IM SDK's V2TIMConversation: getMessageList pairs with a list
 * of them, and getMessageForUser with the single conversation for a user id. getNotifyInfo pairs
 * with notifyInfoCallBack, and clearNotify with clearCallBack, which carries no data.
 */
package com.midevia.guard.contract;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.midevia.guard.base.BaseView;
import com.midevia.guard.bean.NotifyListBean;

import java.util.List;

/**
 * Messages tab: IM conversations, the customer service conversation and the notification row.
 */
public interface NewsContract {
    interface View extends BaseView {
        void onGetMessageListSuccess(List<V2TIMConversation> list);

        void messageForUserCallBack(V2TIMConversation data);

        void notifyInfoCallBack(NotifyListBean notifyListBean);

        void clearCallBack();
    }

    interface Presenter {
        void getMessageList();

        void getMessageForUser(String userId);

        void getNotifyInfo();

        void clearNotify();
    }
}
