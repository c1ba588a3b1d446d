/*
 * Search entry holding one text value plus BaseBean's status fields.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class SearchBean extends BaseBean {
    public String text;
}
