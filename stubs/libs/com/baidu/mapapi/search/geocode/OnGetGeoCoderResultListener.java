/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): receives GeoCoder
 * results.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
