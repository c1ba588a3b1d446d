/*
 * Holds a list of FourKuDetailHeadModel header records as its Data.
 */
package com.pelretor.yun.model;

import java.util.List;

public class QiyeDetailHeadModel extends BaseBean {


    public List<FourKuDetailHeadModel> Data;
}
