package com.jy.empty.model;

/**
 * Reply of getstar: a user's average rating.
 */
public class InfoStarPojo {
    private int statusCode;
    private float star;

    public int getStatusCode() {
        return statusCode;
    }

    public float getStar() {
        return star;
    }
}
