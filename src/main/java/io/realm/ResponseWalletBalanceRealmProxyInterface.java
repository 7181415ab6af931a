/*
 * Declares the balance getter and setter that the proxy's copy and JSON code call through casts.
 */
package io.realm;

public interface ResponseWalletBalanceRealmProxyInterface {
    public double realmGet$balance();
    public void realmSet$balance(double value);
}
