/*
 * Binds a RectificationPhotoActivity's title, recycler view, the ok and no labels and the ll_rd
 * layout. Taps on both labels go through debouncing listeners to the same onViewClicked, which
 * must tell them apart by view id. Two private fields keep the clickable views so unbind can
 * detach their listeners after nulling the activity's five fields.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RectificationPhotoActivity_ViewBinding implements Unbinder {
  private RectificationPhotoActivity target;

  /**
   * Held only so unbind can still reach the ok_btn view and clear its listener after target.ok is
   * nulled; noView below does the same for no_btn.
   */
  private View okView;

  private View noView;

  @UiThread
  public RectificationPhotoActivity_ViewBinding(RectificationPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field ok is filled from id ok_btn, and no from no_btn below, so field names and layout
    // ids differ.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok_btn, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_btn, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no_btn, "field 'no'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_rd = Utils.findRequiredViewAsType(source, R.id.ll_rd, "field 'll_rd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.ok = null;
    target.no = null;
    target.ll_rd = null;

    // The constructor either stores both views or throws, so both are non-null whenever unbind
    // gets past its guard.
    okView.setOnClickListener(null);
    okView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
