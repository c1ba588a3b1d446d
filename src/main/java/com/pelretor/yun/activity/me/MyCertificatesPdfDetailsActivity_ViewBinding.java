package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wang.avi.AVLoadingIndicatorView;

public class MyCertificatesPdfDetailsActivity_ViewBinding implements Unbinder {
  private MyCertificatesPdfDetailsActivity target;

  /**
   * Throws IllegalStateException if any of these ids is missing from the layout or has another
   * view type.
   */
  @UiThread
  public MyCertificatesPdfDetailsActivity_ViewBinding(MyCertificatesPdfDetailsActivity target,
      View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.text_no_look = Utils.findRequiredViewAsType(source, R.id.text_no_look, "field 'text_no_look'", TextView.class);
  }

  /**
   * A second call throws. After it, download callbacks that touch these views would find them
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCertificatesPdfDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.pdfView = null;
    target.wait_login = null;
    target.text_no_look = null;
  }
}
