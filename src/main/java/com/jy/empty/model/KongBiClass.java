package com.jy.empty.model;

/**
 * Reply of findkongbi and paykongbi: the user's coin count.
 */
public class KongBiClass {
    private int statusCode;
    private int emptyCoinNum;

    public int getStatusCode() {
        return statusCode;
    }

    public int getEmptyCoinNum() {
        return emptyCoinNum;
    }
}
