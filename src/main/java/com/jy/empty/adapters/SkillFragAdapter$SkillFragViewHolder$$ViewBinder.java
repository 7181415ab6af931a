/*
 * Connects SkillFragViewHolder's three fields to the skill name, price and delete views of a skill
 * row. bind finds each view by id in the source and casts it to the field's type, using the quoted
 * field name in ButterKnife's error when a required view is missing. unbind sets all three fields
 * back to null.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class SkillFragAdapter$SkillFragViewHolder$$ViewBinder<T extends SkillFragAdapter.SkillFragViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_deletea, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_deletea, "field 'btnDelete'");
  }

  @Override public void unbind(T target) {
    target.tvSkill = null;
    target.tvPrice = null;
    target.btnDelete = null;
  }
}
