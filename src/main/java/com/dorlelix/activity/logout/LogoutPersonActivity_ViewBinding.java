/*
 * Binds the views of LogoutPersonActivity from a root view into its fields, sends clicks on the
 * phone-code and confirm views to its onViewClicked method, and clears all of this again in
 * unbind. The one-argument constructor uses the activity window's decor view as the root and
 * passes it to the two-argument one, which looks up each id. The two clickable views are kept in
 * view7f0902d7 and view7f0901a1 so that unbind can detach their listeners. The object must be
 * constructed before unbind is called, and unbind works only once.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LogoutPersonActivity_ViewBinding implements Unbinder {
	/**
	 * This is the activity being bound. unbind sets it to null, and that null is how a second
	 * unbind call is detected.
	 */
	private LogoutPersonActivity target;

	private View view7f0902d7;

	private View view7f0901a1;

	@UiThread
	public LogoutPersonActivity_ViewBinding(LogoutPersonActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LogoutPersonActivity_ViewBinding(final LogoutPersonActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequiredViewAsType call throws, quoting the field description, when the id is
		// not found under source or the view is not of the given class. A layout change that drops
		// or retypes one of these views therefore fails here, at bind time.
		target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooTbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
		target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.name_label_text_view, "field 'nameLabelTextView'", TextView.class);
		target.idCardTextView = Utils.findRequiredViewAsType(source, R.id.id_card_label_text_view, "field 'idCardTextView'", TextView.class);
		target.idCardLineView = Utils.findRequiredView(source, R.id.id_card_line_view, "field 'idCardLineView'");
		target.idCardLayout = Utils.findRequiredViewAsType(source, R.id.id_card_layout, "field 'idCardLayout'", LinearLayout.class);
		target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
		target.phoneCodeView = Utils.findRequiredViewAsType(source, R.id.phone_code_view, "field 'phoneCodeView'", TextView.class);
		// The description names both the field and the handler because this view is used as each.
		// The raw View is looked up once, then cast for the field and also kept so its listener
		// can be removed later.
		view = Utils.findRequiredView(source, R.id.get_phone_code_view, "field 'getPhoneCodeView' and method 'onViewClicked'");
		target.getPhoneCodeView = Utils.castView(view, R.id.get_phone_code_view, "field 'getPhoneCodeView'", TextView.class);
		view7f0902d7 = view;
		// DebouncingOnClickListener suppresses a click that follows another too closely before it
		// calls doClick, so a rapid double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.confirm_btn_view, "field 'confirmBtnView' and method 'onViewClicked'");
		target.confirmBtnView = Utils.castView(view, R.id.confirm_btn_view, "field 'confirmBtnView'", TextView.class);
		view7f0901a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.upload_id_card_submit_btn_loading = Utils.findRequiredViewAsType(source, R.id.upload_id_card_submit_btn_loading, "field 'upload_id_card_submit_btn_loading'", AVLoadingIndicatorView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LogoutPersonActivity target = this.target;
		// A second unbind finds target null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tooBarTitleTv = null;
		target.nameTextView = null;
		target.nameLabelTextView = null;
		target.idCardTextView = null;
		target.idCardLineView = null;
		target.idCardLayout = null;
		target.phoneView = null;
		target.phoneCodeView = null;
		target.getPhoneCodeView = null;
		target.confirmBtnView = null;
		target.upload_id_card_submit_btn_loading = null;

		// The listeners capture target, so they are detached here; otherwise the views would keep
		// a reference to the activity.
		view7f0902d7.setOnClickListener(null);
		view7f0902d7 = null;
		view7f0901a1.setOnClickListener(null);
		view7f0901a1 = null;
	}
}
