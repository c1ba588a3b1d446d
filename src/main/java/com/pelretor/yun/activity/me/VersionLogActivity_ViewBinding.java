/*
 * Finds the title text view, list and refresh container in the inflated layout and stores them
 * into the activity, then nulls them in unbind. The ids here (toolbarTitle_tv, post_recyclerview,
 * refreshLayout) differ from the ones other list screens bind to the same field names.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VersionLogActivity_ViewBinding implements Unbinder {
    private VersionLogActivity target;

    /**
     * Runs on the main thread. Any absent id or mismatched view type throws instead of leaving a
     * field null.
     */
    @UiThread
    public VersionLogActivity_ViewBinding(VersionLogActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.post_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        VersionLogActivity target = this.target;
        // target acts as the bound flag, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.recyclerView = null;
        target.postRefreshLayout = null;

    }
}
