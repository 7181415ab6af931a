/*
 * Wires HomeFragment's slide panel and view stub fields to the views found by id in the given
 * source, failing if either view is missing. unbind clears both fields, so the fragment keeps no
 * references to destroyed views.
 */
package com.jy.empty.fragments;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CardSlidePanel;

public class HomeFragment$$ViewBinder<T extends com.jy.empty.fragments.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_slide_panel, "field 'slidePanel'");
    target.slidePanel = finder.castView(view, R.id.image_slide_panel, "field 'slidePanel'");
    view = finder.findRequiredView(source, R.id.stub, "field 'stub'");
    target.stub = finder.castView(view, R.id.stub, "field 'stub'");
  }

  @Override public void unbind(T target) {
    target.slidePanel = null;
    target.stub = null;
  }
}
