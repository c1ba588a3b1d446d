/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the result of
 * the details of one point of interest. The stand-in's PoiSearch makes no such searches.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
