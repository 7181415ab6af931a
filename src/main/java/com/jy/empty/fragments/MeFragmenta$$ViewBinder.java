/*
 * Binds the views of MeFragmenta's layout into the fragment's fields and connects the auth button
 * to its click handler. bind looks up each view by ID inside source, casts it to the field's
 * declared type and assigns it. It then attaches a click listener to btn_auth. unbind sets the
 * same eleven fields back to null.
 */
package com.jy.empty.fragments;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

public class MeFragmenta$$ViewBinder<T extends MeFragmenta> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field if the ID is missing from the
   * inflated layout, so every listed view is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.avatar_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.avatar_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator_container, "field 'indicatorContainer'");
    target.indicatorContainer = finder.castView(view, R.id.indicator_container, "field 'indicatorContainer'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_nick_age, "field 'tvNickAge'");
    target.tvNickAge = finder.castView(view, R.id.tv_nick_age, "field 'tvNickAge'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_praise_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.me_age, "field 'me_age'");
    target.me_age = finder.castView(view, R.id.me_age, "field 'me_age'");
    view = finder.findRequiredView(source, R.id.me_gender, "field 'me_gender'");
    target.me_gender = finder.castView(view, R.id.me_gender, "field 'me_gender'");
    view = finder.findRequiredView(source, R.id.me_ratingBar, "field 'me_ratingBar'");
    target.me_ratingBar = finder.castView(view, R.id.me_ratingBar, "field 'me_ratingBar'");
    view = finder.findRequiredView(source, R.id.me_ratingBar_text, "field 'me_ratingBar_text'");
    target.me_ratingBar_text = finder.castView(view, R.id.me_ratingBar_text, "field 'me_ratingBar_text'");
    view = finder.findRequiredView(source, R.id.me_city, "field 'me_city'");
    target.me_city = finder.castView(view, R.id.me_city, "field 'me_city'");
    // One lookup serves both the btnAuth field and the onClick binding, which is why its
    // description mentions both.
    view = finder.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onClick'");
    target.btnAuth = finder.castView(view, R.id.btn_auth, "field 'btnAuth'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap starts AuthActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.indicatorContainer = null;
    target.refreshLayout = null;
    target.tvNickAge = null;
    target.tvLikeCount = null;
    target.me_age = null;
    target.me_gender = null;
    target.me_ratingBar = null;
    target.me_ratingBar_text = null;
    target.me_city = null;
    target.btnAuth = null;
  }
}
