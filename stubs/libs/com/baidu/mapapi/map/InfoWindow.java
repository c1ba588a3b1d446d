/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): a pop-up shown over
 * a map. The app only names the type.
 */
package com.baidu.mapapi.map;

public class InfoWindow {
}
