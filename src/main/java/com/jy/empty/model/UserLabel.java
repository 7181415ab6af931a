/*
 * Holds one label: its labelId, a userin int and the labelName text, with plain accessors.
 */
package com.jy.empty.model;

public class UserLabel {

    /**
     * 用户技能标签
     */
    private int labelId;
    /**
     * userin has no checks here and reads 0 until set.
     */
    private int userin;
    /**
     * 标签
     */
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getUserin() {
        return userin;
    }

    public void setUserin(int userin) {
        this.userin = userin;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
