/*
 * Binds the five views of ManualLogoutDescActivity by id into its fields and clears them again in
 * unbind. When only the activity is given, the window's decor view is used as the root. No click
 * listeners are attached here; the activity wires its own. Each lookup throws if the id is missing
 * from the layout or the view has a different type.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ManualLogoutDescActivity_ViewBinding implements Unbinder {
	private ManualLogoutDescActivity target;

	@UiThread
	public ManualLogoutDescActivity_ViewBinding(ManualLogoutDescActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ManualLogoutDescActivity_ViewBinding(ManualLogoutDescActivity target, View source) {
		this.target = target;

		target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
		target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
		target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", ImageView.class);
		target.custom_cancel_btn = Utils.findRequiredViewAsType(source, R.id.custom_cancel_btn, "field 'custom_cancel_btn'", TextView.class);
		target.custom_confirm_btn = Utils.findRequiredViewAsType(source, R.id.custom_confirm_btn, "field 'custom_confirm_btn'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ManualLogoutDescActivity target = this.target;
		// A second unbind, or any call after the target has been cleared, throws instead of
		// passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tooBarTitleTv = null;
		target.image_view = null;
		target.add_btn = null;
		target.custom_cancel_btn = null;
		target.custom_confirm_btn = null;
	}
}
