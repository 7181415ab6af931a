package com.jy.empty.model;

import java.util.List;

/**
 * Reply of kongbilist: one page of coin records.
 */
public class KongbiListPojo {
    private int statusCode;
    private List<KongbiListContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<KongbiListContent> getList() {
        return list;
    }
}
