/*
 * Wraps one LeavingmessageListData record with display details for both parties. Fields suffixed 1
 * describe the user who sent the message, and fields suffixed 2 describe the user who received it.
 * The class only stores values through getters and setters. It does not cross-check userId1 or
 * userId2 against the ids inside the wrapped record, so the two can disagree if set separately.
 */
package com.jy.empty.model;

public class LeavingMessageIn {
    /**
     *留言信息内容
     */
    LeavingmessageListData levaingMessage;
    /**
     *发起留言人的昵称
     */
    private String nickname1;
    /**
     *发起留言人的头像
     */
    private String headimgurl1;
    /**
     *被留言人的昵称
     */
    private String nickname2;
    /**
     *被留言人的头像
     */
    private String headimgurl2;
    /**
     *被留言人的userid
     */
    private int userId2;
    /**
     *发起留言人的userid
     */
    private int userId1;

    /**
     * Both auth states are plain ints with no range check, and an unset state reads 0.
     */
    private int headAuthState1;//用户1是否认证
    private int headAuthState2;//用户2是否认证
    public int getHeadAuthState1() {
        return headAuthState1;
    }

    public void setHeadAuthState1(int headAuthState1) {
        this.headAuthState1 = headAuthState1;
    }

    public int getHeadAuthState2() {
        return headAuthState2;
    }

    public void setHeadAuthState2(int headAuthState2) {
        this.headAuthState2 = headAuthState2;
    }

    public int getUserId2() {
        return userId2;
    }

    public void setUserId2(int userId2) {
        this.userId2 = userId2;
    }

    public int getUserId1() {
        return userId1;
    }

    public void setUserId1(int userId1) {
        this.userId1 = userId1;
    }

    public LeavingmessageListData getLevaingMessage() {
        return levaingMessage;
    }

    public void setLevaingMessage(LeavingmessageListData levaingMessage) {
        this.levaingMessage = levaingMessage;
    }

    public String getNickname1() {
        return nickname1;
    }

    public void setNickname1(String nickname1) {
        this.nickname1 = nickname1;
    }

    public String getHeadimgurl1() {
        return headimgurl1;
    }

    public void setHeadimgurl1(String headimgurl1) {
        this.headimgurl1 = headimgurl1;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public String getHeadimgurl2() {
        return headimgurl2;
    }

    public void setHeadimgurl2(String headimgurl2) {
        this.headimgurl2 = headimgurl2;
    }
}
