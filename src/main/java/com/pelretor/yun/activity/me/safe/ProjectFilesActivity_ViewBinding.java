/*
 * Binds the views of the ProjectFilesActivity layout to the activity's fields, and connects six
 * text views to its onViewClicked handler; unbind undoes both. The constructor finds each view by
 * resource id in the source view and casts it to the field's type. A missing id or a wrong type
 * throws, and the message names the field. The six clickable views are also kept in this object's
 * own fields, because unbind has to remove their listeners after the activity's fields are
 * cleared. Create one instance per inflated layout on the UI thread, and call unbind only once.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.google.android.material.tabs.TabLayout;

public class ProjectFilesActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ProjectFilesActivity target;

  /**
   * The view is kept only so unbind can detach its click listener. The other five view fields
   * below do the same for their ids.
   */
  private View shouqi0View;

  private View shouqi1View;

  private View shouqi2View;

  private View shouqi3View;

  private View shouqi4View;

  private View shouqi5View;

  @UiThread
  public ProjectFilesActivity_ViewBinding(final ProjectFilesActivity target, View source) {
    this.target = target;

    // This variable is reused for each of the six views that need both a field and a listener. The
    // found view is cast, stored and given a listener without being looked up a second time.
    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is also needed for the listener. The description names both the field and the
    // method, so a failure message points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.shouqi0, "field 'shouqi0' and method 'onViewClicked'");
    target.shouqi0 = Utils.castView(view, R.id.shouqi0, "field 'shouqi0'", TextView.class);
    shouqi0View = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a fast double tap reaches onViewClicked only once. All six listeners call the same
    // handler, and the handler tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi00 = Utils.findRequiredViewAsType(source, R.id.shouqi00, "field 'shouqi00'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi1, "field 'shouqi1' and method 'onViewClicked'");
    target.shouqi1 = Utils.castView(view, R.id.shouqi1, "field 'shouqi1'", TextView.class);
    shouqi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi11 = Utils.findRequiredViewAsType(source, R.id.shouqi11, "field 'shouqi11'", LinearLayout.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi2, "field 'shouqi2' and method 'onViewClicked'");
    target.shouqi2 = Utils.castView(view, R.id.shouqi2, "field 'shouqi2'", TextView.class);
    shouqi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi22 = Utils.findRequiredViewAsType(source, R.id.shouqi22, "field 'shouqi22'", LinearLayout.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi3, "field 'shouqi3' and method 'onViewClicked'");
    target.shouqi3 = Utils.castView(view, R.id.shouqi3, "field 'shouqi3'", TextView.class);
    shouqi3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi33 = Utils.findRequiredViewAsType(source, R.id.shouqi33, "field 'shouqi33'", LinearLayout.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi4, "field 'shouqi4' and method 'onViewClicked'");
    target.shouqi4 = Utils.castView(view, R.id.shouqi4, "field 'shouqi4'", TextView.class);
    shouqi4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi44 = Utils.findRequiredViewAsType(source, R.id.shouqi44, "field 'shouqi44'", LinearLayout.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shouqi5, "field 'shouqi5' and method 'onViewClicked'");
    target.shouqi5 = Utils.castView(view, R.id.shouqi5, "field 'shouqi5'", TextView.class);
    shouqi5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shouqi55 = Utils.findRequiredViewAsType(source, R.id.shouqi55, "field 'shouqi55'", LinearLayout.class);
    target.recyclerview5 = Utils.findRequiredViewAsType(source, R.id.recyclerview5, "field 'recyclerview5'", RecyclerView.class);
    // These text fields have no listeners; they are only looked up and cast.
    target.xm_name = Utils.findRequiredViewAsType(source, R.id.xm_name, "field 'xm_name'", TextView.class);
    target.xm_person = Utils.findRequiredViewAsType(source, R.id.xm_person, "field 'xm_person'", TextView.class);
    target.xm_num = Utils.findRequiredViewAsType(source, R.id.xm_num, "field 'xm_num'", TextView.class);
    target.xm_zt = Utils.findRequiredViewAsType(source, R.id.xm_zt, "field 'xm_zt'", TextView.class);
    target.jsdw = Utils.findRequiredViewAsType(source, R.id.jsdw, "field 'jsdw'", TextView.class);
    target.jcsj = Utils.findRequiredViewAsType(source, R.id.jcsj, "field 'jcsj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null. A second call finds null and throws.
    ProjectFilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity with no references into the old view tree.
    target.tooBarTitleTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.shouqi0 = null;
    target.shouqi00 = null;
    target.recyclerview = null;
    target.shouqi1 = null;
    target.shouqi11 = null;
    target.recyclerview1 = null;
    target.shouqi2 = null;
    target.shouqi22 = null;
    target.recyclerview2 = null;
    target.shouqi3 = null;
    target.shouqi33 = null;
    target.recyclerview3 = null;
    target.shouqi4 = null;
    target.shouqi44 = null;
    target.recyclerview4 = null;
    target.shouqi5 = null;
    target.shouqi55 = null;
    target.recyclerview5 = null;
    target.xm_name = null;
    target.xm_person = null;
    target.xm_num = null;
    target.xm_zt = null;
    target.jsdw = null;
    target.jcsj = null;

    // Listeners are removed through the saved views because the activity's matching fields are
    // already null at this point. Each listener captures the activity, so a listener left attached
    // would keep the activity reachable from its view.
    shouqi0View.setOnClickListener(null);
    shouqi0View = null;
    shouqi1View.setOnClickListener(null);
    shouqi1View = null;
    shouqi2View.setOnClickListener(null);
    shouqi2View = null;
    shouqi3View.setOnClickListener(null);
    shouqi3View = null;
    shouqi4View.setOnClickListener(null);
    shouqi4View = null;
    shouqi5View.setOnClickListener(null);
    shouqi5View = null;
  }
}
