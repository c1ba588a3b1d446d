/*
 * Detail screen for an announcement: shows the title and time passed as the showTitle and GGSJ
 * intent extras under a fixed toolbar title, with dark status bar icons.
 */
package com.pelretor.yun.activity.home;

import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;
import com.gyf.immersionbar.ImmersionBar;

public class AnnouncementActivity extends BaseActivity {


    @BindView(R.id.gsgg_title)
    TextView gsgg_title;
    @BindView(R.id.gsgg_time)
    TextView gsgg_time;
    @BindView(R.id.tooBarTitleTv)
    TextView tooBarTitleTv;
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .applySystemFits(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        tooBarTitleTv.setText("详情");
        // A missing extra gives null, which setText shows as empty text.
        String showTitle = getIntent().getStringExtra("showTitle");
        String ggsj = getIntent().getStringExtra("GGSJ");
        gsgg_title.setText(showTitle);
        gsgg_time.setText(ggsj);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement;
    }
}
