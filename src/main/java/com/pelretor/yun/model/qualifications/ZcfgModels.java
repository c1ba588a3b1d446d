/*
 * A Total count plus a Data list of ZcfgChildModels rows.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ZcfgModels extends BaseBean {
    public int Total;
    public List<ZcfgChildModels> Data;
}
