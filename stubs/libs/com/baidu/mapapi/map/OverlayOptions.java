/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the description of
 * something to put on a map with BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
