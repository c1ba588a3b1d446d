/*
 * Fills the six @BindView fields of FourKuMainAct2 from a view tree and clears them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time instead
 * of leaving a null field.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.google.android.material.tabs.TabLayout;

public class FourKuMainAct2_ViewBinding implements Unbinder {
  private FourKuMainAct2 target;

  public FourKuMainAct2_ViewBinding(FourKuMainAct2 target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FourKuMainAct2_ViewBinding(FourKuMainAct2 target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.tablayoutLL = Utils.findRequiredViewAsType(source, R.id.tablayoutLL, "field 'tablayoutLL'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FourKuMainAct2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeat call hits the check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.searchLL = null;
    target.tablayoutLL = null;
    target.searchView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
