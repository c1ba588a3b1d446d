/*
 * Holds DataBean groups of SafejcItemsBean items with the same data fields as SafeDataBean, plus
 * state fields that start with set defaults.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class SafeDetailBean extends BaseBean {
    public List<DataBean> Data;

    public static class DataBean {

        public int FBprojectId;
        public int Id;
        public String Mark;
        public int MaxScore;
        public String Name;
        public int Sortnum;
        public int Type;

        /**
         * Groups start checked and unselected, while items start unchecked with num at 0. A fresh
         * instance therefore has every group checked but no item checked.
         */
        public boolean isChecked = true;
        public boolean isSelect=false;
        public List<SafejcItemsBean> SafejcItems;

        public static class SafejcItemsBean {
            public int FBprojectId;
            public int Id;
            public int IsImport;
            public int KCMaxScore;
            public int KCMinScore;
            public int KFtype;
            public String Mark;
            public String Name;
            public int Sortnum;
            public int ZFBprojectId;

            public int num = 0;
            public boolean isChecked = false;
        }
    }
}
