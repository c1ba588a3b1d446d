/*
 * Connects UpdateBindPhoneActivity to its layout. Each bound field is looked up by id inside a
 * source view and cast to its declared type, and the two code buttons and the submit button get
 * click listeners that forward to onViewClicked. Those three clickable views are also kept in
 * private fields, so unbind can still detach their listeners after it has nulled the activity's
 * fields. A binding serves one activity once: unbind clears target and throws if called again.
 */
package com.dorlelix.activity.setting;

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

public class UpdateBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private UpdateBindPhoneActivity target;

    /**
     * Private copies of the clickable views, kept so unbind can reach them after the activity's
     * own fields are nulled.
     */
    private View viewGetPhoneCode;
    private View viewNewGetPhoneCode;
    private View viewCompleted;

    @UiThread
    public UpdateBindPhoneActivity_ViewBinding(UpdateBindPhoneActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateBindPhoneActivity_ViewBinding(final UpdateBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the description string names the field in that error.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.protect_layout = Utils.findRequiredViewAsType(source, R.id.protect_layout, "field 'protect_layout'", LinearLayout.class);
        target.new_phone_layout = Utils.findRequiredViewAsType(source, R.id.new_phone_layout, "field 'new_phone_layout'", LinearLayout.class);
        target.old_phone_view = Utils.findRequiredViewAsType(source, R.id.old_phone_view, "field 'old_phone_view'", TextView.class);
        target.phone_code_text = Utils.findRequiredViewAsType(source, R.id.phone_code_text, "field 'phone_code_text'", EditText.class);
        // The view is found once, cast for the field and reused for the listener, so the field and
        // the click target are the same instance.
        view = Utils.findRequiredView(source, R.id.get_phone_code_view, "field 'get_phone_code_view' and method 'onViewClicked'");
        target.get_phone_code_view = Utils.castView(view, R.id.get_phone_code_view, "field 'get_phone_code_view'", TextView.class);
        viewGetPhoneCode = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread has
        // run its queue again, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.new_phone_text = Utils.findRequiredViewAsType(source, R.id.new_phone_text, "field 'new_phone_text'", EditText.class);
        target.new_phone_code_text = Utils.findRequiredViewAsType(source, R.id.new_phone_code_text, "field 'new_phone_code_text'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_get_phone_code_view, "field 'new_get_phone_code_view' and method 'onViewClicked'");
        target.new_get_phone_code_view = Utils.castView(view, R.id.new_get_phone_code_view, "field 'new_get_phone_code_view'", TextView.class);
        viewNewGetPhoneCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.completed_btn, "field 'completed_btn' and method 'onViewClicked'");
        target.completed_btn = Utils.castView(view, R.id.completed_btn, "field 'completed_btn'", TextView.class);
        viewCompleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.loading_btn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'loading_btn'", AVLoadingIndicatorView.class);
    }


    @CallSuper
    public void unbind() {
        UpdateBindPhoneActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first; removing the listeners below relies only on the private copies.
        target.tooBarTitleTv = null;
        target.protect_layout = null;
        target.new_phone_layout = null;
        target.old_phone_view = null;
        target.phone_code_text = null;
        target.get_phone_code_view = null;
        target.new_phone_text = null;
        target.new_phone_code_text = null;
        target.new_get_phone_code_view = null;
        target.completed_btn = null;
        target.loading_btn = null;
        // Clearing the listeners drops their references to target, so the views no longer hold the
        // activity.
        viewGetPhoneCode.setOnClickListener(null);
        viewGetPhoneCode = null;
        viewNewGetPhoneCode.setOnClickListener(null);
        viewNewGetPhoneCode = null;
        viewCompleted.setOnClickListener(null);
        viewCompleted = null;
    }
}
