/*
 * Connects the profile screen's fields to views in its layout. bind looks up each view by resource
 * ID through the supplied finder, casts it to the field's declared type and stores it on the
 * target. It also routes clicks from three buttons into the target's single onClick method. unbind
 * later clears the same view fields, so the target no longer holds them, while the click listeners
 * set in bind stay on their views.
 */
package com.jy.empty.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

/**
 * Typed on any subclass of InfoActivity, so the same binder also fills these fields when a
 * subclass inherits them.
 */
public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in field order, and findRequiredView throws when the layout lacks an ID. The quoted
   * description names the field or method in that failure, so binding stops at the first missing
   * view and later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type, so a layout whose toolbar
    // is some other view class fails here rather than at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.avatar_pagera, "field 'pager'");
    target.pager = finder.castView(view, R.id.avatar_pagera, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator_containera, "field 'indicatorContainer'");
    target.indicatorContainer = finder.castView(view, R.id.indicator_containera, "field 'indicatorContainer'");
    // The comment button both fills a field and gets a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so a fast
    // double tap reaches onClick once. All three buttons funnel into the same target method, which
    // tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_age, "field 'tvNickAge'");
    target.tvNickAge = finder.castView(view, R.id.tv_nick_age, "field 'tvNickAge'");
    view = finder.findRequiredView(source, R.id.iv_auth_type, "field 'ivAuthType'");
    target.ivAuthType = finder.castView(view, R.id.iv_auth_type, "field 'ivAuthType'");
    view = finder.findRequiredView(source, R.id.tv_gender_distance, "field 'tvGenderDistance'");
    target.tvGenderDistance = finder.castView(view, R.id.tv_gender_distance, "field 'tvGenderDistance'");
    view = finder.findRequiredView(source, R.id.cb_praise, "field 'cbPraise'");
    target.cbPraise = finder.castView(view, R.id.cb_praise, "field 'cbPraise'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_skill_container, "field 'skillContainer'");
    target.skillContainer = finder.castView(view, R.id.ll_skill_container, "field 'skillContainer'");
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
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.btn_pay_contact, "field 'btnPayContact' and method 'onClick'");
    target.btnPayContact = finder.castView(view, R.id.btn_pay_contact, "field 'btnPayContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rent button only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_rant, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order. After this the target
   * must not read those fields, or it gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.pager = null;
    target.indicatorContainer = null;
    target.btnComment = null;
    target.tvNickAge = null;
    target.ivAuthType = null;
    target.tvGenderDistance = null;
    target.cbPraise = null;
    target.tvCity = null;
    target.skillContainer = null;
    target.tvConstellation = null;
    target.tvBirthday = null;
    target.tvJob = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvSchool = null;
    target.schoolContainer = null;
    target.tvMarriage = null;
    target.tvSignature = null;
    target.tvWechat = null;
    target.tvQQ = null;
    target.tvTel = null;
    target.btnPayContact = null;
  }
}
