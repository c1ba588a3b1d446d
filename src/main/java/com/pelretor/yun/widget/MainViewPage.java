package com.pelretor.yun.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the declaration screens' steps (ExtensionSelectActivity, SpecialChangeSelectActivity,
 * CertificateSelectActivity, OnlineAddActivity): a ViewPager that their layouts name.
 */
public class MainViewPage extends ViewPager {

    public MainViewPage(Context context) {
        super(context);
    }

    public MainViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
