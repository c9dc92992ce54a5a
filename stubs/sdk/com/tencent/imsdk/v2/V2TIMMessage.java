// Stand-in for the Tencent IM SDK, which is not served (chat service): an in-memory store.
package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (chat service, not served): one one-to-one message of the
 * in-memory store. Only text messages are ever sent here; the other element types are the
 * constants the app's list tells apart.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    private final String sender;
    private final long timestamp;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String sender, long timestamp, String text) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getSender() {
        return sender;
    }

    /**
     * Whether the message was sent by the user logged in now.
     */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * Send time in seconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
