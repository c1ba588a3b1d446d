/*
 * Binds VersionRemarkActivity's four TextViews to views found under the given view, and clears
 * them again in unbind. No click handlers are installed, so unbind only nulls fields.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class VersionRemarkActivity_ViewBinding implements Unbinder {

    private VersionRemarkActivity target;

    @UiThread
    public VersionRemarkActivity_ViewBinding(VersionRemarkActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not a TextView,
        // and the message names the field.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
        target.version_name = Utils.findRequiredViewAsType(view, R.id.version_name, "field 'version_name'", TextView.class);
        target.version_person = Utils.findRequiredViewAsType(view, R.id.version_person, "field 'version_person'", TextView.class);
        target.version_remark = Utils.findRequiredViewAsType(view, R.id.version_remark, "field 'version_remark'", TextView.class);

    }

    @Override
    public void unbind() {

        VersionRemarkActivity target = this.target;
        // target is nulled just below, so a repeated unbind call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.version_name = null;
        target.version_person = null;
        target.version_remark = null;

    }
}
