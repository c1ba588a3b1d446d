/*
 * Binds the settings screen's fifteen views into the activity and sends clicks on eight of its
 * rows to one handler, onViewClicked, which has to branch on the clicked view's id. Each clickable
 * row is found as a plain view, cast to LinearLayout or ConstraintLayout, stored into the
 * activity, and also kept in a private field here. unbind nulls the activity's fields, then
 * removes each stored row's listener. The activity must not read these fields before the
 * constructor runs or after unbind.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * There is one field per clickable row, set in the constructor and used only by unbind to
     * clear that row's listener; for example, exitView holds ll_exit.
     */
    private View aboutView;
    private View registerInfoView;
    private View exitView;
    private View wxLoginView;
    private View updatePasswordView;
    private View realAuthView;
    private View realAuthPushView;
    private View updatePhoneView;

    /**
     * Must run on the main thread with source already holding the inflated layout. The first
     * missing id or mismatched type throws, leaving the fields after it unset while listeners
     * attached before it stay in place.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        // The message text names both the field and onViewClicked, so the error thrown for a
        // missing ll_about says which binding needed it.
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onViewClicked'");
        target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        aboutView = view;
        // Debounced: ButterKnife ignores a click that arrives too soon after another, so a fast
        // double tap on a row fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_register_info, "field 'll_register_info' and method 'onViewClicked'");
        target.ll_register_info = Utils.castView(view, R.id.ll_register_info, "field 'll_register_info'", LinearLayout.class);
        registerInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exit, "field 'll_exit' and method 'onViewClicked'");
        target.ll_exit = Utils.castView(view, R.id.ll_exit, "field 'll_exit'", LinearLayout.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'll_wx_login' and method 'onViewClicked'");
        target.ll_wx_login = Utils.castView(view, R.id.ll_wx_login, "field 'll_wx_login'", LinearLayout.class);
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update_password, "field 'll_update_password' and method 'onViewClicked'");
        target.ll_update_password = Utils.castView(view, R.id.ll_update_password, "field 'll_update_password'", LinearLayout.class);
        updatePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The divider lines are bound as plain View, with no cast and no listener, so any view
        // type under these ids is accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
        view = Utils.findRequiredView(source, R.id.real_auth_layout, "field 'real_auth_layout' and method 'onViewClicked'");
        // The two authentication rows are cast to ConstraintLayout, so Utils.castView throws if
        // the layout uses another container for real_auth_layout or real_auth_push_layout.
        target.real_auth_layout = Utils.castView(view, R.id.real_auth_layout, "field 'real_auth_layout'", androidx.constraintlayout.widget.ConstraintLayout.class);
        realAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_auth_push_layout, "field 'real_auth_push_layout' and method 'onViewClicked'");
        target.real_auth_push_layout = Utils.castView(view, R.id.real_auth_push_layout, "field 'real_auth_push_layout'", androidx.constraintlayout.widget.ConstraintLayout.class);
        realAuthPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as updatePhoneView even though the id is reload_update_phone_layout; unbind
        // relies on this field to detach that row's listener.
        view = Utils.findRequiredView(source, R.id.reload_update_phone_layout, "field 'reload_update_phone_layout' and method 'onViewClicked'");
        target.reload_update_phone_layout = Utils.castView(view, R.id.reload_update_phone_layout, "field 'reload_update_phone_layout'", LinearLayout.class);
        updatePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a repeat unbind throw
        // instead of running again on cleared fields.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references, and any of its code that reads these
        // fields after unbind gets null.
        target.tooBarTitleTv = null;
        target.ll_about = null;
        target.ll_register_info = null;
        target.ll_exit = null;
        target.ll_wx_login = null;
        target.ll_update_password = null;
        target.line1 = null;
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
        target.line5 = null;
        target.line7 = null;
        target.real_auth_layout = null;
        target.real_auth_push_layout = null;
        target.reload_update_phone_layout = null;


        // Each row's listener is an anonymous object that captures the activity, so it is removed
        // here; without this step the rows would keep the activity reachable for as long as they
        // live.
        aboutView.setOnClickListener(null);
        aboutView = null;
        registerInfoView.setOnClickListener(null);
        registerInfoView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        updatePasswordView.setOnClickListener(null);
        updatePasswordView = null;
        realAuthView.setOnClickListener(null);
        realAuthView = null;
        realAuthPushView.setOnClickListener(null);
        realAuthPushView = null;
        updatePhoneView.setOnClickListener(null);
        updatePhoneView = null;

    }
}
