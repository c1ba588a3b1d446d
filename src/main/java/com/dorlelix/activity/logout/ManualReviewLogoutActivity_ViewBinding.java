/*
 * Binds the title TextView of ManualReviewLogoutActivity by id and nulls it again in unbind. When
 * no view is given, the window's decor view is used as the root. The screen's other views are
 * looked up by the activity itself.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class ManualReviewLogoutActivity_ViewBinding implements Unbinder {
	private ManualReviewLogoutActivity target;

	@UiThread
	public ManualReviewLogoutActivity_ViewBinding(ManualReviewLogoutActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ManualReviewLogoutActivity_ViewBinding(ManualReviewLogoutActivity target, View source) {
		this.target = target;

		target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ManualReviewLogoutActivity target = this.target;
		// A repeated unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tooBarTitleTv = null;
	}
}
