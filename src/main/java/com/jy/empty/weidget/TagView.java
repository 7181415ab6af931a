/*
 * Extends CheckBox with two id fields that callers set; of the two, only the theme id has a
 * getter.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A checkable skill-theme tag that carries the theme id and commodity id it stands for.
 */
public class TagView extends CheckBox {

    private long themeId;
    private long commodityId;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Hands the listener straight to setOnCheckedChangeListener, so it replaces any listener set
     * before.
     */
    public void setOnCheckedChangeListaner(OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(listener);
    }
}
