/*
 * Realm-stored record of one user's certification submission: measurements, several grade and
 * feature strings, three image slots each for three kinds of proof, a state code, a skill id and a
 * failure reason. The type has only fields with getters and setters; callers go through the
 * accessors so that Realm's generated proxy can route reads and writes to the database once an
 * instance is managed.
 */
package com.jy.empty.model;

import io.realm.RealmObject;

public class AuthentsClass extends RealmObject{
    /**
     * 相册认证编号
     */
    private int authentId;
    /**
     * 用户认证额ID  与用户信息关联
     */
    private int userId;
    /**
     * 用户身高
     */
    private int height;
    /**
     * 胸围长度
     */
    private int bust;
    /**
     * 腰围长度
     */
    private int waist;
    /**
     * 臀围长度
     */
    private int hipline;
    /**
     * 腿部长度
     */
    private int legsLong;
    /**
     * 普通话等级
     */
    private String mandarinGrade;
    /**
     * 用户等级
     */
    private String userGrade;
    /**
     * 歌手特征
     */
    private String singerFeatures;
    /**
     * 用户特长
     */
    private String specialty;
    /**
     * 特长认证图片
     */
    private String imgUrl1;
    /**
     * 特长认证图片
     */
    private String imgUrl2;
    /**
     * 特长认证图片
     */
    private String imgUrl3;
    /**
     * 活动认证图片
     */
    private String activityImg1;
    /**
     * 活动认证图片
     */
    private String activityImg2;
    /**
     * 活动认证图片
     */
    private String activityImg3;
    /**
     * 证书认证图片
     */
    private String certificateImg1;
    /**
     * 证书认证图片
     */
    private String certificateImg2;
    /**
     * 证书认证图片
     */
    private String certificateImg3;
    /**
     * 用户证书等级
     */
    private String certificateGrade;
    /**
     * 用户认证状态
     */
    private int authentState ;
    /**
     * 用户技能类型
     */
    private int skillId;
    /**
     * valid has no descriptive comment and is free text; nothing here limits which strings it may
     * hold.
     */
    private String valid;
    /**
     * 用户主要特长
     */
    private String majorSkill;
    /**
     * 审核失败的原因
     */
    private String examineReason;

    /**
     * On a managed instance each setter must run inside a Realm write transaction, and the object
     * may only be used on the thread whose Realm instance produced it.
     */
    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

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

    /**
     * Measurements are whole ints, so a fractional value cannot be stored, and an unset one reads
     * 0 just like a real zero.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBust() {
        return bust;
    }

    public void setBust(int bust) {
        this.bust = bust;
    }

    public int getWaist() {
        return waist;
    }

    public void setWaist(int waist) {
        this.waist = waist;
    }

    public int getHipline() {
        return hipline;
    }

    public void setHipline(int hipline) {
        this.hipline = hipline;
    }

    public int getLegsLong() {
        return legsLong;
    }

    public void setLegsLong(int legsLong) {
        this.legsLong = legsLong;
    }

    public String getMandarinGrade() {
        return mandarinGrade;
    }

    public void setMandarinGrade(String mandarinGrade) {
        this.mandarinGrade = mandarinGrade;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public String getSingerFeatures() {
        return singerFeatures;
    }

    public void setSingerFeatures(String singerFeatures) {
        this.singerFeatures = singerFeatures;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * The three image slots per kind are separate columns rather than a list, so supporting a
     * fourth image means a new field and a Realm schema migration.
     */
    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getActivityImg1() {
        return activityImg1;
    }

    public void setActivityImg1(String activityImg1) {
        this.activityImg1 = activityImg1;
    }

    public String getActivityImg2() {
        return activityImg2;
    }

    public void setActivityImg2(String activityImg2) {
        this.activityImg2 = activityImg2;
    }

    public String getActivityImg3() {
        return activityImg3;
    }

    public void setActivityImg3(String activityImg3) {
        this.activityImg3 = activityImg3;
    }

    public String getCertificateImg1() {
        return certificateImg1;
    }

    public void setCertificateImg1(String certificateImg1) {
        this.certificateImg1 = certificateImg1;
    }

    public String getCertificateImg2() {
        return certificateImg2;
    }

    public void setCertificateImg2(String certificateImg2) {
        this.certificateImg2 = certificateImg2;
    }

    public String getCertificateImg3() {
        return certificateImg3;
    }

    public void setCertificateImg3(String certificateImg3) {
        this.certificateImg3 = certificateImg3;
    }

    public String getMajorSkill() {
        return majorSkill;
    }

    public void setMajorSkill(String majorSkill) {
        this.majorSkill = majorSkill;
    }

    /**
     * authentState is a bare int; the class defines no named constants for its values, so the
     * meaning of each number is left to callers.
     */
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

    /**
     * skillId is an int with no link to a skill object in this class; Realm stores only the
     * number.
     */
    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public String getExamineReason() {
        return examineReason;
    }

    public void setExamineReason(String examineReason) {
        this.examineReason = examineReason;
    }
}
