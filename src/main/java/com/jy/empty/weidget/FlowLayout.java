/*
 * ViewGroup that lays out its children in rows, left to right, wrapping to a new row when the next
 * child does not fit. The same place() pass runs in measure, to total the height, and in layout,
 * to position children. Both passes therefore produce the same rows as long as the width matches.
 * Children need MarginLayoutParams, which the generateLayoutParams overrides ensure.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the children within the given width; returns the height used. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped and take no space.
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // A child's slot includes its margins on both sides, so margins also separate
            // neighbours.
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the slot would cross the right padding, except at the start of a row. A
            // child wider than the row therefore gets a row of its own. Example: at width 300 with
            // no padding, slots of 120, 120 and 120 wrap the third, since 240 + 120 > 300.
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            // A row is as tall as its tallest slot.
            rowHeight = Math.max(rowHeight, h);
        }
        // Bottom of the last row plus bottom padding; with no visible children this is just the
        // vertical padding.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the parent's specs without deducting their margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The measured width is the spec's size whatever its mode, and rows wrap against it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps the content height unless the height spec is exact or limits it.
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually assigned, so rows match the measure pass when that
        // width is the one measured.
        place(r - l, true);
    }

    /**
     * These overrides make every child carry MarginLayoutParams, which place() casts to.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
