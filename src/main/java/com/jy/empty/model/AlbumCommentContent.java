/*
 * Flat data holder for an album comment together with display data for two users, exposing each of
 * its thirteen fields through a getter and setter with no logic. The fields ending in 1 and 2 form
 * two parallel sets of user id, head image url and nickname; the class itself ties neither set to
 * evaluateUserId or targetUserId, so whoever fills it decides the pairing.
 */
package com.jy.empty.model;

public class AlbumCommentContent {
    private int evaluateUserId;
    private String evaluateTime;
    private String evaluateContent;
    private int albumEvaluateId;
    private int albumId;
    private int targetUserId;
    /**
     * Declaration order mixes the 1 and 2 sets, so changing one set means finding its three fields
     * and six accessors scattered through the class.
     */
    private String headimgurl2;
    private int userId1;
    private String headimgurl1;
    private int userId2;
    private String nickname2;
    /**
     * commentorreply also appears on AlbumCommentClass with the same int type, so a value copied
     * between the two needs no conversion.
     */
    private int commentorreply;
    private String nickname1;

    public int getEvaluateUserId() {
        return evaluateUserId;
    }

    public void setEvaluateUserId(int evaluateUserId) {
        this.evaluateUserId = evaluateUserId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getAlbumEvaluateId() {
        return albumEvaluateId;
    }

    public void setAlbumEvaluateId(int albumEvaluateId) {
        this.albumEvaluateId = albumEvaluateId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getHeadimgurl2() {
        return headimgurl2;
    }

    public void setHeadimgurl2(String headimgurl2) {
        this.headimgurl2 = headimgurl2;
    }

    public int getUserId1() {
        return userId1;
    }

    public void setUserId1(int userId1) {
        this.userId1 = userId1;
    }

    public String getHeadimgurl1() {
        return headimgurl1;
    }

    public void setHeadimgurl1(String headimgurl1) {
        this.headimgurl1 = headimgurl1;
    }

    public int getUserId2() {
        return userId2;
    }

    public void setUserId2(int userId2) {
        this.userId2 = userId2;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public int getCommentorreply() {
        return commentorreply;
    }

    public void setCommentorreply(int commentorreply) {
        this.commentorreply = commentorreply;
    }

    public String getNickname1() {
        return nickname1;
    }

    public void setNickname1(String nickname1) {
        this.nickname1 = nickname1;
    }
}
