/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the current weather
 * of a district.
 */
package com.baidu.mapapi.search.weather;

public class WeatherSearchRealTime {

    String phenomenon;

    public String getPhenomenon() {
        return phenomenon;
    }
}
