/*
 * Connects BtnViewHolder's btn field to the add-skill button in a row. bind looks the view up by
 * id in the source and casts it into the field, and unbind clears the field again.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class SkillFragAdapter$BtnViewHolder$$ViewBinder<T extends SkillFragAdapter.BtnViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_skill_add, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn_skill_add, "field 'btn'");
  }

  @Override public void unbind(T target) {
    target.btn = null;
  }
}
