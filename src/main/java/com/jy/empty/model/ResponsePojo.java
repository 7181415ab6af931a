package com.jy.empty.model;

/**
 * Plain reply: status code and text.
 */
public class ResponsePojo {
    private int statusCode;
    private String statusInfo;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }
}
