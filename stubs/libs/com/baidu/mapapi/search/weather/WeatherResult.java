/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the answer of a
 * WeatherSearch.
 */
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;

public class WeatherResult extends SearchResult {

    WeatherSearchRealTime realTimeWeather;

    /** The current weather; null when the district is unknown. */
    public WeatherSearchRealTime getRealTimeWeather() {
        return realTimeWeather;
    }
}
