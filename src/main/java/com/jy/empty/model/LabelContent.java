/*
 * Pairs a label's numeric id with its display name, both read-only through getters.
 */
package com.jy.empty.model;

/**
 * One selectable personality label.
 */
public class LabelContent {
    private int labelId;
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
