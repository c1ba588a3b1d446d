/*
 * Connects SiteAdministratorActivity to its layout. The constructor looks up five required views
 * and stores them in the activity's fields. For query_tv and select_type it also installs
 * debouncing click listeners that forward each click to onViewClicked. Those two clickable views
 * are also kept in this binding's own fields, so unbind can detach their listeners after it clears
 * the activity's fields.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;

public class SiteAdministratorActivity_ViewBinding implements Unbinder {
  private SiteAdministratorActivity target;

  private View queryTvView;

  private View selectTypeView;

  @UiThread
  public SiteAdministratorActivity_ViewBinding(SiteAdministratorActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // One local variable serves both clickable lookups: each view is found once, cast into the
    // activity field, remembered here and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.query_tv, "field 'query_tv' and method 'onViewClicked'");
    target.query_tv = Utils.castView(view, R.id.query_tv, "field 'query_tv'", TextView.class);
    queryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type, "field 'select_type' and method 'onViewClicked'");
    target.select_type = Utils.castView(view, R.id.select_type, "field 'select_type'", TextView.class);
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", SearchViewCenter.class);
    target.ll_sfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAdministratorActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.query_tv = null;
    target.select_type = null;
    target.et_number = null;
    target.ll_sfz = null;

    // Removing the listeners drops the reference each one holds to the activity, so the views can
    // no longer call into it after unbinding.
    queryTvView.setOnClickListener(null);
    queryTvView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
  }
}
