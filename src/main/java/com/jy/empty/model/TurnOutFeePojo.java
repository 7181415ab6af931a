package com.jy.empty.model;

/**
 * Reply of getfree: the coin exchange fee.
 */
public class TurnOutFeePojo {
    private int statusCode;
    private double fee;

    public int getStatusCode() {
        return statusCode;
    }

    public double getFee() {
        return fee;
    }
}
