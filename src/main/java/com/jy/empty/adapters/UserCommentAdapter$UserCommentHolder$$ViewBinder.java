/*
 * Binds the comment row holder. Each required TextView is looked up by id in the source, cast, and
 * stored in the holder's comment or time field. unbind later sets both fields back to null.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class UserCommentAdapter$UserCommentHolder$$ViewBinder<T extends UserCommentAdapter.UserCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent. A layout
    // without tv_comment or tv_time therefore breaks binding when the holder is created, not at
    // the first setText.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_time, "field 'time'");
  }

  /**
   * Clearing both fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.comment = null;
    target.time = null;
  }
}
