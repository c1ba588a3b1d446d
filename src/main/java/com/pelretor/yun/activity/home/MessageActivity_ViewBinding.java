/*
 * Binds MessageActivity's views by id and wires four of them to the activity's single
 * onViewClicked, each through a DebouncingOnClickListener: the screen icon, the message time, czTv
 * and qrTv. The binder keeps those four views in its own fields, because unbind still has to take
 * their listeners off after it has nulled the activity's fields. unbind may run only once.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept in the binder, apart from the activity's field, so unbind can still reach the view and
   * detach its listener.
   */
  private View msgTimeView;

  private View screenView;

  private View qrTvView;

  private View czTvView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onViewClicked'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", ImageView.class);
    screenView = view;
    // A rapid second tap on any debounced view is ignored, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler gets the clicks from all four views; p0 is the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound for the drawer; it gets no click listener.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.title_msg = Utils.findRequiredViewAsType(source, R.id.title_msg, "field 'title_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_time, "field 'msg_time' and method 'onViewClicked'");
    target.msg_time = Utils.castView(view, R.id.msg_time, "field 'msg_time'", TextView.class);
    msgTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czTv, "field 'czTv' and method 'onViewClicked'");
    target.czTv = Utils.castView(view, R.id.czTv, "field 'czTv'", TextView.class);
    czTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrTv, "field 'qrTv' and method 'onViewClicked'");
    target.qrTv = Utils.castView(view, R.id.qrTv, "field 'qrTv'", TextView.class);
    qrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids, recyclerview and post_refreshLayout, differ from recycler_view and
    // post_refresh_layout on the other screens, so this layout has to use these spellings.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.dian = Utils.findRequiredViewAsType(source, R.id.dian, "field 'dian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated call throws above.
    this.target = null;

    target.screen = null;
    target.drawer = null;
    target.title_msg = null;
    target.msg_time = null;
    target.czTv = null;
    target.qrTv = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.dian = null;

    // The listeners hold the activity through target, so they are removed to let the activity be
    // collected even if the views outlive it.
    msgTimeView.setOnClickListener(null);
    msgTimeView = null;
    screenView.setOnClickListener(null);
    screenView = null;
    qrTvView.setOnClickListener(null);
    qrTvView = null;
    czTvView.setOnClickListener(null);
    czTvView = null;
  }
}
