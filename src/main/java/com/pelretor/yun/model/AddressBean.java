/*
 * List of coded region entries, each with an int Level plus a String code and display name.
 */
package com.pelretor.yun.model;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends BaseBean {
    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public int Level;
        public String Code;
        public String CodeName;
    }
}
