/*
 * Stand-in for the Baidu location SDK, which no registry serves (see the README): receives the
 * fixes that LocationClient reports.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
