package com.jy.empty.model;

/**
 * A party of an order in the order lists: id, display data and contacts.
 */
public class BasicUserInfoa {
    private int userId;
    private String nickname;
    private String avatarUrl;
    private String weixin;
    private String qq;
    private String mobile;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getMobile() {
        return mobile;
    }
}
