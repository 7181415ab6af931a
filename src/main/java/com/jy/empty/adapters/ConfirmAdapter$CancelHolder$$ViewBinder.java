/*
 * Connects a ConfirmAdapter.CancelHolder to its row layout. bind looks up each of the eight
 * widgets by resource id in the source view and stores it on the holder, cast to the field's type.
 * unbind sets those same fields back to null. bind must run before the holder's click listeners
 * use the widgets.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

public class ConfirmAdapter$CancelHolder$$ViewBinder<T extends ConfirmAdapter.CancelHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView fails with the quoted field
   * description when the id is missing from the source, and castView casts the found view to the
   * field's declared type, such as CircleImageView for confirm_avatar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_avatar, "field 'confirm_avatar'");
    target.confirm_avatar = finder.castView(view, R.id.confirm_avatar, "field 'confirm_avatar'");
    view = finder.findRequiredView(source, R.id.confirm_nickname, "field 'confirm_nickname'");
    target.confirm_nickname = finder.castView(view, R.id.confirm_nickname, "field 'confirm_nickname'");
    view = finder.findRequiredView(source, R.id.confirm_type, "field 'confirm_type'");
    target.confirm_type = finder.castView(view, R.id.confirm_type, "field 'confirm_type'");
    view = finder.findRequiredView(source, R.id.confirm_stardatea, "field 'confirm_stardatea'");
    target.confirm_stardatea = finder.castView(view, R.id.confirm_stardatea, "field 'confirm_stardatea'");
    view = finder.findRequiredView(source, R.id.confirm_time, "field 'confirm_time'");
    target.confirm_time = finder.castView(view, R.id.confirm_time, "field 'confirm_time'");
    view = finder.findRequiredView(source, R.id.confirm_price, "field 'confirm_price'");
    target.confirm_price = finder.castView(view, R.id.confirm_price, "field 'confirm_price'");
    view = finder.findRequiredView(source, R.id.confirm_btn_cancel, "field 'confirm_btn_cancel'");
    target.confirm_btn_cancel = finder.castView(view, R.id.confirm_btn_cancel, "field 'confirm_btn_cancel'");
    view = finder.findRequiredView(source, R.id.confirm_btn_accept, "field 'confirm_btn_accept'");
    target.confirm_btn_accept = finder.castView(view, R.id.confirm_btn_accept, "field 'confirm_btn_accept'");
  }

  /**
   * Drops the holder's reference to each widget assigned in bind, one line per field, so the views
   * can be released.
   */
  @Override public void unbind(T target) {
    target.confirm_avatar = null;
    target.confirm_nickname = null;
    target.confirm_type = null;
    target.confirm_stardatea = null;
    target.confirm_time = null;
    target.confirm_price = null;
    target.confirm_btn_cancel = null;
    target.confirm_btn_accept = null;
  }
}
