/*
 * Declares realmGet$ and realmSet$ accessor pairs for the fields of an order list entry. These are
 * the order id, the consumer and producer as linked BasicUserInfo objects, the description, two
 * times held as long values, the duration, address, remark, total price and four status or reason
 * strings. Each getter has a setter of the same type.
 */
package io.realm;

import com.jy.empty.model.realm.BasicUserInfo;

public interface OrderListItemRealmProxyInterface {
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    public BasicUserInfo realmGet$consumer();
    public void realmSet$consumer(BasicUserInfo value);
    public BasicUserInfo realmGet$producer();
    public void realmSet$producer(BasicUserInfo value);
    public String realmGet$orderDescription();
    public void realmSet$orderDescription(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public long realmGet$orderTime();
    public void realmSet$orderTime(long value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public double realmGet$totalPrices();
    public void realmSet$totalPrices(double value);
    public String realmGet$orderState();
    public void realmSet$orderState(String value);
    public String realmGet$userStatus();
    public void realmSet$userStatus(String value);
    public String realmGet$orderType();
    public void realmSet$orderType(String value);
    public String realmGet$orderReason();
    public void realmSet$orderReason(String value);
}
