/*
 * Connects QualitySafetyActivity's fields to its layout views and sends clicks on the department
 * label, the address label and the submit button to the same onViewClicked. That method tells them
 * apart by view id. The constructor binds every field, including apply_org and apply_grade, which
 * only take part here. unbind clears every field and removes the three listeners, and it may run
 * only once per binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class QualitySafetyActivity_ViewBinding implements Unbinder {
    private QualitySafetyActivity target;
    /**
     * These three hold the clickable views so unbind can detach their listeners after the matching
     * target fields are set to null.
     */
    private View viewApplyOrgName;
    private View viewApplyAddr;
    private View viewNextTv;

    @UiThread
    public QualitySafetyActivity_ViewBinding(final QualitySafetyActivity target, View source) {
        this.target = target;


        // Each lookup fails with an exception if the id is missing from the layout or has a
        // different view type, so a layout change surfaces when the screen is built.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
        target.apply_name = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'apply_name'", TextView.class);
        target.apply_code = Utils.findRequiredViewAsType(source, R.id.apply_code, "field 'apply_code'", TextView.class);
        target.apply_org = Utils.findRequiredViewAsType(source, R.id.apply_org, "field 'apply_org'", EditText.class);
        target.apply_grade = Utils.findRequiredViewAsType(source, R.id.apply_grade, "field 'apply_grade'", TextView.class);
        // One local view variable is reused for the three clickable lookups; each result is stored
        // in its own field before the variable is reassigned.
        View view = Utils.findRequiredView(source, R.id.apply_org_name, "field 'apply_org_name' and method 'onViewClicked'");
        target.apply_org_name = Utils.castView(view, R.id.apply_org_name, "field 'apply_org_name'", TextView.class);
        viewApplyOrgName = view;
        // DebouncingOnClickListener ignores rapid repeat clicks on any bound view, which limits
        // opening two pickers or sending two submissions at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The address label is clickable because choosing an area must come before loading its
        // departments.
        view = Utils.findRequiredView(source, R.id.apply_addr, "field 'apply_addr' and method 'onViewClicked'");
        target.apply_addr = Utils.castView(view, R.id.apply_addr, "field 'apply_addr'", TextView.class);
        viewApplyAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.apply_job = Utils.findRequiredViewAsType(source, R.id.apply_job, "field 'apply_job'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
        viewNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_addr is the row that getData hides once existing account info is found.
        target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws IllegalStateException because target was cleared the
        // first time.
        QualitySafetyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tooBarTitleTv = null;
        target.apply_name = null;
        target.apply_code = null;
        target.apply_org = null;
        target.apply_grade = null;
        target.apply_org_name = null;
        target.apply_addr = null;
        target.apply_job = null;
        target.nextTv = null;
        target.ll_addr = null;
        target.wait_login = null;

        // Detaching the listeners drops their references to the activity.
        viewApplyOrgName.setOnClickListener(null);
        viewApplyOrgName = null;
        viewApplyAddr.setOnClickListener(null);
        viewApplyAddr = null;
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
    }
}
