package com.pelretor.yun.widget.banner.pagetransform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card effect: the page in the middle is full size, the pages beside it shrink and fade.
 */
public class CardPageTransform implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float off = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * off;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * off);
    }
}
