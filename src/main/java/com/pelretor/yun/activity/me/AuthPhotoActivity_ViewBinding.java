/*
 * Connects AuthPhotoActivity's annotated fields to the views in its layout and routes taps to
 * onViewClicked. The constructor looks up each id in source and throws if a view is missing or has
 * the wrong type. face_photo and enterprise_next also get debounced listeners that forward to
 * onViewClicked, and their views are kept so that unbind can detach those listeners. unbind clears
 * every bound field and both listeners.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AuthPhotoActivity_ViewBinding implements Unbinder {
  private AuthPhotoActivity target;

  private View facePhotoView;

  private View enterpriseNextView;

  @UiThread
  public AuthPhotoActivity_ViewBinding(final AuthPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.ll_wxts = Utils.findRequiredViewAsType(source, R.id.ll_wxts, "field 'll_wxts'", LinearLayout.class);
    target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.frontFullImageSrc, "field 'frontFullImageSrc'", ImageView.class);
    target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.backFullImageSrc, "field 'backFullImageSrc'", ImageView.class);
    // This lookup serves both the field and the click listener, which is why its error message
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.face_photo, "field 'face_photo' and method 'onViewClicked'");
    target.face_photo = Utils.castView(view, R.id.face_photo, "field 'face_photo'", ImageView.class);
    facePhotoView = view;
    // DebouncingOnClickListener ignores repeat clicks until a re-enable task it posts has run, so
    // quick taps give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    enterpriseNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPhotoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.ll_wxts = null;
    target.frontFullImageSrc = null;
    target.backFullImageSrc = null;
    target.face_photo = null;
    target.enterprise_next = null;
    target.wait_login = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity after unbinding.
    facePhotoView.setOnClickListener(null);
    facePhotoView = null;
    enterpriseNextView.setOnClickListener(null);
    enterpriseNextView = null;
  }
}
