package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getOrderByState and rechargerecord: one page of orders.
 */
public class ResponseOrdera {
    private int statusCode;
    private List<OrderListItema> orders;

    public int getStatusCode() {
        return statusCode;
    }

    public List<OrderListItema> getOrders() {
        return orders;
    }
}
