/*
 * ItemDecoration that spaces and draws a divider taken from the theme's listDivider attribute.
 * getItemOffsets reserves a strip of the divider's thickness after each item, and onDraw paints
 * the divider into that same strip. Both use size(), so reserved space and drawn thickness stay
 * equal. With no themed divider, nothing is reserved or drawn.
 */
package com.jy.empty.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider after each item, below it for a vertical list and to its right
 * for a horizontal one.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public RecyclerViewItemDecoration(Context context, int orientation) {
        // Reads android:listDivider from the current theme; the result may be null when the theme
        // defines none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once read; the drawable has already been pulled out of
        // it.
        a.recycle();
        this.orientation = orientation;
    }

    /**
     * Divider thickness along the list axis: its height for vertical lists, its width otherwise,
     * and 0 without a divider so no space is reserved.
     */
    private int size() {
        if (divider == null) {
            return 0;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        return orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The reserved strip begins below the child's bottom margin: with child bottom
                // 200, margin 8 and a 2px divider, it is drawn over 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's inner width, inside the left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                // Horizontal case mirrors the vertical one: the strip starts right of the child's
                // right margin and spans the inner height.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
