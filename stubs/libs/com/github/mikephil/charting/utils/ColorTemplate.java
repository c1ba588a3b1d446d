/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): ready-made colour sets
 * for data sets (colours chosen here).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Gives data sets other colours than MPAndroidChart does, because these five-colour arrays hold
 * different values from the library's templates; getHoloBlue returns the library's colour.
 */
public class ColorTemplate {

    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 225), Color.rgb(150, 205, 200), Color.rgb(110, 180, 180),
            Color.rgb(70, 140, 150), Color.rgb(40, 100, 120)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 60), Color.rgb(250, 215, 90),
            Color.rgb(110, 200, 100), Color.rgb(60, 150, 220)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 90, 140), Color.rgb(190, 150, 200), Color.rgb(230, 190, 170),
            Color.rgb(180, 210, 180), Color.rgb(150, 180, 220)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 40), Color.rgb(240, 160, 0), Color.rgb(240, 220, 40),
            Color.rgb(60, 160, 60), Color.rgb(40, 100, 200)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 255, 150), Color.rgb(255, 250, 150), Color.rgb(255, 210, 140),
            Color.rgb(140, 230, 255), Color.rgb(255, 150, 160)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
