package com.jy.empty.model;

/**
 * Reply of getuser: a user's nickname and avatar.
 */
public class GetUserPojo {
    private int statusCode;
    private String nickname;
    private String headimgurl;

    public int getStatusCode() {
        return statusCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
