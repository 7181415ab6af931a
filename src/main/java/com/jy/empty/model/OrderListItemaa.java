/*
 * Describes one order through public static fields, so there is a single shared copy for the whole
 * program. Writing orderId through any reference changes what every other reader sees, and
 * instances add no state of their own. Strings and the two BasicUserInfoa fields read null until
 * first assigned.
 */
package com.jy.empty.model;

public class OrderListItemaa {

    public static String orderId;                    //订单id
    public static BasicUserInfoa producer;                     //生产者
    public static BasicUserInfoa consumer;                     //消费者
    /**
     * paid defaults to false, and totalPrices and duration default to 0 until assigned.
     */
    public static boolean paid;                     //是否付费
    public static String orderState;                 //状态
    public static double totalPrices;                  //订单总价
    public static String orderDescription;        //技能描述
    public static String createTime;                 //下单时间
    public static int duration;                      //技能时长
    public static String orderTime;                 //订单时间
    public static String address;                 //订单地址
    public static String remark;                 //备注
    public static String orderType;
    public static String orderReason;     //自定义原因
    //自己的状态
    public static String userStatus;
    public static String userStatus1;

}
