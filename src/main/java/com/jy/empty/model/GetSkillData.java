package com.jy.empty.model;

/**
 * One theme of a skill type.
 */
public class GetSkillData {
    private int themeId;
    private String themeName;

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }
}
