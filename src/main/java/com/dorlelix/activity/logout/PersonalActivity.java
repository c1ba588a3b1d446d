/*
 * Runs the verification form for account deletion: an SMS code sent to the logged-in member's
 * phone, a face-check flag and a typed reason, all checked before a confirmation modal appears.
 * onResume reloads the member and opens LoginActivity when none is stored. Sending a code sets
 * is_send_code and starts a 60-second CountDownTimer. The timer shows the remaining seconds on the
 * button and clears the flag when it ends; onDestroy cancels it. handleConfirm validates the form
 * fields, and onViewClicked dispatches the four clickable views.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.pelretor.yun.activity.me.LoginActivity;
import com.pelretor.yun.database.MemberDaoBean;
import com.pelretor.yun.database.UtilsDao;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.api.Api;
import com.talrebex.dialog.Modal;
import com.talrebex.utils.ActivityUtils;
import com.tencent.mm.opensdk.utils.Log;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class PersonalActivity extends BaseActivity {
	@BindView(R.id.toobar_title_tv) @SuppressLint("NonConstantResourceId") TextView tooBarTitleTv;
	@BindView(R.id.phone_view) TextView phone_view;
	@BindView(R.id.phone_code) @SuppressLint("NonConstantResourceId") TextView phone_code;
	@BindView(R.id.get_phone_code) @SuppressLint("NonConstantResourceId") TextView get_phone_code;
	@BindView(R.id.face_status_view) @SuppressLint("NonConstantResourceId") TextView face_status_view;
	@BindView(R.id.desc) @SuppressLint("NonConstantResourceId") TextView desc;

	/**
	 * This is null when no member is stored. The click handlers call methods on it without
	 * checking, so they rely on onResume having found a member.
	 */
	MemberDaoBean memberDaoBean;

	/**
	 * is_send_code blocks a second send until the countdown ends, is_face must be true for
	 * handleConfirm to pass, and is_start_face blocks a second face start.
	 */
	Boolean is_send_code = false;//是否已发送验证码
	Boolean is_face = false;//是否已完成人脸识别
	Boolean is_start_face = false;//是否启动人脸识别

	CountDownTimer countDownTimer;

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.applySystemFits(true)
				.init();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.f_personal;
	}

	@Override
	protected void initView() {
		super.initView();
		tooBarTitleTv.setText("账号注销");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The member is reloaded on every resume, so returning from LoginActivity picks up the new
		// login. When none is found, the method returns before it touches phone_view.
		memberDaoBean = UtilsDao.queryMemberDao();

		if (memberDaoBean == null) {
			ToastUtils.showShort("请登录后使用");

			//跳转到登录页
			ActivityUtils.startActivity(PersonalActivity.this, LoginActivity.class);
			return;
		}
		phone_view.setText(memberDaoBean.getUserTel());
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}


	/**
	 * 获取验证码
	 * @param phone 手机号
	 */
	private void getPhoneCode(String phone) {

		// A repeat tap during the countdown only shows a toast and sends no request.
		if (is_send_code) {
			ToastUtils.showShort("已发送验证码");
			return;
		}

		Api.withContext(this)
			.sendPhoneCode(2, phone)
			.success(res -> {
				ToastUtils.showShort("验证码发送成功");
				Log.i("getPhoneCode", "getPhoneCode：" + res);
				//设置是否发送验证码的状态 为 60s的倒计时后失效
				countDownTimer = new CountDownTimer(60 * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						get_phone_code.setText((millisUntilFinished / 1000) + " 秒");
					}

					@Override
					public void onFinish() {
						get_phone_code.setText("发送验证码");
						is_send_code = false;
					}
				}.start();
				is_send_code = true;
			});
	}


	/**
	 * The checks run in order and stop at the first failure with a toast: code present, code
	 * exactly six characters, face check done, reason present, reason at least ten characters. For
	 * example, a five-digit code fails at the length check before the face flag is looked at.
	 */
	private Boolean handleConfirm() {
		String phoneCodeStr = phone_code.getText().toString();
		String descStr = desc.getText().toString();

		if (phoneCodeStr.isEmpty()) {
			ToastUtils.showShort("请输入验证码");
			return false;
		}
		if (phoneCodeStr.length() != 6) {
			ToastUtils.showShort("请输入正确的验证码");
			return false;
		}
		if (!is_face) {
			ToastUtils.showShort("请进行人脸识别");
			return false;
		}
		if (descStr.isEmpty()) {
			ToastUtils.showShort("请输入注销原因");
			return false;
		}
		if (descStr.length() < 10) {
			ToastUtils.showShort("注销原因不能少于10个字");
			return false;
		}

		return true;
	}



	@OnClick({R.id.back, R.id.start_face, R.id.confirm_btn, R.id.get_phone_code})
	@SuppressLint("NonConstantResourceId")
	protected void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back://点击返回
				finish();
				break;
			case R.id.get_phone_code://发送验证码
				getPhoneCode(memberDaoBean.getUserTel());
				break;
			case R.id.start_face://开始人脸识别
				if(is_face || is_start_face){
					Log.i("face_log", "face_log："+"阻止重复开始刷脸");
					return;
				}

				// is_start_face is set as soon as a start is accepted, so a second tap is ignored
				// even before any face result arrives.
				is_start_face = true;
				ToastUtils.showShort("开启人脸检测中");
				ActivityUtils.randomAlphabetic(32);
				memberDaoBean.getUserId();
				String orderNo = "ocr_orderNo" + System.currentTimeMillis();
				Log.i("face_log", "ocr_orderNo："+orderNo);
				memberDaoBean.getUserRealName();
				memberDaoBean.getUserNumber();

				Log.i("face_log", "face_log："+"开始启动刷脸");

				break;
			case R.id.confirm_btn://点击注销
				// The modal appears only when every handleConfirm check passes, and its button
				// just hides it.
				if (handleConfirm()) {
					Modal modal = Modal.withContext(this);
					modal.setTitle("账号注销说明")
							.setMessage("因账号注销将无法恢复\n所以系统延缓3个月时间\n3个月后将清除用户信息。")
							.setPositiveOnClick("同意", view1 -> modal.hide()).show();
				}
		}
	}
}
