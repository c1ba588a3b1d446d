/*
 * Binds BindTelActivity's phone and code inputs, the bind text and the send-code button; clicks on
 * the last two go to onViewClicked. unbind nulls the activity's four fields, then removes both
 * listeners through views kept here, and throws if called twice.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  private View bindTvView;

  private View sendCodeTvView;

  @UiThread
  public BindTelActivity_ViewBinding(BindTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    // The two inputs are looked up as ClearEditText; a view of another class in the layout throws
    // here.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'bindTv' and method 'onViewClicked'");
    target.bindTv = Utils.castView(view, R.id.bind_tv, "field 'bindTv'", TextView.class);
    bindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    // Unlike the bind text, the send-code view is cast to Button, so the layout must use a Button
    // for send_code_tv.
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", Button.class);
    sendCodeTvView = view;
    // Both click handlers call the same onViewClicked, which must tell the two apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeEt = null;
    target.bindTv = null;
    target.sendCodeTv = null;

    bindTvView.setOnClickListener(null);
    bindTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
  }
}
