/*
 * Carries one leaving message entry between two users: the sender's userId, headimgurl and
 * nickname, and the target user's id, headimgurl and nickname. It also holds the message id, theme
 * id, content and time. Info2LeavingContent holds a list of these under orderCommentReply. Every
 * field is private with a plain getter and setter and no validation, so int ids default to 0 and
 * strings to null until set.
 */
package com.jy.empty.model;

public class Info2LeavingData {

    /**
     * 用户id
     */
    private int userId;
    /**
     * 被留言人id
     */
    private int targetuserId;

    /**
     * 留言id
     */
    private int levaingMessageId;
    /**
     * 留言内容
     */
    private String levaingContent;

    /**
     * 留言时间
     */
    private String levaingTime;
    /**
     * The theme id groups the entry. Like the other int ids, it reads 0 when never set, which
     * cannot be told apart from a real id of 0.
     */
    private int levaingMessageThemeId;
    /**
     * The user-prefixed fields describe userId's side, and the targetuser-prefixed fields describe
     * targetuserId's side. Keep each pair in step when filling the object.
     */
    private String userheadimgurl;
    private String usernickname;
    private String targetuserheadimgurl;
    private String targetusernickname;


    public String getLevaingTime() {
        return levaingTime;
    }

    public void setLevaingTime(String levaingTime) {
        this.levaingTime = levaingTime;
    }

    public int getLevaingMessageId() {
        return levaingMessageId;
    }

    public void setLevaingMessageId(int levaingMessageId) {
        this.levaingMessageId = levaingMessageId;
    }

    public int getLevaingMessageThemeId() {
        return levaingMessageThemeId;
    }

    public void setLevaingMessageThemeId(int levaingMessageThemeId) {
        this.levaingMessageThemeId = levaingMessageThemeId;
    }

    public String getUserheadimgurl() {
        return userheadimgurl;
    }

    public void setUserheadimgurl(String userheadimgurl) {
        this.userheadimgurl = userheadimgurl;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTargetuserheadimgurl() {
        return targetuserheadimgurl;
    }

    public void setTargetuserheadimgurl(String targetuserheadimgurl) {
        this.targetuserheadimgurl = targetuserheadimgurl;
    }

    public String getTargetusernickname() {
        return targetusernickname;
    }

    public void setTargetusernickname(String targetusernickname) {
        this.targetusernickname = targetusernickname;
    }

    public int getTargetuserId() {
        return targetuserId;
    }

    public void setTargetuserId(int targetuserId) {
        this.targetuserId = targetuserId;
    }

    public String getLevaingContent() {
        return levaingContent;
    }

    public void setLevaingContent(String levaingContent) {
        this.levaingContent = levaingContent;
    }
}
