package com.jy.empty.model;

/**
 * Reply of the order and recharge requests: the payment charge to hand to the payment SDK.
 */
public class ResponsePayCharge {
    private int statusCode;
    private String charge;

    public int getStatusCode() {
        return statusCode;
    }

    public String getCharge() {
        return charge;
    }
}
