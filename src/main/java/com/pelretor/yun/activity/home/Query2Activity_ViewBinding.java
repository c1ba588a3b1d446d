/*
 * Assigns the four views that Query2Activity declares with @BindView and the query2 button. It
 * routes button clicks through a debouncing listener to onViewClicked. unbind clears the fields,
 * removes the listener and drops the link to the activity.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class Query2Activity_ViewBinding implements Unbinder {
    private Query2Activity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View query2View;

    @UiThread
    public Query2Activity_ViewBinding(final Query2Activity target, View source) {
        this.target = target;

        View view;
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.query2_num = Utils.findRequiredViewAsType(source, R.id.query2_num, "field 'query2_num'", ClearEditText.class);
        target.query2_name = Utils.findRequiredViewAsType(source, R.id.query2_name, "field 'query2_name'", ClearEditText.class);
        target.query2_grid_view = Utils.findRequiredViewAsType(source, R.id.query2_grid_view, "field 'query2_grid_view'", GridView.class);
        // The required lookup throws if R.id.query2 is missing. castView throws if the view is not
        // a TextView.
        view = Utils.findRequiredView(source, R.id.query2, "field 'query2' and method 'onViewClicked'");
        target.query2 = Utils.castView(view, R.id.query2, "field 'query2'", TextView.class);
        query2View = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled on the main thread, so one tap does not run the query twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Query2Activity target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tooBarTitleTv = null;
        target.query2_num = null;
        target.query2_name = null;
        target.query2_grid_view = null;
        target.query2 = null;

        // Removing the listener stops later clicks from calling into the released activity.
        query2View.setOnClickListener(null);
        query2View = null;
    }
}
