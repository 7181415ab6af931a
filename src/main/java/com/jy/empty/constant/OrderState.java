/*
 * Enumerates order states, each with a state string and a description that are both readable
 * through getters.
 */
package com.jy.empty.constant;

/**
 * 订单状态
 */

public enum  OrderState {
    UNDERWAY("UNDERWAY", "订单进行中"),
    WAIT_COMMENT("WAIT_COMMENT", "订单待评价"),
    DEAL("DEAL", "订单交易完成"),
    CANCEL("CANCEL", "订单已取消"),
    WAIT_DEAL("WAIT_DEAL", "订单待确认");


    /**
     * Each state string equals its constant's name, so getState() matches name() and
     * valueOf(getState()) maps back to the same constant.
     */
    private String state;
    private String description;

    private OrderState(String state, String description) {
        this.state = state;
        this.description = description;
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }
}
