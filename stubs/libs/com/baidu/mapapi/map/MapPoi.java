/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): a labelled place of
 * the base map that was tapped. The placeholder map has no such labels, so it never reports one.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
