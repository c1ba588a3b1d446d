/*
 * Assigns the activity's annotated fields from views found under a root view and sends clicks on
 * the two entry rows to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. Every lookup is required, so a layout missing any of these ids fails while the
 * binding is being built. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class UserAuthAct_ViewBinding implements Unbinder {
  private UserAuthAct target;

  /**
   * Kept so that unbind can remove the listener after the target's fields have been nulled.
   */
  private View go2AutoTvView;

  private View goCompanyTvView;

  public UserAuthAct_ViewBinding(UserAuthAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAuthAct_ViewBinding(final UserAuthAct target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.yhsf = Utils.findRequiredViewAsType(source, R.id.yhsf, "field 'yhsf'", TextView.class);
    target.imageHeadIv = Utils.findRequiredViewAsType(source, R.id.imageHeadIv, "field 'imageHeadIv'", ImageView.class);
    target.alreadyAuthLL = Utils.findRequiredViewAsType(source, R.id.alreadyAuthLL, "field 'alreadyAuthLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go2AutoTv, "field 'go2AutoTv' and method 'onViewClicked'");
    target.go2AutoTv = Utils.castView(view, R.id.go2AutoTv, "field 'go2AutoTv'", LinearLayout.class);
    go2AutoTvView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // ticket requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alreadyAuthLLCompany = Utils.findRequiredViewAsType(source, R.id.alreadyAuthLLCompany, "field 'alreadyAuthLLCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goCompanyTv, "field 'goCompanyTv' and method 'onViewClicked'");
    target.goCompanyTv = Utils.castView(view, R.id.goCompanyTv, "field 'goCompanyTv'", LinearLayout.class);
    goCompanyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAuthAct target = this.target;
    // Because target is nulled just below, a second unbind call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.yhsf = null;
    target.imageHeadIv = null;
    target.alreadyAuthLL = null;
    target.go2AutoTv = null;
    target.alreadyAuthLLCompany = null;
    target.goCompanyTv = null;

    // Removing the listeners stops a later click from calling into an activity whose fields are
    // now null.
    go2AutoTvView.setOnClickListener(null);
    go2AutoTvView = null;
    goCompanyTvView.setOnClickListener(null);
    goCompanyTvView = null;
  }
}
