/*
 * Holds a place's name, city and address text as public fields.
 */
package com.pelretor.yun.model.map;

import com.pelretor.yun.model.BaseBean;

public class AddressBean extends BaseBean {
    public String name;
    public String city;
    public String addr;

}
