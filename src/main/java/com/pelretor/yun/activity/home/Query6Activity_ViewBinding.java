/*
 * Attaches Query6Activity's six view fields and sends clicks on the batch, type, year and query
 * views to its single onViewClicked, which tells them apart by id. Each clickable view is looked
 * up once with findRequiredView, cast into its field, and remembered in a private field. unbind
 * nulls the activity's fields, then uses the remembered views to remove their listeners. A second
 * unbind throws, because target is already null.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class Query6Activity_ViewBinding implements Unbinder {
  private Query6Activity target;

  /**
   * The four remembered views let unbind detach listeners after the activity's own fields have
   * been cleared.
   */
  private View viewQuery6Batch;

  private View viewQuery6Type;

  private View viewQuery6Year;

  private View viewQuery6;

  @UiThread
  public Query6Activity_ViewBinding(final Query6Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a TextView;
    // the quoted text names the field in that error.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query6_batch, "field 'query6_batch' and method 'onViewClicked'");
    target.query6_batch = Utils.castView(view, R.id.query6_batch, "field 'query6_batch'", TextView.class);
    viewQuery6Batch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The ID-number view is bound without a listener, because onViewClicked only reads its text.
    target.query6_num = Utils.findRequiredViewAsType(source, R.id.query6_num, "field 'query6_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query6_type, "field 'query6_type' and method 'onViewClicked'");
    target.query6_type = Utils.castView(view, R.id.query6_type, "field 'query6_type'", TextView.class);
    viewQuery6Type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.query6_year, "field 'query6_year' and method 'onViewClicked'");
    target.query6_year = Utils.castView(view, R.id.query6_year, "field 'query6_year'", TextView.class);
    viewQuery6Year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.query6, "field 'query6' and method 'onViewClicked'");
    target.query6 = Utils.castView(view, R.id.query6, "field 'query6'", TextView.class);
    viewQuery6 = view;
    // Debounced, so a fast double tap on query does not post two score requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Query6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.query6_batch = null;
    target.query6_num = null;
    target.query6_type = null;
    target.query6_year = null;
    target.query6 = null;

    // Listeners are removed through the remembered views, not through the target's fields, which
    // were just set to null.
    viewQuery6Batch.setOnClickListener(null);
    viewQuery6Batch = null;
    viewQuery6Type.setOnClickListener(null);
    viewQuery6Type = null;
    viewQuery6Year.setOnClickListener(null);
    viewQuery6Year = null;
    viewQuery6.setOnClickListener(null);
    viewQuery6 = null;
  }
}
