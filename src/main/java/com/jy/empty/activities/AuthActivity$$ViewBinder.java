/*
 * Fills the toolbar, title and social-link fields of AuthActivity from its layout, and routes taps
 * on the student button to the activity's onClick method. unbind clears the three fields.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

public class AuthActivity$$ViewBinder<T extends com.jy.empty.activities.AuthActivity> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_social, "field 'tvSocial'");
    target.tvSocial = finder.castView(view, R.id.tv_social, "field 'tvSocial'");
    // The button is not stored in a field; only its listener is set. DebouncingOnClickListener
    // ignores taps that follow too closely on one already being handled, so a quick double tap
    // does not call onClick twice.
    view = finder.findRequiredView(source, R.id.btn_auth_stu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener on btn_auth_stu stays in place; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.tvSocial = null;
  }
}
