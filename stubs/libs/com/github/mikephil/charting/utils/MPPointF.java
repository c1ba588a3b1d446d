/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): a point (an offset in dp).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
