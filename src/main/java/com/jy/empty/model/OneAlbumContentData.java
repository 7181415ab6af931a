/*
 * Read-only view of one post: its images, the author's avatar and nickname, the text, the city and
 * praise counts, all through getters.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * One album post with its author's display data.
 */
public class OneAlbumContentData {
    /**
     * Images come as a list of AlbumContentUrl entries, which stays null if absent.
     */
    private List<AlbumContentUrl> imageList;
    private String headimgurl;
    private String nickname;
    private String content;
    private String cityName;
    /**
     * Types are mixed: reward and evaluatePraise are ints, while wonPraise is a String.
     */
    private int reward;
    private String wonPraise;
    private int evaluatePraise;
    /**
     * The post time stays unparsed text.
     */
    private String albumTime;

    public List<AlbumContentUrl> getImageList() {
        return imageList;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCityName() {
        return cityName;
    }

    public int getReward() {
        return reward;
    }

    public String getWonPraise() {
        return wonPraise;
    }

    public int getEvaluatePraise() {
        return evaluatePraise;
    }

    public String getAlbumTime() {
        return albumTime;
    }
}
