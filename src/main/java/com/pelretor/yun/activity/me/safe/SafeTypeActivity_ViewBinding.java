/*
 * Connects SafeTypeActivity's views to its fields and its click handler. The constructor looks up
 * each view by id inside source, casts it to the field's type and stores it on the target; for the
 * twelve clickable ids it also keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this: it nulls
 * target, clears all thirty activity fields, removes each stored listener and drops the stored
 * views. The constructor must run before the activity reads any bound field, and after unbind
 * those fields are null.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class SafeTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so it also records whether unbind
   * has already run.
   */
  private SafeTypeActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener and drop
   * the reference.
   */
  private View rlx1View;

  private View rlx2View;

  private View rlx3View;

  private View rjd1View;

  private View rjd2View;

  private View rjd3View;

  private View rjd4View;

  private View safeJglxView;

  private View safeDjjcView;

  private View safeDateView;

  private View safeNextView;

  private View safeLlIvView;

  /**
   * Runs on the UI thread; each required lookup fails with a message naming the quoted field when
   * the id is absent from source, so the layout must contain every bound id.
   */
  @UiThread
  public SafeTypeActivity_ViewBinding(SafeTypeActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    // Reused for each clickable id, so the cast, the stored field and the listener all refer to
    // the same found view.
    View view;
    // The description names both the field and onViewClicked, because a missing view breaks the
    // field and the click binding alike.
    view = Utils.findRequiredView(source, R.id.rlx1, "field 'rlx1' and method 'onViewClicked'");
    // castView checks the found view against the field's declared class, here RelativeLayout, and
    // fails with a similar message on a mismatch.
    target.rlx1 = Utils.castView(view, R.id.rlx1, "field 'rlx1'", RelativeLayout.class);
    rlx1View = view;
    // DebouncingOnClickListener keeps quick repeated taps from each reaching onViewClicked; every
    // clickable id gets its own instance that calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlx2, "field 'rlx2' and method 'onViewClicked'");
    target.rlx2 = Utils.castView(view, R.id.rlx2, "field 'rlx2'", RelativeLayout.class);
    rlx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlx3, "field 'rlx3' and method 'onViewClicked'");
    target.rlx3 = Utils.castView(view, R.id.rlx3, "field 'rlx3'", RelativeLayout.class);
    rlx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjd1, "field 'rjd1' and method 'onViewClicked'");
    target.rjd1 = Utils.castView(view, R.id.rjd1, "field 'rjd1'", RelativeLayout.class);
    rjd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjd2, "field 'rjd2' and method 'onViewClicked'");
    target.rjd2 = Utils.castView(view, R.id.rjd2, "field 'rjd2'", RelativeLayout.class);
    rjd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjd3, "field 'rjd3' and method 'onViewClicked'");
    target.rjd3 = Utils.castView(view, R.id.rjd3, "field 'rjd3'", RelativeLayout.class);
    rjd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjd4, "field 'rjd4' and method 'onViewClicked'");
    target.rjd4 = Utils.castView(view, R.id.rjd4, "field 'rjd4'", RelativeLayout.class);
    rjd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference here.
    target.lx1 = Utils.findRequiredViewAsType(source, R.id.lx1, "field 'lx1'", ImageView.class);
    target.lx2 = Utils.findRequiredViewAsType(source, R.id.lx2, "field 'lx2'", ImageView.class);
    target.lx3 = Utils.findRequiredViewAsType(source, R.id.lx3, "field 'lx3'", ImageView.class);
    target.jd1 = Utils.findRequiredViewAsType(source, R.id.jd1, "field 'jd1'", ImageView.class);
    target.jd2 = Utils.findRequiredViewAsType(source, R.id.jd2, "field 'jd2'", ImageView.class);
    target.jd3 = Utils.findRequiredViewAsType(source, R.id.jd3, "field 'jd3'", ImageView.class);
    target.jd4 = Utils.findRequiredViewAsType(source, R.id.jd4, "field 'jd4'", ImageView.class);
    target.safe_jiantou = Utils.findRequiredViewAsType(source, R.id.safe_jiantou, "field 'safe_jiantou'", ImageView.class);
    target.safe_jsgm = Utils.findRequiredViewAsType(source, R.id.safe_jsgm, "field 'safe_jsgm'", ClearEditText.class);
    target.safe_htje = Utils.findRequiredViewAsType(source, R.id.safe_htje, "field 'safe_htje'", ClearEditText.class);
    target.safe_zds = Utils.findRequiredViewAsType(source, R.id.safe_zds, "field 'safe_zds'", ClearEditText.class);
    target.safe_zcs = Utils.findRequiredViewAsType(source, R.id.safe_zcs, "field 'safe_zcs'", ClearEditText.class);
    target.safe_beizhu = Utils.findRequiredViewAsType(source, R.id.safe_beizhu, "field 'safe_beizhu'", ClearEditText.class);
    target.safe_person = Utils.findRequiredViewAsType(source, R.id.safe_person, "field 'safe_person'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.safe_jglx, "field 'safe_jglx' and method 'onViewClicked'");
    target.safe_jglx = Utils.castView(view, R.id.safe_jglx, "field 'safe_jglx'", RelativeLayout.class);
    safeJglxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_djjc, "field 'safe_djjc' and method 'onViewClicked'");
    target.safe_djjc = Utils.castView(view, R.id.safe_djjc, "field 'safe_djjc'", RelativeLayout.class);
    safeDjjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_date, "field 'safe_date' and method 'onViewClicked'");
    // safe_date is cast to Button to match its field type, so the layout view must be a Button or
    // a subclass of it.
    target.safe_date = Utils.castView(view, R.id.safe_date, "field 'safe_date'", Button.class);
    safeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_safe = Utils.findRequiredViewAsType(source, R.id.ll_safe, "field 'll_safe'", LinearLayout.class);
    target.tv_jglx = Utils.findRequiredViewAsType(source, R.id.tv_jglx, "field 'tv_jglx'", TextView.class);
    target.tv_djjc = Utils.findRequiredViewAsType(source, R.id.tv_djjc, "field 'tv_djjc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_next, "field 'safe_next' and method 'onViewClicked'");
    target.safe_next = Utils.castView(view, R.id.safe_next, "field 'safe_next'", TextView.class);
    safeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_ll_iv, "field 'safe_ll_iv' and method 'onViewClicked'");
    target.safe_ll_iv = Utils.castView(view, R.id.safe_ll_iv, "field 'safe_ll_iv'", LinearLayout.class);
    safeLlIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once; CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SafeTypeActivity target = this.target;
    // A second call finds target already null and throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty activity fields are cleared, so code in the activity that reads one after
    // unbinding gets null.
    target.tooBarTitleTv = null;
    target.rlx1 = null;
    target.rlx2 = null;
    target.rlx3 = null;
    target.rjd1 = null;
    target.rjd2 = null;
    target.rjd3 = null;
    target.rjd4 = null;
    target.lx1 = null;
    target.lx2 = null;
    target.lx3 = null;
    target.jd1 = null;
    target.jd2 = null;
    target.jd3 = null;
    target.jd4 = null;
    target.safe_jiantou = null;
    target.safe_jsgm = null;
    target.safe_htje = null;
    target.safe_zds = null;
    target.safe_zcs = null;
    target.safe_beizhu = null;
    target.safe_person = null;
    target.safe_jglx = null;
    target.safe_djjc = null;
    target.safe_date = null;
    target.ll_safe = null;
    target.tv_jglx = null;
    target.tv_djjc = null;
    target.safe_next = null;
    target.safe_ll_iv = null;

    // Listeners are removed through the stored views, since the activity's fields are already
    // null; afterwards no view calls back into the activity.
    rlx1View.setOnClickListener(null);
    rlx1View = null;
    rlx2View.setOnClickListener(null);
    rlx2View = null;
    rlx3View.setOnClickListener(null);
    rlx3View = null;
    rjd1View.setOnClickListener(null);
    rjd1View = null;
    rjd2View.setOnClickListener(null);
    rjd2View = null;
    rjd3View.setOnClickListener(null);
    rjd3View = null;
    rjd4View.setOnClickListener(null);
    rjd4View = null;
    safeJglxView.setOnClickListener(null);
    safeJglxView = null;
    safeDjjcView.setOnClickListener(null);
    safeDjjcView = null;
    safeDateView.setOnClickListener(null);
    safeDateView = null;
    safeNextView.setOnClickListener(null);
    safeNextView = null;
    safeLlIvView.setOnClickListener(null);
    safeLlIvView = null;
  }
}
