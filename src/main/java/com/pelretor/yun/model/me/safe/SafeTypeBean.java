/*
 * Holds a tree of type entries. Each DataBean has a list of Childrens, and each Childrens links to
 * at most one further Childrens through its own Children field. A chain of these links ends where
 * a Children field is null. HasChildren is a separate flag, and nothing here keeps it in step with
 * that link.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SafeTypeBean  extends BaseBean {

    /**
     * Data
     */
    public List<DataBean> Data;

    public static class DataBean  implements Serializable {

        public boolean HasChildren;
        public int Id;
        public Object Mark;
        public int MaxScore;
        public String Name;
        public Object ParentId;
        public int Sortnum;

        public int Prjclassificationid;
        public String Prjtypenum;

        public boolean isChecked = false;
        /**
         * DataBean starts with isSelect true and isChecked false, while Childrens has only
         * isChecked.
         */
        public boolean isSelect = true;
        public List<Childrens> Children;

        public static class Childrens  implements Serializable {

            public Childrens Children;
            public boolean HasChildren;
            public int Id;
            public Object Mark;
            public int MaxScore;
            public String Name;
            public Object ParentId;
            public int Sortnum;
            public int Prjclassificationid;
            public String Prjtypenum;
            public boolean isChecked = false;
        }


    }

}
