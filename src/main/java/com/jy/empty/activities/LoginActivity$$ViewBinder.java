/*
 * Binds LoginActivity's layout views to its fields and sends clicks from three views to its
 * onClick method. Each view is looked up by id in source, so bind must run after the activity's
 * content view is set. unbind later clears the same eight fields.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails with the quoted description if the id is
   * absent, and castView turns the found view into the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_v_code, "field 'edVCode'");
    target.edVCode = finder.castView(view, R.id.ed_v_code, "field 'edVCode'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'wheel'");
    target.wheel = finder.castView(view, R.id.progress_wheel, "field 'wheel'");
    // This view both fills a field and forwards clicks. The debouncing listener drops a click that
    // arrives before the earlier one has been handled, then passes the view to target.onClick,
    // which chooses its action by the view's id.
    view = finder.findRequiredView(source, R.id.register_text_btn, "field 'register_text_btn' and method 'onClick'");
    target.register_text_btn = finder.castView(view, R.id.register_text_btn, "field 'register_text_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_text_forget_password, "field 'register_text_forget_password' and method 'onClick'");
    target.register_text_forget_password = finder.castView(view, R.id.register_text_forget_password, "field 'register_text_forget_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button gets only a click listener, so the activity keeps no field for it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eight bound fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.tvProtocol = null;
    target.edPhone = null;
    target.edVCode = null;
    target.wheel = null;
    target.register_text_btn = null;
    target.register_text_forget_password = null;
  }
}
