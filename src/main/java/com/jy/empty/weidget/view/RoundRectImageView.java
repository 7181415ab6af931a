/*
 * Clips the canvas to a rounded rectangle the size of the view, with 6dp corners, lets ImageView
 * draw inside it, then restores the canvas.
 */
package com.jy.empty.weidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image clipped to a rectangle with rounded corners.
 */
public class RoundRectImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 6 * getResources().getDisplayMetrics().density;
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // step.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to super.onDraw, so later drawing on this canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
