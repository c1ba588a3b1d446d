/*
 * Connects ReportActivity's view fields to the views in its inflated layout, and wires seven of
 * those views to the activity's single onViewClicked handler. The constructor looks up each id in
 * source, checks its type and assigns it straight into the activity's field. For each clickable
 * view it also keeps its own reference and installs a listener that forwards the clicked view.
 * unbind reverses both halves: it nulls every activity field it set, then removes the seven
 * listeners through the kept references. The constructor is expected to run once after the layout
 * exists, and unbind at most once after that.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

import com.baidu.mapapi.map.TextureMapView;
import com.pelretor.yun.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ReportActivity target;
    /**
     * Each of these seven fields keeps a clickable view, so unbind can still reach it to remove
     * its listener after the activity's own fields have been set to null.
     */
    private View xmAddrView;
    private View sendDateView;
    private View radio1View;
    private View radio2View;
    private View safeOpenView;
    private View tvDjjcView;
    private View saveDateView;

    /**
     * Must run on the main thread, and source has to be the root that contains every id below.
     * Each required lookup throws IllegalStateException naming the field when an id is missing.
     * Views are looked up in the order written, so a missing view stops binding partway, with
     * earlier fields already set.
     */
    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", TextureMapView.class);
        // The view is looked up untyped first, so the same View can be cast into the activity
        // field and also kept for listener removal. castView throws if the view is not a TextView.
        View xm_addr = Utils.findRequiredView(source, R.id.xm_addr, "field 'xm_addr' and method 'onViewClicked'");
        target.xm_addr = Utils.castView(xm_addr, R.id.xm_addr, "field 'xm_addr'", TextView.class);
        xmAddrView = xm_addr;
        // Each clickable view forwards itself, so onViewClicked has to tell the seven sources
        // apart by the view it receives. The debouncing listener drops rapid repeat taps before
        // they reach the activity.
        xm_addr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
        target.map_addr = Utils.findRequiredViewAsType(source, R.id.map_addr, "field 'map_addr'", TextView.class);
        View sendDateTv = Utils.findRequiredView(source, R.id.sendDateTv, "field 'sendDateTv' and method 'onViewClicked'");
        target.sendDateTv = Utils.castView(sendDateTv, R.id.sendDateTv, "field 'sendDateTv'", TextView.class);
        sendDateView = sendDateTv;
        sendDateTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.jcx = Utils.findRequiredViewAsType(source, R.id.jcx, "field 'jcx'", TextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        // The radio buttons get the same plain click forwarding as the other views. radio_group
        // itself is bound without any listener here.
        View radio_1 = Utils.findRequiredView(source, R.id.radio_1, "field 'radio_1' and method 'onViewClicked'");
        target.radio_1 = Utils.castView(radio_1, R.id.radio_1, "field 'radio_1'", RadioButton.class);
        radio1View = radio_1;
        radio_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View radio_2 = Utils.findRequiredView(source, R.id.radio_2, "field 'radio_2' and method 'onViewClicked'");
        target.radio_2 = Utils.castView(radio_2, R.id.radio_2, "field 'radio_2'", RadioButton.class);
        radio2View = radio_2;
        radio_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);

            }
        });
        target.idea_content = Utils.findRequiredViewAsType(source, R.id.idea_content, "field 'idea_content'", EditText.class);
        target.sjzxjc = Utils.findRequiredViewAsType(source, R.id.sjzxjc, "field 'sjzxjc'", LinearLayout.class);
        target.tongzhi = Utils.findRequiredViewAsType(source, R.id.tongzhi, "field 'tongzhi'", LinearLayout.class);
        target.wtlx = Utils.findRequiredViewAsType(source, R.id.wtlx, "field 'wtlx'", LinearLayout.class);
        // safe_open is a LinearLayout, so the whole container receives the click.
        View safe_open = Utils.findRequiredView(source, R.id.safe_open, "field 'safe_open' and method 'onViewClicked'");
        target.safe_open = Utils.castView(safe_open, R.id.safe_open, "field 'safe_open'", LinearLayout.class);
        safeOpenView = safe_open;
        safe_open.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.shouqi = Utils.findRequiredViewAsType(source, R.id.shouqi, "field 'shouqi'", LinearLayout.class);
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
        target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
        target.safe_shouqi = Utils.findRequiredViewAsType(source, R.id.safe_shouqi, "field 'safe_shouqi'", TextView.class);
        target.safe_img = Utils.findRequiredViewAsType(source, R.id.safe_img, "field 'safe_img'", ImageView.class);
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
        View tv_djjc = Utils.findRequiredView(source, R.id.tv_djjc, "field 'tv_djjc' and method 'onViewClicked'");
        target.tv_djjc = Utils.castView(tv_djjc, R.id.tv_djjc, "field 'tv_djjc'", TextView.class);
        tvDjjcView = tv_djjc;
        tv_djjc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View saveDateTv = Utils.findRequiredView(source, R.id.saveDateTv, "field 'saveDateTv' and method 'onViewClicked'");
        target.saveDateTv = Utils.castView(saveDateTv, R.id.saveDateTv, "field 'saveDateTv'", TextView.class);
        saveDateView = saveDateTv;
        saveDateTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    }

    /**
     * Clears in a fixed order: this.target first, so any later call fails fast, then the activity
     * fields, then the listeners.
     */
    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means any later access to them gets null instead of a view
        // from the old layout.
        target.tooBarTitleTv = null;
        target.mMapView = null;
        target.xm_addr = null;
        target.recyclerView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.map_addr = null;
        target.sendDateTv = null;
        target.jcx = null;
        target.radio_group = null;
        target.radio_1 = null;
        target.radio_2 = null;
        target.idea_content = null;
        target.sjzxjc = null;
        target.tongzhi = null;
        target.wtlx = null;
        target.safe_open = null;
        target.shouqi = null;
        target.recyclerview1 = null;
        target.recyclerview2 = null;
        target.safe_shouqi = null;
        target.safe_img = null;
        target.wait_login = null;
        target.tv_djjc = null;
        target.saveDateTv = null;
        target.ll_select = null;
        target.ll_map = null;

        // The anonymous listeners capture target, so removing them drops those references too.
        // Setting each kept view to null afterwards releases the views themselves.
        xmAddrView.setOnClickListener(null);
        xmAddrView = null;
        sendDateView.setOnClickListener(null);
        sendDateView = null;
        radio1View.setOnClickListener(null);
        radio1View = null;
        radio2View.setOnClickListener(null);
        radio2View = null;
        safeOpenView.setOnClickListener(null);
        safeOpenView = null;
        tvDjjcView.setOnClickListener(null);
        tvDjjcView = null;
        saveDateView.setOnClickListener(null);
        saveDateView = null;
    }
}
