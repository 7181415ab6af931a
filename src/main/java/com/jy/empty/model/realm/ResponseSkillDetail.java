/*
 * Holds the reply status code and a list of SkillDetails entries; the list stays null if never
 * filled.
 */
package com.jy.empty.model.realm;

import java.util.List;

/**
 * Description: 技能详情列表
 */
public class ResponseSkillDetail {

    private int statusCode;
    private List<SkillDetails> skills;

    public int getStatusCode() {
        return statusCode;
    }

    public List<SkillDetails> getSkills() {
        return skills;
    }
}
