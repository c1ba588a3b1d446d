/*
 * Holds a list of Serializable DataBean groups, each with scores and a list of SafejcItemsBean
 * items. SafeDetailBean declares the same data fields and adds selection flags and a counter, but
 * its nested classes are not Serializable, so instances move between the two types by field copy.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SafeDataBean extends BaseBean {

    /**
     * Data
     */
    public List<DataBean> Data;

    public static class DataBean implements Serializable{

        public int FBprojectId;
        public int Id;
        public String Mark;
        public String Name;
        public int Sortnum;

        public int Type;

        public int MaxScore;
        public List<SafejcItemsBean> SafejcItems;

        public static class SafejcItemsBean implements Serializable{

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
        }
    }
}
