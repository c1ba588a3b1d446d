/*
 * Tree node with a count and child nodes; isOpen starts true, so a new node counts as open.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class FourMainDetailModel extends BaseBean {

    public int num;
    public boolean isOpen = true;
    public List<FourMainDetailModel> childList; //存放子项
}
