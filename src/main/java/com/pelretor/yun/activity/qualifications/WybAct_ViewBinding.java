/*
 * Sets WybAct's title, searchLL container, hs scroll view, tabs, pager and search view fields from
 * the views with matching ids, and unbind nulls all six. No listeners are attached, so unbind
 * keeps no extra views. The searchView id must hold the app's SearchViewCenter widget.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;

public class WybAct_ViewBinding implements Unbinder {
  private WybAct target;

  @UiThread
  public WybAct_ViewBinding(WybAct target) {
    // Searches the whole window, so it only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WybAct_ViewBinding(WybAct target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or has another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WybAct target = this.target;
    // Only one unbind is allowed; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.searchLL = null;
    target.hs = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.searchView = null;
  }
}
