/*
 * Describe text, an int Code, and a single String as its Data.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class Query7ImageBean extends BaseBean {

    public String Describe;
    public int Code;
    public String Data;
}
