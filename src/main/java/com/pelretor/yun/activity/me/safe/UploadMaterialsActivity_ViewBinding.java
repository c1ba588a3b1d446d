/*
 * Connects UploadMaterialsActivity's view fields to its layout and routes clicks on three views
 * (shouqi1, shouqi2 and im_work_photo) to the same onViewClicked, which has to tell them apart by
 * view id. The constructor binds the fields in layout order and attaches a debouncing listener to
 * each clickable view. It keeps those views in its own fields so that unbind can later clear the
 * activity's references and detach every listener. A second unbind fails.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.PullDownMenus;
import com.pelretor.yun.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public class UploadMaterialsActivity_ViewBinding implements Unbinder {
    private UploadMaterialsActivity target;

    /**
     * shouqi1View, shouqi2View and submitView hold the clickable views only so that unbind can
     * remove their listeners.
     */
    private View shouqi1View;

    private View shouqi2View;

    private View submitView;

    @UiThread
    public UploadMaterialsActivity_ViewBinding(UploadMaterialsActivity target, View source) {
        this.target = target;

        // Here the field named tooBarTitleTv is bound to the toolbar_title_tv id.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
        // The view found under tv_pull_down_menu must be a PullDownMenus, or the lookup fails.
        target.tvPullDownMenu = Utils.findRequiredViewAsType(source, R.id.tv_pull_down_menu, "field 'tvPullDownMenu'", PullDownMenus.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'viewPager'", MyViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.apply_project_tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
        View view;
        // shouqi1 is both a field and a click target, so it is found once and then cast, letting
        // the field and the listener share the same view.
        view = Utils.findRequiredView(source, R.id.shouqi1, "field 'shouqi1' and method 'onViewClicked'");
        target.shouqi1 = Utils.castView(view, R.id.shouqi1, "field 'shouqi1'", TextView.class);
        shouqi1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouqi11 = Utils.findRequiredViewAsType(source, R.id.shouqi11, "field 'shouqi11'", LinearLayout.class);
        // shouqi2 is handled the same way as shouqi1, with the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.shouqi2, "field 'shouqi2' and method 'onViewClicked'");
        target.shouqi2 = Utils.castView(view, R.id.shouqi2, "field 'shouqi2'", TextView.class);
        shouqi2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shouqi22 = Utils.findRequiredViewAsType(source, R.id.shouqi22, "field 'shouqi22'", LinearLayout.class);
        target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
        // im_work_photo has no field in the activity; only its click listener is wired, and the
        // view is kept as submitView.
        view = Utils.findRequiredView(source, R.id.im_work_photo, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes the target locally before nulling the field, so the references can still be
        // cleared after the binding itself has let go of the activity.
        UploadMaterialsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.tvPullDownMenu = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.recyclerview = null;
        target.recyclerview1 = null;
        target.shouqi1 = null;
        target.shouqi11 = null;
        target.shouqi2 = null;
        target.shouqi22 = null;
        target.ll_submit = null;

        // Listeners are removed after the fields are cleared; this is safe because the views are
        // held here, not in the activity.
        shouqi1View.setOnClickListener(null);
        shouqi1View = null;
        shouqi2View.setOnClickListener(null);
        shouqi2View = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }

}
