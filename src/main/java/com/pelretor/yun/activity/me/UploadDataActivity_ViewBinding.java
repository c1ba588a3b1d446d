/*
 * Connects UploadDataActivity's fields to views found by id and routes taps on the next button to
 * its onViewClicked. The one-argument constructor searches the activity's decor view, and unbind
 * clears every bound field and the listener and may run only once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class UploadDataActivity_ViewBinding implements Unbinder {
  private UploadDataActivity target;

  /**
   * Keeps the next button so unbind can remove its listener after the target field is cleared.
   */
  private View view7f090165;

  public UploadDataActivity_ViewBinding(UploadDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDataActivity_ViewBinding(final UploadDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the view is missing or of another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    view7f090165 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDataActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.enterprise_next = null;

    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
