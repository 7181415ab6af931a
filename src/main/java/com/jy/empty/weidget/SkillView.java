/*
 * Lays out a horizontal row where the skill name takes all the spare width and the price sits
 * right-aligned after it; callers fill the two texts through setSkill and setPrice.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a profile's skill list: the skill name on the left, its price per hour on the right.
 */
public class SkillView extends LinearLayout {

    private final TextView skill;
    private final TextView price;

    public SkillView(Context context) {
        this(context, null);
    }

    public SkillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 8dp of padding on every side, converted to pixels for this screen.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        skill = new TextView(context);
        price = new TextView(context);
        price.setGravity(Gravity.END);
        // Zero width with weight 1 lets the name absorb the free space, which pushes the price to
        // the end.
        addView(skill, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(price, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSkill(String name) {
        skill.setText(name);
    }

    public void setPrice(double unitPrice) {
        // The number uses Java's default double formatting, so 50 is shown as "50.0" before the
        // unit text.
        price.setText(unitPrice + "元/小时");
    }
}
