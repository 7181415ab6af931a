/*
 * Realm-storable withdrawal details: the user id, balance, mobile number, ID card, real name and
 * the amount that may be withdrawn. statusCode is not persisted. The public getters each delegate
 * to the matching realmGet$ accessor, and the realmGet$/realmSet$ pairs give Realm's proxy a read
 * and write hook for every persisted field. userId and balance are reachable only through those
 * accessors.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;
import io.realm.ResponseWithdrawRealmProxyInterface;
import io.realm.annotations.Ignore;

/**
 * Description: 提现信息
 */
public class ResponseWithdraw extends RealmObject implements ResponseWithdrawRealmProxyInterface {

    /**
     * Not part of the stored schema, so it keeps only the value held in memory and is 0 on objects
     * read back from Realm.
     */
    @Ignore
    private int statusCode;
    private int userId;
    private double balance;                // 余额
    private String mobile;
    private String idcard;
    private String realName;
    /**
     * Amount the user may withdraw now, kept apart from the total balance.
     */
    private double mayWithdrawAmount;    // 可提金额

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Each public getter goes through its realmGet$ accessor, not the field, so a Realm proxy that
     * overrides the accessor serves the stored value.
     */
    public double getMayWithdrawAmount() {
        return realmGet$mayWithdrawAmount();
    }

    public String getRealName() {
        return realmGet$realName();
    }

    public String getIdcard() {
        return realmGet$idcard();
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    /**
     * The realmGet$/realmSet$ methods implement the generated proxy interface; a field added to
     * the class needs a matching pair here.
     */
    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$idcard() {
        return idcard;
    }

    @Override
    public String realmGet$realName() {
        return realName;
    }

    @Override
    public double realmGet$mayWithdrawAmount() {
        return mayWithdrawAmount;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$idcard(String idcard) {
        this.idcard = idcard;
    }

    @Override
    public void realmSet$realName(String realName) {
        this.realName = realName;
    }

    @Override
    public void realmSet$mayWithdrawAmount(double mayWithdrawAmount) {
        this.mayWithdrawAmount = mayWithdrawAmount;
    }
}
