// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): told on the main thread about
 * changes to the logged-in user's conversations. Override what is needed.
 */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
