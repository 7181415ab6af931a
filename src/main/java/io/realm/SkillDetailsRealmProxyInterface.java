/*
 * Declares getter and setter pairs for five fields. One of them, themes, is a RealmList of
 * ThemeResp that links one record to many theme objects; the others are a long id, two strings and
 * a double.
 */
package io.realm;

import com.jy.empty.model.realm.ThemeResp;

public interface SkillDetailsRealmProxyInterface {
    public long realmGet$skillId();
    public String realmGet$skillName();
    public RealmList<ThemeResp> realmGet$themes();
    public String realmGet$skillUnit();
    public double realmGet$unitPrice();
    public void realmSet$skillId(long value);
    public void realmSet$skillName(String value);
    public void realmSet$themes(RealmList<ThemeResp> value);
    public void realmSet$skillUnit(String value);
    public void realmSet$unitPrice(double value);
}
