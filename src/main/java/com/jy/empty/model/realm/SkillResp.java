/*
 * Persists one skill record in Realm, keyed by skillId as the primary key. The record covers the
 * skill's price, units, descriptive text, media paths, body measurements, grades and certification
 * image paths. Every field is reached through a plain getter and setter that stores the value as
 * given, with no validation or conversion. On a managed instance these accessors read and write
 * the database directly, so setters must run inside a Realm write transaction. A detached instance
 * behaves as an ordinary object until it is copied into Realm.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm needs a public no-argument constructor, which the implicit default constructor supplies
 * here; adding a constructor with arguments would require keeping a no-argument one too.
 */
public class SkillResp extends RealmObject {

    //技能单位(分钟/次/曲)
    private String skillUnit;
    //单位(分钟/次/曲)
    private String unit;
    //交易数量
    private long transactionNum;
    //本技能所含主题ID
    private String themeIdStr;
    //技能描述
    private String skillContent;
    //人生格言或介绍
    private String skillIntroduce;
    //是否主图(0-21,不是;1-是,主图)
    private int main;
    //语音或视频,网络路径
    private String imgUrl1;
    //语音或视频,网络路径
    private String imgUrl2;
    //语音或视频,网络路径
    private String imgUrl3;


    /**
     * th'e following items is belong to the [person situation]
     */
    private int height;
    /**
     * Bust and waist are stored as plain ints with no unit or range check, and read as 0 when
     * never set.
     */
    private int bust;
    private int waist;
    //臀围
    private int hipline;
    //腿长
    private int legsLong;
    /**
     * Both grades are free-form strings; nothing here parses them or limits them to a fixed set of
     * values.
     */
    private String mandarinGrade;
    private String userGrade;
    //声音特点
    private String singerFeatures;
    //标签id
    private String labelId;
    //擅长
    private String specialty;

    /**
     * the following items is belong to the [skill situation]
     */
    //技能认证网络web路径
    private String skillAuthimgUrl1;
    /**
     * The second and third certification paths are optional in practice, since an unset String
     * field reads as null.
     */
    private String skillAuthimgUrl2;
    private String skillAuthimgUrl3;

    /**
     * the following items is belong to the [technician situation]
     * */
    //自己添加的技能名称
    private String skillName;
    //服务价格
    private double unitPrice;
    //服务ID
    @PrimaryKey private int skillId;

    public String getSkillUnit() {
        return skillUnit;
    }

    public void setSkillUnit(String skillUnit) {
        this.skillUnit = skillUnit;
    }

    /**
     * A long count that is returned exactly as stored; nothing here increments it or checks it
     * against the transactions themselves.
     */
    public long getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(long transactionNum) {
        this.transactionNum = transactionNum;
    }

    /**
     * Theme ids are packed into one string, and splitting it into separate ids is left to callers.
     */
    public String getThemeIdStr() {
        return themeIdStr;
    }

    public void setThemeIdStr(String themeIdStr) {
        this.themeIdStr = themeIdStr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    /**
     * Any int is accepted and returned, so values outside the codes listed on the field are not
     * rejected.
     */
    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }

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

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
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

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    /**
     * A double holds the price, so amounts such as 0.1 are stored with binary rounding and should
     * be formatted before display.
     */
    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The primary key identifies the stored row, so two objects with the same skillId map to one
     * record when written with an update-style copy.
     */
    public int getSkillId() {
        return skillId;
    }

    /**
     * Set this before the object is first copied into Realm, since the primary key decides which
     * stored record the object becomes.
     */
    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }
}
