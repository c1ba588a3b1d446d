/*
 * Wires the login screen's views into the activity. It finds a send-code button, login and
 * register text views, a loading indicator and two input fields, and routes clicks on the three
 * tappable views to the activity's single onViewClicked handler, which must tell them apart by the
 * clicked view's id. unbind reverses both steps: it nulls the fields, then detaches the listeners.
 * The constructor must run before any of these fields are read, and unbind may run at most once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.ClearEditText;

public class NewManageLoginActivity_ViewBinding implements Unbinder {
    private NewManageLoginActivity target;

    /**
     * Kept only so that unbind can detach the click listeners from these three views.
     */
    private View sendCodeView;
    private View loginView;
    private View registView;

    @UiThread
    public NewManageLoginActivity_ViewBinding(NewManageLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so the error raised for a missing
        // tv_sendcode points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'sendCodeTv' and method 'onViewClicked'");
        target.sendCodeTv = Utils.castView(view, R.id.tv_sendcode, "field 'sendCodeTv'", Button.class);
        sendCodeView = view;
        // Debounced listener: ButterKnife drops a click that follows another too closely, so a
        // double tap on send-code reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", com.wang.avi.AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist_tv, "field 'registTv' and method 'onViewClicked'");
        target.registTv = Utils.castView(view, R.id.regist_tv, "field 'registTv'", TextView.class);
        registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", ClearEditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", ClearEditText.class);

    }

    @Override
    public void unbind() {
        NewManageLoginActivity target = this.target;
        // A second unbind throws here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sendCodeTv = null;
        target.wait_login = null;
        target.loginTv = null;
        target.registTv = null;
        target.mobileEt = null;
        target.codeEt = null;


        // Each listener captures the activity through target, so removing it stops the
        // still-attached view from keeping the activity reachable.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registView.setOnClickListener(null);
        registView = null;

    }
}
