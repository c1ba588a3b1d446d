/*
 * Binds ProjectFragment to its layout. Twelve views go into the fragment's fields: a tab strip, a
 * pager, eight text views, a linear layout and a loading indicator. Six further views get
 * debouncing click listeners, all calling the fragment's onViewClicked(View). The binding keeps
 * its own reference to each of those six, since none is a fragment field, so unbind can remove
 * their listeners. A missing ID or wrong view type makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * The six View fields hold the click targets. unbind needs all of them set, which the
   * constructor guarantees by throwing when any lookup fails.
   */
  private View spqkfbTvView;

  private View zcfgTvView;

  private View xm01LLView;

  private View xm02LLView;

  private View xm03LLView;

  private View xm04LLView;

  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.spqkfbLL = Utils.findRequiredViewAsType(source, R.id.spqkfbLL, "field 'spqkfbLL'", LinearLayout.class);
    // wait_sp is bound as AVLoadingIndicatorView, so the type check fails if the layout declares a
    // different view class at that ID.
    target.wait_sp = Utils.findRequiredViewAsType(source, R.id.wait_sp, "field 'wait_sp'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.spqkfbTv, "method 'onViewClicked'");
    spqkfbTvView = view;
    // A second tap is ignored if it comes before the re-enable runnable posted by the first click
    // has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this one method with the clicked view, which is the fragment's
        // only way to tell spqkfbTv, zcfgTv and xm01LL to xm04LL apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcfgTv, "method 'onViewClicked'");
    zcfgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xm01LL, "method 'onViewClicked'");
    xm01LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xm02LL, "method 'onViewClicked'");
    xm02LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xm03LL, "method 'onViewClicked'");
    xm03LLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xm04LL, "method 'onViewClicked'");
    xm04LLView = view;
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
    // Nulling this.target before the clearing makes a repeated call fail at the check instead of
    // clearing again.
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.spqkfbLL = null;
    target.wait_sp = null;

    // Listeners are detached because each captures the fragment, which the clicked views would
    // otherwise keep reachable.
    spqkfbTvView.setOnClickListener(null);
    spqkfbTvView = null;
    zcfgTvView.setOnClickListener(null);
    zcfgTvView = null;
    xm01LLView.setOnClickListener(null);
    xm01LLView = null;
    xm02LLView.setOnClickListener(null);
    xm02LLView = null;
    xm03LLView.setOnClickListener(null);
    xm03LLView = null;
    xm04LLView.setOnClickListener(null);
    xm04LLView = null;
  }
}
