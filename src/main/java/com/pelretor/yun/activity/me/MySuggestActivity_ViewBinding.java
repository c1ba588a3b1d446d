/*
 * Binds the activity's title text view, list and refresh container from an inflated layout into
 * its fields, and clears them again in unbind. No listeners are attached, so nothing else needs
 * undoing.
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

public class MySuggestActivity_ViewBinding implements Unbinder {
    private MySuggestActivity target;

    /**
     * Call on the main thread after inflation. Each lookup is required, so a layout without
     * tooBarTitleTv, posRecyclerView or postRefreshLayout, or with another view type under one of
     * them, throws immediately.
     */
    @UiThread
    public MySuggestActivity_ViewBinding(MySuggestActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.posRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        MySuggestActivity target = this.target;
        // Nulling this.target before clearing the fields means a repeated unbind fails fast
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.recyclerView = null;
        target.postRefreshLayout = null;

    }
}
