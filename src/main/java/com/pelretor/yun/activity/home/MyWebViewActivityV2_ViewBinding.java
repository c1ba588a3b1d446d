/*
 * Binds MyWebViewActivityV2's title, PDF view, loading indicator and notice text to views in its
 * layout and releases them on unbind.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.wang.avi.AVLoadingIndicatorView;

public class MyWebViewActivityV2_ViewBinding implements Unbinder {
  private MyWebViewActivityV2 target;

  @UiThread
  public MyWebViewActivityV2_ViewBinding(MyWebViewActivityV2 target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    target.text_no_look = Utils.findRequiredViewAsType(source, R.id.text_no_look, "field 'text_no_look'", TextView.class);
  }


  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of running twice.
    MyWebViewActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.pdfView = null;
    target.wait_login = null;
    target.text_no_look = null;
  }
}
