/*
 * Holds a post's text, city name and up to three image URLs, filled through setters only; nothing
 * in the class reads them back.
 */
package com.jy.empty.model;

/**
 * Body of the album post request (addalbum).
 */
public class AddAlbumClass {
    private String content;
    private String cityName;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }
}
