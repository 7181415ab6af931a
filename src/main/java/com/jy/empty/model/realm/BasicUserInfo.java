/*
 * Stores the contact profile of another user as a Realm object keyed by user ID. Each public
 * getter and setter goes through the matching realmGet$ or realmSet$ method rather than its field,
 * so when Realm manages the object its proxy can serve those calls from the database, while a
 * plain unmanaged instance just uses the fields below. Order entries link to it as consumer or
 * producer.
 */
package com.jy.empty.model.realm;

import io.realm.BasicUserInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 基础用户信息
 */
public class BasicUserInfo extends RealmObject implements BasicUserInfoRealmProxyInterface {

    /**
     * As the primary key, userId must be unique among stored rows; writing another object with the
     * same ID through an update-style copy replaces the stored one rather than adding a row.
     */
    @PrimaryKey
    private int userId;        // 对方用户ID
    private String nickname;    // 对方昵称
    private String avatarUrl;    // 对方头像地址
    private String mobile;        // 对方手机号码
    private String weixin;        // 对方微信
    private String qq;            // 对方QQ

    /**
     * Reads through the accessor so a managed object returns the stored value, not the plain
     * field.
     */
    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getWeixin() {
        return realmGet$weixin();
    }

    public void setWeixin(String weixin) {
        realmSet$weixin(weixin);
    }

    public String getQq() {
        return realmGet$qq();
    }

    public void setQq(String qq) {
        realmSet$qq(qq);
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only code that reads or writes the fields
     * directly.
     */
    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$qq() {
        return qq;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$weixin() {
        return weixin;
    }

    @Override
    public void realmSet$avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$qq(String qq) {
        this.qq = qq;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$weixin(String weixin) {
        this.weixin = weixin;
    }
}
