// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): the logged-in user's one-to-one
 * messages in the in-memory store of V2TIMManager.
 */
public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    /**
     * Up to count messages with userID, newest first, older than lastMsg (null: from the newest).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().history(userID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().clearUnread(V2TIMConversation.C2C_PREFIX + userID, callback);
    }
}
