/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): a marker on a map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;
    final float alpha;
    private final String title;

    Marker(LatLng position, String title, float alpha) {
        this.position = position;
        this.title = title;
        this.alpha = alpha;
    }

    public String getTitle() {
        return title;
    }
}
