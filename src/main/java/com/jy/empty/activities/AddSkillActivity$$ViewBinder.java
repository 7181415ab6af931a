/*
 * Looks up the four views of an AddSkillActivity layout by resource id in bind and assigns them to
 * the activity's fields, casting each one to the field's type. Every lookup is required, so a
 * missing id or a view of the wrong type fails, and the quoted field name appears in the message.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.FlowLayout;

public class AddSkillActivity$$ViewBinder<T extends AddSkillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tag_holder, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.tag_holder, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = (TextView) finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
  }

  /**
   * Sets each field filled in bind back to null so the activity no longer holds those views; no
   * view is read here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.flowLayout = null;
    target.tvSkill = null;
  }
}
