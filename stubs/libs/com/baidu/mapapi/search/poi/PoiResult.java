/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): one page of a
 * keyword search.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    List<PoiInfo> pois;

    /** The places of this page; null when the search found none. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
