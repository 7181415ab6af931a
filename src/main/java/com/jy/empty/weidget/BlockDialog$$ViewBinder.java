/*
 * Binds BlockDialog's title, content and positive-button fields from a view tree and routes
 * positive-button clicks to the dialog's onClick; unbind clears the same three fields.
 */
package com.jy.empty.weidget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jy.empty.R;

public class BlockDialog$$ViewBinder<T extends BlockDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the tree, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.dialog_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.dialog_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.dialog_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.dialog_btn_positive, "field 'btnPos' and method 'onClick'");
        target.btnPos = finder.castView(view, R.id.dialog_btn_positive, "field 'btnPos'");
        // DebouncingOnClickListener filters repeated clicks posted in quick succession, so rapid
        // taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected once the dialog is gone.
        target.tvTitle = null;
        target.tvContent = null;
        target.btnPos = null;
    }
}
