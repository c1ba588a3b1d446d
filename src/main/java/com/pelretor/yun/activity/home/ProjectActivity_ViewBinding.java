/*
 * Binds ProjectActivity's fragment container and toolbar title by id, and unbind nulls both.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Uses the decor view as the search root, so the content view must be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or its view is not of the stated class.
    target.project_fragment = Utils.findRequiredViewAsType(source, R.id.project_fragment, "field 'project_fragment'", LinearLayout.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_fragment = null;
    target.tooBarTitleTv = null;
  }
}
