/*
 * Fills the six view fields of an order row holder from its layout. bind looks up each id in the
 * source view, casts the result to the field's type and stores it. unbind sets the same six fields
 * back to null so the holder stops referencing the views.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

public class DoingAdapter$DoingHolder$$ViewBinder<T extends DoingAdapter.DoingHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source layout; the quoted field name is
    // what that error message reports.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_avatar, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nickname, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
  }

  /**
   * Mirrors bind field for field, so a field added to bind needs a matching reset here.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.tvNick = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.btnFinish = null;
  }
}
