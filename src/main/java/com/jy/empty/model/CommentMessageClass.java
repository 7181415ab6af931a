package com.jy.empty.model;

/**
 * Body of the reply to an order comment (commentmessage).
 */
public class CommentMessageClass {
    private int userId;
    private String orderId;
    private String commentContent;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
