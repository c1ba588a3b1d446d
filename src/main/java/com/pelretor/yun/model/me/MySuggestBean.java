package com.pelretor.yun.model.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class MySuggestBean extends BaseBean {

    /**
     * A String here, unlike the int Total in other beans.
     */
    public String Total;//总数量
    public List<DataBean> Data;

    public static class DataBean implements MultiItemEntity {
        public String Id;// 投诉建议ID
        public String UserId;// 个人注册用户ID（项目用户ID
        public String Phone;// 机构注册电话
        public String ComplaintsContent;// 投诉内容
        public String ImgPaths;
        public String CreateTime;// yyyy-MM-dd hh:mm:ss
        public String LastUpdateTime;
        /**
         * Held as text, so compare with "1" and "0", not numbers.
         */
        public String Deleted;// 1:删除 0:未删除
        public String Status;// status 1未处理  2处理中  3已处理

        public String ParentId;//父节点Id 为空时 该Id 为根节点 反之根据父节点Id查询
        public String UserName;///用户名称
        public String UserRealName;//用户真实姓名  前端页面 展示

        /**
         * Every suggestion reports type 0, so all entries share one item type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
