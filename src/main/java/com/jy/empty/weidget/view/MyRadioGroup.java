/*
 * Makes RadioButtons nested anywhere under this layout act as one group. Each button gets a shared
 * checked-change listener that calls check. check stores the new id, unchecks the button found
 * under the old id, then tells the group listener. A button is hooked only when it, or a ViewGroup
 * holding it at that moment, passes through addView.
 */
package com.jy.empty.weidget.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout whose RadioButtons, at any depth (e.g. in rows), act as one radio group: checking
 * one unchecks the one checked before and reports the new id.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * NO_ID means no button is checked yet.
     */
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    /**
     * Unchecking events are ignored; the group reacts only when a button becomes checked.
     */
    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (isChecked) {
                check(button.getId());
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads and layout inflation all end up in this overload, so every
        // child passes through watch.
        super.addView(child, index, params);
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            // A button with no id gets a generated one, since the group tracks the checked button
            // by id.
            if (view.getId() == View.NO_ID) {
                view.setId(ViewCompat.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
            if (((RadioButton) view).isChecked()) {
                // A button added already checked becomes the group's choice and unchecks the
                // earlier one.
                check(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                watch(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void check(int id) {
        // Checking the id that is already checked does nothing and reports nothing.
        if (id == checkedId) {
            return;
        }
        // The old button is found by id in this layout's tree. checkedId changes before the old
        // button is unchecked, so any callback from that uncheck already sees the new choice.
        View previous = checkedId == View.NO_ID ? null : findViewById(checkedId);
        checkedId = id;
        if (previous instanceof RadioButton) {
            ((RadioButton) previous).setChecked(false);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
