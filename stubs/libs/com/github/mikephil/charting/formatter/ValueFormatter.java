/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): turns a value into the
 * text that a chart draws.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
