/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the coordinate
 * systems a map can take.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
