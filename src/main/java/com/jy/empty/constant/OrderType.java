/*
 * Enumerates the order kinds, pairing the string getType returns with a Chinese description that
 * nothing reads.
 */
package com.jy.empty.constant;

/**
 * 订单类型
 */

public enum OrderType {
    COMMODITY_ORDER("COMMODITY_ORDER", "技能订单"),
    CONTACT_ORDER("CONTACT_ORDER", "联系方式订单");

    private String type;
    private String description;

    private OrderType(String type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getType() {
        return type;
    }
}
