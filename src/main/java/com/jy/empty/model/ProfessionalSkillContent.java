/*
 * majorSkill and certificateGrade have both getters and setters, so a received object can be
 * edited and sent back. authentId has no accessor at all, and authentState has only a getter.
 */
package com.jy.empty.model;

/**
 * A professional-skill certification, read by getprofessionalskill and sent back by putskillauthentication.
 */
public class ProfessionalSkillContent {
    private int authentId;
    private String majorSkill;
    private String certificateGrade;
    /**
     * This is read-only here, so editing the skill fields leaves it as received.
     */
    private int authentState;

    public String getMajorSkill() {
        return majorSkill;
    }

    public void setMajorSkill(String majorSkill) {
        this.majorSkill = majorSkill;
    }

    public String getCertificateGrade() {
        return certificateGrade;
    }

    public void setCertificateGrade(String certificateGrade) {
        this.certificateGrade = certificateGrade;
    }

    public int getAuthentState() {
        return authentState;
    }
}
