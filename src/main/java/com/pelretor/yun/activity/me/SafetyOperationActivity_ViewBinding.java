/*
 * Binds eleven views of this screen into the activity's fields: four image views, a loading
 * indicator, five text views and a clickable next view. Clicks on the upload image and the next
 * view both go to the activity's one onViewClicked handler, which has to branch on the view's id.
 * All binding happens once in the constructor. unbind nulls every field, then detaches the two
 * listeners, and may only be called once.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SafetyOperationActivity_ViewBinding implements Unbinder {
    private SafetyOperationActivity target;

    /**
     * These two fields remember the clickable views so unbind can remove their listeners; the
     * other nine views get no listener.
     */
    private View photoUploadView;
    private View enterpriseNextView;

    @UiThread
    public SafetyOperationActivity_ViewBinding(SafetyOperationActivity target, View source) {
        this.target = target;

        // This variable is reused: each clickable view is first found as a plain View, then cast
        // to its field type, so one lookup serves both the field and the listener.
        View view;
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.frontFullImageSrc, "field 'frontFullImageSrc'", ImageView.class);
        target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.backFullImageSrc, "field 'backFullImageSrc'", ImageView.class);
        target.face_photo = Utils.findRequiredViewAsType(source, R.id.face_photo, "field 'face_photo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.photo_upload, "field 'photo_upload' and method 'onViewClicked'");
        target.photo_upload = Utils.castView(view, R.id.photo_upload, "field 'photo_upload'", ImageView.class);
        photoUploadView = view;
        // Clicks are debounced by ButterKnife, so a quick second tap on the upload image is
        // dropped before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", com.wang.avi.AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
        target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
        enterpriseNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only text views, bound without listeners; each still throws if its id is missing
        // from the layout.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);

    }

    @Override
    public void unbind() {
        SafetyOperationActivity target = this.target;
        // A repeat call fails here, because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooBarTitleTv = null;
        target.frontFullImageSrc = null;
        target.backFullImageSrc = null;
        target.face_photo = null;
        target.photo_upload = null;
        target.wait_login = null;
        target.enterprise_next = null;
        target.tv_name = null;
        target.tv_number = null;
        target.tv_phone = null;
        target.tips = null;


        // This runs after the fields are nulled. The listeners still capture the activity, so
        // detaching them breaks the remaining link from these views back to it.
        photoUploadView.setOnClickListener(null);
        photoUploadView = null;
        enterpriseNextView.setOnClickListener(null);
        enterpriseNextView = null;

    }
}
