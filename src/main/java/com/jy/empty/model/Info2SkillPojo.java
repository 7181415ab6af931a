package com.jy.empty.model;

import com.jy.empty.model.realm.SkillResp;
import java.util.List;

/**
 * Reply of getskill: a user's main skills.
 */
public class Info2SkillPojo {
    private int statusCode;
    private List<SkillResp> skills;

    public int getStatusCode() {
        return statusCode;
    }

    public List<SkillResp> getSkills() {
        return skills;
    }
}
