/*
 * Looks up the fragment's list (rv_skill) and refresh layout (refresh) in the inflated view, casts
 * each to its field type and stores it on the fragment; unbind sets both fields back to null.
 */
package com.jy.empty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class SkillFragment$$ViewBinder<T extends com.jy.empty.fragments.SkillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.rv_skill, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv_skill, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.refresh = null;
  }
}
