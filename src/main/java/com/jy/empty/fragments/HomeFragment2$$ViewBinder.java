/*
 * Copies thirteen views out of a layout into the matching fields of a HomeFragment2, and later
 * clears them. bind looks up each view by resource id in the given source and assigns it, cast to
 * the field's declared type. unbind sets the same thirteen fields back to null. The target fields
 * must stay non-private and in the same package, because they are assigned directly.
 */
package com.jy.empty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class HomeFragment2$$ViewBinder<T extends com.jy.empty.fragments.HomeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds one required view in source and then casts it. findRequiredView
   * throws an exception naming the quoted field when the id is absent. So a layout missing any of
   * these ids makes the whole bind fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_fling, "field 'swipeFlingAdapterView'");
    target.swipeFlingAdapterView = finder.castView(view, R.id.swipe_fling, "field 'swipeFlingAdapterView'");
    view = finder.findRequiredView(source, R.id.stub, "field 'stub'");
    target.stub = finder.castView(view, R.id.stub, "field 'stub'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nick'");
    target.nick = finder.castView(view, R.id.tv_nickname, "field 'nick'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.tv_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'count'");
    target.count = finder.castView(view, R.id.tv_praise_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.tv_skill_a, "field 'skillA'");
    target.skillA = finder.castView(view, R.id.tv_skill_a, "field 'skillA'");
    view = finder.findRequiredView(source, R.id.tv_skill_b, "field 'skillB'");
    target.skillB = finder.castView(view, R.id.tv_skill_b, "field 'skillB'");
    view = finder.findRequiredView(source, R.id.tv_skill_b_price, "field 'priceB'");
    target.priceB = finder.castView(view, R.id.tv_skill_b_price, "field 'priceB'");
    view = finder.findRequiredView(source, R.id.tv_skill_a_price, "field 'priceA'");
    target.priceA = finder.castView(view, R.id.tv_skill_a_price, "field 'priceA'");
    view = finder.findRequiredView(source, R.id.container_skill_a, "field 'containerA'");
    target.containerA = finder.castView(view, R.id.container_skill_a, "field 'containerA'");
    view = finder.findRequiredView(source, R.id.container_skill_b, "field 'containerB'");
    target.containerB = finder.castView(view, R.id.container_skill_b, "field 'containerB'");
    view = finder.findRequiredView(source, R.id.iv_auth_type, "field 'authType'");
    target.authType = finder.castView(view, R.id.iv_auth_type, "field 'authType'");
    view = finder.findRequiredView(source, R.id.card_bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.card_bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Drops every reference that bind set, so the fragment stops holding the old view tree. Any code
   * that reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.swipeFlingAdapterView = null;
    target.stub = null;
    target.nick = null;
    target.distance = null;
    target.count = null;
    target.skillA = null;
    target.skillB = null;
    target.priceB = null;
    target.priceA = null;
    target.containerA = null;
    target.containerB = null;
    target.authType = null;
    target.bottomLayout = null;
  }
}
