// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): the logged-in user's conversations
 * in the in-memory store of V2TIMManager. Conversation ids are "c2c_" + the other user's id.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().addListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().removeListener(listener);
    }

    /**
     * nextSeq is the index to start from (0 for the first page); count caps the page.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().conversationList(nextSeq, count, callback);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.getInstance().conversation(conversationID, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.getInstance().totalUnread(callback);
    }

    /**
     * An empty conversationID clears every conversation; the whole unread count is cleared
     * whatever the timestamp and sequence.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager.getInstance().clearUnread(conversationID, callback);
    }
}
