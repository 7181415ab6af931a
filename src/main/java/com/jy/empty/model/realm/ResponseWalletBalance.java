/*
 * Realm-storable record of a wallet balance. Only balance is persisted, while statusCode is kept
 * in memory. The public getter reads through the realm accessor so a Realm proxy that overrides it
 * can supply the stored value.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;
import io.realm.ResponseWalletBalanceRealmProxyInterface;
import io.realm.annotations.Ignore;

/**
 * Description: 钱包余额
 */
public class ResponseWalletBalance extends RealmObject implements ResponseWalletBalanceRealmProxyInterface {

    @Ignore
    private int statusCode;
    private double balance;        // 余额

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Routed through realmGet$balance rather than the field so a managed Realm proxy can return
     * the stored value.
     */
    public double getBalance() {
        return realmGet$balance();
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }
}
