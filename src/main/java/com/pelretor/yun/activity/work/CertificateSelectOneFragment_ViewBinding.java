/*
 * Binds the save button of CertificateSelectOneFragment and routes its taps to the fragment's
 * onViewClicked through a debouncing listener that drops rapid repeat clicks. unbind nulls the
 * field, detaches the listener, and may be called only once.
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

public class CertificateSelectOneFragment_ViewBinding implements Unbinder {
  private CertificateSelectOneFragment target;

  /**
   * Keeps the button view so its listener can still be removed after target.save_btn is nulled.
   */
  private View saveBtnView;

  @UiThread
  public CertificateSelectOneFragment_ViewBinding(CertificateSelectOneFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    saveBtnView = view;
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
    CertificateSelectOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_btn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
