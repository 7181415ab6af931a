/*
 * Builds, but does not show, a toast whose whole view is a replaced TextView. The TextView is
 * white on translucent black, with an icon chosen by type on its left, and the toast is centred on
 * screen. The caller calls show() on the returned Toast.
 */
package com.jy.empty.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred toast whose icon shows its kind: 0 success, 1 failure, 2 notice. The last argument is
 * the Toast duration.
 */
public class SpecialToast {

    /**
     * Indexed directly by type, so type must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICONS = {android.R.drawable.checkbox_on_background,
            android.R.drawable.ic_delete, android.R.drawable.ic_dialog_alert};

    public static Toast init(Context context, int type, String text, int duration) {
        // makeText supplies the duration, but its default view is replaced below by setView.
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 16, 24, 16);
        view.setCompoundDrawablePadding(12);
        // Puts the icon to the left of the text, 12px from it.
        view.setCompoundDrawablesWithIntrinsicBounds(ICONS[type], 0, 0, 0);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
