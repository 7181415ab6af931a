/*
 * Request body built field by field through setters. Nothing here checks the values, so an id left
 * unset simply stays 0.
 */
package com.jy.empty.model;

/**
 * Body of a message or reply on a message board (leavingmessage).
 */
public class LeavingMessageClass {
    private String levaingContent;
    /**
     * Two separate board ids go with each message, the theme id and the sub-theme id below, and
     * each is set on its own.
     */
    private int levaingMessageThemeId;
    private int userId;
    private int targetUserId;
    private int levaingMessageSubThemeId;
    /**
     * A plain int flag chosen by the caller; the class applies no range to it.
     */
    private int levaingorreply;

    public void setLevaingContent(String levaingContent) {
        this.levaingContent = levaingContent;
    }

    public void setLevaingMessageThemeId(int levaingMessageThemeId) {
        this.levaingMessageThemeId = levaingMessageThemeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setLevaingMessageSubThemeId(int levaingMessageSubThemeId) {
        this.levaingMessageSubThemeId = levaingMessageSubThemeId;
    }

    public void setLevaingorreply(int levaingorreply) {
        this.levaingorreply = levaingorreply;
    }
}
