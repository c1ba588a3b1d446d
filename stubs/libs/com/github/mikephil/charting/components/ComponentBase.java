/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): what every part of a
 * chart (description, legend, axes) has.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    /** In dp. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
