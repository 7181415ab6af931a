/*
 * Wraps the status code with the list of labels; the list field stays null if never filled.
 */
package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getlabel: the selectable labels.
 */
public class LabelPojo {
    private int statusCode;
    private List<LabelContent> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<LabelContent> getList() {
        return list;
    }
}
