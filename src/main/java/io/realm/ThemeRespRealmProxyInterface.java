/*
 * Declares the getters and setters for ThemeResp's four persisted fields, which
 * ThemeRespRealmProxy implements against its table row.
 */
package io.realm;

public interface ThemeRespRealmProxyInterface {
    public long realmGet$themeId();
    public void realmSet$themeId(long value);
    public String realmGet$themeName();
    public void realmSet$themeName(String value);
    public long realmGet$commodityId();
    public void realmSet$commodityId(long value);
    public String realmGet$skillUnit();
    public void realmSet$skillUnit(String value);
}
