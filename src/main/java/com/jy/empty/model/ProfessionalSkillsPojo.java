/*
 * Wraps the status code with a list of authentication entries, unlike the single object in
 * ProfessionalSkillPojo.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getprofessionalskills: the user's skill authentications.
 */
public class ProfessionalSkillsPojo {
    private int statusCode;
    private List<ProfessionalSkillsContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<ProfessionalSkillsContent> getList() {
        return list;
    }
}
