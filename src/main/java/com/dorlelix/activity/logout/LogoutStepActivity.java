/*
 * Shows the progress screen for account deletion. initView fills a RecyclerView with a fixed list
 * of four LogoutStepItem entries through LogoutStepAdapter and creates one Dialog that is reused.
 * Clicks on the back and revocation views arrive in onViewClicked. Back closes the screen;
 * revocation shows a toast, then shows the dialog with a cancel layout, full width and centred.
 * The revocation handler uses the dialog that initView creates, so it depends on initView having
 * run.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorlelix.adapter.LogoutStepAdapter;
import com.dorlelix.model.LogoutStepItem;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class LogoutStepActivity extends BaseActivity {
	@BindView(R.id.step_history_rv) @SuppressLint("NonConstantResourceId") RecyclerView recyclerView;
	@BindView(R.id.too_bar_title_tv) @SuppressLint("NonConstantResourceId") TextView tooBarTitleTv;
	View.OnClickListener popupWindowCancelClickListener;
	Dialog dialog;


	@Override
	protected int getLayoutId() {
		return R.layout.f_logout_step;
	}

	@Override
	protected void initView() {
		super.initView();

		tooBarTitleTv.setText("账号注销");

		// The entries are hard-coded and added newest step first, with step numbers 4 down to 1.
		// The last argument is 1 for the first entry and 2 for the others; how it is displayed is
		// up to LogoutStepAdapter.
		List<LogoutStepItem> logoutStepItemList = new ArrayList<>();
		logoutStepItemList.add(new LogoutStepItem(4, "审核中", "2021-09-11 13:55", "13000000000用户注销申请验证", 1));
		logoutStepItemList.add(new LogoutStepItem(3, "提交申请", "2021-09-11 13:50", "13000000000用户注销申请验证", 2));
		logoutStepItemList.add(new LogoutStepItem(2, "人脸识别验证", "2021-09-11 13:30", "13000000000用户注销申请验证", 2));
		logoutStepItemList.add(new LogoutStepItem(1, "手机号码验证", "2021-09-11 13:25", "13000000000用户注销申请验证", 2));

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		LogoutStepAdapter logoutStepAdapter = new LogoutStepAdapter(logoutStepItemList);
		recyclerView.setAdapter(logoutStepAdapter);

		// One Dialog is kept for the life of the activity, and its content is replaced on each
		// revocation click rather than the dialog being rebuilt.
		dialog = new Dialog(this);
	}



	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
			.statusBarDarkFont(true)
			.applySystemFits(true)
			.init();
	}

	@OnClick({R.id.back, R.id.revocation})
	@SuppressLint("NonConstantResourceId")
	protected void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.revocation:
				ToastUtils.showShort("撤销申请");
				// setContentView runs on every click, so the button_cancel and bottom_layout views
				// are new each time and need their listeners attached again below.
				dialog.setContentView(R.layout.dialog_cancel_withdraw);

				// Both the cancel button and the bottom layout dismiss the dialog.
				// popupWindowCancelClickListener stays null in this class, so this block runs on
				// every click and wires up the views that setContentView just created.
				if(popupWindowCancelClickListener == null) {
					View.OnClickListener cancelListener = v -> dialog.dismiss();
					dialog.findViewById(R.id.button_cancel).setOnClickListener(cancelListener);
					dialog.findViewById(R.id.bottom_layout).setOnClickListener(cancelListener);
				}
				if (dialog.getWindow() != null) {//拿到 Window 对象
					// A ColorDrawable of 0 is fully transparent, so only the layout's own
					// background shows. The window then spans the full width and sizes its height
					// to its content.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
					dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽度铺满
					dialog.getWindow().setGravity(Gravity.CENTER); //居中显示
				}

				//显示对话框
				dialog.show();
				break;
		}
	}
}
