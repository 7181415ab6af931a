/*
 * Read-only order record used by both order lists. It names both parties, the payment and state,
 * prices, times and free-text notes.
 */
package com.jy.empty.model;

/**
 * One order in the order and recharge lists.
 */
public class OrderListItema {
    private String orderId;
    /**
     * Producer and consumer share the BasicUserInfoa type, so the role follows from which getter
     * is used.
     */
    private BasicUserInfoa producer;
    private BasicUserInfoa consumer;
    /**
     * Payment is a separate boolean, independent of the orderState text.
     */
    private boolean paid;
    private String orderState;
    /**
     * The total is a double, unlike the int amounts in the request bodies.
     */
    private double totalPrices;
    private String orderDescription;
    /**
     * Both createTime and orderTime are separate unparsed strings.
     */
    private String createTime;
    /**
     * An int duration whose unit is not stated here.
     */
    private int duration;
    private String orderTime;
    private String address;
    private String remark;
    private String orderType;
    private String orderReason;
    /**
     * userStatus and userStatus1 are two distinct strings read through separate getters.
     */
    private String userStatus;
    private String userStatus1;

    public String getOrderId() {
        return orderId;
    }

    public BasicUserInfoa getProducer() {
        return producer;
    }

    public BasicUserInfoa getConsumer() {
        return consumer;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getOrderState() {
        return orderState;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderReason() {
        return orderReason;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserStatus1() {
        return userStatus1;
    }
}
