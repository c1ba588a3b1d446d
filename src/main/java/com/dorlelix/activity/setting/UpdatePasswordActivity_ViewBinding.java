/*
 * Connects UpdatePasswordActivity to its layout. Eight fields are looked up by id and cast to
 * their declared types, and five views get click listeners that forward to onViewClicked, where
 * the view id picks the action. The back and confirm views are clickable but have no field in the
 * activity, so the private view fields here are their only references, and unbind uses them to
 * detach all five listeners. unbind may be called only once.
 */
package com.dorlelix.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind nulls it, which also marks the binding as cleared.
     */
    private UpdatePasswordActivity target;

    /**
     * Private references to every clickable view; for back and confirm these are the only
     * references, since the activity holds no field for them.
     */
    private View viewGetPhoneCode;
    private View viewEyeToggle1;
    private View viewEyeToggle2;
    private View viewBack;
    private View viewConfirm;

    @UiThread
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given type;
        // the description string names the field in that error.
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", TextView.class);
        target.phone_code_view = Utils.findRequiredViewAsType(source, R.id.phone_code_view, "field 'phone_code_view'", TextView.class);
        // The view is found once, cast into the field and reused for the listener, so the field
        // and the click target are the same instance.
        view = Utils.findRequiredView(source, R.id.get_phone_code_view, "field 'get_phone_code_view' and method 'onViewClicked'");
        target.get_phone_code_view = Utils.castView(view, R.id.get_phone_code_view, "field 'get_phone_code_view'", TextView.class);
        viewGetPhoneCode = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its queue
        // again, so a double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.new_password_view = Utils.findRequiredViewAsType(source, R.id.new_password_view, "field 'new_password_view'", EditText.class);
        target.confirm_new_password_view = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_view, "field 'confirm_new_password_view'", EditText.class);
        view = Utils.findRequiredView(source, R.id.password_eye_toggle_1, "field 'password_eye_toggle_1' and method 'onViewClicked'");
        target.password_eye_toggle_1 = Utils.castView(view, R.id.password_eye_toggle_1, "field 'password_eye_toggle_1'", ImageView.class);
        viewEyeToggle1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.password_eye_toggle_2, "field 'password_eye_toggle_2' and method 'onViewClicked'");
        target.password_eye_toggle_2 = Utils.castView(view, R.id.password_eye_toggle_2, "field 'password_eye_toggle_2'", ImageView.class);
        viewEyeToggle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // Confirm is likewise click-only; the activity reads the form through the other fields.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
    }


    @CallSuper
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before the listeners; the listener removal uses only the private
        // copies.
        target.tooBarTitleTv = null;
        target.phone_view = null;
        target.phone_code_view = null;
        target.get_phone_code_view = null;
        target.new_password_view = null;
        target.confirm_new_password_view = null;
        target.password_eye_toggle_1 = null;
        target.password_eye_toggle_2 = null;
        // Removing listeners drops their references to target, so the views no longer keep the
        // activity reachable.
        viewGetPhoneCode.setOnClickListener(null);
        viewGetPhoneCode = null;
        viewEyeToggle1.setOnClickListener(null);
        viewEyeToggle1 = null;
        viewEyeToggle2.setOnClickListener(null);
        viewEyeToggle2 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
