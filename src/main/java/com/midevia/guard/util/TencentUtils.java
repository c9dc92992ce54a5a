package com.midevia.guard.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.event.ConversationChangeEvent;
import com.midevia.guard.event.IMLoginSuccessEvent;
import com.midevia.guard.event.IMUnreadCountEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The IM login of the stored user. Conversation changes are announced on EventBus: new or
 * changed conversations as ConversationChangeEvent, a new unread total as IMUnreadCountEvent.
 */
public class TencentUtils {

    private static final V2TIMConversationListener CONVERSATION_LISTENER = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            EventBus.getDefault().post(new ConversationChangeEvent());
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            EventBus.getDefault().post(new ConversationChangeEvent());
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            EventBus.getDefault().post(new IMUnreadCountEvent());
        }
    };

    /**
     * Logs the stored user into IM with the user id, the login token serving as signature, and
     * posts IMLoginSuccessEvent once it succeeds. Does nothing when no user is stored.
     */
    public static void loginIM() {
        UserInfoBean userInfoBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserInfoBean.class);
        if (userInfoBean == null) {
            return;
        }
        // Removed first so that logging in again does not register the listener twice.
        V2TIMManager.getConversationManager().removeConversationListener(CONVERSATION_LISTENER);
        V2TIMManager.getConversationManager().addConversationListener(CONVERSATION_LISTENER);
        V2TIMManager.getInstance().login(userInfoBean.getId(), SPUtils.getInstance("USER").getString("TOKEN"), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new IMLoginSuccessEvent());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.e("IM login failed: " + code + " " + desc);
            }
        });
    }
}
