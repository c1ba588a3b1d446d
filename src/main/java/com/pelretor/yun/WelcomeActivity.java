package com.pelretor.yun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelretor.yun.activity.home.GuideActivity;
import com.pelretor.yun.utils.SharedPrefUtil;

/**
 * The launcher. After a short pause it opens the guide on the first run ("guideState" still "0"),
 * and MainActivity on every later run. No login is asked for here: the Me tab offers it.
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.ll_guid)
    LinearLayout ll_guid;

    Handler handler = new Handler();
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            // GuideActivity sets "guideState" to "1" once its start button is pressed.
            if (SharedPrefUtil.getInstance(WelcomeActivity.this).getString("guideState", "0").equals("0")) {
                intent.setClass(WelcomeActivity.this, GuideActivity.class);
            } else {
                intent.setClass(WelcomeActivity.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwipeBackLayout().setEnableGesture(false);
        handler.postDelayed(startRunnable, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the welcome screen before the pause ends opens nothing.
        handler.removeCallbacks(startRunnable);
    }
}
