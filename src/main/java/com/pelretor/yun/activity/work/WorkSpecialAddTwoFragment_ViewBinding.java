/*
 * Binds a fragment's id_card_btn and submit_file buttons from a given root view, and sends both
 * buttons' clicks to onViewClicked. Unlike the activity bindings, there is no window-based
 * constructor, so the caller must pass the fragment's inflated view. unbind nulls both fields,
 * then removes both listeners through the views kept here.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class WorkSpecialAddTwoFragment_ViewBinding implements Unbinder {
  private WorkSpecialAddTwoFragment target;

  /**
   * Held so unbind can detach the listener after the fragment's field is nulled.
   */
  private View idCardBtnView;

  private View submitFileView;

  @UiThread
  public WorkSpecialAddTwoFragment_ViewBinding(final WorkSpecialAddTwoFragment target, View source) {
    this.target = target;

    View view;
    // castView throws, naming the field, unless the view is a Button.
    view = Utils.findRequiredView(source, R.id.id_card_btn, "field 'id_card_btn' and method 'onViewClicked'");
    target.id_card_btn = Utils.castView(view, R.id.id_card_btn, "field 'id_card_btn'", Button.class);
    idCardBtnView = view;
    // Debounced, so a quick second tap on either button is dropped; onViewClicked tells the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_file, "field 'submit_file' and method 'onViewClicked'");
    target.submit_file = Utils.castView(view, R.id.submit_file, "field 'submit_file'", Button.class);
    submitFileView = view;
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
    WorkSpecialAddTwoFragment target = this.target;
    // A second unbind throws here instead of reaching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_card_btn = null;
    target.submit_file = null;

    // Detaching drops the listeners' reference to the fragment.
    idCardBtnView.setOnClickListener(null);
    idCardBtnView = null;
    submitFileView.setOnClickListener(null);
    submitFileView = null;
  }
}
