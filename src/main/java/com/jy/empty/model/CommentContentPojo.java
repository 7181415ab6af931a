package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getcomment: one page of order comments.
 */
public class CommentContentPojo {
    private int statusCode;
    private List<CommentContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<CommentContent> getList() {
        return list;
    }
}
