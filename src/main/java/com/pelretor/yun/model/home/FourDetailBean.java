/*
 * Holds a list of FourMainDetailModel records as its Data.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class FourDetailBean extends BaseBean {


    public List<FourMainDetailModel> Data;
}
