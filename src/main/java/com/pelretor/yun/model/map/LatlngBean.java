/*
 * Pairs a Baidu map coordinate with the address text for that point.
 */
package com.pelretor.yun.model.map;

import com.baidu.mapapi.model.LatLng;
import com.pelretor.yun.model.BaseBean;

public class LatlngBean extends BaseBean {

    public LatLng latLng;
    public String addr;

}
