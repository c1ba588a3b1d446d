/*
 * Connects UserInfoAct's eight row fields to their views, and wires the user-name and phone rows
 * to onViewClicked through debouncing listeners. The two row views have no field in the activity,
 * so they are held in this binding. That lets unbind remove their listeners after the activity's
 * fields are cleared. The short constructor searches the window's decor view, so it must follow
 * setContentView.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  private UserInfoAct target;

  /**
   * Kept only for unbind; the activity has no field for this row.
   */
  private View userNameLLView;

  private View telLLView;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing or the view has another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.idCardTv, "field 'idCardTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    // Looked up without a cast, because only its click matters.
    view = Utils.findRequiredView(source, R.id.userNameLL, "method 'onViewClicked'");
    userNameLLView = view;
    // Both rows share onViewClicked, which tells them apart by view id; debouncing drops a quick
    // second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telLL, "method 'onViewClicked'");
    telLLView = view;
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
    UserInfoAct target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.headIv = null;
    target.userNameTv = null;
    target.realNameTv = null;
    target.idCardTv = null;
    target.telTv = null;
    target.emailTv = null;
    target.typeTv = null;

    // Detaching the listeners releases the activity that the anonymous listeners hold.
    userNameLLView.setOnClickListener(null);
    userNameLLView = null;
    telLLView.setOnClickListener(null);
    telLLView = null;
  }
}
