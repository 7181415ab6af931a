/*
 * Wires the six views of a DoneSkillHolder row for ButterKnife. bind finds each required view by
 * id in the source and casts it into the matching holder field, including the time text and the
 * comment button. unbind sets all six fields back to null, so the holder stops referencing the
 * row's views.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

/**
 * Auto Generated
 */
public class DoneAdapter$DoneSkillHolder$$ViewBinder<T extends DoneAdapter.DoneSkillHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The comment button is bound like the text views, so the item_done_skill layout must include
    // btn_comment. DoneSkillHolder's constructor attaches its click listener right after this bind
    // has run.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment'");
    target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.tvNick = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.btn_comment = null;
  }
}
