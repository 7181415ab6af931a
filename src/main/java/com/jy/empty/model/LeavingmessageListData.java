/*
 * Mirrors one stored leaving message: up to three image addresses, the message id, theme and
 * sub-theme ids, content, time, sender and target user ids, and two int flags for direction and
 * read state. All fields are private and move only through plain getters and setters with no
 * checks. Any int can therefore be written into the flag fields, not just the documented 0 and 1.
 */
package com.jy.empty.model;

public class LeavingmessageListData {

    /**
     * 留言图片地址3
     */
    private String imgUrl3;
    /**
     *留言图片地址2
     */
    private String imgUrl2;
    /**
     * 留言图片地址1
     */
    private String imgUrl1;
    /**
     *留言id
     */
    private int levaingMessageId;
    /**
     * 是否是别人留言给我：0：是，1:不是
     */
    private int levaingorreply;
    /**
     * 留言主题id
     */
    private int levaingMessageThemeId;
    /**
     * 留言子主题id
     */
    private int levaingMessageSubThemeId;
    /**
     * 留言内容
     */
    private String levaingContent;
    /**
     * 留言时间
     */
    private String levaingTime;
    /**
     * 被留言人的id
     */
    private int targetUserId;
    /**
     *留言人的id
     */
    private int userId;
    /**
     * 是否阅读0已读，1未读
     */
    private int levaingRead;

    public String getImgUrl3() {
        return imgUrl3;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public int getLevaingMessageId() {
        return levaingMessageId;
    }

    public void setLevaingMessageId(int levaingMessageId) {
        this.levaingMessageId = levaingMessageId;
    }

    /**
     * The flag uses 0 for a message another user left for me and 1 otherwise. Since an unset int
     * reads 0, a freshly built object counts as left for me until this setter is called with 1.
     */
    public int getLevaingorreply() {
        return levaingorreply;
    }

    public void setLevaingorreply(int levaingorreply) {
        this.levaingorreply = levaingorreply;
    }

    public int getLevaingMessageThemeId() {
        return levaingMessageThemeId;
    }

    public void setLevaingMessageThemeId(int levaingMessageThemeId) {
        this.levaingMessageThemeId = levaingMessageThemeId;
    }

    public int getLevaingMessageSubThemeId() {
        return levaingMessageSubThemeId;
    }

    public void setLevaingMessageSubThemeId(int levaingMessageSubThemeId) {
        this.levaingMessageSubThemeId = levaingMessageSubThemeId;
    }

    public String getLevaingContent() {
        return levaingContent;
    }

    public void setLevaingContent(String levaingContent) {
        this.levaingContent = levaingContent;
    }

    public String getLevaingTime() {
        return levaingTime;
    }

    public void setLevaingTime(String levaingTime) {
        this.levaingTime = levaingTime;
    }

    /**
     * targetUserId and userId together name the two ends of the message. The direction flag is
     * stored separately and is not derived from them.
     */
    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Read state uses 0 for read and 1 for unread. A new object whose setter was never called
     * therefore reports read, not unread.
     */
    public int getLevaingRead() {
        return levaingRead;
    }

    public void setLevaingRead(int levaingRead) {
        this.levaingRead = levaingRead;
    }
}
