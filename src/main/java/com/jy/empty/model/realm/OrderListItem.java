/*
 * Describes one order as a Realm object keyed by orderId: the two parties, what is booked, when
 * and where, its price and several status strings. Every public getter and setter passes through
 * the matching realmGet$ or realmSet$ method, so code reads and writes an order the same way
 * whether it is a detached instance or one Realm manages. The consumer and producer fields are
 * links to BasicUserInfo objects, not copies of their data.
 */
package com.jy.empty.model.realm;

import io.realm.OrderListItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 订单列表实体
 */
public class OrderListItem extends RealmObject implements OrderListItemRealmProxyInterface {

    /**
     * Orders are unique by this string; writing an order whose ID already exists through an
     * update-style copy replaces the stored one.
     */
    @PrimaryKey
    private String orderId;                // 订单ID
    /**
     * Links to a BasicUserInfo row keyed by userId, so when orders are copied in with update,
     * those that carry the same user ID for a party share and update one BasicUserInfo row; either
     * link may be null.
     */
    private BasicUserInfo consumer;        // 消费者信息
    private BasicUserInfo producer;        // 生产者信息
    private String orderDescription;    // 服务描述
    /**
     * createTime and orderTime are plain long values; this class fixes no unit and does not check
     * that the appointment comes after creation.
     */
    private long createTime;            // 创建时间
    private long orderTime;            // 约会时间
    /**
     * An int with no unit or lower bound enforced here; zero and negative values are stored as
     * given.
     */
    private int duration;                // 约会时长
    private String address;                // 约会地点
    private String remark;                // 备注信息
    /**
     * Held as a double and stored as given; no rounding or currency is applied here.
     */
    private double totalPrices;            // 总费用
    /**
     * The state, user action status and type are free strings; this class does not restrict them
     * to any set of values.
     */
    private String orderState;                // 订单状态
    private String userStatus;            // 用户操作状态
    private String orderType;            // 订单类型
    /**
     * Reason text for a cancellation; nothing here ties it to a particular orderState, so it may
     * be null on any order.
     */
    private String orderReason;        // 取消理由

    /**
     * Like every getter here, reads via realmGet$ so a managed order returns the stored value.
     */
    public String getOrderReason() {
        return realmGet$orderReason();
    }

    public void setOrderReason(String orderReason) {
        realmSet$orderReason(orderReason);
    }

    /**
     * Returns the linked user object itself; on a managed order, changes made through it inside a
     * write transaction change the shared BasicUserInfo row.
     */
    public BasicUserInfo getConsumer() {
        return realmGet$consumer();
    }

    public void setConsumer(BasicUserInfo consumer) {
        realmSet$consumer(consumer);
    }

    public BasicUserInfo getProducer() {
        return realmGet$producer();
    }

    public void setProducer(BasicUserInfo producer) {
        realmSet$producer(producer);
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        realmSet$orderId(orderId);
    }

    public String getOrderDescription() {
        return realmGet$orderDescription();
    }

    public void setOrderDescription(String orderDescription) {
        realmSet$orderDescription(orderDescription);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public long getOrderTime() {
        return realmGet$orderTime();
    }

    public void setOrderTime(long orderTime) {
        realmSet$orderTime(orderTime);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public double getTotalPrices() {
        return realmGet$totalPrices();
    }

    public void setTotalPrices(double totalPrices) {
        realmSet$totalPrices(totalPrices);
    }

    public String getOrderState() {
        return realmGet$orderState();
    }

    public void setOrderState(String orderState) {
        realmSet$orderState(orderState);
    }

    public String getUserStatus() {
        return realmGet$userStatus();
    }

    public void setUserStatus(String userStatus) {
        realmSet$userStatus(userStatus);
    }

    public String getOrderType() {
        return realmGet$orderType();
    }

    public void setOrderType(String orderType) {
        realmSet$orderType(orderType);
    }

    /**
     * These overrides are the only code that touches the fields directly; the public accessors
     * above depend on them.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public BasicUserInfo realmGet$consumer() {
        return consumer;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$orderDescription() {
        return orderDescription;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$orderReason() {
        return orderReason;
    }

    @Override
    public String realmGet$orderState() {
        return orderState;
    }

    @Override
    public long realmGet$orderTime() {
        return orderTime;
    }

    @Override
    public String realmGet$orderType() {
        return orderType;
    }

    @Override
    public BasicUserInfo realmGet$producer() {
        return producer;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public double realmGet$totalPrices() {
        return totalPrices;
    }

    @Override
    public String realmGet$userStatus() {
        return userStatus;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$consumer(BasicUserInfo consumer) {
        this.consumer = consumer;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$orderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$orderReason(String orderReason) {
        this.orderReason = orderReason;
    }

    @Override
    public void realmSet$orderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    public void realmSet$orderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    @Override
    public void realmSet$orderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void realmSet$producer(BasicUserInfo producer) {
        this.producer = producer;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$totalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    @Override
    public void realmSet$userStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
