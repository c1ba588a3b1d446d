/*
 * Binds SafeEvaluationActivity's view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor fills each field with Utils.findRequiredViewAsType, which
 * fails if the id is absent or the view has a different class, and names the field in its message.
 * unbind nulls the held target first, so a second call throws instead of clearing twice.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.google.android.material.tabs.TabLayout;

public class SafeEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SafeEvaluationActivity target;

  @UiThread
  public SafeEvaluationActivity_ViewBinding(SafeEvaluationActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title, "field 'tooBarTitleTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.safe_title, "field 'titleTv'", TextView.class);
    target.safe_sgxkz = Utils.findRequiredViewAsType(source, R.id.safe_sgxkz, "field 'safe_sgxkz'", TextView.class);
    target.safe_jsdw = Utils.findRequiredViewAsType(source, R.id.safe_jsdw, "field 'safe_jsdw'", TextView.class);
    target.safe_sgdw = Utils.findRequiredViewAsType(source, R.id.safe_sgdw, "field 'safe_sgdw'", TextView.class);
    target.safe_jldw = Utils.findRequiredViewAsType(source, R.id.safe_jldw, "field 'safe_jldw'", TextView.class);
    target.safe_ztdw = Utils.findRequiredViewAsType(source, R.id.safe_ztdw, "field 'safe_ztdw'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.videView, "field 'viewPager'", ViewPager.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the check above trips on any later call.
    this.target = null;

    target.tooBarTitleTv = null;
    target.titleTv = null;
    target.safe_sgxkz = null;
    target.safe_jsdw = null;
    target.safe_sgdw = null;
    target.safe_jldw = null;
    target.safe_ztdw = null;
    target.ll_more = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.hs = null;
  }
}
