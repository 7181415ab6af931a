/*
 * Connects the fields of SkillsIntroductionActivity to the views of its inflated layout, and later
 * drops those references. bind looks up each id through the ButterKnife finder and casts the view
 * to the field's declared type. unbind sets the same 28 fields back to null in the same order. The
 * activity reaches bind through ButterKnife.bind(this) right after setContentView, so the layout
 * must already be set when it runs. The three photo views are not in this set; the activity finds
 * them itself with findViewById.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

/**
 * The type parameter lets one binder fill any subclass of SkillsIntroductionActivity, because it
 * only writes fields declared there. Those fields carry no access modifier, so this class, in the
 * same package, can assign them directly.
 */
public class SkillsIntroductionActivity$$ViewBinder<T extends SkillsIntroductionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; for an activity bound with
     * ButterKnife.bind(this) it is the activity itself. Every lookup uses findRequiredView, so an
     * id missing from the layout stops binding with an exception naming the description given as
     * the last argument, instead of leaving a null field behind. Fields assigned before the
     * failing lookup stay assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is only read by the cast on the
        // following line.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView converts to the field's type, inferred from the assignment. If the layout holds
        // a different widget class under this id, the cast fails with an error quoting the same
        // description.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.add_skill_next, "field 'add_skill_next'");
        target.add_skill_next = finder.castView(view, R.id.add_skill_next, "field 'add_skill_next'");
        // The grid is bound day by day in box order a, b, c. The activity's getweek reads the
        // boxes in the same order to build the codes 1, 2, 3.
        view = finder.findRequiredView(source, R.id.addskill_monday_boxa, "field 'addskill_monday_boxa'");
        target.addskill_monday_boxa = finder.castView(view, R.id.addskill_monday_boxa, "field 'addskill_monday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_monday_boxb, "field 'addskill_monday_boxb'");
        target.addskill_monday_boxb = finder.castView(view, R.id.addskill_monday_boxb, "field 'addskill_monday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_monday_boxc, "field 'addskill_monday_boxc'");
        target.addskill_monday_boxc = finder.castView(view, R.id.addskill_monday_boxc, "field 'addskill_monday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_tuesday_boxa, "field 'addskill_tuesday_boxa'");
        target.addskill_tuesday_boxa = finder.castView(view, R.id.addskill_tuesday_boxa, "field 'addskill_tuesday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_tuesday_boxb, "field 'addskill_tuesday_boxb'");
        target.addskill_tuesday_boxb = finder.castView(view, R.id.addskill_tuesday_boxb, "field 'addskill_tuesday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_tuesday_boxc, "field 'addskill_tuesday_boxc'");
        target.addskill_tuesday_boxc = finder.castView(view, R.id.addskill_tuesday_boxc, "field 'addskill_tuesday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_wednesday_boxa, "field 'addskill_wednesday_boxa'");
        target.addskill_wednesday_boxa = finder.castView(view, R.id.addskill_wednesday_boxa, "field 'addskill_wednesday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_wednesday_boxb, "field 'addskill_wednesday_boxb'");
        target.addskill_wednesday_boxb = finder.castView(view, R.id.addskill_wednesday_boxb, "field 'addskill_wednesday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_wednesday_boxc, "field 'addskill_wednesday_boxc'");
        target.addskill_wednesday_boxc = finder.castView(view, R.id.addskill_wednesday_boxc, "field 'addskill_wednesday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_thursday_boxa, "field 'addskill_thursday_boxa'");
        target.addskill_thursday_boxa = finder.castView(view, R.id.addskill_thursday_boxa, "field 'addskill_thursday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_thursday_boxb, "field 'addskill_thursday_boxb'");
        target.addskill_thursday_boxb = finder.castView(view, R.id.addskill_thursday_boxb, "field 'addskill_thursday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_thursday_boxc, "field 'addskill_thursday_boxc'");
        target.addskill_thursday_boxc = finder.castView(view, R.id.addskill_thursday_boxc, "field 'addskill_thursday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_friday_boxa, "field 'addskill_friday_boxa'");
        target.addskill_friday_boxa = finder.castView(view, R.id.addskill_friday_boxa, "field 'addskill_friday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_friday_boxb, "field 'addskill_friday_boxb'");
        target.addskill_friday_boxb = finder.castView(view, R.id.addskill_friday_boxb, "field 'addskill_friday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_friday_boxc, "field 'addskill_friday_boxc'");
        target.addskill_friday_boxc = finder.castView(view, R.id.addskill_friday_boxc, "field 'addskill_friday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_saturday_boxa, "field 'addskill_saturday_boxa'");
        target.addskill_saturday_boxa = finder.castView(view, R.id.addskill_saturday_boxa, "field 'addskill_saturday_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_saturday_boxb, "field 'addskill_saturday_boxb'");
        target.addskill_saturday_boxb = finder.castView(view, R.id.addskill_saturday_boxb, "field 'addskill_saturday_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_saturday_boxc, "field 'addskill_saturday_boxc'");
        target.addskill_saturday_boxc = finder.castView(view, R.id.addskill_saturday_boxc, "field 'addskill_saturday_boxc'");
        view = finder.findRequiredView(source, R.id.addskill_weekend_boxa, "field 'addskill_weekend_boxa'");
        target.addskill_weekend_boxa = finder.castView(view, R.id.addskill_weekend_boxa, "field 'addskill_weekend_boxa'");
        view = finder.findRequiredView(source, R.id.addskill_weekend_boxb, "field 'addskill_weekend_boxb'");
        target.addskill_weekend_boxb = finder.castView(view, R.id.addskill_weekend_boxb, "field 'addskill_weekend_boxb'");
        view = finder.findRequiredView(source, R.id.addskill_weekend_boxc, "field 'addskill_weekend_boxc'");
        target.addskill_weekend_boxc = finder.castView(view, R.id.addskill_weekend_boxc, "field 'addskill_weekend_boxc'");
        // The spinner, the name label and the two edit texts close the list. The activity reads
        // their values only at click time, so binding must have finished before any click is
        // handled.
        view = finder.findRequiredView(source, R.id.addskill_spinner, "field 'addskill_spinner'");
        target.addskill_spinner = finder.castView(view, R.id.addskill_spinner, "field 'addskill_spinner'");
        view = finder.findRequiredView(source, R.id.addskill_skillname, "field 'addskill_skillname'");
        target.addskill_skillname = finder.castView(view, R.id.addskill_skillname, "field 'addskill_skillname'");
        view = finder.findRequiredView(source, R.id.skill_introduction_price, "field 'skill_introduction_price'");
        target.skill_introduction_price = finder.castView(view, R.id.skill_introduction_price, "field 'skill_introduction_price'");
        view = finder.findRequiredView(source, R.id.addskill_describe, "field 'addskill_describe'");
        target.addskill_describe = finder.castView(view, R.id.addskill_describe, "field 'addskill_describe'");
    }

    /**
     * Clears every field that bind set, so the target no longer holds the views once unbound.
     * Calling a method on any of these fields after this point throws NullPointerException.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.add_skill_next = null;
        target.addskill_monday_boxa = null;
        target.addskill_monday_boxb = null;
        target.addskill_monday_boxc = null;
        target.addskill_tuesday_boxa = null;
        target.addskill_tuesday_boxb = null;
        target.addskill_tuesday_boxc = null;
        target.addskill_wednesday_boxa = null;
        target.addskill_wednesday_boxb = null;
        target.addskill_wednesday_boxc = null;
        target.addskill_thursday_boxa = null;
        target.addskill_thursday_boxb = null;
        target.addskill_thursday_boxc = null;
        target.addskill_friday_boxa = null;
        target.addskill_friday_boxb = null;
        target.addskill_friday_boxc = null;
        target.addskill_saturday_boxa = null;
        target.addskill_saturday_boxb = null;
        target.addskill_saturday_boxc = null;
        target.addskill_weekend_boxa = null;
        target.addskill_weekend_boxb = null;
        target.addskill_weekend_boxc = null;
        target.addskill_spinner = null;
        target.addskill_skillname = null;
        target.skill_introduction_price = null;
        target.addskill_describe = null;
    }
}
