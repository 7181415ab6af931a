package com.jy.empty.model;

import io.realm.RealmObject;

/**
 * One reply to an order comment (element of CommentContent's RealmList).
 */
public class CommentContentData extends RealmObject {
    private String comment;

    public String getComment() {
        return comment;
    }
}
