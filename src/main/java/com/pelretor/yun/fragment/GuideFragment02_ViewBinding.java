/*
 * Binds GuideFragment02's recyclerView to the recyclerview id in source, failing at construction
 * if it is missing or not a RecyclerView; unbind sets the field back to null.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class GuideFragment02_ViewBinding implements Unbinder {
  private GuideFragment02 target;

  public GuideFragment02_ViewBinding(GuideFragment02 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment02 target = this.target;
    // Once unbind has nulled this.target, another call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
