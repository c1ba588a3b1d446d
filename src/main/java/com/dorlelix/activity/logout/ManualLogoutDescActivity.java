/*
 * Collects a proof image for an account deletion that goes to manual review. It reads the selected
 * reason and the description passed in as string extras, and lets the user pick an image through
 * chooseFile2. onActivityResult checks the picked image's size, shows it, and stores it as a
 * Base64 string in upload_img. The confirm button checks that upload_img is set before putting the
 * three values into a map; the cancel button closes the screen. Tapping the image opens a
 * DialogImage preview of whatever it currently shows.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.dialog.DialogImage;
import com.talrebex.utils.FileUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ManualLogoutDescActivity extends BaseActivity {
	@BindView(R.id.tooBarTitleTv) TextView tooBarTitleTv;
	@BindView(R.id.image_view) ImageView image_view;
	@BindView(R.id.add_btn) ImageView add_btn;
	@BindView(R.id.custom_cancel_btn) TextView custom_cancel_btn;
	@BindView(R.id.custom_confirm_btn) TextView custom_confirm_btn;

	/**
	 * These hold the extras received from the previous screen; either one is null when its extra
	 * was not supplied.
	 */
	String intent_selected;
	String intent_desc;
	/**
	 * This holds the Base64 text of the chosen image. It stays null until a picked image passes
	 * the size check, and the confirm handler tests exactly that.
	 */
	String upload_img;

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
		return R.layout.f_manual_logout_desc;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tooBarTitleTv.setText("人工审核注销证明");
		custom_confirm_btn.setText("提交");

		intent_selected = getIntent().getStringExtra("selected");
		intent_desc = getIntent().getStringExtra("desc");
	}

	@Override
	public void initView() {
		super.initView();

		// The placeholder stays in place until a pick succeeds, so the preview can open before any
		// image has been chosen.
		image_view.setImageResource(R.drawable.default_img_bg);
		DialogImage imagePreview = DialogImage.withContext(this);
		image_view.setOnClickListener(view -> {
			// The drawable is read at click time, so the preview always shows the image that was
			// set last.
			imagePreview.setImageDrawable(image_view.getDrawable()).show();
		});
		add_btn.setOnClickListener(view -> {
			chooseFile2();
		});
		custom_cancel_btn.setOnClickListener(view -> {
			finish();
		});
		custom_confirm_btn.setOnClickListener(view -> {
			if (upload_img != null) {
				Map<String, Object> map = new HashMap<>();
				map.put("selected", intent_selected);
				map.put("desc", intent_desc);
				map.put("upload_img", upload_img);
				ToastUtils.showShort("提交");
			} else {
				ToastUtils.showShort("请上传注销证明材料图片");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		com.tencent.mm.opensdk.utils.Log.i("ManualLogout", Integer.toString(requestCode));
		// Any result other than RESULT_OK, such as the user backing out, leaves the current image
		// and upload_img unchanged. requestCode is only logged, so any result that comes back to
		// this activity is treated as an image pick.
		if (resultCode == Activity.RESULT_OK) {
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				//如果uri不为空
				if (uri != null) {
					double fileSizeMB = FileUtils.getUriDataSizeMB(this, uri);
					// The check is a strict greater-than on megabytes held as a double. A file of
					// exactly 1.0 MB passes, while 1.01 MB is rejected before the view or
					// upload_img changes.
					if (fileSizeMB > 1.0) {
						ToastUtils.showShort("图片大小不能超过1MB");
						return;
					}
					image_view.setImageURI(uri);

					if(image_view.getVisibility() == View.GONE) {
						image_view.setVisibility(View.VISIBLE);
					}

					upload_img = FileUtils.uriToBase64(this, uri);
				}
			}
		}
	}
}
