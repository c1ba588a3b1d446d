/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): a marker image,
 * kept as its resource id (the placeholder map draws markers as dots).
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
