/*
 * Realm-storable skill details: name, unit price, pricing unit and a list of linked theme objects,
 * keyed by skillId. Public getters read through the realmGet$ accessors so a Realm proxy can serve
 * stored values. skillId and skillName are reachable only through the accessors.
 */
package com.jy.empty.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SkillDetailsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 技能详情, with the themes chosen for it
 */
public class SkillDetails extends RealmObject implements SkillDetailsRealmProxyInterface {

    /**
     * Realm primary key: two objects with the same skillId address the same stored row, so the id
     * must be unique per skill.
     */
    @PrimaryKey
    private long skillId;
    private String skillName;
    /**
     * Price charged per skillUnit, for example one unit of whatever skillUnit names.
     */
    private double unitPrice;        // 服务价格
    private String skillUnit;        // 技能单位
    /**
     * A Realm list relation, so the ThemeResp elements are Realm objects stored as linked rows
     * rather than copies embedded in this row.
     */
    private RealmList<ThemeResp> themes;

    /**
     * Returned through the accessor, so on a managed object it is the list Realm supplies for this
     * row.
     */
    public RealmList<ThemeResp> getThemes() {
        return realmGet$themes();
    }

    public String getSkillUnit() {
        return realmGet$skillUnit();
    }

    public double getUnitPrice() {
        return realmGet$unitPrice();
    }

    @Override
    public long realmGet$skillId() {
        return skillId;
    }

    @Override
    public String realmGet$skillName() {
        return skillName;
    }

    @Override
    public RealmList<ThemeResp> realmGet$themes() {
        return themes;
    }

    @Override
    public String realmGet$skillUnit() {
        return skillUnit;
    }

    @Override
    public double realmGet$unitPrice() {
        return unitPrice;
    }

    @Override
    public void realmSet$skillId(long skillId) {
        this.skillId = skillId;
    }

    @Override
    public void realmSet$skillName(String skillName) {
        this.skillName = skillName;
    }

    @Override
    public void realmSet$themes(RealmList<ThemeResp> themes) {
        this.themes = themes;
    }

    @Override
    public void realmSet$skillUnit(String skillUnit) {
        this.skillUnit = skillUnit;
    }

    @Override
    public void realmSet$unitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
