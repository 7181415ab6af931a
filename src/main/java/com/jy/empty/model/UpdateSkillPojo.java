/*
 * Carries the editable data of one skill: name, unit, unit price, introduction and content, a main
 * int, and three display image URLs. It also holds three certificate images, three skill
 * certificate images, a set of UserLabel entries and a themeIdStr string. A group of custom values
 * covers singer features, specialty, grades and body measurements. Each field has a plain getter
 * and setter. Nothing is validated, derived or converted, so callers decide which fields apply to
 * a given skill.
 */
package com.jy.empty.model;

import java.util.Set;

public class UpdateSkillPojo {
    private long skillId;
    private String skillName;
    /**
     * unit is a String and unitPrice is a double, and the two are stored independently. A price
     * without a unit, or a unit without a price, both pass.
     */
    private String  unit;
    private String skillIntroduce;
    private String skillContent;
    /**
     * main is an int with no values defined in this class, and it reads 0 until set.
     */
    private int main;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;

    //图文自定义：唱功特长,
    private String singerFeatures;

    //图文自定义：乐器特长
    private String specialty;


    //图文自定义：专业技能
    private String majorSkill;

    //图文自定义：等级
    private String certificateGrade;

    //图文自定义：手机端展示图片1
    private String certificateImg1;

    //图文自定义：手机端展示图片2
    private String certificateImg2;

    //图文自定义：手机端展示图片3
    private String certificateImg3;

    //图文自定义：胸围
    private int bust;

    //图文自定义：腰围
    private int waist;

    //图文自定义：臀围
    private int hipline;

    //图文自定义：腿长
    private int legsLong;

    //图文自定义：普通话等级,
    private String mandarinGrade;

    //图文自定义：用户等级
    private String userGrade;
    /**
     * height, bust, waist, hipline and legsLong are ints, so fractional measurements cannot be
     * held. An unset one reads 0, the same as a real 0.
     */
    private int height;
    /**
     * labelId holds whole UserLabel objects, not ids. Because it is a Set, duplicates are decided
     * by UserLabel equality. UserLabel overrides neither equals nor hashCode, so two objects with
     * the same labelId and labelName are both kept.
     */
    private Set<UserLabel> labelId;
    /**
     * themeIdStr keeps theme ids as one String, and splitting or parsing it is left to the code
     * that reads it.
     */
    private String themeIdStr;
    private double unitPrice;
    /**
     * The skillAuthimgUrl fields are separate from the certificateImg and imgUrl fields. Each
     * group of three has its own accessors, and none is copied into another.
     */
    private String skillAuthimgUrl1; //技能证书图片1
    private String skillAuthimgUrl2; //技能证书图片2
    private String skillAuthimgUrl3; //技能证书图片3



    public String getCertificateGrade() {
        return certificateGrade;
    }

    public void setCertificateGrade(String certificateGrade) {
        this.certificateGrade = certificateGrade;
    }

    public String getMajorSkill() {
        return majorSkill;
    }

    public void setMajorSkill(String majorSkill) {
        this.majorSkill = majorSkill;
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

    public Set<UserLabel> getLabelId() {
        return labelId;
    }

    /**
     * The setter keeps the caller's Set reference, so later changes to that set show through
     * getLabelId.
     */
    public void setLabelId(Set<UserLabel> labelId) {
        this.labelId = labelId;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getSkillAuthimgUrl1() {
        return skillAuthimgUrl1;
    }

    public void setSkillAuthimgUrl1(String skillAuthimgUrl1) {
        this.skillAuthimgUrl1 = skillAuthimgUrl1;
    }

    public String getSkillAuthimgUrl2() {
        return skillAuthimgUrl2;
    }

    public void setSkillAuthimgUrl2(String skillAuthimgUrl2) {
        this.skillAuthimgUrl2 = skillAuthimgUrl2;
    }

    public String getSkillAuthimgUrl3() {
        return skillAuthimgUrl3;
    }

    public void setSkillAuthimgUrl3(String skillAuthimgUrl3) {
        this.skillAuthimgUrl3 = skillAuthimgUrl3;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public String getSkillContent() {
        return skillContent;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public String getSkillIntroduce() {
        return skillIntroduce;
    }

    public void setSkillIntroduce(String skillIntroduce) {
        this.skillIntroduce = skillIntroduce;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public long getSkillId() {
        return skillId;
    }

    public void setSkillId(long skillId) {
        this.skillId = skillId;
    }

    public String getThemeIdStr() {
        return themeIdStr;
    }

    public void setThemeIdStr(String themeIdStr) {
        this.themeIdStr = themeIdStr;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    /**
     * unitPrice is a double like Skill.price, so amounts such as 0.1 are held in binary floating
     * point and may not be exact.
     */
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
