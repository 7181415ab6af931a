package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getskills: the skill types with their themes.
 */
public class GetSkillPojo {
    private int statusCode;
    private List<GetSkillContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<GetSkillContent> getList() {
        return list;
    }
}
