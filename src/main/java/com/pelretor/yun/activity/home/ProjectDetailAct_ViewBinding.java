/*
 * Binds ProjectDetailAct's title TextView and its cyryLL LinearLayout from the activity's window.
 * unbind() sets both fields back to null so the activity stops referencing those views.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ProjectDetailAct_ViewBinding implements Unbinder {
  private ProjectDetailAct target;

  public ProjectDetailAct_ViewBinding(ProjectDetailAct target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailAct_ViewBinding(ProjectDetailAct target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.cyryLL = Utils.findRequiredViewAsType(source, R.id.cyryLL, "field 'cyryLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectDetailAct target = this.target;
    // A second unbind() fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.cyryLL = null;
  }
}
