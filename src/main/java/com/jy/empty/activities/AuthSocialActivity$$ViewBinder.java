/*
 * Fills the toolbar, the title and the two input fields of AuthSocialActivity (name and ID number)
 * from its layout; findRequiredView throws if any id is absent. unbind resets the same four fields
 * to null. No click handler is bound here, because submitting goes through the options menu.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class AuthSocialActivity$$ViewBinder<T extends com.jy.empty.activities.AuthSocialActivity> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) 
  {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_id, "field 'edId'");
    target.edId = finder.castView(view, R.id.ed_id, "field 'edId'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.edName = null;
    target.edId = null;
  }
}
