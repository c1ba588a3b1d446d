/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the map engine is not
 * rebuilt here. initialize keeps the context, setCoordType the coordinate system the app uses.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
