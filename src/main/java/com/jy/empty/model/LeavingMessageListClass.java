package com.jy.empty.model;

import java.util.List;

/**
 * Reply of leavingmessagelist and leavingmessagelistdetails: one page of messages.
 */
public class LeavingMessageListClass {
    private int statusCode;
    private List<LeavingMessageIn> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<LeavingMessageIn> getList() {
        return list;
    }
}
