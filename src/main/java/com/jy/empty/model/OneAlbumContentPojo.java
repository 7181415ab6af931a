/*
 * The post comes inside a list, so callers read it from its entries; an unfilled list stays null.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getuseralbum: one album post.
 */
public class OneAlbumContentPojo {
    private int statusCode;
    private List<OneAlbumContentData> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<OneAlbumContentData> getList() {
        return list;
    }
}
