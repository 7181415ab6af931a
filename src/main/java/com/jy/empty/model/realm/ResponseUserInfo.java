/*
 * A Realm model that also serves as the user info reply. Values come only from the reply mapping
 * or from Realm, because there are no setters, and getters read them back. Because userId is the
 * primary key, the local Realm holds at most one record per user.
 */
package com.jy.empty.model.realm;

import com.jy.empty.model.AuthentsClass;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 用户信息. Cached per userId: copyToRealmOrUpdate replaces the stored one.
 */
public class ResponseUserInfo extends RealmObject {

    @Ignore
    private int statusCode;
    /**
     * userId has no getter here, yet as the primary key it decides which stored record a write
     * replaces.
     */
    @PrimaryKey
    private int userId;
    private String nickname;
    private String realname;        // 真实姓名
    private int gender;        // 性别
    private int age;
    /**
     * A long birthday, the same type UpdateInfoPojo sends, so values round-trip without
     * conversion.
     */
    private long birthday;        // 生日
    private String constellation;        // 星座
    private int stature;        // 身高(cm)
    private int weight;        // 体重(kg)
    private String profession;        // 职业
    private String academy;        // 学校
    private String signature;        // 个性签名
    private String loveState;        // 情感状态
    private String headimgurl;        // 头像地址
    /**
     * The int head state and the String authState are separate fields with different types; read
     * each with its own getter.
     */
    private int headAuthState;        // 头像认证状态
    private String authState;        // 认证状态
    private String serviceCity;        // 服务城市
    private int distance;        // 距离(m)
    /**
     * Counters differ in width: likeNum and commentNum are ints, while transactionNum is a long.
     */
    private int likeNum;        // 被赞数
    private boolean liked;        // 是否已赞
    private int commentNum;        // 评价数
    private long transactionNum;        // 交易数量
    private boolean allowViewContact;        // 是否可看联系方式
    private String mobile;
    private String weixin;
    private String qq;
    private String pictureUrl1;        // 相册图片
    private String pictureUrl2;
    private String pictureUrl3;
    private String pictureUrl4;
    private String pictureUrl5;
    private String pictureUrl6;
    /**
     * A RealmList can only hold Realm models, so SkillResp and AuthentsClass must stay Realm
     * classes. Their entries are stored as linked objects of this record.
     */
    private RealmList<SkillResp> skills;        // 技能
    private RealmList<AuthentsClass> authents;        // 认证

    /**
     * This returns 0 for a record loaded from Realm, since the field is never stored.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getStature() {
        return stature;
    }

    public int getWeight() {
        return weight;
    }

    public String getProfession() {
        return profession;
    }

    public String getAcademy() {
        return academy;
    }

    public String getSignature() {
        return signature;
    }

    public String getLoveState() {
        return loveState;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getHeadAuthState() {
        return headAuthState;
    }

    public String getAuthState() {
        return authState;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public int getDistance() {
        return distance;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getTransactionNum() {
        return transactionNum;
    }

    public boolean isAllowViewContact() {
        return allowViewContact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getPictureUrl1() {
        return pictureUrl1;
    }

    public String getPictureUrl2() {
        return pictureUrl2;
    }

    public String getPictureUrl3() {
        return pictureUrl3;
    }

    public String getPictureUrl4() {
        return pictureUrl4;
    }

    public String getPictureUrl5() {
        return pictureUrl5;
    }

    public String getPictureUrl6() {
        return pictureUrl6;
    }

    public RealmList<SkillResp> getSkills() {
        return skills;
    }

    public RealmList<AuthentsClass> getAuthents() {
        return authents;
    }
}
