/*
 * Connects ProjectGuideAct's annotated view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws when a view is missing or of another type, and its message names
 * the field.
 */
package com.pelretor.yun.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectGuideAct_ViewBinding implements Unbinder {
  private ProjectGuideAct target;

  public ProjectGuideAct_ViewBinding(ProjectGuideAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectGuideAct_ViewBinding(ProjectGuideAct target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.guideLL = Utils.findRequiredViewAsType(source, R.id.guideLL, "field 'guideLL'", LinearLayout.class);
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.guideIv, "field 'guideIv'", ImageView.class);
    target.guideTv = Utils.findRequiredViewAsType(source, R.id.guideTv, "field 'guideTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectGuideAct target = this.target;
    // unbind may run only once per binding: target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind finds null.
    target.tooBarTitleTv = null;
    target.guideLL = null;
    target.guideIv = null;
    target.guideTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
