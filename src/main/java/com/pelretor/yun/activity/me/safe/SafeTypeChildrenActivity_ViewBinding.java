/*
 * Binds SafeTypeChildrenActivity's title, recycler view and safe_next label, and sends taps on
 * safe_next to the activity's onViewClicked through a debouncing listener that drops rapid repeat
 * clicks. The label is also kept in safeNextView so unbind can detach that listener after nulling
 * the three activity fields; a second unbind throws.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SafeTypeChildrenActivity_ViewBinding implements Unbinder {
  private SafeTypeChildrenActivity target;

  private View safeNextView;

  @UiThread
  public SafeTypeChildrenActivity_ViewBinding(SafeTypeChildrenActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the handler, so a missing safe_next id produces an
    // error that mentions onViewClicked too.
    view = Utils.findRequiredView(source, R.id.safe_next, "field 'safe_next' and method 'onViewClicked'");
    target.safe_next = Utils.castView(view, R.id.safe_next, "field 'safe_next'", TextView.class);
    safeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeTypeChildrenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.safe_next = null;

    // Detaching releases the listener's captured reference to the activity, so the view no longer
    // reaches the released screen.
    safeNextView.setOnClickListener(null);
    safeNextView = null;
  }
}
