/*
 * Declares realmGet$ and realmSet$ accessor pairs for a login record's flag, phone and code
 * fields.
 */
package io.realm;

public interface LoginStateRealmProxyInterface {
    public boolean realmGet$isLogin();
    public void realmSet$isLogin(boolean value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$verCode();
    public void realmSet$verCode(String value);
}
