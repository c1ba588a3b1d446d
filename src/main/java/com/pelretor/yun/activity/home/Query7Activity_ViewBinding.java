/*
 * Attaches Query7Activity's input, image, radio and text fields to views under the root view, and
 * wires the refresh_tv and query7 views to the activity's onViewClicked. The radio group gets no
 * listener here; the activity sets its own in initView. unbind nulls every field and detaches both
 * click listeners, and a second call throws.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class Query7Activity_ViewBinding implements Unbinder {
  private Query7Activity target;

  /**
   * Remembered so that unbind can remove the listeners after the activity's refresh_tv and query7
   * fields are nulled.
   */
  private View viewRefreshTv;

  private View viewQuery7;

  @UiThread
  public Query7Activity_ViewBinding(final Query7Activity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.query7_name = Utils.findRequiredViewAsType(source, R.id.query7_name, "field 'query7_name'", ClearEditText.class);
    target.query7_code = Utils.findRequiredViewAsType(source, R.id.query7_code, "field 'query7_code'", ClearEditText.class);
    target.query7_id = Utils.findRequiredViewAsType(source, R.id.query7_id, "field 'query7_id'", ClearEditText.class);
    // Looked up once, then cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refresh_tv' and method 'onViewClicked'");
    target.refresh_tv = Utils.castView(view, R.id.refresh_tv, "field 'refresh_tv'", TextView.class);
    viewRefreshTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The image view only receives the loaded code image, so it is bound without a listener.
    target.refresh_iv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'refresh_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.query7, "field 'query7' and method 'onViewClicked'");
    target.query7 = Utils.castView(view, R.id.query7, "field 'query7'", TextView.class);
    viewQuery7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound last; if the layout lacks this id, binding fails after the earlier fields are already
    // set.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query7Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.query7_name = null;
    target.query7_code = null;
    target.query7_id = null;
    target.refresh_tv = null;
    target.refresh_iv = null;
    target.query7 = null;
    target.radio_group = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    viewRefreshTv.setOnClickListener(null);
    viewRefreshTv = null;
    viewQuery7.setOnClickListener(null);
    viewQuery7 = null;
  }
}
