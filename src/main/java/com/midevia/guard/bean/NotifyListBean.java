package com.midevia.guard.bean;

/**
 * The notification summary: unread count, latest message text and its date.
 */
public class NotifyListBean {
    private int count;
    private String latestMsgDesc;
    private String date;

    public int getCount() {
        return count;
    }

    public String getLatestMsgDesc() {
        return latestMsgDesc;
    }

    public String getDate() {
        return date;
    }
}
