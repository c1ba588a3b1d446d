/*
 * Serializable holder for a list of id and name pairs. DataBean is also Serializable, as Java
 * serialization needs for each element held in Data.
 */
package com.pelretor.yun.model.me.safe;

import java.io.Serializable;
import java.util.List;

public class KeyTypeBean implements Serializable {

    public List<DataBean> Data;

    public static class DataBean implements Serializable {

        public int id;
        public String name;
    }
}
