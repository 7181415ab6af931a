/*
 * Draws a two-thumb range bar and turns horizontal touches into whole values clamped to 0..MAX. On
 * ACTION_DOWN the touch handler picks a thumb, then keeps moving that same thumb for the rest of
 * the gesture, so low never passes high and high never drops below low. onDraw reads the same low
 * and high fields and places the grey track, the coloured span, both thumbs and their value labels
 * through toX. The fields low, high and draggingLow are the only state shared between touch
 * handling and drawing.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal range bar with two thumbs; a touch drags the nearer thumb. getLow/getHigh give the
 * chosen range within 0..MAX, shown as text above the thumbs.
 */
public class SeekBarPressure extends View {

    private static final int MAX = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int low = 0;
    private int high = MAX;
    private boolean draggingLow;

    public SeekBarPressure(Context context) {
        super(context);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }

    private float radius() {
        return 10 * density;
    }

    /**
     * Maps 0..MAX onto the track, which is inset by one radius on each side so whole thumbs stay
     * inside the view. For example, width 520 with radius 10 puts value 500 at 10 + 500 * 500 /
     * 1000 = 260.
     */
    private float toX(int value) {
        return radius() + (getWidth() - 2 * radius()) * value / MAX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height asks for 48dp unless the spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits at 70% of the height, leaving room above it for labels drawn two radii
        // higher.
        float y = getHeight() * 0.7f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius(), y, getWidth() - radius(), y, paint);
        paint.setColor(0xFF3F9FE0);
        canvas.drawLine(toX(low), y, toX(high), y, paint);
        canvas.drawCircle(toX(low), y, radius(), paint);
        canvas.drawCircle(toX(high), y, radius(), paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(low), toX(low), y - 2 * radius(), paint);
        canvas.drawText(String.valueOf(high), toX(high), y - 2 * radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float usable = getWidth() - 2 * radius();
        // Inverts toX; a zero or negative usable width gives 0 instead of dividing by zero.
        // Example: x = 260 on width 520 with radius 10 gives round(250 / 500 * 1000) = 500.
        int value = usable <= 0 ? 0 : Math.round((event.getX() - radius()) / usable * MAX);
        value = Math.max(0, Math.min(MAX, value));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb is chosen. On a tie the high thumb moves, except when both thumbs
            // coincide and the touch is left of them, since only low can move that way.
            draggingLow = Math.abs(value - low) < Math.abs(value - high)
                    || (value < low && low == high);
            // Stops scrolling parents from taking over the gesture once it starts here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (draggingLow) {
            // Clamping against the other thumb keeps low <= high at every step.
            low = Math.min(value, high);
        } else {
            high = Math.max(value, low);
        }
        invalidate();
        return true;
    }
}
