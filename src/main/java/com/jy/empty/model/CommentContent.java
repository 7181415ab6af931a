/*
 * Holds one order comment for display: the commenter's id, head image url and nickname, a float
 * score field, a skill name, time, text, three optional image urls and a list of replies. Only
 * getters and setters exist; the class is not itself a RealmObject even though its reply list uses
 * Realm's list type.
 */
package com.jy.empty.model;

import io.realm.RealmList;

public class CommentContent {
    private int headAuthState;
    private int orderCommentId;
    private String headimgurl;
    private String nickname;
    private int userId;
    /**
     * xingji is a float, so halves such as 4.5 are exact but a value such as 4.1 is stored
     * approximately.
     */
    private float xingji;
    private String skillName;
    private String commentTime;
    private String comment;
    /**
     * The three image fields are separate slots, so a comment holds at most three images and
     * unused slots stay null.
     */
    private String commentImg1;
    private String commentImg2;
    private String commentImg3;
    /**
     * A RealmList built without a Realm acts as an ordinary in-memory list; the field is null
     * until setOrderCommentReply is called, so callers iterating it must check first.
     */
    private RealmList<CommentContentData> orderCommentReply;


    public int getHeadAuthState() {
        return headAuthState;
    }

    public void setHeadAuthState(int headAuthState) {
        this.headAuthState = headAuthState;
    }

    public int getOrderCommentId() {
        return orderCommentId;
    }

    public void setOrderCommentId(int orderCommentId) {
        this.orderCommentId = orderCommentId;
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

    public float getXingji() {
        return xingji;
    }

    public void setXingji(float xingji) {
        this.xingji = xingji;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public RealmList<CommentContentData> getOrderCommentReply() {
        return orderCommentReply;
    }

    public void setOrderCommentReply(RealmList<CommentContentData> orderCommentReply) {
        this.orderCommentReply = orderCommentReply;
    }
}
