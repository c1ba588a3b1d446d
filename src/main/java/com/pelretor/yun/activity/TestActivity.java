package com.pelretor.yun.activity;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelretor.yun.BaseActivity;
import com.pelretor.yun.R;

/**
 * A demo screen: a sheet along the bottom of the screen.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }
}
