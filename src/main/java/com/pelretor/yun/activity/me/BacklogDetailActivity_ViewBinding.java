/*
 * Butter Knife binder for BacklogDetailActivity that assigns its views and click handlers when
 * constructed and clears them in unbind. The two action button views are kept in fields so unbind
 * can detach their listeners later.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class BacklogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the mark that the bindings are already cleared.
   */
  private BacklogDetailActivity target;

  private View backlogSureView;

  private View backlogRefuseView;

  @UiThread
  public BacklogDetailActivity_ViewBinding(final BacklogDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView, and
    // the field description appears in the error.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.detail_office = Utils.findRequiredViewAsType(source, R.id.detail_office, "field 'detail_office'", TextView.class);
    target.detail_name = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detail_name'", TextView.class);
    target.detail_idNum = Utils.findRequiredViewAsType(source, R.id.detail_idNum, "field 'detail_idNum'", TextView.class);
    target.detail_tel = Utils.findRequiredViewAsType(source, R.id.detail_tel, "field 'detail_tel'", TextView.class);
    target.detail_orgName = Utils.findRequiredViewAsType(source, R.id.detail_orgName, "field 'detail_orgName'", TextView.class);
    target.detail_matterName = Utils.findRequiredViewAsType(source, R.id.detail_matterName, "field 'detail_matterName'", TextView.class);
    // Both buttons call the same onViewClicked, which picks the dialog type by view id.
    view = Utils.findRequiredView(source, R.id.backlog_sure, "field 'backlog_sure' and method 'onViewClicked'");
    target.backlog_sure = Utils.castView(view, R.id.backlog_sure, "field 'backlog_sure'", TextView.class);
    backlogSureView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlog_refuse, "field 'backlog_refuse' and method 'onViewClicked'");
    target.backlog_refuse = Utils.castView(view, R.id.backlog_refuse, "field 'backlog_refuse'", TextView.class);
    backlogRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogDetailActivity target = this.target;
    // A second unbind call fails here instead of silently working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.detail_office = null;
    target.detail_name = null;
    target.detail_idNum = null;
    target.detail_tel = null;
    target.detail_orgName = null;
    target.detail_matterName = null;
    target.backlog_sure = null;
    target.backlog_refuse = null;

    // Removing the listeners means the views no longer hold the anonymous listener that refers to
    // the activity.
    backlogSureView.setOnClickListener(null);
    backlogSureView = null;
    backlogRefuseView.setOnClickListener(null);
    backlogRefuseView = null;
  }
}
