/*
 * Binds the six widgets of the student authentication screen to their fields. bind looks each one
 * up by its layout id in the given source, casts it to the field's type and stores it on the
 * target. unbind sets the same fields back to null. Every lookup is required, so bind only works
 * once the layout holding all six ids is in place.
 */
package com.jy.empty.activities;

import android.view.View;

import com.jy.empty.R;

public class AuthStudentActivity$$ViewBinder<T extends com.jy.empty.activities.AuthStudentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view that must exist and casts it to the declared type of the target
    // field. The quoted field name only serves the message raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
    view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
    view = finder.findRequiredView(source, R.id.ed_name, "field \'edName\'");
    target.edName = finder.castView(view, R.id.ed_name, "field \'edName\'");
    view = finder.findRequiredView(source, R.id.ed_student_id, "field \'edStuId\'");
    target.edStuId = finder.castView(view, R.id.ed_student_id, "field \'edStuId\'");
    view = finder.findRequiredView(source, R.id.ed_school, "field \'edSchool\'");
    target.edSchool = finder.castView(view, R.id.ed_school, "field \'edSchool\'");
    view = finder.findRequiredView(source, R.id.ed_id, "field \'edId\'");
    target.edId = finder.castView(view, R.id.ed_id, "field \'edId\'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind field for field, so a field added to bind must also be cleared here.
    target.toolbar = null;
    target.tvTitle = null;
    target.edName = null;
    target.edStuId = null;
    target.edSchool = null;
    target.edId = null;
  }
}
