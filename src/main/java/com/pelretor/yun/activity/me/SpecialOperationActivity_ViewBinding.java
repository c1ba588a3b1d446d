/*
 * Binds eleven views of this screen into the activity's fields and routes clicks on the upload
 * image and the next view to the activity's onViewClicked. Its field set matches
 * SafetyOperationActivity_ViewBinding, but the title and the front and back image lookups use
 * snake_case ids (too_bar_title_tv, front_full_image_src, back_full_image_src), so it needs a
 * layout that declares those. unbind nulls every field, then detaches the two listeners.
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

public class SpecialOperationActivity_ViewBinding implements Unbinder {
    private SpecialOperationActivity target;

    /**
     * These fields hold the two clickable views only so unbind can later remove their listeners.
     */
    private View photoUploadView;
    private View enterpriseNextView;

    /**
     * Must run on the main thread after inflation. A missing id or a view of the wrong type throws
     * at that lookup, and later bindings are skipped.
     */
    @UiThread
    public SpecialOperationActivity_ViewBinding(SpecialOperationActivity target, View source) {
        this.target = target;

        View view;
        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
        target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.front_full_image_src, "field 'frontFullImageSrc'", ImageView.class);
        target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.back_full_image_src, "field 'backFullImageSrc'", ImageView.class);
        target.face_photo = Utils.findRequiredViewAsType(source, R.id.face_photo, "field 'face_photo'", ImageView.class);
        // The view is found once as a plain View and then cast, so the same object becomes both
        // the photo_upload field and the listener's host.
        view = Utils.findRequiredView(source, R.id.photo_upload, "field 'photo_upload' and method 'onViewClicked'");
        target.photo_upload = Utils.castView(view, R.id.photo_upload, "field 'photo_upload'", ImageView.class);
        photoUploadView = view;
        // ButterKnife's debouncing drops a click that follows another too quickly, so a double tap
        // triggers onViewClicked once.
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
        // These text views are display-only and get no listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);

    }

    @Override
    public void unbind() {
        SpecialOperationActivity target = this.target;
        // A repeat unbind throws here, since the first call left target null.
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


        // The listeners capture the activity through target; detaching them after the fields are
        // nulled leaves the views holding no reference back to it.
        photoUploadView.setOnClickListener(null);
        photoUploadView = null;
        enterpriseNextView.setOnClickListener(null);
        enterpriseNextView = null;

    }
}
