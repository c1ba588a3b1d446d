/*
 * Assigns each annotated view field of AuthListDetailsActivity from the matching id under source,
 * using findRequiredViewAsType, which fails with the quoted field name when a view is missing or
 * has another type. The constructor must run on the UI thread. unbind only drops the stored
 * activity reference; the field views stay assigned.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

/**
 * Holds the target so unbind can release it.
 */
public class AuthListDetailsActivity_ViewBinding implements Unbinder {
    private AuthListDetailsActivity target;

    @UiThread
    public AuthListDetailsActivity_ViewBinding(AuthListDetailsActivity target, View source) {
        this.target = target;

        target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tooBarTitleTv'", TextView.class);
        target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
        target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
        target.CreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'CreateTime'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.front_full_image_src, "field 'frontFullImageSrc'", ImageView.class);
        target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.back_full_image_src, "field 'backFullImageSrc'", ImageView.class);
        target.face_photo = Utils.findRequiredViewAsType(source, R.id.face_photo, "field 'face_photo'", ImageView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.ProcessInfo = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'ProcessInfo'", TextView.class);
        target.face_photo_parent = Utils.findRequiredViewAsType(source, R.id.face_photo_parent, "field 'face_photo_parent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Only the reference is cleared; the activity's view fields are not reset.
        this.target = null;
    }
}
