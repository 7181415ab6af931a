package com.jy.empty.model.realm;

/**
 * Description: 订单详情 (response of getOrderDetail; no caller reads its fields yet)
 */
public class OrderDetail {
}
