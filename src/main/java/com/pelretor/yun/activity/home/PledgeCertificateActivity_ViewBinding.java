/*
 * Assigns the five views that PledgeCertificateActivity declares with @BindView, looking each one
 * up by id under the source view. unbind clears those fields and the link to the activity.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.adapter.me.safe.PullDownMenu;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PledgeCertificateActivity_ViewBinding implements Unbinder {
    private PledgeCertificateActivity target;

    @UiThread
    public PledgeCertificateActivity_ViewBinding(PledgeCertificateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, so layout
        // and field types must agree.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.tvPullDownMenu = Utils.findRequiredViewAsType(source, R.id.tvPullDownMenu, "field 'tvPullDownMenu'", PullDownMenu.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PledgeCertificateActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail, while the local copy is
        // still used to null the fields.
        this.target = null;

        target.recyclerView = null;
        target.postRefreshLayout = null;
        target.tooBarTitleTv = null;
        target.tvPullDownMenu = null;
        target.searchView = null;
    }
}
