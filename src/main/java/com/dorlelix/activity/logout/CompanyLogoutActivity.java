/*
 * Lets the user pick one of four logout reasons, then moves on to CompanyAuthLogoutActivity.
 * onCreate sets the title and calls onBindView. onBindView makes four RadioButtons behave as a
 * single choice and ties the free-text field to the fourth option.
 */
package com.dorlelix.activity.logout;

import com.pelretor.yun.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelretor.yun.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.talrebex.utils.ActivityUtils;

public class CompanyLogoutActivity extends BaseActivity {
    @BindView(R.id.tooBarTitleTv)
    @SuppressLint("NonConstantResourceId")
    TextView tooBarTitleTv;
    /**
     * Each listener acts only when its button becomes checked. It unchecks the other three buttons
     * and enables the reason field only for the fourth option.
     */
    private void onBindView() {
        RadioButton[] radioButtons = new RadioButton[4];
        EditText other_reason = findViewById(R.id.edittext_other);
        TextView custom_confirm_btn = findViewById(R.id.next_btn);
        // 获取单选按钮的ID数组
        int[] radioButtonIds = new int[] {
                R.id.checkbox_1,
                R.id.checkbox_2,
                R.id.checkbox_3,
                R.id.checkbox_4
        };

        // 遍历单选按钮的ID数组，获取单选按钮并设置点击事件监听器
        for (int i = 0; i < radioButtonIds.length; i++) {
            radioButtons[i] = findViewById(radioButtonIds[i]);
            final int index = i;
            // The listeners only run after this loop has filled radioButtons, so the array has no
            // null entries when they loop over it.
            radioButtons[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // 取消选中其他单选按钮
                    for (RadioButton radioButton : radioButtons) {
                        // Unchecking the other buttons fires their listeners with isChecked false,
                        // which the isChecked test ignores, so this does not recurse.
                        if (radioButton != buttonView) {
                            radioButton.setChecked(false);
                        }
                    }
                    // 只有最后一项可填写其他原因
                    if (index == 3) {
                        other_reason.setEnabled(true);
                    } else {
                        other_reason.setEnabled(false);
                        // Choosing any of the first three options clears and locks text typed for
                        // the fourth.
                        other_reason.setText("");
                    }
                }
            });
        }
        // 设置确认按钮的点击事件监听器
        custom_confirm_btn.setOnClickListener(v -> {
            // The selected reason is not read here; tapping next opens CompanyAuthLogoutActivity
            // directly.
            ToastUtils.showShort("下一步");
            ActivityUtils.startActivity(this, CompanyAuthLogoutActivity.class);
        });

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onBindView relies on the layout being in place after super.onCreate, because it uses
        // every findViewById result without a null check.
        tooBarTitleTv.setText("企业注销原因");
        onBindView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_logout;
    }
}
