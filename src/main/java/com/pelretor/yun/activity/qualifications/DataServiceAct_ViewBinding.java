/*
 * Binds DataServiceAct's title, refresh layout, drawer, drawerLayoutLL, four text views, a
 * SearchViewLeft and the list. Clicks on type1Tv, type2Tv, czTv, qrTv and filterRL all go to one
 * onViewClicked method, which must tell them apart by view id. Each clickable view is also stored
 * in this binding, because filterRL has no activity field and the other activity fields are nulled
 * before the listeners are removed. unbind clears the activity's ten fields first and then
 * detaches all five listeners.
 */
package com.pelretor.yun.activity.qualifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewLeft;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataServiceAct_ViewBinding implements Unbinder {
  private DataServiceAct target;

  /**
   * These five views exist so unbind can still reach the clickable views after the activity's
   * fields are nulled.
   */
  private View type1TvView;

  private View type2TvView;

  private View czTvView;

  private View qrTvView;

  private View filterRLView;

  @UiThread
  public DataServiceAct_ViewBinding(DataServiceAct target) {
    // Every lookup searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataServiceAct_ViewBinding(final DataServiceAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if its id is missing or the view is of another
    // type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.drawerLayoutLL = Utils.findRequiredViewAsType(source, R.id.drawerLayoutLL, "field 'drawerLayoutLL'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // Found as a plain View first, so the same object can be cast for the field and given the
    // listener; castView throws unless it is a TextView.
    view = Utils.findRequiredView(source, R.id.type1Tv, "field 'type1Tv' and method 'onViewClicked'");
    target.type1Tv = Utils.castView(view, R.id.type1Tv, "field 'type1Tv'", TextView.class);
    type1TvView = view;
    // Debouncing drops a second tap that arrives before the main thread runs again, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2Tv, "field 'type2Tv' and method 'onViewClicked'");
    target.type2Tv = Utils.castView(view, R.id.type2Tv, "field 'type2Tv'", TextView.class);
    type2TvView = view;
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
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewLeft.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Click target only; the activity keeps no field for filterRL.
    view = Utils.findRequiredView(source, R.id.filterRL, "method 'onViewClicked'");
    filterRLView = view;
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
    DataServiceAct target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.postRefreshLayout = null;
    target.drawerLayoutLL = null;
    target.drawer = null;
    target.type1Tv = null;
    target.type2Tv = null;
    target.czTv = null;
    target.qrTv = null;
    target.searchView = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    type1TvView.setOnClickListener(null);
    type1TvView = null;
    type2TvView.setOnClickListener(null);
    type2TvView = null;
    czTvView.setOnClickListener(null);
    czTvView = null;
    qrTvView.setOnClickListener(null);
    qrTvView = null;
    filterRLView.setOnClickListener(null);
    filterRLView = null;
  }
}
