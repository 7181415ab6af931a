package com.jy.empty.model;

/**
 * Body of the coin order request (pay); amount in cents.
 */
public class EmptyCoinReq {
    private int userId;
    private String channel;
    private int amount;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
