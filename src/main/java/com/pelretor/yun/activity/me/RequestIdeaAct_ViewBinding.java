/*
 * Connects RequestIdeaAct's annotated fields to views looked up in a given root and sends clicks
 * on commitTv, telTv and parentLL to its onViewClicked. The views that received listeners are kept
 * here so that unbind can remove those listeners after it clears the activity's view fields.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RequestIdeaAct_ViewBinding implements Unbinder {
  private RequestIdeaAct target;

  private View commitView;
  private View telView;
  private View parentView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public RequestIdeaAct_ViewBinding(RequestIdeaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestIdeaAct_ViewBinding(final RequestIdeaAct target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    commitView = view;
    // Each listener debounces, so a second tap delivered in quick succession is dropped before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telTv, "field 'telTv' and method 'onViewClicked'");
    target.telTv = Utils.castView(view, R.id.telTv, "field 'telTv'", TextView.class);
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
    target.idea_phone = Utils.findRequiredViewAsType(source, R.id.idea_phone, "field 'idea_phone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // parentLL gets only a click listener and no field on the activity, so only parentView keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.parentLL, "method 'onViewClicked'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestIdeaAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.commitTv = null;
    target.telTv = null;
    target.idea_content = null;
    target.idea_phone = null;
    target.recyclerView = null;

    // Removing the listeners drops their hold on the activity through target.
    commitView.setOnClickListener(null);
    commitView = null;
    telView.setOnClickListener(null);
    telView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
