/*
 * List named lowercase data, unlike the other holders' Data, of serializable title and content
 * pairs.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TelephoneCounselingBean extends BaseBean {
    
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String title;
        public String content;
    }
}
