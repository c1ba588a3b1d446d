/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): receives
 * WeatherSearch results.
 */
package com.baidu.mapapi.search.weather;

public interface OnGetWeatherResultListener {

    void onGetWeatherResultListener(WeatherResult result);
}
