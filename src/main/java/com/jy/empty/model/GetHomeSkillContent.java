package com.jy.empty.model;

/**
 * One skill theme shown on the home page.
 */
public class GetHomeSkillContent {
    private int themeId;
    private String themeName;
    private String iconUrl;

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
