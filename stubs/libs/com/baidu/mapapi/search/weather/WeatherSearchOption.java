/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): a weather query for
 * a district id (area code).
 */
package com.baidu.mapapi.search.weather;

public class WeatherSearchOption {

    WeatherDataType dataType;
    String districtID;

    public WeatherSearchOption weatherDataType(WeatherDataType dataType) {
        this.dataType = dataType;
        return this;
    }

    public WeatherSearchOption districtID(String districtID) {
        this.districtID = districtID;
        return this;
    }
}
