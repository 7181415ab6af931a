package com.jy.empty.model;

import java.util.List;

/**
 * Reply of recruit: one page of recruitments.
 */
public class RecruitInfoa {
    private int statusCode;
    private List<RecruitInfoContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<RecruitInfoContent> getList() {
        return list;
    }
}
