package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

/**
 * Answer of Base_Dictionaries/GetBaseDictionaries: one entry per dictionary item of the asked
 * category.
 */
public class DepartmentBean extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String KeyName;

        public String getKeyName() {
            return KeyName;
        }
    }
}
