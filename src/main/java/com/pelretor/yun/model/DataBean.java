/*
 * Holder whose Data is typed only as Object, so readers must cast it.
 */
package com.pelretor.yun.model;

public class DataBean extends BaseBean {

    public Object Data;
}
