/*
 * Declares realmGet$ and realmSet$ pairs for a user record: an int userId plus five String fields,
 * nickname, avatarUrl, mobile, weixin and qq.
 */
package io.realm;

public interface BasicUserInfoRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$weixin();
    public void realmSet$weixin(String value);
    public String realmGet$qq();
    public void realmSet$qq(String value);
}
