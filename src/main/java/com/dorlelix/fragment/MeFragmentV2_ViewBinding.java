package com.dorlelix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MeFragmentV2's fields and click handlers to views inside one source view. Each clickable
 * view is also kept in a private field so unbind can detach its listener later.
 */
public class MeFragmentV2_ViewBinding implements Unbinder {
  private MeFragmentV2 target;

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

  /**
   * Every bound view is required. A missing id or a view of the wrong type throws during
   * construction, so the layout and these ids must change together.
   */
  @UiThread
  public MeFragmentV2_ViewBinding(final MeFragmentV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296954, "field 'loginTextView' and method 'onViewClicked'");
    target.loginTextView = Utils.castView(view, 2131296954, "field 'loginTextView'", TextView.class);
    view2131296954 = view;
    // Every listener sends the click to the same target.onViewClicked, so that method has to tell
    // the views apart by id. The debouncing listener drops repeat taps that arrive before the
    // first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a field but no listener, so unbind only nulls them.
    target.userColumnLinearLayout = Utils.findRequiredViewAsType(source, 2131296953, "field 'userColumnLinearLayout'", LinearLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, 2131298468, "field 'phoneTextView'", TextView.class);
    target.authTextView = Utils.findRequiredViewAsType(source, 2131298459, "field 'authTextView'", TextView.class);
    view = Utils.findRequiredView(source, 2131296952, "field 'changeLinearLayout' and method 'onViewClicked'");
    target.changeLinearLayout = Utils.castView(view, 2131296952, "field 'changeLinearLayout'", LinearLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, 2131296449, "field 'parentLayout'", LinearLayout.class);
    // From here on the views have a click handler but no fragment field. The private field below
    // is the only reference unbind can use to clear the listener.
    view = Utils.findRequiredView(source, 2131296955, "method 'onViewClicked'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298461, "method 'onViewClicked'");
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298488, "method 'onViewClicked'");
    view2131298488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298489, "method 'onViewClicked'");
    view2131298489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298491, "method 'onViewClicked'");
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298490, "method 'onViewClicked'");
    view2131298490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298466, "method 'onViewClicked'");
    view2131298466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298464, "method 'onViewClicked'");
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298463, "method 'onViewClicked'");
    view2131298463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298467, "method 'onViewClicked'");
    view2131298467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298465, "method 'onViewClicked'");
    view2131298465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298462, "method 'onViewClicked'");
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws instead of doing nothing. Subclasses that override this must call super.
   */
  @CallSuper
  public void unbind() {
    MeFragmentV2 target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fragment fields are nulled, so a failure partway
    // through still counts as unbound.
    this.target = null;
    target.loginTextView = null;
    target.userColumnLinearLayout = null;
    target.phoneTextView = null;
    target.authTextView = null;
    target.changeLinearLayout = null;
    target.parentLayout = null;
    // Listeners are removed before the references are dropped, so no callback can reach a fragment
    // that has been unbound.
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
