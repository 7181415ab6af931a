/*
 * Binds views from the inflated profile layout to MeFragment's fields, and routes taps on the auth
 * button to the fragment's onClick. bind runs once per inflated view: it looks up each id under
 * the source, casts it to the field's type and assigns it. bind must run before the fragment
 * touches any of these fields. unbind clears the same fields so the fragment no longer holds views
 * after they are torn down.
 */
package com.jy.empty.fragments;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

/**
 * Typed to MeFragment or a subclass so it can write the fragment's package-private fields directly
 * from this package.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the layout fails here rather than leaving a
   * field null. The quoted text names the field, and the method for the button, in that failure
   * message. Each cast targets the declared field type, so an id bound to a different widget class
   * also fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar pager's id is avatar_pager while the field is pager; the id and the field name
    // need not match, only the id must exist in the layout.
    view = finder.findRequiredView(source, R.id.avatar_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.avatar_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator_container, "field 'indicatorContainer'");
    target.indicatorContainer = finder.castView(view, R.id.indicator_container, "field 'indicatorContainer'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_nick_age, "field 'tvNickAge'");
    target.tvNickAge = finder.castView(view, R.id.tv_nick_age, "field 'tvNickAge'");
    view = finder.findRequiredView(source, R.id.iv_auth_type, "field 'ivAuthType'");
    target.ivAuthType = finder.castView(view, R.id.iv_auth_type, "field 'ivAuthType'");
    view = finder.findRequiredView(source, R.id.tv_gender_distance, "field 'tvGenderDistance'");
    target.tvGenderDistance = finder.castView(view, R.id.tv_gender_distance, "field 'tvGenderDistance'");
    // The id tv_praise_count feeds the field tvLikeCount, so renaming either side means updating
    // both this pair and the @Bind annotation in the fragment.
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_praise_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.container_school, "field 'schoolContainer'");
    target.schoolContainer = finder.castView(view, R.id.container_school, "field 'schoolContainer'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
    target.tvMarriage = finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
    // The button lookup names both the field and the click method, because this one view serves as
    // both and the message covers either failing.
    view = finder.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onClick'");
    target.btnAuth = finder.castView(view, R.id.btn_auth, "field 'btnAuth'");
    // The debouncing listener collapses rapid repeated taps, so a double tap should not launch the
    // auth screen twice; each accepted tap is forwarded with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listener set on the button
   * is left in place and goes away with the view.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.indicatorContainer = null;
    target.refreshLayout = null;
    target.tvNickAge = null;
    target.ivAuthType = null;
    target.tvGenderDistance = null;
    target.tvLikeCount = null;
    target.tvCity = null;
    target.tvWechat = null;
    target.tvQQ = null;
    target.tvTel = null;
    target.tvConstellation = null;
    target.tvBirthday = null;
    target.tvJob = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvSchool = null;
    target.schoolContainer = null;
    target.tvMarriage = null;
    target.tvSignature = null;
    target.btnAuth = null;
  }
}
