package com.pelretor.yun.swipeback.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelretor.yun.swipeback.SwipeBackLayout;

/**
 * An AppCompatActivity whose window content sits in a SwipeBackLayout, so an edge swipe can
 * slide the activity away. The layout exists from onCreate on and takes the content in
 * onPostCreate, after the subclass has set its content view.
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }
}
