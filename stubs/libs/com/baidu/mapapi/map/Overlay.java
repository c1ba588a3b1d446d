/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): something that was
 * put on a map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
