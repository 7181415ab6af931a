/*
 * Assigns the toolbar, title text view and skills RecyclerView of an AppointmentActivity by
 * resource id, failing with the quoted field name when a view is missing or of the wrong type.
 * unbind sets the three fields back to null so the activity stops holding them.
 */
package com.jy.empty.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class AppointmentActivity$$ViewBinder<T extends AppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_skills_personal, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv_skills_personal, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
