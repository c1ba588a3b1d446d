/*
 * Contract for an activity hosting a SwipeBackLayout: expose it, toggle swipe-back, and finish by
 * scrolling away.
 */
package com.pelretor.yun.swipeback.activity;

import com.pelretor.yun.swipeback.SwipeBackLayout;

public interface SwipeBackActivityBase
{
    public abstract SwipeBackLayout getSwipeBackLayout();

    public abstract void setSwipeBackEnable(boolean enable);

    public abstract void scrollToFinishActivity();
}
