/*
 * Connects an AppointmentEditActivity to the views of its layout and releases them again. bind
 * looks up each view by its R.id through the ButterKnife Finder and casts it into the matching
 * field of the target. For six ids it also routes clicks into the target's single onClick(View)
 * through a DebouncingOnClickListener. unbind sets the same view fields back to null. bind must
 * run before the activity touches any bound field, because those fields stay null until then.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

/**
 * The type parameter accepts AppointmentEditActivity or any subclass, and every field written here
 * must be non-private in that class because it is assigned directly as target.field.
 */
public class AppointmentEditActivity$$ViewBinder<T extends AppointmentEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn and is reassigned before every use, so each
        // listener goes onto the view found just above it.
        View view;
        // findRequiredView throws when the layout has no view with this id, and the quoted text
        // names the field in that message; a missing id therefore stops binding here rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView casts the found view to the field's declared type, so a layout widget of an
        // unrelated class makes binding fail here instead of at first use.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // This view is both stored and clickable, which is why the description mentions the field
        // and the method.
        view = finder.findRequiredView(source, R.id.btn_appoint_skill, "field 'btnSkill' and method 'onClick'");
        target.btnSkill = finder.castView(view, R.id.btn_appoint_skill, "field 'btnSkill'");
        // The debouncing listener drops clicks on any debounced view until the main thread has run
        // the post that re-enables it, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view itself, so the activity's single onClick
                // tells the buttons apart by view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
        view = finder.findRequiredView(source, R.id.tv_appoint_time_start, "field 'tvTimeStart'");
        target.tvTimeStart = finder.castView(view, R.id.tv_appoint_time_start, "field 'tvTimeStart'");
        view = finder.findRequiredView(source, R.id.ed_message, "field 'edMessage'");
        target.edMessage = finder.castView(view, R.id.ed_message, "field 'edMessage'");
        view = finder.findRequiredView(source, R.id.tv_appoint_time_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_appoint_time_address, "field 'tvAddress'");
        // The next 21 lookups bind a seven-by-three grid of check boxes, with one row per day and
        // columns a, b and c, which the activity fills from the weekly plan it loads.
        view = finder.findRequiredView(source, R.id.appointment_monday_boxa, "field 'appointment_monday_boxa'");
        target.appointment_monday_boxa = finder.castView(view, R.id.appointment_monday_boxa, "field 'appointment_monday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_monday_boxb, "field 'appointment_monday_boxb'");
        target.appointment_monday_boxb = finder.castView(view, R.id.appointment_monday_boxb, "field 'appointment_monday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_monday_boxc, "field 'appointment_monday_boxc'");
        target.appointment_monday_boxc = finder.castView(view, R.id.appointment_monday_boxc, "field 'appointment_monday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_tuesday_boxa, "field 'appointment_tuesday_boxa'");
        target.appointment_tuesday_boxa = finder.castView(view, R.id.appointment_tuesday_boxa, "field 'appointment_tuesday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_tuesday_boxb, "field 'appointment_tuesday_boxb'");
        target.appointment_tuesday_boxb = finder.castView(view, R.id.appointment_tuesday_boxb, "field 'appointment_tuesday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_tuesday_boxc, "field 'appointment_tuesday_boxc'");
        target.appointment_tuesday_boxc = finder.castView(view, R.id.appointment_tuesday_boxc, "field 'appointment_tuesday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_wednesday_boxa, "field 'appointment_wednesday_boxa'");
        target.appointment_wednesday_boxa = finder.castView(view, R.id.appointment_wednesday_boxa, "field 'appointment_wednesday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_wednesday_boxb, "field 'appointment_wednesday_boxb'");
        target.appointment_wednesday_boxb = finder.castView(view, R.id.appointment_wednesday_boxb, "field 'appointment_wednesday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_wednesday_boxc, "field 'appointment_wednesday_boxc'");
        target.appointment_wednesday_boxc = finder.castView(view, R.id.appointment_wednesday_boxc, "field 'appointment_wednesday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_thursday_boxa, "field 'appointment_thursday_boxa'");
        target.appointment_thursday_boxa = finder.castView(view, R.id.appointment_thursday_boxa, "field 'appointment_thursday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_thursday_boxb, "field 'appointment_thursday_boxb'");
        target.appointment_thursday_boxb = finder.castView(view, R.id.appointment_thursday_boxb, "field 'appointment_thursday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_thursday_boxc, "field 'appointment_thursday_boxc'");
        target.appointment_thursday_boxc = finder.castView(view, R.id.appointment_thursday_boxc, "field 'appointment_thursday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_friday_boxa, "field 'appointment_friday_boxa'");
        target.appointment_friday_boxa = finder.castView(view, R.id.appointment_friday_boxa, "field 'appointment_friday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_friday_boxb, "field 'appointment_friday_boxb'");
        target.appointment_friday_boxb = finder.castView(view, R.id.appointment_friday_boxb, "field 'appointment_friday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_friday_boxc, "field 'appointment_friday_boxc'");
        target.appointment_friday_boxc = finder.castView(view, R.id.appointment_friday_boxc, "field 'appointment_friday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_saturday_boxa, "field 'appointment_saturday_boxa'");
        target.appointment_saturday_boxa = finder.castView(view, R.id.appointment_saturday_boxa, "field 'appointment_saturday_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_saturday_boxb, "field 'appointment_saturday_boxb'");
        target.appointment_saturday_boxb = finder.castView(view, R.id.appointment_saturday_boxb, "field 'appointment_saturday_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_saturday_boxc, "field 'appointment_saturday_boxc'");
        target.appointment_saturday_boxc = finder.castView(view, R.id.appointment_saturday_boxc, "field 'appointment_saturday_boxc'");
        view = finder.findRequiredView(source, R.id.appointment_weekend_boxa, "field 'appointment_weekend_boxa'");
        target.appointment_weekend_boxa = finder.castView(view, R.id.appointment_weekend_boxa, "field 'appointment_weekend_boxa'");
        view = finder.findRequiredView(source, R.id.appointment_weekend_boxb, "field 'appointment_weekend_boxb'");
        target.appointment_weekend_boxb = finder.castView(view, R.id.appointment_weekend_boxb, "field 'appointment_weekend_boxb'");
        view = finder.findRequiredView(source, R.id.appointment_weekend_boxc, "field 'appointment_weekend_boxc'");
        target.appointment_weekend_boxc = finder.castView(view, R.id.appointment_weekend_boxc, "field 'appointment_weekend_boxc'");
        // btnDecrease and btnIncrease both store the button and forward clicks; the activity keeps
        // the duration they change between 1 and 3.
        view = finder.findRequiredView(source, R.id.btnDecrease, "field 'btnDecrease' and method 'onClick'");
        target.btnDecrease = finder.castView(view, R.id.btnDecrease, "field 'btnDecrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnIncrease, "field 'btnIncrease' and method 'onClick'");
        target.btnIncrease = finder.castView(view, R.id.btnIncrease, "field 'btnIncrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etAmount is declared as a TextView in the activity, so this cast accepts an EditText or
        // any other TextView in the layout.
        view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
        target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
        // The last three ids only get a click listener and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.btn_appoint_time_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This button opens the time wheel; the chosen time is written to tvTimeStart, not to the
        // button.
        view = finder.findRequiredView(source, R.id.btn_appoint_time_start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A click on btn_appointment runs the activity's validation and then opens the payment
        // dialog.
        view = finder.findRequiredView(source, R.id.btn_appointment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the view fields assigned in bind are reset to null. The click listeners stay on the
     * views, and fields the activity sets itself, such as the status labels, are left alone.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.btnSkill = null;
        target.tvAllPrice = null;
        target.tvTimeStart = null;
        target.edMessage = null;
        target.tvAddress = null;
        target.appointment_monday_boxa = null;
        target.appointment_monday_boxb = null;
        target.appointment_monday_boxc = null;
        target.appointment_tuesday_boxa = null;
        target.appointment_tuesday_boxb = null;
        target.appointment_tuesday_boxc = null;
        target.appointment_wednesday_boxa = null;
        target.appointment_wednesday_boxb = null;
        target.appointment_wednesday_boxc = null;
        target.appointment_thursday_boxa = null;
        target.appointment_thursday_boxb = null;
        target.appointment_thursday_boxc = null;
        target.appointment_friday_boxa = null;
        target.appointment_friday_boxb = null;
        target.appointment_friday_boxc = null;
        target.appointment_saturday_boxa = null;
        target.appointment_saturday_boxb = null;
        target.appointment_saturday_boxc = null;
        target.appointment_weekend_boxa = null;
        target.appointment_weekend_boxb = null;
        target.appointment_weekend_boxc = null;
        target.btnDecrease = null;
        target.btnIncrease = null;
        target.etAmount = null;
    }
}
