/*
 * Connects PerfectMessageActivity's fields to the views in its layout and forwards clicks on
 * nextTv to onViewClicked. The constructor looks up each view by id and assigns it to the matching
 * field. unbind clears those fields and the click listener, and it may run only once per binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PerfectMessageActivity_ViewBinding implements Unbinder {
    private PerfectMessageActivity target;
    /**
     * Kept so unbind can remove the click listener after target.nextTv has been cleared.
     */
    private View viewNextTv;

    @UiThread
    public PerfectMessageActivity_ViewBinding(final PerfectMessageActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // the view has a different type; the quoted field name appears in that message.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
        target.apply_name = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'apply_name'", TextView.class);
        target.apply_code = Utils.findRequiredViewAsType(source, R.id.apply_code, "field 'apply_code'", TextView.class);
        target.apply_org_name = Utils.findRequiredViewAsType(source, R.id.apply_org_name, "field 'apply_org_name'", EditText.class);
        target.apply_department = Utils.findRequiredViewAsType(source, R.id.apply_department, "field 'apply_department'", EditText.class);
        target.apply_org_code = Utils.findRequiredViewAsType(source, R.id.apply_org_code, "field 'apply_org_code'", EditText.class);
        target.apply_job = Utils.findRequiredViewAsType(source, R.id.apply_job, "field 'apply_job'", EditText.class);
        // nextTv is looked up once as a plain View so the same reference serves the field, the
        // listener and viewNextTv.
        View view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
        viewNextTv = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, which limits double submissions
        // before onViewClicked hides the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException, so unbinding
        // happens at most once.
        PerfectMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tooBarTitleTv = null;
        target.apply_name = null;
        target.apply_code = null;
        target.apply_org_name = null;
        target.apply_department = null;
        target.apply_org_code = null;
        target.apply_job = null;
        target.nextTv = null;
        target.wait_login = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
    }
}
