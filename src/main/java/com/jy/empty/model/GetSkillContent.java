/*
 * Pairs one skill type's name with its theme entries; getThemeList hands back the held list
 * itself, not a copy.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * One skill type with its themes.
 */
public class GetSkillContent {
    private String typeName;
    private List<GetSkillData> themeList;

    public String getTypeName() {
        return typeName;
    }

    public List<GetSkillData> getThemeList() {
        return themeList;
    }
}
