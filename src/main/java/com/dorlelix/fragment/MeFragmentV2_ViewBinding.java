/*
 * Binds the views of a MeFragmentV2 layout to the fragment's fields and click handler, and later
 * undoes that binding. The constructor looks up each view in the given source view by resource id.
 * Views that back a field are cast and stored on the target. Each clickable view gets a debouncing
 * listener that forwards to target.onViewClicked, and a reference to that view is kept so the
 * listener can be removed later. unbind must follow the constructor exactly once: it clears the
 * target's fields, detaches every listener and drops the kept references, and a second call throws
 * IllegalStateException.
 */
package com.dorlelix.fragment;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's view fields; a null value marks this binding as already
   * cleared.
   */
  private MeFragmentV2 target;

  /**
   * This and the thirteen fields below it each hold one view that was given a click listener, so
   * unbind can detach that listener; the names stand as they are.
   */
  private View view2131296954;

  private View view2131296952;

  private View view2131296955;

  private View view2131298461;

  private View view2131298488;

  private View view2131298489;

  private View view2131298491;

  private View view2131298490;

  private View view2131298466;

  private View view2131298464;

  private View view2131298463;

  private View view2131298467;

  private View view2131298465;

  private View view2131298462;

  @UiThread
  public MeFragmentV2_ViewBinding(final MeFragmentV2 target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.loginTextView, "field 'loginTextView' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView, so a layout change of
    // view type fails here at bind time.
    target.loginTextView = Utils.castView(view, R.id.loginTextView, "field 'loginTextView'", TextView.class);
    view2131296954 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // is posted back to the main thread, so a fast double tap reaches onViewClicked once. Every
    // listener passes the clicked view, so onViewClicked has to tell the source apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept, since
    // no listener needs removing.
    target.userColumnLinearLayout = Utils.findRequiredViewAsType(source, R.id.userColumnLinearLayout, "field 'userColumnLinearLayout'", LinearLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
    target.authTextView = Utils.findRequiredViewAsType(source, R.id.authTextView, "field 'authTextView'", TextView.class);
    // The layout id qr_change_mr feeds the field changeLinearLayout, so the field name and the id
    // differ.
    view = Utils.findRequiredView(source, R.id.qr_change_mr, "field 'changeLinearLayout' and method 'onViewClicked'");
    target.changeLinearLayout = Utils.castView(view, R.id.qr_change_mr, "field 'changeLinearLayout'", LinearLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    // This view and those below are bound only for clicks and are not stored on the fragment; only
    // the kept reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.settingImageView, "method 'onViewClicked'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_enterprise_wallet, "method 'onViewClicked'");
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about_us, "method 'onViewClicked'");
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_add_address, "method 'onViewClicked'");
    view2131298489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_express, "method 'onViewClicked'");
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "method 'onViewClicked'");
    view2131298490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_score, "method 'onViewClicked'");
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advise, "method 'onViewClicked'");
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_todo, "method 'onViewClicked'");
    view2131298463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_done, "method 'onViewClicked'");
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_suggest, "method 'onViewClicked'");
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  public void unbind() {
    MeFragmentV2 target = this.target;
    // Guards against a second unbind after this.target was cleared.
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call takes the exception path above.
    this.target = null;
    target.loginTextView = null;
    target.userColumnLinearLayout = null;
    target.phoneTextView = null;
    target.authTextView = null;
    target.changeLinearLayout = null;
    target.parentLayout = null;
    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer reach it after unbind.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298488.setOnClickListener(null);
    view2131298488 = null;
    view2131298489.setOnClickListener(null);
    view2131298489 = null;
    view2131298491.setOnClickListener(null);
    view2131298491 = null;
    view2131298490.setOnClickListener(null);
    view2131298490 = null;
    view2131298466.setOnClickListener(null);
    view2131298466 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298463.setOnClickListener(null);
    view2131298463 = null;
    view2131298467.setOnClickListener(null);
    view2131298467 = null;
    view2131298465.setOnClickListener(null);
    view2131298465 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
