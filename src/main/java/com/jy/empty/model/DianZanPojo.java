package com.jy.empty.model;

import java.util.List;

/**
 * Reply of dianzanlist: the users who liked an album post.
 */
public class DianZanPojo {
    private int statusCode;
    private List<DianZanContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<DianZanContent> getList() {
        return list;
    }
}
