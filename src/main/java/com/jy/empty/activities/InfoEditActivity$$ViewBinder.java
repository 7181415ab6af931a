/*
 * Connects an InfoEditActivity to its layout. bind looks up each view by resource id in source
 * through the Finder, casts it to the field's declared widget type and stores it on the target.
 * For clickable views it also installs a listener that forwards the click to the target's single
 * onClick method. unbind later sets every stored field back to null. bind must run once the layout
 * holding these ids is in place, or the lookups fail, and no field holds a view between unbind and
 * the next bind.
 */
package com.jy.empty.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

/**
 * The type parameter lets the same binder fill any subclass of InfoEditActivity; the fields it
 * writes must be visible from this package, since the assignments go straight to them.
 */
public class InfoEditActivity$$ViewBinder<T extends InfoEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the Finder searches, and the Finder hides how an id is resolved in it.
     * Lookups run in the order written, so if one required id is missing, the fields assigned
     * before it stay set and the rest are untouched when the exception leaves bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws instead of returning null when the id is absent; the description
        // string names the field so the error message points at it.
        View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView casts to the field's type and turns a failed cast into an error naming the same
        // field, so a layout with a different widget under this id fails here rather than at first
        // use.
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description mentions both the field and onClick because this one lookup serves both
        // bindings: the same view is cast for the field and then given the listener.
        view = (View) finder.findRequiredView(source, R.id.img_a, "field 'imgA' and method 'onClick'");
        target.imgA = (ImageView) finder.castView(view, R.id.img_a, "field 'imgA'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is pending.
        // The flag it checks is shared by all such listeners, so a tap on imgA quickly followed by
        // a tap on cancelA delivers only the first, until the main thread runs the posted step
        // that re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in bind calls this same onClick with the tapped view, so the
                // activity must tell the sources apart by view id; this holds for the cancel and
                // btn_ listeners too.
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_b, "field 'imgB' and method 'onClick'");
        target.imgB = (ImageView) finder.castView(view, R.id.img_b, "field 'imgB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_c, "field 'imgC' and method 'onClick'");
        target.imgC = (ImageView) finder.castView(view, R.id.img_c, "field 'imgC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_d, "field 'imgD' and method 'onClick'");
        target.imgD = (ImageView) finder.castView(view, R.id.img_d, "field 'imgD'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_e, "field 'imgE' and method 'onClick'");
        target.imgE = (ImageView) finder.castView(view, R.id.img_e, "field 'imgE'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_f, "field 'imgF' and method 'onClick'");
        target.imgF = (ImageView) finder.castView(view, R.id.img_f, "field 'imgF'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The six cancel buttons repeat the pattern of the six images: each is stored on the
        // target and its clicks are forwarded to onClick.
        view = (View) finder.findRequiredView(source, R.id.cancel_a, "field 'cancelA' and method 'onClick'");
        target.cancelA = (ImageButton) finder.castView(view, R.id.cancel_a, "field 'cancelA'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_b, "field 'cancelB' and method 'onClick'");
        target.cancelB = (ImageButton) finder.castView(view, R.id.cancel_b, "field 'cancelB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_c, "field 'cancelC' and method 'onClick'");
        target.cancelC = (ImageButton) finder.castView(view, R.id.cancel_c, "field 'cancelC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_d, "field 'cancelD' and method 'onClick'");
        target.cancelD = (ImageButton) finder.castView(view, R.id.cancel_d, "field 'cancelD'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_e, "field 'cancelE' and method 'onClick'");
        target.cancelE = (ImageButton) finder.castView(view, R.id.cancel_e, "field 'cancelE'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_f, "field 'cancelF' and method 'onClick'");
        target.cancelF = (ImageButton) finder.castView(view, R.id.cancel_f, "field 'cancelF'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // From here the text fields are only stored, with no listener; clicks for these rows reach
        // onClick through the separate btn_ views bound at the end of this method.
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNick'");
        target.tvNick = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNick'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirth'");
        target.tvBirth = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirth'");
        view = (View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = (TextView) finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = (View) finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
        target.tvHeight = (TextView) finder.castView(view, R.id.tv_height, "field 'tvHeight'");
        view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
        target.tvWeight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
        view = (View) finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
        target.tvSchool = (TextView) finder.castView(view, R.id.tv_school, "field 'tvSchool'");
        // The school row's container is held as a RelativeLayout in addition to tvSchool; the cast
        // fails if the layout puts another view type under container_school.
        view = (View) finder.findRequiredView(source, R.id.container_school, "field 'schoolContainer'");
        target.schoolContainer = (RelativeLayout) finder.castView(view, R.id.container_school, "field 'schoolContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = (View) finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
        target.tvMarriage = (TextView) finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
        view = (View) finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
        target.tvSignature = (TextView) finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
        // groupGender is bound as a RadioGroup with no listener here, so any reaction to a gender
        // change is set up outside this binder.
        view = (View) finder.findRequiredView(source, R.id.group_gender, "field 'groupGender'");
        target.groupGender = (RadioGroup) finder.castView(view, R.id.group_gender, "field 'groupGender'");
        view = (View) finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
        target.tvWechat = (TextView) finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
        view = (View) finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
        target.tvQQ = (TextView) finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
        view = (View) finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
        target.tvTel = (TextView) finder.castView(view, R.id.tv_tel, "field 'tvTel'");
        ((View) finder.findRequiredView(source, R.id.btn_nickname, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The btn_ views get listeners but are never stored, so unbind has nothing to clear
            // for them. If one of these ids is missing, the lookup throws after all fields above
            // are already assigned.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_birthday, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_job, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_height, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_weight, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_school, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_city, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_marriage, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_signature, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_wechat, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_qq, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_tel, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * unbind sets to null exactly the 28 fields that bind assigned, in the same order. It leaves
     * the click listeners on their views and does not touch the btn_ views, which were never
     * stored.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.imgA = null;
        target.imgB = null;
        target.imgC = null;
        target.imgD = null;
        target.imgE = null;
        target.imgF = null;
        target.cancelA = null;
        target.cancelB = null;
        target.cancelC = null;
        target.cancelD = null;
        target.cancelE = null;
        target.cancelF = null;
        target.tvNick = null;
        target.tvBirth = null;
        target.tvJob = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.tvSchool = null;
        target.schoolContainer = null;
        target.tvCity = null;
        target.tvMarriage = null;
        target.tvSignature = null;
        target.groupGender = null;
        target.tvWechat = null;
        target.tvQQ = null;
        // After this the activity's view fields read null until bind runs again, so a callback
        // arriving late that touches them meets null rather than a view.
        target.tvTel = null;
    }
}
