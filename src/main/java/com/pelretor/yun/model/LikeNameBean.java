/*
 * List of records whose fields are short lowercase codes, all Strings except the int xh; each
 * DataBean implements Serializable by itself.
 */
package com.pelretor.yun.model;

import java.io.Serializable;
import java.util.List;

public class LikeNameBean extends BaseBean{

    public List<DataBean> Data;

    public static class DataBean implements Serializable{
        public String bdmc;
        public String dzzz;
        public String fzbm;
        public String fzrq;
        public String gcbh;
        public String gcgm;
        public String gcmc;
        public String htgq;
        public String htje;
        public String jhjgrq;
        public String jhkgrq;
        public String jldw;
        public String jldwfzr;
        public String jldwfzrsfzh;
        public String jldwxydm;
        public String jsdw;
        public String jsdwxydm;
        public String jsdz;
        public String jzmj;
        public String kcdw;
        public String kcdwxydm;
        public String qxbh;
        public String sgdw;
        public String sgdwxydm;
        public String sgfzr;
        public String sgfzrsfzh;
        public String sgxkzbh;
        public String sjdw;
        public String sjdwxydm;
        public String szbh;
        /**
         * xh is the only int, so an unset value reads 0 and sorting by it is numeric, unlike the
         * String fields, where "10" sorts before "2".
         */
        public int xh;
    }
}
