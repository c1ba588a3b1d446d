/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): easing curves for chart
 * animations.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Speeds up over the first half and slows down over the second. */
    public static final EasingFunction EaseInOutQuad = input ->
            input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
}
