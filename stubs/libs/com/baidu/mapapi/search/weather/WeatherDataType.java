/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): which weather data a
 * WeatherSearch asks for.
 */
package com.baidu.mapapi.search.weather;

public enum WeatherDataType {
    WEATHER_DATA_TYPE_ALL
}
