/*
 * Binds CancelHolder's seven view fields to the views of a cancelled-order row by id and clears
 * them on unbind. Each findRequiredView call fails with the quoted field name if the layout lacks
 * that id. castView converts the found view to the field's declared type, so a layout view of
 * another type fails at bind time rather than on first use.
 */
package com.jy.empty.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class CancelAdapter$CancelHolder$$ViewBinder<T extends CancelAdapter.CancelHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_avatar, "field 'cancel_avatar'");
    target.cancel_avatar = finder.castView(view, R.id.cancel_avatar, "field 'cancel_avatar'");
    view = finder.findRequiredView(source, R.id.cancel_nickname, "field 'cancel_nickname'");
    target.cancel_nickname = finder.castView(view, R.id.cancel_nickname, "field 'cancel_nickname'");
    view = finder.findRequiredView(source, R.id.cancel_type, "field 'cancel_type'");
    target.cancel_type = finder.castView(view, R.id.cancel_type, "field 'cancel_type'");
    view = finder.findRequiredView(source, R.id.cancel_stardatea, "field 'cancel_stardatea'");
    target.cancel_stardatea = finder.castView(view, R.id.cancel_stardatea, "field 'cancel_stardatea'");
    view = finder.findRequiredView(source, R.id.cancel_time, "field 'cancel_time'");
    target.cancel_time = finder.castView(view, R.id.cancel_time, "field 'cancel_time'");
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'cancel_price'");
    target.cancel_price = finder.castView(view, R.id.cancel_price, "field 'cancel_price'");
    view = finder.findRequiredView(source, R.id.cancel_content, "field 'cancel_content'");
    target.cancel_content = finder.castView(view, R.id.cancel_content, "field 'cancel_content'");
  }

  /**
   * Nulling the fields stops the holder from keeping the row's views reachable; any access after
   * this sees null.
   */
  @Override public void unbind(T target) {
    target.cancel_avatar = null;
    target.cancel_nickname = null;
    target.cancel_type = null;
    target.cancel_stardatea = null;
    target.cancel_time = null;
    target.cancel_price = null;
    target.cancel_content = null;
  }
}
