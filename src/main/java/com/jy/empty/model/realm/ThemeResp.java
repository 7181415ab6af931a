/*
 * Persists one theme in Realm, keyed by themeId, with its name, unit and commodity id held in
 * plain fields behind simple accessors.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ThemeResp extends RealmObject {

    private String skillUnit;
    /**
     * Realm enforces that themeId is unique among stored themes.
     */
    @PrimaryKey
    private long themeId;
    private String themeName;
    /**
     * Reads as 0 when never set.
     */
    private long commodityId;

    public String getSkillUnit() {
        return skillUnit;
    }

    public void setSkillUnit(String skillUnit) {
        this.skillUnit = skillUnit;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }
}
