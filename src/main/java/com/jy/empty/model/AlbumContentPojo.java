package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getalbum: one page of a user's album posts.
 */
public class AlbumContentPojo {
    private int statusCode;
    private List<AlbumContentData> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<AlbumContentData> getList() {
        return list;
    }
}
