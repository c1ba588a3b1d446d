/*
 * Binds the title text view, list and refresh container of this screen to the activity, and clears
 * them in unbind. The layout ids used here (too_bar_title_tv, recyclerView, post_refresh_layout)
 * differ from the ids other list screens bind to the same field names, so the binding works only
 * with a layout that declares these exact ids.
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

public class RealnameRecordActivity_ViewBinding implements Unbinder {
    private RealnameRecordActivity target;

    /**
     * Runs on the main thread. Each lookup throws if its id is absent or holds another view type.
     */
    @UiThread
    public RealnameRecordActivity_ViewBinding(RealnameRecordActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        RealnameRecordActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.recyclerView = null;
        target.postRefreshLayout = null;

    }
}
