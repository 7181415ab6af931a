/*
 * Holds the status code with SkillResp entries, the same element type as Info2SkillPojo and the
 * cached user's skills.
 */
package com.jy.empty.model.realm;

import java.util.List;

/**
 * Description: 用户的技能列表
 */
public class ResponseSkills {

    private int statusCode;
    private List<SkillResp> skills;

    public int getStatusCode() {
        return statusCode;
    }

    public List<SkillResp> getSkills() {
        return skills;
    }
}
