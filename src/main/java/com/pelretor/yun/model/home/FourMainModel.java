/*
 * Simple title and count entry, plus BaseBean's status fields.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class FourMainModel extends BaseBean {

    public String title;
    public int num;
}
