package com.jy.empty.model;

import java.util.List;

/**
 * Reply of home2: one page of users for the new home grid.
 */
public class Home2 {
    private int statusCode;
    private List<HomeUser2> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<HomeUser2> getList() {
        return list;
    }
}
