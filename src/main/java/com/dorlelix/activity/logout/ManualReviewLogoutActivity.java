/*
 * Lets the user pick one of four deletion reasons, typing their own text for the fourth, then
 * passes both on to ManualLogoutDescActivity. onBindView makes four RadioButtons behave as one
 * exclusive group and keeps the chosen reason number, 1 to 4, in selected. The confirm button
 * sends selected and the text field's contents as string extras, then closes this screen.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class ManualReviewLogoutActivity extends BaseActivity {
	@BindView(R.id.tooBarTitleTv) @SuppressLint("NonConstantResourceId") TextView tooBarTitleTv;

	/**
	 * Defaults to 1, so the first reason is sent even if the user never touches a button.
	 */
	int selected = 1;
	String desc;

	@Override
	protected int getLayoutId() {
		return R.layout.f_manual_review_logout;
	}

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.applySystemFits(true)
				.init();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tooBarTitleTv.setText("人工审核注销原因");

      	onBindView();
	}

	private void onBindView() {
		RadioButton[] radioButton = new RadioButton[4];
		EditText editText = findViewById(R.id.edittext_other);
		TextView confirmBtn = findViewById(R.id.custom_confirm_btn);

		int[] radioButtonIds = {
                R.id.checkbox_1, R.id.checkbox_2,
                R.id.checkbox_3, R.id.checkbox_4,
		};

		for (int i = 0; i < radioButton.length; i++) {
			radioButton[i] = findViewById(radioButtonIds[i]);
			final int index = i;
			// Exclusivity is handled by hand: checking one button unchecks the others. Those
			// unchecks fire this listener again with isChecked false, and that case does nothing.
			radioButton[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					for (RadioButton radio : radioButton) {
						if (radio != buttonView) { // 这里需要注意引用的对象是否相同
							radio.setChecked(false);
						}
					}
					// For example, the third button has index 2 and gives selected 3. Only index
					// 3, the fourth button, enables the text field; any other choice disables and
					// empties it.
					selected = index + 1;
					if (index == 3) {
						editText.setEnabled(true);
					}else{
						editText.setEnabled(false);
						editText.setText("");
					}
				}
			});
		}

		confirmBtn.setOnClickListener(view -> {
			ToastUtils.showShort("下一步");
			Map<String,Object> map = new HashMap<>();
			// The text is read at click time, so desc is whatever the field holds at that moment;
			// choosing reasons 1 to 3 has already cleared it.
			desc = String.valueOf(editText.getText());
			map.put("selected", String.valueOf(selected));
			map.put("desc", String.valueOf(desc));
			ActivityUtils.startActivity(this, ManualLogoutDescActivity.class,map);
			finish();
		});
	}
}
