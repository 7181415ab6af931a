/*
 * Declares getter and setter pairs for six fields: the int userId, the doubles balance and
 * mayWithdrawAmount, and the strings mobile, idcard and realName. The setters follow the getters
 * in the same order.
 */
package io.realm;

public interface ResponseWithdrawRealmProxyInterface {
    public int realmGet$userId();
    public double realmGet$balance();
    public String realmGet$mobile();
    public String realmGet$idcard();
    public String realmGet$realName();
    public double realmGet$mayWithdrawAmount();
    public void realmSet$userId(int value);
    public void realmSet$balance(double value);
    public void realmSet$mobile(String value);
    public void realmSet$idcard(String value);
    public void realmSet$realName(String value);
    public void realmSet$mayWithdrawAmount(double value);
}
