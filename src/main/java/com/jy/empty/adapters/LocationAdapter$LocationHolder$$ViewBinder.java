/*
 * Binds a LocationHolder's tv and radio fields to the tv_location and radio_location views found
 * in the source. Each lookup fails, naming the quoted field, if the view is missing or has the
 * wrong type.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

/**
 * Butterknife编译类
 */
public class LocationAdapter$LocationHolder$$ViewBinder <T extends LocationAdapter.LocationHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tv'");
        target.tv = (TextView) finder.castView(view, R.id.tv_location, "field 'tv'");
        view = (View) finder.findRequiredView(source, R.id.radio_location, "field 'radio'");
        target.radio = (RadioButton) finder.castView(view, R.id.radio_location, "field 'radio'");
    }

    /**
     * Nulls both fields so the holder no longer references its views.
     */
    @Override public void unbind(T target) {
        target.tv = null;
        target.radio = null;
    }
}
