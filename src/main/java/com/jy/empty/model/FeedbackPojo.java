/*
 * Carries the feedback text and a contact string; both start null and change only through the two
 * setters.
 */
package com.jy.empty.model;

/**
 * Body of the feedback request.
 */
public class FeedbackPojo {
    private String feedbackContent;
    private String contact;

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
