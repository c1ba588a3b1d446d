/*
 * Binds the KeyPositionActivity layout's views into that activity's annotated fields and sends
 * clicks on the photo upload image and the submit text to its onViewClicked method. The
 * constructor resolves each view by id and type and keeps the two clickable views, so unbind can
 * later clear their listeners along with every field.
 */
package com.pelretor.yun.activity.me;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class KeyPositionActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, so a null value means the bindings were already removed.
     */
    private KeyPositionActivity target;

    /**
     * Held only so unbind can detach the click listener from each clickable view.
     */
    private View photoUploadView;

    private View enterpriseNextView;

    @UiThread
    public KeyPositionActivity_ViewBinding(final KeyPositionActivity target, View source) {
        this.target = target;

        View view;
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
        target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.frontFullImageSrc, "field 'frontFullImageSrc'", ImageView.class);
        target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.backFullImageSrc, "field 'backFullImageSrc'", ImageView.class);
        target.face_photo = Utils.findRequiredViewAsType(source, R.id.face_photo, "field 'face_photo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.photo_upload, "field 'photo_upload' and method 'onViewClicked'");
        target.photo_upload = Utils.castView(view, R.id.photo_upload, "field 'photo_upload'", ImageView.class);
        photoUploadView = view;
        // Both listeners call the same method, which branches on the view id. The debouncing
        // listener drops a repeat click that arrives before the first one is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
        target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
        enterpriseNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeyPositionActivity target = this.target;
        // A second call fails here because the first call set target to null.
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

        // The listeners are removed so the views no longer reference the activity through the
        // captured target.
        photoUploadView.setOnClickListener(null);
        photoUploadView = null;
        enterpriseNextView.setOnClickListener(null);
        enterpriseNextView = null;
    }
}
