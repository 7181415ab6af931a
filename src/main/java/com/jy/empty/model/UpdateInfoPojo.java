/*
 * Profile update body filled through one setter per field. Unset Strings stay null and unset
 * numbers stay 0; no value is checked here.
 */
package com.jy.empty.model;

/**
 * Body of the profile update request (updateInfo).
 */
public class UpdateInfoPojo {
    private String nickname;
    /**
     * Birthday is a long, the same type as ResponseUserInfo's birthday, while HomeUser2 keeps it
     * as text.
     */
    private long birthday;
    private String profession;
    /**
     * The stature and weight ints mirror ResponseUserInfo's fields, which note cm and kg there;
     * nothing here converts units.
     */
    private int stature;
    private int weight;
    private String academy;
    private String serviceCity;
    private String loveState;
    private String signature;
    /**
     * Gender is an int here, as in ResponseUserInfo, whereas the list entries carry it as a
     * String.
     */
    private int gender;
    /**
     * These three contact strings go out alongside the profile; the reply's allowViewContact flag
     * governs whether others see them.
     */
    private String weixin;
    private String qq;
    private String mobile;
    /**
     * These six slots match pictureUrl1 to pictureUrl6 in ResponseUserInfo; a slot left unset
     * stays null.
     */
    private String pictureUrl1;
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String pictureUrl6;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setAcademy(String academy) {
        this.academy = academy;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setLoveState(String loveState) {
        this.loveState = loveState;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPictureUrl1(String pictureUrl1) {
        this.pictureUrl1 = pictureUrl1;
    }

    public void setPictureUrl2(String pictureUrl2) {
        this.pictureUrl2 = pictureUrl2;
    }

    public void setPictureUrl3(String pictureUrl3) {
        this.pictureUrl3 = pictureUrl3;
    }

    public void setPictureUrl4(String pictureUrl4) {
        this.pictureUrl4 = pictureUrl4;
    }

    public void setPictureUrl5(String pictureUrl5) {
        this.pictureUrl5 = pictureUrl5;
    }

    public void setPictureUrl6(String pictureUrl6) {
        this.pictureUrl6 = pictureUrl6;
    }
}
