/*
 * Looks up the recyclerview and post_refreshLayout ids in source and stores the typed views in
 * FourDetailFragment02's recyclerView and postRefreshLayout; unbind nulls both again. If either id
 * is absent or of another class, construction fails with a message that names the field.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FourDetailFragment02_ViewBinding implements Unbinder {
  private FourDetailFragment02 target;

  public FourDetailFragment02_ViewBinding(FourDetailFragment02 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourDetailFragment02 target = this.target;
    // Since this.target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
