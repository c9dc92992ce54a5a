// Stand-in for the TUIKit chat UI kit, which is not served: a plain chat page built in code.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat UI kit's one-to-one chat logic (the kit is not served): loads the
 * conversation's messages from the IM store into the list (marking them read), sends texts, and,
 * once initListener has run, reloads when the conversation changes.
 */
public class C2CChatPresenter {

    private ChatInfo chatInfo;
    private MessageRecyclerView messageLayout;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            reloadIfChanged(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            reloadIfChanged(conversationList);
        }
    };

    public void initListener() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public void removeListener() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageLayout(MessageRecyclerView messageLayout) {
        this.messageLayout = messageLayout;
    }

    private void reloadIfChanged(List<V2TIMConversation> conversationList) {
        if (chatInfo == null || messageLayout == null) {
            return;
        }
        for (V2TIMConversation conversation : conversationList) {
            if (conversation.getUserID().equals(chatInfo.getId())) {
                loadMessages();
                return;
            }
        }
    }

    public void loadMessages() {
        // All of the history comes in one call, with a count of Integer.MAX_VALUE, and replaces
        // the whole list. TUIKit instead loads history page by page as the user scrolls up.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    beans.add(new TUIMessageBean(newestFirst.get(i)));
                }
                messageLayout.setMessages(beans);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }

            @Override
            public void onError(int code, String desc) {
                showError(desc);
            }
        });
    }

    public void sendTextMessage(String text) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                // The sent message appears only after this full reload. TUIKit puts the message
                // into the list at once and shows its sending state.
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                showError(desc);
            }
        });
    }

    private void showError(String desc) {
        Toast.makeText(messageLayout.getContext(), desc, Toast.LENGTH_SHORT).show();
    }
}
