/*
 * Binds OpenActivity's pager, indicator row and open button by id when ButterKnife.bind runs, and
 * clears the same three fields in unbind.
 */
package com.jy.empty.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class OpenActivity$$ViewBinder<T extends OpenActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field name is used
    // in that failure message.
    view = finder.findRequiredView(source, R.id.pager_open, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_open, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator_container, "field 'indicatorContainer'");
    target.indicatorContainer = finder.castView(view, R.id.indicator_container, "field 'indicatorContainer'");
    view = finder.findRequiredView(source, R.id.btn_open, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btn_open, "field 'btnOpen'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.indicatorContainer = null;
    target.btnOpen = null;
  }
}
