/*
 * Bundles one RecruitInfoContent with two booleans for the current request, already and praise,
 * plus a statusCode and statusInfo pair. Getters and setters only store and return values.
 */
package com.jy.empty.model;

public class RecruitInfo {

    /**
     * 是否已报名
     */
    private boolean already;
    /**
     * Both booleans default to false, statusCode to 0, and enterpriseRecruit and statusInfo to
     * null until the setters run.
     */
    private boolean praise;
    private RecruitInfoContent enterpriseRecruit;
    private int statusCode;
    private String statusInfo;

    public boolean isAlready() {
        return already;
    }

    public void setAlready(boolean already) {
        this.already = already;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public RecruitInfoContent getEnterpriseRecruit() {
        return enterpriseRecruit;
    }

    public void setEnterpriseRecruit(RecruitInfoContent enterpriseRecruit) {
        this.enterpriseRecruit = enterpriseRecruit;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }
}
