/*
 * Binds each view field of AuthInfoProcessingActivity to its view in the layout by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. Each lookup uses findRequiredViewAsType, which fails when
 * the id is missing or the view has the wrong type.
 */
package com.dorlelix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.wang.avi.AVLoadingIndicatorView;

public class AuthInfoProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuthInfoProcessingActivity target;

  @UiThread
  public AuthInfoProcessingActivity_ViewBinding(AuthInfoProcessingActivity target) {
    // The decor view is the root of the activity's window, so every view in the layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoProcessingActivity_ViewBinding(AuthInfoProcessingActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of
    // another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.authSearchView, "field 'searchView'", SearchViewCenter.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tvAuthSearch, "field 'tv_search'", TextView.class);
    target.frontFullImageSrc = Utils.findRequiredViewAsType(source, R.id.frontFullImageSrc, "field 'frontFullImageSrc'", ImageView.class);
    target.backFullImageSrc = Utils.findRequiredViewAsType(source, R.id.backFullImageSrc, "field 'backFullImageSrc'", ImageView.class);
    target.user_name_input = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'user_name_input'", EditText.class);
    target.user_idNo_input = Utils.findRequiredViewAsType(source, R.id.user_idNo_input, "field 'user_idNo_input'", EditText.class);
    target.clear_btn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clear_btn'", LinearLayout.class);
    target.completed_btn = Utils.findRequiredViewAsType(source, R.id.completed_btn, "field 'completed_btn'", TextView.class);
    target.load_more_loading_view = Utils.findRequiredViewAsType(source, R.id.load_more_loading_view, "field 'load_more_loading_view'", AVLoadingIndicatorView.class);
    target.person_type_layout = Utils.findRequiredViewAsType(source, R.id.person_type_layout, "field 'person_type_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoProcessingActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.tooBarTitleTv = null;
    target.searchView = null;
    target.tv_search = null;
    target.frontFullImageSrc = null;
    target.backFullImageSrc = null;
    target.user_name_input = null;
    target.user_idNo_input = null;
    target.clear_btn = null;
    target.completed_btn = null;
    target.load_more_loading_view = null;
    target.person_type_layout = null;
  }
}
