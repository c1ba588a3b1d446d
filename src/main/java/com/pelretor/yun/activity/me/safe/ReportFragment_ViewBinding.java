/*
 * Binds the fragment's single grid view from the inflated layout, and sets it back to null on
 * unbind. A missing or wrongly typed view throws while binding.
 */
package com.pelretor.yun.activity.me.safe;

import com.pelretor.yun.R;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.widget.MyGridView;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;

    @UiThread
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.query4_grid_view = Utils.findRequiredViewAsType(source,  R.id.query4_grid_view, "field 'query4_grid_view'", MyGridView.class);
    }

    @Override
    public void unbind() {
        ReportFragment target = this.target;
        // target is nulled before the field, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.query4_grid_view = null;
    }
}
