/*
 * Binds SelectWayActivity's title and its two query choices, the license query and the
 * electronic-certificate query; both call the activity's onViewClicked with the tapped view. Two
 * view fields keep the clickable views, so unbind can remove their listeners after the activity's
 * fields are cleared.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class SelectWayActivity_ViewBinding implements Unbinder {
  private SelectWayActivity target;

  /**
   * Kept apart from target.query_license so unbind can still reach the view after that field is
   * nulled.
   */
  private View queryLicenseView;

  private View queryElectronicCertificateView;

  @UiThread
  public SelectWayActivity_ViewBinding(SelectWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWayActivity_ViewBinding(final SelectWayActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query_license, "field 'query_license' and method 'onViewClicked'");
    target.query_license = Utils.castView(view, R.id.query_license, "field 'query_license'", TextView.class);
    queryLicenseView = view;
    // Each choice gets its own debouncing listener, yet both end in onViewClicked, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_electronic_certificate, "field 'query_electronic_certificate' and method 'onViewClicked'");
    target.query_electronic_certificate = Utils.castView(view, R.id.query_electronic_certificate, "field 'query_electronic_certificate'", TextView.class);
    queryElectronicCertificateView = view;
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
    SelectWayActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.query_license = null;
    target.query_electronic_certificate = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    queryLicenseView.setOnClickListener(null);
    queryLicenseView = null;

    queryElectronicCertificateView.setOnClickListener(null);
    queryElectronicCertificateView = null;
  }
}
