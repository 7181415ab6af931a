/*
 * Holds one order role, pairing the state string getState returns with a description that nothing
 * reads.
 */
package com.jy.empty.constant;

/**
 * 用户在订单中的身份
 */

public enum UserStatus {
    PRODUCER("PRODUCER", "服务提供者");

    private String state;
    private String description;

    private UserStatus(String state, String description) {
        this.state = state;
        this.description = description;
    }

    public String getState() {
        return state;
    }
}
