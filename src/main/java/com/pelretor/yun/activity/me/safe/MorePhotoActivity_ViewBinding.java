/*
 * Binds the title text view and the recycler view of a MorePhotoActivity layout into the
 * activity's fields, and nulls them again in unbind. The constructor needs the inflated layout as
 * source, because each required lookup throws if its id is missing or holds another view type.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class MorePhotoActivity_ViewBinding implements Unbinder {
  private MorePhotoActivity target;

  @UiThread
  public MorePhotoActivity_ViewBinding(MorePhotoActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePhotoActivity target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
  }
}
