/*
 * Holds the status code and a single certification object, not a list; data stays null if never
 * filled.
 */
package com.jy.empty.model;

/**
 * Reply of getprofessionalskill.
 */
public class ProfessionalSkillPojo {
    private int statusCode;
    private ProfessionalSkillContent data;

    public int getStatusCode() {
        return statusCode;
    }

    public ProfessionalSkillContent getData() {
        return data;
    }
}
