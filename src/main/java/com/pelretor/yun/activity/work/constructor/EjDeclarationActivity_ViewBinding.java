/*
 * Binds three fields of EjDeclarationActivity to views looked up by id: the title text, the
 * refresh layout and the list. unbind clears them again. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches any root it is given. Both must run
 * on the UI thread before the activity reads these fields, which stay null until then.
 */
package com.pelretor.yun.activity.work.constructor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EjDeclarationActivity_ViewBinding implements Unbinder {
  private EjDeclarationActivity target;

  @UiThread
  public EjDeclarationActivity_ViewBinding(EjDeclarationActivity target) {
    // The decor view is the root of the window, so every view in the activity's layout lies
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EjDeclarationActivity_ViewBinding(EjDeclarationActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, so a
    // layout change fails here rather than later as a null field.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EjDeclarationActivity target = this.target;
    // Calling unbind twice is an error, not a no-op; nulling target on the next line is what marks
    // the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.postRefreshLayout = null;
    target.recyclerView = null;
  }
}
