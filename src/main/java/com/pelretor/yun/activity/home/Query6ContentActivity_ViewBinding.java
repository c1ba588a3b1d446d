/*
 * Attaches all eighteen TextView fields of Query6ContentActivity to views found under the root
 * view, and clears them again in unbind. No listeners are set, because the screen only displays
 * data. The constructor must run before initView writes into these fields, and unbind may run only
 * once.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class Query6ContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect that it has
   * already run.
   */
  private Query6ContentActivity target;

  @UiThread
  public Query6ContentActivity_ViewBinding(Query6ContentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the layout or the view is not a TextView,
    // so a layout change that drops one of these ids breaks binding for the whole screen.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.query6_Km1 = Utils.findRequiredViewAsType(source, R.id.query6_Km1, "field 'query6_Km1'", TextView.class);
    target.query6_Km2 = Utils.findRequiredViewAsType(source, R.id.query6_Km2, "field 'query6_Km2'", TextView.class);
    target.query6_Km3 = Utils.findRequiredViewAsType(source, R.id.query6_Km3, "field 'query6_Km3'", TextView.class);
    target.query6_Km4 = Utils.findRequiredViewAsType(source, R.id.query6_Km4, "field 'query6_Km4'", TextView.class);
    target.query6_Cj1 = Utils.findRequiredViewAsType(source, R.id.query6_Cj1, "field 'query6_Cj1'", TextView.class);
    target.query6_Cj2 = Utils.findRequiredViewAsType(source, R.id.query6_Cj2, "field 'query6_Cj2'", TextView.class);
    target.query6_Cj3 = Utils.findRequiredViewAsType(source, R.id.query6_Cj3, "field 'query6_Cj3'", TextView.class);
    target.query6_Cj4 = Utils.findRequiredViewAsType(source, R.id.query6_Cj4, "field 'query6_Cj4'", TextView.class);
    target.query6_Name = Utils.findRequiredViewAsType(source, R.id.query6_Name, "field 'query6_Name'", TextView.class);
    target.query6_IdCode = Utils.findRequiredViewAsType(source, R.id.query6_IdCode, "field 'query6_IdCode'", TextView.class);
    target.query6_ExamName = Utils.findRequiredViewAsType(source, R.id.query6_ExamName, "field 'query6_ExamName'", TextView.class);
    target.query6_Organization = Utils.findRequiredViewAsType(source, R.id.query6_Organization, "field 'query6_Organization'", TextView.class);
    target.query6_WorkUnit = Utils.findRequiredViewAsType(source, R.id.query6_WorkUnit, "field 'query6_WorkUnit'", TextView.class);
    target.query6_Major = Utils.findRequiredViewAsType(source, R.id.query6_Major, "field 'query6_Major'", TextView.class);
    target.query6_Grade = Utils.findRequiredViewAsType(source, R.id.query6_Grade, "field 'query6_Grade'", TextView.class);
    target.query6_total = Utils.findRequiredViewAsType(source, R.id.query6_total, "field 'query6_total'", TextView.class);
    // The total and qualified views are bound like the rest; the activity fills total from the
    // computed sum, not from a bean field.
    target.query6_qualified = Utils.findRequiredViewAsType(source, R.id.query6_qualified, "field 'query6_qualified'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query6ContentActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once binding ends.
    target.tooBarTitleTv = null;
    target.query6_Km1 = null;
    target.query6_Km2 = null;
    target.query6_Km3 = null;
    target.query6_Km4 = null;
    target.query6_Cj1 = null;
    target.query6_Cj2 = null;
    target.query6_Cj3 = null;
    target.query6_Cj4 = null;
    target.query6_Name = null;
    target.query6_IdCode = null;
    target.query6_ExamName = null;
    target.query6_Organization = null;
    target.query6_WorkUnit = null;
    target.query6_Major = null;
    target.query6_Grade = null;
    target.query6_total = null;
    target.query6_qualified = null;
  }
}
