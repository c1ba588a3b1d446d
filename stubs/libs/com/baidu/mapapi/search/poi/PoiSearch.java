/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): keyword search in a
 * city against the places of stubs/resources/baidu-places.json. It finds the places of the city
 * whose names contain the keyword and returns page pageNum of pageCapacity places
 * (RESULT_NOT_FOUND when that page is empty), on the main thread after the call returns.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import standin.BaiduPlaces;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<BaiduPlaces.Place> places = BaiduPlaces.search(option.city, option.keyword);
        int from = Math.max(option.pageNum, 0) * Math.max(option.pageCapacity, 1);
        int to = Math.min(places.size(), from + Math.max(option.pageCapacity, 1));
        PoiResult result = new PoiResult();
        if (from >= to) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = new ArrayList<>();
            for (BaiduPlaces.Place place : places.subList(from, to)) {
                PoiInfo poi = new PoiInfo();
                poi.name = place.name;
                poi.city = place.city;
                poi.address = place.address;
                result.pois.add(poi);
            }
        }
        BaiduPlaces.deliver(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
