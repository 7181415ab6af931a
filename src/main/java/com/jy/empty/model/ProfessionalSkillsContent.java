/*
 * Holds one skill certification record: its authentId, owning userId, majorSkill text,
 * authentState and certificateGrade. Each has a plain getter and setter with no checks.
 */
package com.jy.empty.model;

public class ProfessionalSkillsContent {
    private int authentId;
    private int userId;
    private String majorSkill;
    /**
     * authentState is a bare int with no values defined in this class, and it reads 0 until set.
     */
    private int authentState;
    /**
     * certificateGrade and majorSkill have the same names and String type as the matching fields
     * in UpdateSkillPojo.
     */
    private String certificateGrade;

    public int getAuthentId() {
        return authentId;
    }

    public void setAuthentId(int authentId) {
        this.authentId = authentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMajorSkill() {
        return majorSkill;
    }

    public void setMajorSkill(String majorSkill) {
        this.majorSkill = majorSkill;
    }

    public int getAuthentState() {
        return authentState;
    }

    public void setAuthentState(int authentState) {
        this.authentState = authentState;
    }

    public String getCertificateGrade() {
        return certificateGrade;
    }

    public void setCertificateGrade(String certificateGrade) {
        this.certificateGrade = certificateGrade;
    }
}
