/*
 * Fills UserCommentActivity's toolbar, title and comment list fields from a view source by
 * resource id, and clears them again on unbind.
 */
package com.jy.empty.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class UserCommentActivity$$ViewBinder<T extends UserCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view must exist in the source; findRequiredView reports the quoted field name when
        // it is missing.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rv_user_comment, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv_user_comment, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the references so the target no longer holds the views.
        target.toolbar = null;
        target.tvTitle = null;
        target.rv = null;
    }
}
