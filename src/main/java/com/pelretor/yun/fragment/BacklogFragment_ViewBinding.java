/*
 * Connects BacklogFragment to its inflated layout for Butterknife. The constructor writes the
 * list, the title_org row and the image into the fragment's fields and routes title_org clicks to
 * onViewClicked. unbind reverses both, so neither the fields nor the listener keep the views tied
 * to the fragment.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class BacklogFragment_ViewBinding implements Unbinder {
  private BacklogFragment target;

  /**
   * Held only so unbind can detach the listener that captures the fragment.
   */
  private View titleOrgView;

  @UiThread
  public BacklogFragment_ViewBinding(final BacklogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, so the
    // failure happens at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_org, "field 'title_org' and method 'onViewClicked'");
    target.title_org = Utils.castView(view, R.id.title_org, "field 'title_org'", LinearLayout.class);
    titleOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backlog_img = Utils.findRequiredViewAsType(source, R.id.backlog_img, "field 'backlog_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.title_org = null;
    target.backlog_img = null;

    titleOrgView.setOnClickListener(null);
    titleOrgView = null;
  }
}
