/*
 * Binds CertificateSelectTwoFragment's id_card_btn and submit_file buttons, both wired through
 * debouncing listeners to the same onViewClicked, which must tell them apart by view id. The two
 * views are also kept here so unbind can clear their listeners after nulling the fragment's
 * fields. A second unbind throws.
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

public class CertificateSelectTwoFragment_ViewBinding implements Unbinder {
  private CertificateSelectTwoFragment target;

  private View idCardBtnView;

  private View submitFileView;

  @UiThread
  public CertificateSelectTwoFragment_ViewBinding(CertificateSelectTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // If id_card_btn is missing the constructor throws before submit_file is looked up, leaving
    // that field unset.
    view = Utils.findRequiredView(source, R.id.id_card_btn, "field 'id_card_btn' and method 'onViewClicked'");
    target.id_card_btn = Utils.castView(view, R.id.id_card_btn, "field 'id_card_btn'", Button.class);
    idCardBtnView = view;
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
    CertificateSelectTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_card_btn = null;
    target.submit_file = null;

    // Both stored views are non-null after a completed constructor, so clearing their listeners
    // here does not meet null.
    idCardBtnView.setOnClickListener(null);
    idCardBtnView = null;
    submitFileView.setOnClickListener(null);
    submitFileView = null;
  }
}
