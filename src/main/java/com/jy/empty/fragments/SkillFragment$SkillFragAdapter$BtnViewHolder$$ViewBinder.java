/*
 * Finds the btn_skill_add button in the trailing add row and stores it on its holder; unbind
 * clears the field. The lookup is required, so a row layout without that id fails when the holder
 * is created.
 */
package com.jy.empty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class SkillFragment$SkillFragAdapter$BtnViewHolder$$ViewBinder<T extends com.jy.empty.fragments.SkillFragment.SkillFragAdapter.BtnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_skill_add, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn_skill_add, "field 'btn'");
  }

  @Override public void unbind(T target) {
    target.btn = null;
  }
}
