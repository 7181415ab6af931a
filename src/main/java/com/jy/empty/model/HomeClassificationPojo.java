package com.jy.empty.model;

import java.util.List;

/**
 * Reply of homeclassification and searchname: one page of users.
 */
public class HomeClassificationPojo {
    private int statusCode;
    private List<HomeClassificationContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<HomeClassificationContent> getList() {
        return list;
    }
}
