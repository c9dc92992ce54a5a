/*
 * Holds one notification. Only the read flag can be changed after parsing, which lets a list mark
 * an item read without reloading it. The sender reuses OrderDetailBean's expert user record.
 */
package com.midevia.guard.bean;

/**
 * One notification: its text, time, read flag, sender and the order or service it points to.
 */
public class NotifyItemBean {
    private String id;
    private String content;
    /**
     * An int rather than a boolean; setIsNew is the only way to change it locally.
     */
    private int isNew;
    /**
     * The same type as OrderDetailBean's expert record, so code that shows an expert can show
     * either.
     */
    private OrderDetailBean.UserDetailsDtoBean userDetailsDto;
    private String time;
    private String notifyType;
    private String orderAmount;
    private String orderNo;
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public OrderDetailBean.UserDetailsDtoBean getUserDetailsDto() {
        return userDetailsDto;
    }

    public String getTime() {
        return time;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceId() {
        return serviceId;
    }
}
