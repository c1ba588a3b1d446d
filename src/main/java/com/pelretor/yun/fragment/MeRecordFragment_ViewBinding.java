/*
 * Binds MeRecordFragment's single RecyclerView to its recyclerView field and throws
 * IllegalStateException if the layout lacks R.id.recyclerview. unbind clears that field, and a
 * second call throws.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class MeRecordFragment_ViewBinding implements Unbinder {
  private MeRecordFragment target;

  public MeRecordFragment_ViewBinding(MeRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
