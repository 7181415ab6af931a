/*
 * Read-only entry for one user in the grid. All its values arrive through fields and leave through
 * plain getters, with no setters.
 */
package com.jy.empty.model;

/**
 * One user in the new home grid.
 */
public class HomeUser2 {
    private int userId;
    private String nickname;
    private int headAuthState;
    private String headimgurl;
    private String gender;
    /**
     * All theme names come in one String, not a list; any splitting is left to the reader.
     */
    private String themeNames;
    private int unitPrice;
    private String serviceCity;
    private int likeNum;
    /**
     * Birthday is text here, unlike the long birthday sent in UpdateInfoPojo.
     */
    private String birthday;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getHeadAuthState() {
        return headAuthState;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getGender() {
        return gender;
    }

    public String getThemeNames() {
        return themeNames;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getBirthday() {
        return birthday;
    }
}
