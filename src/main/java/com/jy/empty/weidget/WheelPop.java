/*
 * Builds a popup from the wheel_pop layout with two NumberPickers whose values are indexes into
 * the caller's day and time lists. The caller builds it, calls show to pin it to the bottom of the
 * activity's window, and reads the selection when the listener gets its click. The selection is
 * the two chosen strings joined, parsed to milliseconds if asked. Both buttons go through onClick,
 * which reports the button and then dismisses.
 */
package com.jy.empty.weidget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.jy.empty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A bottom popup with a day wheel ("yyyy-MM-dd") and a time wheel ("HH:mm"). Its buttons report
 * ID_POSITIVE or ID_NEGATIVE to the OnPopClickListener and close it.
 */
public class WheelPop extends BasePopView {

    private final Activity activity;
    private final List<String> days;
    private final List<String> times;
    private final NumberPicker dayWheel;
    private final NumberPicker timeWheel;

    public WheelPop(Activity activity, List<String> days, List<String> times) {
        super(activity);
        this.activity = activity;
        this.days = days;
        this.times = times;
        View view = LayoutInflater.from(activity).inflate(R.layout.wheel_pop, null);
        dayWheel = wheel(view, R.id.wheel_pop_day, days);
        timeWheel = wheel(view, R.id.wheel_pop_time, times);
        view.findViewById(R.id.wheel_pop_positive).setOnClickListener(this);
        view.findViewById(R.id.wheel_pop_negative).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * A wheel's value is an index into values, shown as that entry's text. The list needs at least
     * one entry, since the maximum is size - 1. Blocking descendant focus keeps the picker's inner
     * text field from taking focus, so values are scrolled to, not typed.
     */
    private NumberPicker wheel(View root, int id, List<String> values) {
        NumberPicker wheel = root.findViewById(id);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.size() - 1);
        wheel.setDisplayedValues(values.toArray(new String[values.size()]));
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public String getSelectedTimeStr() {
        // Joins the chosen day entry, one space and the chosen time entry; when the lists follow
        // their formats this matches the "yyyy-MM-dd HH:mm" pattern parsed below.
        return days.get(dayWheel.getValue()) + " " + times.get(timeWheel.getValue());
    }

    /** The chosen day and time in milliseconds, or 0 if they cannot be read as a date. */
    public long getSelectedTime() {
        try {
            // SimpleDateFormat uses the device's default time zone, so the resulting milliseconds
            // depend on it.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(getSelectedTimeStr()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any click other than the positive button is reported as negative; dismiss runs even
            // when no listener is set.
            listener.popClick(v.getId() == R.id.wheel_pop_positive ? ID_POSITIVE : ID_NEGATIVE);
        }
        dismiss();
    }
}
