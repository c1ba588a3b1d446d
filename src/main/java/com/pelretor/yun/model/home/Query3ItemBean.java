/*
 * Carries its Data as a flat list of Strings.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class Query3ItemBean extends BaseBean {

    public List<String> Data;
}
