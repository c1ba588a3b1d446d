package com.pelretor.yun.activity.home;

import static com.pelretor.yun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.pelretor.yun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The operations dashboard (job 85) from its Activity as the host starts it: fixed figures, drawn
 * (native graphics, so the drawn pixels can be read; it asks the backend nothing).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    @Test
    public void job85DashboardDrawsItsBarsInTheirColour() {
        MyDemoActivity board = Robolectric.buildActivity(MyDemoActivity.class).setup().get();
        assertTrue(shows(board, "APP运营数据看板"));
        BarChart bars = board.findViewById(R.id.barChart);
        Bitmap drawn = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        bars.draw(new Canvas(drawn));
        // inside the last (highest) bar
        assertEquals(board.getColor(android.R.color.holo_blue_dark), drawn.getPixel(bars.getWidth() * 9 / 10, bars.getHeight() * 3 / 4));
    }
}
