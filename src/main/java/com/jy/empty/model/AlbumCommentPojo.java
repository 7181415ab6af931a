package com.jy.empty.model;

import java.util.List;

/**
 * Reply of albumcomment: the comments on one album post.
 */
public class AlbumCommentPojo {
    private int statusCode;
    private List<AlbumCommentContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<AlbumCommentContent> getList() {
        return list;
    }
}
