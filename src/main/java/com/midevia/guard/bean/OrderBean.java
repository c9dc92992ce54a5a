package com.midevia.guard.bean;

/**
 * A booked order: its number and the amount to pay.
 */
public class OrderBean {
    private String orderNo;
    private String amount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }
}
