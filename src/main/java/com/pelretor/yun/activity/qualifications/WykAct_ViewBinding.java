/*
 * Binds WykAct's refresh layout, list, title and searchLL container to their views by id, and
 * unbind nulls them. Because there are no click handlers, this binding holds no views of its own.
 * Binding must come after setContentView, since the short constructor searches the decor view.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WykAct_ViewBinding implements Unbinder {
  private WykAct target;

  @UiThread
  public WykAct_ViewBinding(WykAct target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WykAct_ViewBinding(WykAct target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field in the message.
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WykAct target = this.target;
    // A second unbind fails here, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRefreshLayout = null;
    target.recyclerView = null;
    target.tooBarTitleTv = null;
    target.searchLL = null;
  }
}
