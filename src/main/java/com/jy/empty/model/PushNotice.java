/*
 * Unlike most replies here, it carries status text beside the code, plus the page's notices as a
 * list.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * Reply of pushnotice: one page of system notices.
 */
public class PushNotice {
    private int statusCode;
    private String statusInfo;
    private List<PushNoticeDate> list;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public List<PushNoticeDate> getList() {
        return list;
    }
}
