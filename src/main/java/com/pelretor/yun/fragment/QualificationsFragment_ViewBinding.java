/*
 * Fills five LinearLayout fields of QualificationsFragment and routes clicks on four views
 * (wybMoreTv, wycMoreTv, wykMoreTv, sjfwTv) to the fragment's single onViewClicked handler. The
 * clicked views are kept in this object's own fields because unbind() needs them to remove the
 * listeners.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class QualificationsFragment_ViewBinding implements Unbinder {
  private QualificationsFragment target;

  /**
   * Kept only so unbind() can detach its click listener; the same holds for the three fields
   * below.
   */
  private View wybMoreTvView;

  private View wycMoreTvView;

  private View wykMoreTvView;

  private View sjfwTvView;

  public QualificationsFragment_ViewBinding(final QualificationsFragment target, View source) {
    this.target = target;

    View view;
    target.stepParentLL = Utils.findRequiredViewAsType(source, R.id.stepParentLL, "field 'stepParentLL'", LinearLayout.class);
    target.wykParentLL = Utils.findRequiredViewAsType(source, R.id.wykParentLL, "field 'wykParentLL'", LinearLayout.class);
    target.wybParentLL = Utils.findRequiredViewAsType(source, R.id.wybParentLL, "field 'wybParentLL'", LinearLayout.class);
    target.wycParentLL = Utils.findRequiredViewAsType(source, R.id.wycParentLL, "field 'wycParentLL'", LinearLayout.class);
    target.sjfwParentLL = Utils.findRequiredViewAsType(source, R.id.sjfwParentLL, "field 'sjfwParentLL'", LinearLayout.class);
    // findRequiredView returns a plain View, which is enough for setting a listener; the
    // description names onViewClicked in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.wybMoreTv, "method 'onViewClicked'");
    wybMoreTvView = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // previous one, so a double tap does not run onViewClicked twice. The clicked view is passed
    // on, so the one handler receives which of the four was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wycMoreTv, "method 'onViewClicked'");
    wycMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wykMoreTv, "method 'onViewClicked'");
    wykMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjfwTv, "method 'onViewClicked'");
    sjfwTvView = view;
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
    QualificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepParentLL = null;
    target.wykParentLL = null;
    target.wybParentLL = null;
    target.wycParentLL = null;
    target.sjfwParentLL = null;

    // Listeners are set to null before the fields are dropped, so the views no longer reference
    // this binding or the fragment.
    wybMoreTvView.setOnClickListener(null);
    wybMoreTvView = null;
    wycMoreTvView.setOnClickListener(null);
    wycMoreTvView = null;
    wykMoreTvView.setOnClickListener(null);
    wykMoreTvView = null;
    sjfwTvView.setOnClickListener(null);
    sjfwTvView = null;
  }
}
