/*
 * Fills a skill row holder's five view fields by resource id from the row view: the skill and
 * price text views, the delete and set-main buttons and the main-skill image. Every lookup is
 * required, so a row layout missing any of these ids fails when the holder is created. Unbind
 * nulls all five fields.
 */
package com.jy.empty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class SkillFragment$SkillFragAdapter$SkillFragViewHolder$$ViewBinder<T extends com.jy.empty.fragments.SkillFragment.SkillFragAdapter.SkillFragViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The delete button's id is btn_deletea, and the row layout must declare it under that exact
    // name.
    view = finder.findRequiredView(source, R.id.btn_deletea, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_deletea, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.btn_main, "field 'btn_main'");
    target.btn_main = finder.castView(view, R.id.btn_main, "field 'btn_main'");
    view = finder.findRequiredView(source, R.id.btn_main_img, "field 'btn_main_img'");
    target.btn_main_img = finder.castView(view, R.id.btn_main_img, "field 'btn_main_img'");
  }

  @Override public void unbind(T target) {
    target.tvSkill = null;
    target.tvPrice = null;
    target.btnDelete = null;
    target.btn_main = null;
    target.btn_main_img = null;
  }
}
