/*
 * Connects ElectronicCertificateActivity to its inflated layout. The constructor looks up each
 * required view by ID and stores it in the activity's fields. Clicks on the query and scan buttons
 * reach onViewClicked through a debouncing listener. unbind reverses this, clearing the fields and
 * detaching both click listeners, and can succeed only once per binding.
 */
package com.pelretor.yun.activity.home;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.widget.SearchViewCenter;

public class ElectronicCertificateActivity_ViewBinding implements Unbinder {
  private ElectronicCertificateActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View queryTvView;

  private View scanQueryView;

  @UiThread
  public ElectronicCertificateActivity_ViewBinding(ElectronicCertificateActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.query_tv, "field 'query_tv' and method 'onViewClicked'");
    target.query_tv = Utils.castView(view, R.id.query_tv, "field 'query_tv'", TextView.class);
    queryTvView = view;
    // DebouncingOnClickListener drops taps that follow the previous one too quickly, then forwards
    // the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_query, "field 'scan_query' and method 'onViewClicked'");
    target.scan_query = Utils.castView(view, R.id.scan_query, "field 'scan_query'", TextView.class);
    scanQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", SearchViewCenter.class);
    target.et_number_1 = Utils.findRequiredViewAsType(source, R.id.et_number_1, "field 'et_number_1'", SearchViewCenter.class);
    target.ll_sfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
    target.ll_zsbh = Utils.findRequiredViewAsType(source, R.id.ll_zsbh, "field 'll_zsbh'", LinearLayout.class);
    target.query2_grid_view = Utils.findRequiredViewAsType(source, R.id.query2_grid_view, "field 'query2_grid_view'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicCertificateActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.query_tv = null;
    target.scan_query = null;
    target.et_number = null;
    target.et_number_1 = null;
    target.ll_sfz = null;
    target.ll_zsbh = null;
    target.query2_grid_view = null;

    queryTvView.setOnClickListener(null);
    queryTvView = null;
    scanQueryView.setOnClickListener(null);
    scanQueryView = null;
  }
}
