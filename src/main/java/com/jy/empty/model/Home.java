package com.jy.empty.model;

import java.util.List;

/**
 * Reply of home: one page of users for the home cards.
 */
public class Home {
    private int statusCode;
    private List<HomeUser> contents;

    public int getStatusCode() {
        return statusCode;
    }

    public List<HomeUser> getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return "Home{" +
                "statusCode=" + statusCode +
                ", contents=" + contents +
                '}';
    }
}
