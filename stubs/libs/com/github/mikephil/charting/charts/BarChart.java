/*
 * Stand-in for MPAndroidChart, which no registry serves (see the README): a bar chart view. It
 * draws one bar per entry between the left axis minimum (or 0) and the highest value plus the
 * axis' space on top, with the values above (or inside) the bars, grid lines of the left axis and
 * x labels at the x axis position.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each bar from its data sets on a Canvas, spacing the bars by the x range and scaling their
 * height by the left axis. The right axis, legend and description are only stored, and no y axis
 * labels are drawn, unlike the library, which draws all of these.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        RectF content = contentRect();
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = 0;
        float maxY = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float bottom = Float.isNaN(axisLeft.getAxisMinimum()) ? minY : axisLeft.getAxisMinimum();
        float top = maxY + (maxY - bottom) * axisLeft.getSpaceTop() / 100f;
        float range = top > bottom ? top - bottom : 1;
        float step = content.width() / (maxX - minX + 1);
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        if (axisLeft.isDrawGridLinesEnabled() && axisLeft.getLabelCount() > 0) {
            for (int i = 0; i <= axisLeft.getLabelCount(); i++) {
                float y = content.bottom - content.height() * i / axisLeft.getLabelCount();
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setTextSize(set.getValueTextSize() * dp);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float centre = content.left + (entry.getX() - minX + 0.5f) * step;
                float half = step * mData.getBarWidth() / 2;
                float barTop = content.bottom - (entry.getY() - bottom) / range * content.height();
                if (drawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(centre - half, content.top, centre + half, content.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(centre - half, barTop, centre + half, content.bottom, mPaint);
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(format(set.getValueFormatter(), entry.getY()), centre,
                        drawValueAboveBar ? barTop - 4 * dp : barTop + mPaint.getTextSize(), mPaint);
            }
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(10 * dp);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + mPaint.getTextSize() + 2 * dp : content.top - 4 * dp;
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
        for (float x = minX; x <= maxX; x += granularity) {
            canvas.drawText(format(null, x), content.left + (x - minX + 0.5f) * step, labelY, mPaint);
        }
    }
}
