/*
 * Declares realmGet$ and realmSet$ pairs for a user id and a token.
 */
package io.realm;

public interface ResponseLoginRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
