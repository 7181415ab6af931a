/*
 * Binds the comment screen's views to the fields of a CommentActivity, and later releases them.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. unbind clears the same twelve fields again. bind needs a source whose
 * layout already holds all these ids, and unbind reverses what bind did.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.CircleImageView;

/**
 * The type parameter lets the binder fill any subclass of CommentActivity, because it only touches
 * fields declared on CommentActivity.
 */
public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    public CommentActivity$$ViewBinder() {
    }

    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
     * instead of leaving a null field. The quoted string names the field in that failure message.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The single local view is reused for every lookup. castView checks the found view against
        // the field's declared type, so the view under R.id.comment_ratingBar must be a RatingBar,
        // and a mismatch is reported with the same field description.
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.ed_comment, "field \'edComment\'");
        target.edComment = (EditText)finder.castView(view, R.id.ed_comment, "field \'edComment\'");
        view = (View)finder.findRequiredView(source, R.id.comment_headimg, "field \'comment_headimg\'");
        target.comment_headimg = (CircleImageView)finder.castView(view, R.id.comment_headimg, "field \'comment_headimg\'");
        view = (View)finder.findRequiredView(source, R.id.comment_name, "field \'comment_name\'");
        target.comment_name = (TextView)finder.castView(view, R.id.comment_name, "field \'comment_name\'");
        view = (View)finder.findRequiredView(source, R.id.comment_skill, "field \'comment_skill\'");
        target.comment_skill = (TextView)finder.castView(view, R.id.comment_skill, "field \'comment_skill\'");
        view = (View)finder.findRequiredView(source, R.id.comment_price, "field \'comment_price\'");
        target.comment_price = (TextView)finder.castView(view, R.id.comment_price, "field \'comment_price\'");
        view = (View)finder.findRequiredView(source, R.id.comment_ratingBar, "field \'comment_ratingBar\'");
        target.comment_ratingBar = (RatingBar)finder.castView(view, R.id.comment_ratingBar, "field \'comment_ratingBar\'");
        view = (View)finder.findRequiredView(source, R.id.comment_star_num, "field \'comment_star_num\'");
        target.comment_star_num = (TextView)finder.castView(view, R.id.comment_star_num, "field \'comment_star_num\'");
        view = (View)finder.findRequiredView(source, R.id.comment_imga, "field \'comment_imga\'");
        target.comment_imga = (ImageView)finder.castView(view, R.id.comment_imga, "field \'comment_imga\'");
        view = (View)finder.findRequiredView(source, R.id.comment_imgb, "field \'comment_imgb\'");
        target.comment_imgb = (ImageView)finder.castView(view, R.id.comment_imgb, "field \'comment_imgb\'");
        view = (View)finder.findRequiredView(source, R.id.comment_imgc, "field \'comment_imgc\'");
        target.comment_imgc = (ImageView)finder.castView(view, R.id.comment_imgc, "field \'comment_imgc\'");
    }

    /**
     * Sets every field that bind filled back to null, so the activity no longer references its
     * views. The views themselves are left unchanged.
     */
    public void unbind(T target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.edComment = null;
        target.comment_headimg = null;
        target.comment_name = null;
        target.comment_skill = null;
        target.comment_price = null;
        target.comment_ratingBar = null;
        target.comment_star_num = null;
        target.comment_imga = null;
        target.comment_imgb = null;
        target.comment_imgc = null;
    }
}
