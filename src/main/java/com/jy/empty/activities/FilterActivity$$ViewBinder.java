/*
 * Binds the six filter views of a FilterActivity: toolbar, title, gender group, age grid group,
 * pressure seek bar and skill field. Each lookup is required and cast to the field's declared
 * type. A missing id or a mismatched view class therefore fails when bind runs.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.GridRadioGroup;
import com.jy.empty.weidget.SeekBarPressure;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.group_gender, "field 'groupGender'");
    target.groupGender = finder.castView(view, R.id.group_gender, "field 'groupGender'");
    // The age group must be a GridRadioGroup in the layout, while gender needs only a plain
    // RadioGroup.
    view = finder.findRequiredView(source, R.id.group_age, "field 'groupAge'");
    target.groupAge = finder.castView(view, R.id.group_age, "field 'groupAge'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.ed_skill, "field 'edSkill'");
    target.edSkill = finder.castView(view, R.id.ed_skill, "field 'edSkill'");
  }

  /**
   * Nulls all six view fields; any later use of them in the activity would throw a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.groupGender = null;
    target.groupAge = null;
    target.seekBar = null;
    target.edSkill = null;
  }
}
