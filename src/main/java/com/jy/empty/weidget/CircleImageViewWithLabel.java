/*
 * Round image with an icon and text drawn over it. The label row is centred horizontally, with its
 * bottom at 80% of the view's height. The icon is a square as tall as the text size. Setters store
 * the value and invalidate, and onDraw lays out the row again each time.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

/**
 * A round image with a small icon and a short text label drawn over its lower part (on the home
 * cards: the gender icon and the age).
 */
public class CircleImageViewWithLabel extends CircleImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private Drawable icon;

    public CircleImageViewWithLabel(Context context) {
        this(context, null);
    }

    public CircleImageViewWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        // Text size is 14sp, converted to pixels by the screen's scaled density.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setIcon(int resId) {
        icon = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent clips to a circle and restores the canvas before returning, so the label
        // drawn after it is not clipped to the circle.
        super.onDraw(canvas);
        float size = textPaint.getTextSize();
        float textWidth = text == null ? 0 : textPaint.measureText(text);
        // Centres the icon and text together: with a 200px view, a 42px size and 60px of text, the
        // row starts at x = 49.
        float left = (getWidth() - size - textWidth) / 2f;
        // The row's top is one text size above 80% of the height, so the row ends at 80%.
        float top = getHeight() * 0.8f - size;
        if (icon != null) {
            // Space for the icon is kept in the centring even when the icon is null.
            icon.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
            icon.draw(canvas);
        }
        if (text != null) {
            // Text starts right after the icon; its baseline sits at 0.85 of the text size below
            // the row top.
            canvas.drawText(text, left + size, top + size * 0.85f, textPaint);
        }
    }
}
