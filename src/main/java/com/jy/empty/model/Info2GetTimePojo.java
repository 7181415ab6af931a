package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getplantime: a user's weekly plan.
 */
public class Info2GetTimePojo {
    private int statusCode;
    private List<Info2GetTimeData> userPlanlist;

    public int getStatusCode() {
        return statusCode;
    }

    public List<Info2GetTimeData> getUserPlanlist() {
        return userPlanlist;
    }
}
