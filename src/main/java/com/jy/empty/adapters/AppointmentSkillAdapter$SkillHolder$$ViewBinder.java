/*
 * Fills SkillHolder's five view fields from its row by id and nulls all five on unbind, so a
 * released holder no longer references the row's views. Each lookup fails with the quoted field
 * name when the row lacks that id.
 */
package com.jy.empty.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class AppointmentSkillAdapter$SkillHolder$$ViewBinder<T extends AppointmentSkillAdapter.SkillHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.btn_skill_type, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn_skill_type, "field 'btn'");
    // tv_sep and sep_container form the price header inside every skill row, which the adapter
    // shows or hides per position.
    view = finder.findRequiredView(source, R.id.tv_sep, "field 'tvSep'");
    target.tvSep = finder.castView(view, R.id.tv_sep, "field 'tvSep'");
    view = finder.findRequiredView(source, R.id.sep_container, "field 'sep'");
    target.sep = finder.castView(view, R.id.sep_container, "field 'sep'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tv_unit = null;
    target.btn = null;
    target.tvSep = null;
    target.sep = null;
  }
}
