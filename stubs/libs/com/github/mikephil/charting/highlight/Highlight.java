/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): a highlighted value,
 * given by its x (for a pie: the slice index) and its data set.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }
}
