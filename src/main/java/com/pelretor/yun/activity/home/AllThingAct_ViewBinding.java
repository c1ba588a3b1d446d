/*
 * Butter Knife binding for AllThingAct: the constructor looks up each of the six @BindView views
 * by id in the source view, by default the activity's decor view, and assigns them to the
 * activity's fields. Utils.findRequiredViewAsType fails with an exception naming the field if a
 * view is missing or of the wrong type. unbind clears those fields and the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllThingAct_ViewBinding implements Unbinder {
  private AllThingAct target;

  public AllThingAct_ViewBinding(AllThingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllThingAct_ViewBinding(AllThingAct target, View source) {
    this.target = target;

    target.titleCountTv = Utils.findRequiredViewAsType(source, R.id.titleCountTv, "field 'titleCountTv'", TextView.class);
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllThingAct target = this.target;
    // The target reference doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCountTv = null;
    target.tooBarTitleTv = null;
    target.searchLL = null;
    target.searchView = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
