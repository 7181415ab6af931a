/*
 * Holds one leaving message as a bean of private fields: its content, id and time, the poster's
 * headimgurl, nickname and userId, up to three comment image strings, a double xingji value, and a
 * list of Info2LeavingData entries under orderCommentReply. Nothing is computed or checked. Each
 * setter stores its argument as given, and each getter returns the field.
 */
package com.jy.empty.model;

import java.util.List;

public class Info2LeavingContent {

    /**
     * 留言内容
     */
    private String levaingContent;
    /**
     * 留言id
     */
    private int levaingMessageId;
    /**
     * Time is kept as a String, so any format or parsing is left to whoever sets and reads it.
     */
    private String levaingTime;
    private String headimgurl;
    private String nickname;
    private int userId;
    /**
     * The images are three fixed fields rather than a list, so a fourth image would need a new
     * field with its own getter and setter.
     */
    private String commentImg1;
    private String commentImg2;
    private String commentImg3;
    /**
     * Nested Info2LeavingData records. The field is null until setOrderCommentReply is called, and
     * the setter keeps the given list reference rather than building its own list.
     */
    private List<Info2LeavingData> orderCommentReply;
    /**
     * xingji has no range check, so any double, including NaN, is stored and returned unchanged.
     */
    private double xingji;

    public int getLevaingMessageId() {
        return levaingMessageId;
    }

    public void setLevaingMessageId(int levaingMessageId) {
        this.levaingMessageId = levaingMessageId;
    }

    public String getLevaingTime() {
        return levaingTime;
    }

    public void setLevaingTime(String levaingTime) {
        this.levaingTime = levaingTime;
    }

    public String getLevaingContent() {
        return levaingContent;
    }

    public void setLevaingContent(String levaingContent) {
        this.levaingContent = levaingContent;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getXingji() {
        return xingji;
    }

    public void setXingji(double xingji) {
        this.xingji = xingji;
    }

    public String getCommentImg1() {
        return commentImg1;
    }

    public void setCommentImg1(String commentImg1) {
        this.commentImg1 = commentImg1;
    }

    public String getCommentImg2() {
        return commentImg2;
    }

    public void setCommentImg2(String commentImg2) {
        this.commentImg2 = commentImg2;
    }

    public String getCommentImg3() {
        return commentImg3;
    }

    public void setCommentImg3(String commentImg3) {
        this.commentImg3 = commentImg3;
    }

    public List<Info2LeavingData> getOrderCommentReply() {
        return orderCommentReply;
    }

    public void setOrderCommentReply(List<Info2LeavingData> orderCommentReply) {
        this.orderCommentReply = orderCommentReply;
    }
}
