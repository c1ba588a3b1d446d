/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): a data set of a pie
 * chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    /** In degrees. */
    float getSliceSpace();

    /** In dp. */
    float getSelectionShift();
}
