/*
 * Binds the separator holder's tvSep field to its row's tv_sep view and clears it on unbind; a
 * missing view fails with the quoted field name.
 */
package com.jy.empty.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jy.empty.R;

public class AppointmentSkillAdapter$SepHolder$$ViewBinder<T extends AppointmentSkillAdapter.SepHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sep, "field 'tvSep'");
    target.tvSep = finder.castView(view, R.id.tv_sep, "field 'tvSep'");
  }

  @Override public void unbind(T target) {
    target.tvSep = null;
  }
}
