/*
 * Fills the toolbar, tv_title, tabLayout and pager fields of a CommentbActivity by resource id,
 * and unbind sets those four fields back to null. The third argument to findRequiredView names the
 * field in the error that ButterKnife raises when the view is absent.
 */
package com.jy.empty.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class CommentbActivity$$ViewBinder<T extends com.jy.empty.activities.CommentbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found view to the declared type of the field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.comment_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.comment_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.comment_pager_wallet, "field 'pager'");
    target.pager = finder.castView(view, R.id.comment_pager_wallet, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.pager = null;
  }
}
