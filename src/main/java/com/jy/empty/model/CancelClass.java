/*
 * Names the user, the order and a text for a cancellation, set through setters only.
 */
package com.jy.empty.model;

/**
 * Body of the cancel order request (cancelOrder).
 */
public class CancelClass {
    private int userId;
    private String commentContent;
    private String orderId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
