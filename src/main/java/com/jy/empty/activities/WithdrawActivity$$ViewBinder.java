/*
 * Binds WithdrawActivity's toolbar, title, five input fields, balance text and submit button from
 * the layout into its fields, and clears them on unbind. Each view is looked up with
 * findRequiredView, which fails with the quoted field name if the id is missing, and is then cast
 * to the field's type by castView.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_id, "field 'edId'");
    target.edId = finder.castView(view, R.id.ed_id, "field 'edId'");
    view = finder.findRequiredView(source, R.id.ed_pay_id, "field 'edPayId'");
    target.edPayId = finder.castView(view, R.id.ed_pay_id, "field 'edPayId'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The layout id btn_withDraw maps to the field named btn.
    view = finder.findRequiredView(source, R.id.btn_withDraw, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn_withDraw, "field 'btn'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.edId = null;
    target.edPayId = null;
    target.edMoney = null;
    target.tvBalance = null;
    target.btn = null;
  }
}
