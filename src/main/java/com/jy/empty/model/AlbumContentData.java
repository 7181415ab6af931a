/*
 * Mutable holder for one album entry: text content, counts, a time string, a city and a list of
 * image entries, each read and written through a plain getter and setter.
 */
package com.jy.empty.model;

import java.util.List;

public class AlbumContentData {
    private int reward;
    private String content;
    private int emptyCoinAmount;
    private int evaluatePraise;
    private String albumTime;
    private int imgId;
    private String cityName;
    /**
     * wonPraise is a String while evaluatePraise is an int, so the two cannot be compared or added
     * without converting one of them.
     */
    private String wonPraise;
    private List<AlbumContentUrl> imageList;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEmptyCoinAmount() {
        return emptyCoinAmount;
    }

    public void setEmptyCoinAmount(int emptyCoinAmount) {
        this.emptyCoinAmount = emptyCoinAmount;
    }

    public int getEvaluatePraise() {
        return evaluatePraise;
    }

    public void setEvaluatePraise(int evaluatePraise) {
        this.evaluatePraise = evaluatePraise;
    }

    public String getAlbumTime() {
        return albumTime;
    }

    public void setAlbumTime(String albumTime) {
        this.albumTime = albumTime;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getWonPraise() {
        return wonPraise;
    }

    public void setWonPraise(String wonPraise) {
        this.wonPraise = wonPraise;
    }

    public List<AlbumContentUrl> getImageList() {
        return imageList;
    }

    /**
     * The setter keeps the caller's list reference and the getter hands back that same object, so
     * changes made through either side show up in both; before any call the field is null, not an
     * empty list.
     */
    public void setImageList(List<AlbumContentUrl> imageList) {
        this.imageList = imageList;
    }
}
