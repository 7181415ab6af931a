/*
 * One body shared by several list requests: callers set only the ids they need plus the page, and
 * unset ints stay 0.
 */
package com.jy.empty.model;

/**
 * Body of the message list requests.
 */
public class MessagePojo {
    private int userId;
    private int leavingMessageId;
    private int targetUserId;
    /**
     * The caller chooses the page; no lower bound is enforced here.
     */
    private int page;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLeavingMessageId(int leavingMessageId) {
        this.leavingMessageId = leavingMessageId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
