/*
 * Finds the title text view, list and pull-to-refresh container in an inflated view tree and
 * stores them into the activity's fields; unbind later sets those fields back to null.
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

public class MyDisposeActivity_ViewBinding implements Unbinder {
    private MyDisposeActivity target;

    /**
     * Must run on the main thread once source holds the layout. A missing id, such as
     * posRecyclerView, or a view of the wrong type throws here rather than leaving a field null.
     */
    @UiThread
    public MyDisposeActivity_ViewBinding(MyDisposeActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.posRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        MyDisposeActivity target = this.target;
        // target also serves as the bound flag: after the first unbind it is null, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.recyclerView = null;
        target.postRefreshLayout = null;

    }
}
