/*
 * Carries an order comment: its text, the order, the commenting user, up to three image URLs and a
 * star rating. The fields are set through setters only, and nothing in the class reads them back.
 */
package com.jy.empty.model;

/**
 * Body of the order comment request (comment).
 */
public class CommentOrderPojo {
    private String commentContent;
    private String orderId;
    private int userId;
    private String commentImg1;
    private String commentImg2;
    private String commentImg3;
    /**
     * A double, so fractional ratings can be carried.
     */
    private double star;

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCommentImg1(String commentImg1) {
        this.commentImg1 = commentImg1;
    }

    public void setCommentImg2(String commentImg2) {
        this.commentImg2 = commentImg2;
    }

    public void setCommentImg3(String commentImg3) {
        this.commentImg3 = commentImg3;
    }

    public void setStar(double star) {
        this.star = star;
    }
}
