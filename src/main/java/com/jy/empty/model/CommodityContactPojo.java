/*
 * Names the buyer, the user whose contact is bought and the payment channel of a contact order,
 * set through setters.
 */
package com.jy.empty.model;

/**
 * Body of the contact order request (createContactOrder).
 */
public class CommodityContactPojo {
    private int userId;
    private int targetUserId;
    private String channel;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Lists all three fields, with the channel in quotes.
     */
    @Override
    public String toString() {
        return "CommodityContactPojo{" +
                "userId=" + userId +
                ", targetUserId=" + targetUserId +
                ", channel='" + channel + '\'' +
                '}';
    }
}
