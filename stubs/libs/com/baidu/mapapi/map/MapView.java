/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the map engine is not
 * rebuilt. A View that shows the plain placeholder drawn by its BaiduMap (see there) and passes
 * taps to it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No engine runs, so there is nothing to resume. */
    public void onResume() {
    }

    /** No engine runs, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the markers, the location and the listeners. */
    public void onDestroy() {
        map.destroy();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }
}
