/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): one point of
 * interest of a search result.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String name;
    public String city;
    public String address;
}
