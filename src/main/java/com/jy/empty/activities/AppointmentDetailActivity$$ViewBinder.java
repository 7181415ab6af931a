/*
 * Connects the views of the appointment detail layout to the matching fields of an
 * AppointmentDetailActivity, and clears them again. bind looks up each id in the source with
 * ButterKnife's Finder and casts the view to the field's type. unbind sets the same thirteen
 * fields back to null. The activity's ButterKnife.bind(this) call, made after setContentView, is
 * what runs bind, so the layout must already be inflated by then.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

public class AppointmentDetailActivity$$ViewBinder<T extends com.jy.empty.activities.AppointmentDetailActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup is required: if an id is missing from the source view tree, findRequiredView
   * throws with the quoted field description, and the first missing view stops binding. castView
   * converts the found view to the field's declared type, for example iv_avatar to
   * CircleImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) 
  {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The layout id iv_avatar is stored in the field named iv, so the description string names the
    // field, not the id.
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
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_appointment_time, "field 'tvAppTime'");
    target.tvAppTime = finder.castView(view, R.id.tv_appointment_time, "field 'tvAppTime'");
    view = finder.findRequiredView(source, R.id.tv_appointment_address, "field 'tvAppAddress'");
    target.tvAppAddress = finder.castView(view, R.id.tv_appointment_address, "field 'tvAppAddress'");
    view = finder.findRequiredView(source, R.id.tv_appointment_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_appointment_detail, "field 'tvDetail'");
  }

  /**
   * Nulls exactly the fields that bind filled. No listeners were set in bind, so there is nothing
   * else to undo.
   */
  @Override public void unbind(T target) 
  {
    target.toolbar = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvNick = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvWechat = null;
    target.tvQQ = null;
    target.tvTel = null;
    target.tvAppTime = null;
    target.tvAppAddress = null;
    target.tvDetail = null;
  }
}
