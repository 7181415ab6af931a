package com.jy.empty.model;

import java.util.List;

/**
 * Reply of gethomeskills: the home page skill themes.
 */
public class GetHomeSkillPojo {
    private int statusCode;
    private List<GetHomeSkillContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<GetHomeSkillContent> getList() {
        return list;
    }
}
