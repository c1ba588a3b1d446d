/*
 * Gives CertificateContentActivity its toolbar title, list and pull-to-refresh container. Each is
 * found by id under the source view and checked against its expected type. unbind clears the same
 * three fields and refuses a second call, because the first call drops the target.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificateContentActivity_ViewBinding implements Unbinder {
  private CertificateContentActivity target;

  @UiThread
  public CertificateContentActivity_ViewBinding(CertificateContentActivity target) {
    // Searching from the decor view requires the activity's layout to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateContentActivity_ViewBinding(final CertificateContentActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view must be a SmartRefreshLayout or a subclass of it; a mismatch throws here, when
    // binding, not at first use.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateContentActivity target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
