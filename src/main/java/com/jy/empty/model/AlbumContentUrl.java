package com.jy.empty.model;

/**
 * One image of an album post.
 */
public class AlbumContentUrl {
    private int albumId;
    private String imgUrl;

    public int getAlbumId() {
        return albumId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
