/*
 * Connects the fragment's annotated fields to views found by id in its inflated layout, and routes
 * clicks on the date row, year label and quarter label to onViewClicked. The constructor fills
 * every field at once. unbind clears the fields and the click listeners, and may run only once per
 * binding.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FourKuMainFirstFragment_ViewBinding implements Unbinder {
  private FourKuMainFirstFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090127;

  private View view7f0904bb;

  private View view7f090227;

  @UiThread
  public FourKuMainFirstFragment_ViewBinding(FourKuMainFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound id. That includes notXinyongRL and useCreditLL, which only
    // page kind 4 changes.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.dateTypeTv = Utils.findRequiredViewAsType(source, R.id.dateTypeTv, "field 'dateTypeTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.totalNumBeforeTv = Utils.findRequiredViewAsType(source, R.id.totalNumBeforeTv, "field 'totalNumBeforeTv'", TextView.class);
    target.dateTypeBeforeTv = Utils.findRequiredViewAsType(source, R.id.dateTypeBeforeTv, "field 'dateTypeBeforeTv'", TextView.class);
    // Looked up once and then cast, so the same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.dateTypeLL, "field 'dateTypeLL' and method 'onViewClicked'");
    target.dateTypeLL = Utils.castView(view, R.id.dateTypeLL, "field 'dateTypeLL'", LinearLayout.class);
    view7f090127 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.notXinyongRL = Utils.findRequiredViewAsType(source, R.id.notXinyongRL, "field 'notXinyongRL'", RelativeLayout.class);
    target.useCreditLL = Utils.findRequiredViewAsType(source, R.id.useCreditLL, "field 'useCreditLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yearDateTv, "field 'yearDateTv' and method 'onViewClicked'");
    target.yearDateTv = Utils.castView(view, R.id.yearDateTv, "field 'yearDateTv'", TextView.class);
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiduDateTv, "field 'jiduDateTv' and method 'onViewClicked'");
    target.jiduDateTv = Utils.castView(view, R.id.jiduDateTv, "field 'jiduDateTv'", TextView.class);
    view7f090227 = view;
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
    FourKuMainFirstFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dateTypeTv = null;
    target.totalNumTv = null;
    target.totalNumBeforeTv = null;
    target.dateTypeBeforeTv = null;
    target.dateTypeLL = null;
    target.postRefreshLayout = null;
    target.notXinyongRL = null;
    target.useCreditLL = null;
    target.yearDateTv = null;
    target.jiduDateTv = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
