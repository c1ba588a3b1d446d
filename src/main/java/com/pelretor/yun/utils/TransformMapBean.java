/*
 * Gson target for the coordinate-conversion response; locations carries the converted "lng,lat"
 * text.
 */
package com.pelretor.yun.utils;

import com.pelretor.yun.model.BaseBean;

public class TransformMapBean extends BaseBean{
    public String info;
    public String locations;
    public String status;
    public String infocode;

}
