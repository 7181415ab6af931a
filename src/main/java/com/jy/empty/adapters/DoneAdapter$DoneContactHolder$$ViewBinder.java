/*
 * Binds and releases the four views of a DoneContactHolder row for ButterKnife. bind looks up the
 * avatar, nickname, type and price views by resource id in the source and stores each on the
 * holder, and unbind nulls the same four fields.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

/**
 * Auto Generated
 */
public class DoneAdapter$DoneContactHolder$$ViewBinder<T extends DoneAdapter.DoneContactHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so item_done_contact must contain every id
    // used here. castView then hands the view back typed as the target field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_avatar, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nickname, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tvNick = null;
    target.tvType = null;
    target.tvPrice = null;
  }
}
