// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): one user's one-to-one conversation
 * with another user, as a snapshot taken when it was handed out. Its id is "c2c_" + the other
 * user's id.
 */
public class V2TIMConversation {
    static final String C2C_PREFIX = "c2c_";

    final String userID;
    int unreadCount;
    V2TIMMessage lastMessage;
    /** Store order of the last change; newer conversations list first. */
    long orderKey;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    V2TIMConversation copy() {
        V2TIMConversation c = new V2TIMConversation(userID);
        c.unreadCount = unreadCount;
        c.lastMessage = lastMessage;
        c.orderKey = orderKey;
        return c;
    }

    public String getConversationID() {
        return C2C_PREFIX + userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * No profiles are kept here, so the name shown is the user id.
     */
    public String getShowName() {
        return userID;
    }

    /**
     * No profiles are kept here, so there is no face image.
     */
    public String getFaceUrl() {
        return "";
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
