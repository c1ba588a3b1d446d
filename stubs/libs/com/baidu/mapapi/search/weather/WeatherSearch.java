/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the weather of a
 * district id from stubs/resources/baidu-places.json (RESULT_NOT_FOUND for an unknown district),
 * delivered on the main thread after the call returns.
 */
package com.baidu.mapapi.search.weather;

import com.baidu.mapapi.search.core.SearchResult;

import standin.BaiduPlaces;

public class WeatherSearch {

    private OnGetWeatherResultListener listener;

    private WeatherSearch() {
    }

    public static WeatherSearch newInstance() {
        return new WeatherSearch();
    }

    public void setWeatherSearchResultListener(OnGetWeatherResultListener listener) {
        this.listener = listener;
    }

    public boolean request(WeatherSearchOption option) {
        BaiduPlaces.Weather weather = BaiduPlaces.weather(option.districtID);
        WeatherResult result = new WeatherResult();
        if (weather == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.realTimeWeather = new WeatherSearchRealTime();
            result.realTimeWeather.phenomenon = weather.phenomenon;
        }
        BaiduPlaces.deliver(() -> {
            if (listener != null) {
                listener.onGetWeatherResultListener(result);
            }
        });
        return true;
    }
}
