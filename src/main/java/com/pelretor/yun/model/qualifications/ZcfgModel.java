/*
 * Paged policy list response. Data holds the paging counters and a List of ZcfgChildModel rows;
 * the sample above shows one row with PolicyType 3.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ZcfgModel extends BaseBean {


    /**
     * Data : {"Num":0,"Total":55,"Pages":110,"List":[{"ID":1720228501,"PlaceCode":"34_001","PolicyType":3,"FileGuid":"2c9180846d4fb64b016d81e4cb7e0360","FileName":"合肥市建设工程消防设计审查、消防验收、备案和抽查规定","CreateTime":"2018-06-05 11:24:36.16"}]}
     * Msg : success
     * ErrorCode : 0
     * Success : true
     * TotalRows : 0
     */

    public DataBean Data;

    /**
     * In the sample, Num is 0, Total is 55 and Pages is 110, while List holds one row. Start,
     * PageSize and PageIndex are absent there. Don't assume any counter can be computed from
     * another or from List.size().
     */
    public static class DataBean {
        /**
         * Num : 0
         * Total : 55
         * Pages : 110
         * List : [{"ID":1720228501,"PlaceCode":"34_001","PolicyType":3,"FileGuid":"2c9180846d4fb64b016d81e4cb7e0360","FileName":"合肥市建设工程消防设计审查、消防验收、备案和抽查规定","CreateTime":"2018-06-05 11:24:36.16"}]
         */

        public int Num;
        public int Total;
        public int Pages;
        public int Start;
        public int PageSize;
        public int PageIndex;
        public List<ZcfgChildModel> List;


    }
}
