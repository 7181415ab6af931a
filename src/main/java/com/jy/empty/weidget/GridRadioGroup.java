/*
 * RadioGroup that arranges its visible children in a grid of three equal columns, filling rows
 * left to right. Each child is forced to its cell's width, and each row is as tall as its tallest
 * cell. onMeasure and onLayout both split the children into rows of COLUMNS with the same helpers,
 * so the row heights they use agree. Checked-state handling stays with RadioGroup.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioGroup that places its radio buttons in a grid of equal cells, COLUMNS per row, left to
 * right. Checking works as in RadioGroup.
 */
public class GridRadioGroup extends RadioGroup {

    /**
     * Cells per row; the inner width is split evenly among them.
     */
    private static final int COLUMNS = 3;

    public GridRadioGroup(Context context) {
        super(context);
    }

    public GridRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GONE children are left out, so they take no grid cell and later children move up to fill the
     * gap.
     */
    private List<View> visibleChildren() {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                children.add(getChildAt(i));
            }
        }
        return children;
    }

    private int cellHeight(View child) {
        // LayoutParams here is RadioGroup's own type, which carries margins.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Cell height includes the child's vertical margins.
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /**
     * Height of the row starting at index first: its tallest cell. The last row may have fewer
     * than COLUMNS children.
     */
    private int rowHeight(List<View> children, int first) {
        int height = 0;
        for (int i = first; i < Math.min(first + COLUMNS, children.size()); i++) {
            height = Math.max(height, cellHeight(children.get(i)));
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer cell width: an inner width of 301 gives cells of 100, and the leftover pixel
        // stays unused at the right.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        List<View> children = visibleChildren();
        for (View child : children) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Width is fixed to the cell minus horizontal margins, never below 0. Height follows
            // the child's own layout height within the parent's spec.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
        }
        int height = getPaddingTop() + getPaddingBottom();
        // Adds one row height for every group of COLUMNS children; with no visible children only
        // the padding remains.
        for (int first = 0; first < children.size(); first += COLUMNS) {
            height += rowHeight(children, first);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cell width is taken again from the real bounds, so it matches measure only when the
        // assigned width equals the measured one.
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        List<View> children = visibleChildren();
        int top = getPaddingTop();
        for (int first = 0; first < children.size(); first += COLUMNS) {
            for (int i = first; i < Math.min(first + COLUMNS, children.size()); i++) {
                View child = children.get(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // The column is the child's position within its row, i - first; left edge is that
                // column's cell plus the left margin.
                int left = getPaddingLeft() + (i - first) * cell + lp.leftMargin;
                child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            }
            // Moves down by this row's tallest cell, the same height onMeasure added for it.
            top += rowHeight(children, first);
        }
    }
}
