/*
 * Recharge body filled through four setters. The amount is an int and the channel free text, and
 * neither is checked here.
 */
package com.jy.empty.model;

/**
 * Body of the wallet recharge request (paywallet).
 */
public class OrderReq {
    private int userId;
    private String remark;
    private String channel;
    private int amount;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
