/*
 * Response model that adds a Data list of FourKuDetailHeadModel entries to BaseBean.
 */
package com.pelretor.yun.adapter.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class QiyeDetailHeadModel extends BaseBean {
    public List<FourKuDetailHeadModel> Data;
}
