/*
 * Binds the single RecyclerView of TelephoneCounselingFragment into its recyclerView field and
 * clears it on unbind.
 */
package com.pelretor.yun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class TelephoneCounselingFragment_ViewBinding implements Unbinder {
  private TelephoneCounselingFragment target;

  @UiThread
  public TelephoneCounselingFragment_ViewBinding(TelephoneCounselingFragment target, View source) {
    this.target = target;

    // The layout id is recycler_view, not the field's spelling; the quoted string only names the
    // field in the not-found error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephoneCounselingFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
