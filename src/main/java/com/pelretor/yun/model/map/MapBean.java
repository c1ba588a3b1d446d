/*
 * One map list entry: an icon drawable plus ID, city, address, name and distance text.
 */
package com.pelretor.yun.model.map;

import android.graphics.drawable.Drawable;

import com.pelretor.yun.model.BaseBean;

public class MapBean extends BaseBean {
    public Drawable iv;
    public String ID;
    public String city;
    public String addr;
    public String name;
    public String distance;
}
