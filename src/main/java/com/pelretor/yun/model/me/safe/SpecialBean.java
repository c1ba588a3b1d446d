/*
 * Holds a list of DataBean entries, each with a String Id, status numbers and a list of
 * GroupListBean entries.
 */
package com.pelretor.yun.model.me.safe;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class SpecialBean extends BaseBean {

    public List<DataBean> Data;

    public static class DataBean {

        public boolean isCheck = false;

        public String Id;
        public String Name;
        public String CreateTime;
        public int Status;
        public int SerialNumber;


        public List<GroupListBean> GroupList;

        public static class GroupListBean {

                /**
                 * Group ids are ints, unlike the String Id of the enclosing DataBean.
                 */
                public int Id;
                public int SortIndex;
                public String GroupName;
        }

    }
}
