/*
 * Plain mutable record for one comment on an album: eight fields, each with a matching getter and
 * setter, and no validation, defaults or behaviour beyond Java's own zero for ints and null for
 * Strings.
 */
package com.jy.empty.model;

public class AlbumCommentClass {
    /**
     * Ids are primitive ints, so a record that was never given an id reads 0, which callers cannot
     * tell apart from a real id of 0.
     */
    private int albumEvaluateId;
    private int albumId;
    private String evaluateContent;
    private int evaluateUserId;
    private int targetUserId;
    /**
     * The time stays a String exactly as set; no parsing or format check happens here.
     */
    private String evaluateTime;
    private int commentorreply;
    private int read;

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

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getEvaluateUserId() {
        return evaluateUserId;
    }

    public void setEvaluateUserId(int evaluateUserId) {
        this.evaluateUserId = evaluateUserId;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public int getCommentorreply() {
        return commentorreply;
    }

    public void setCommentorreply(int commentorreply) {
        this.commentorreply = commentorreply;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
