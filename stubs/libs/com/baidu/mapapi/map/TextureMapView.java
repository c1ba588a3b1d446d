/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the map view that
 * draws into a TextureView. The placeholder draws the same way as MapView, so it is one.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
