/*
 * Shows the outcome of an account cancellation review: onCreate sets the toolbar title and,
 * depending on reviewStatus, either shows the success icon and starts a ten-second countdown in
 * timing_view, or shows the failure icon and a prompt to apply again.
 */
package com.dorlelix.activity.logout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

/*
 *  审核状态
 */
public class ReviewStatusActivity extends BaseActivity {
  @BindView(R.id.status_image_view)
  ImageView status_image_view;
  @BindView(R.id.tips_view)
  TextView tips_view;
  @BindView(R.id.timing_view)
  TextView timing_view;
  @BindView(R.id.toobar_title_tv)
  TextView tooBarTitleTv;

  /**
   * Read only in onCreate, to pick which of the two result displays is shown.
   */
  private Boolean reviewStatus = false;

  @Override
  protected int getLayoutId() {
    return R.layout.logout_review_status_activity;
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
    tooBarTitleTv.setText("审核状态");
    if (reviewStatus) {
      status_image_view.setImageResource(R.drawable.success_icon);
      tips_view.setText("注销成功");
      // Ticks about once a second for 10000 ms; the integer division truncates, so 9400 ms left
      // shows 9.
      new CountDownTimer(10000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
          timing_view.setText("将在 " + (millisUntilFinished / 1000) + " 秒后退出登录");
        }

        @Override
        public void onFinish() {
          // Only the text changes when the countdown ends.
          timing_view.setText("已退出登录");
        }
      }.start();
    } else {
      status_image_view.setImageResource(R.drawable.fail_icon);
      tips_view.setText("注销失败");
      timing_view.setText("请重新申请注销");
    }
  }
}
