/*
 * Binds IndividualLogoutActivity's only view, tooBarTitleTv, from the source view, and clears it
 * again in unbind. unbind may run once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.pelretor.yun.activity.work.constructor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class IndividualLogoutActivity_ViewBinding implements Unbinder {
    private IndividualLogoutActivity target;

    @UiThread
    public IndividualLogoutActivity_ViewBinding(IndividualLogoutActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndividualLogoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first lets the null check above reject repeated calls before any field
        // is touched.
        this.target = null;

        target.tooBarTitleTv = null;
    }
}
