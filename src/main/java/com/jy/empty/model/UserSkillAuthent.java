package com.jy.empty.model;

/**
 * Plain object, not a RealmObject, so nothing here is stored locally. The body measurements are
 * whole numbers with no unit fixed here.
 */
public class UserSkillAuthent {
    private long authentId;            // 认证ID
    private int skillId;            // 技能ID
    private int userId;            // 用户ID
    private String userGrade;        // 用户评级
    private String singerFeatures;    // 歌手特点
    private int height;        // 身高
    private String mandarinGrade;    // 普通话等级
    private int bust;            // 胸围
    private int waist;            // 腰围
    private int hipline;            // 臀围
    private int legsLong;            // 腿长
    private String imgUrl1;            // 图片地址1
    private String imgUrl2;        // 图片地址2
    private String imgUrl3;        // 图片地址3
    private String specialty;        // 特长

}
