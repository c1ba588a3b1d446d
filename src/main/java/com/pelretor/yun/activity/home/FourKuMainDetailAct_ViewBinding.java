/*
 * Finds FourKuMainDetailAct's seven views by id and stores them in the activity's fields: the
 * header row, company name, tab strip, pager, two titles and horizontal scroller. Each lookup
 * throws if the id is missing or the view's type doesn't match. unbind clears the fields in the
 * same order and can run once.
 */
package com.pelretor.yun.activity.home;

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

public class FourKuMainDetailAct_ViewBinding implements Unbinder {
  private FourKuMainDetailAct target;

  @UiThread
  public FourKuMainDetailAct_ViewBinding(FourKuMainDetailAct target) {
    // The lookup starts at the decor view, so the layout must be set before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourKuMainDetailAct_ViewBinding(FourKuMainDetailAct target, View source) {
    this.target = target;

    target.titleHeadLL = Utils.findRequiredViewAsType(source, R.id.titleHeadLL, "field 'titleHeadLL'", LinearLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The toolbar title is looked up by R.id.tooBarTitleTv rather than toolbar_title_tv, so this
    // screen's layout must use that id.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The HorizontalScrollView is kept in the field hs.
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourKuMainDetailAct target = this.target;
    // Repeating unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHeadLL = null;
    target.companyNameTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tooBarTitleTv = null;
    target.titleTv = null;
    target.hs = null;
  }
}
