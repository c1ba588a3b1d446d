/*
 * Connects MeFragment2 to its views through ButterKnife: the constructor looks up each id in
 * source, fills the fragment's five view fields and gives each of the eight clickable ids a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in a
 * field of its own so unbind can remove its listener later. unbind clears the fragment's fields
 * and the listeners and works only once, since a second call finds target null and throws.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.banner.Banner;

public class MeFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there to mark the bindings as cleared.
   */
  private MeFragment2 target;

  /**
   * Kept only so unbind can remove these views' listeners.
   */
  private View openDialogBtnView;
  private View datePickBtnView;
  private View openBottomBtnView;
  private View addData2DBView;
  private View getDataFromDBView;
  private View getWeatherBtnView;
  private View faceBtnView;
  private View setAddressBtnView;

  public MeFragment2_ViewBinding(final MeFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.openDialogBtn, "field 'openDialogBtn' and method 'onViewClicked'");
    // castView checks that the view is a Button before the field is assigned.
    target.openDialogBtn = Utils.castView(view, R.id.openDialogBtn, "field 'openDialogBtn'", Button.class);
    openDialogBtnView = view;
    // Swallows rapid repeat clicks, then forwards to onViewClicked, which switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datePickBtn, "field 'datePickBtn' and method 'onViewClicked'");
    target.datePickBtn = Utils.castView(view, R.id.datePickBtn, "field 'datePickBtn'", Button.class);
    datePickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three have no click method, so a typed lookup is enough and no extra view field is
    // kept.
    target.hsLL = Utils.findRequiredViewAsType(source, R.id.hsLL, "field 'hsLL'", LinearLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_basic_banner, "field 'bannerViewPager'", Banner.class);
    target.bannerViewPager2 = Utils.findRequiredViewAsType(source, R.id.banner_basic_banner2, "field 'bannerViewPager2'", Banner.class);
    // This id is bound only for the click method, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.openBottomBtn, "method 'onViewClicked'");
    openBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addData2DB, "method 'onViewClicked'");
    addData2DBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDataFromDB, "method 'onViewClicked'");
    getDataFromDBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getWeatherBtn, "method 'onViewClicked'");
    getWeatherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceBtn, "method 'onViewClicked'");
    faceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAddressBtn, "method 'onViewClicked'");
    setAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment2 target = this.target;
    // The null check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the check above.
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.openDialogBtn = null;
    target.datePickBtn = null;
    target.hsLL = null;
    target.bannerViewPager = null;
    target.bannerViewPager2 = null;

    // Each anonymous listener holds target, so it is removed before the view field is cleared;
    // otherwise the views would keep the fragment reachable.
    openDialogBtnView.setOnClickListener(null);
    openDialogBtnView = null;
    datePickBtnView.setOnClickListener(null);
    datePickBtnView = null;
    openBottomBtnView.setOnClickListener(null);
    openBottomBtnView = null;
    addData2DBView.setOnClickListener(null);
    addData2DBView = null;
    getDataFromDBView.setOnClickListener(null);
    getDataFromDBView = null;
    getWeatherBtnView.setOnClickListener(null);
    getWeatherBtnView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
    setAddressBtnView.setOnClickListener(null);
    setAddressBtnView = null;
  }
}
