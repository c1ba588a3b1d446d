/*
 * Stores EnterpriseQualificationActivity's toolbar title, SmartRefreshLayout and RecyclerView in
 * its fields, looked up from the window or from a given root, and nulls them in unbind.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, so a second call sees the null and throws IllegalStateException.
   */
  private EnterpriseQualificationActivity target;

  @UiThread
  public EnterpriseQualificationActivity_ViewBinding(EnterpriseQualificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseQualificationActivity_ViewBinding(EnterpriseQualificationActivity target, View source) {
    this.target = target;

    // If any of these ids is missing or holds a different view class, construction throws and the
    // fields after it stay unset.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.postRefreshLayout = null;
    target.recyclerView = null;
  }
}
