package com.pelretor.yun.model.project;

import com.pelretor.yun.model.BaseBean;

public class DataTotalModel extends BaseBean {


    /**
     * Data : {"year":"2021","month":"12","bdn_xm_total":0,"bdn_xm_zb":0,"by_xm_xz":"0","by_xm_zb":0,"bdn_sx_total":0,"bdn_sx_bj":0,"by_sx_total":0,"by_sx_bj":0}
     */

    public DataBean Data;

    /**
     * Year and month are strings, while every count is an int.
     */
    public static class DataBean {
        /**
         * year : 2021
         * month : 12
         * bdn_xm_total : 0
         * bdn_xm_zb : 0
         * by_xm_xz : 0
         * by_xm_zb : 0
         * bdn_sx_total : 0
         * bdn_sx_bj : 0
         * by_sx_total : 0
         * by_sx_bj : 0
         */

        public String year;
        public String month;
        public int bdn_xm_total;//本月累计受理项目总数
        public int bdn_xm_zb;//本月累计办结项目总数
        /**
         * The sample shows this value quoted as "0" although the field is an int, so the JSON
         * reader must accept numeric strings here.
         */
        public int by_xm_xz;//项目办件总体下载
        public int by_xm_zb;//本月办件总数
        public int bdn_sx_total;//本年累计受理事项总数
        public int bdn_sx_bj;//本年累计办结事项总数
        public int by_sx_total;//本月办结事项总数
        public int by_sx_bj;//本月办结事项总数
    }


}
