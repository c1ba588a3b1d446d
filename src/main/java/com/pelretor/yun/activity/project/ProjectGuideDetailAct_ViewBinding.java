/*
 * Connects ProjectGuideDetailAct's fields to their views and routes clicks on closeLL and openLL
 * to onViewClicked, which expands or collapses the header. Each click listener is a
 * DebouncingOnClickListener, which ignores a click that arrives while an earlier one is still
 * being handled. The two clickable views are kept in fields so unbind can detach their listeners
 * after clearing the activity's references.
 */
package com.pelretor.yun.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.google.android.material.tabs.TabLayout;

public class ProjectGuideDetailAct_ViewBinding implements Unbinder {
  private ProjectGuideDetailAct target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View closeLLView;

  private View openLLView;

  public ProjectGuideDetailAct_ViewBinding(ProjectGuideDetailAct act) {
    this(act, act.getWindow().getDecorView());
  }

  public ProjectGuideDetailAct_ViewBinding(final ProjectGuideDetailAct target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.xmjdTv = Utils.findRequiredViewAsType(source, R.id.xmjdTv, "field 'xmjdTv'", TextView.class);
    target.xmlxTv = Utils.findRequiredViewAsType(source, R.id.xmlxTv, "field 'xmlxTv'", TextView.class);
    target.qtbmTv = Utils.findRequiredViewAsType(source, R.id.qtbmTv, "field 'qtbmTv'", TextView.class);
    target.cnqxTv = Utils.findRequiredViewAsType(source, R.id.cnqxTv, "field 'cnqxTv'", TextView.class);
    target.outLL = Utils.findRequiredViewAsType(source, R.id.outLL, "field 'outLL'", LinearLayout.class);
    target.childLL = Utils.findRequiredViewAsType(source, R.id.childLL, "field 'childLL'", LinearLayout.class);
    // The untyped lookup is used because the same view is both stored after castView and given a
    // listener; the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.closeLL, "field 'closeLL' and method 'onViewClicked'");
    target.closeLL = Utils.castView(view, R.id.closeLL, "field 'closeLL'", LinearLayout.class);
    closeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // clicked is the tapped view, whose id onViewClicked switches on.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.openLL, "field 'openLL' and method 'onViewClicked'");
    target.openLL = Utils.castView(view, R.id.openLL, "field 'openLL'", LinearLayout.class);
    openLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProjectGuideDetailAct target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.xmjdTv = null;
    target.xmlxTv = null;
    target.qtbmTv = null;
    target.cnqxTv = null;
    target.outLL = null;
    target.childLL = null;
    target.closeLL = null;
    target.openLL = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling into the activity once it is unbound.
    closeLLView.setOnClickListener(null);
    closeLLView = null;
    openLLView.setOnClickListener(null);
    openLLView = null;
  }
}
