/*
 * One notice-like row with title, content, dates, ID, address, file name and path, and a ShowTitle
 * string; CURSTATUS is typed Object.
 */
package com.pelretor.yun.model.qualifications;

import com.pelretor.yun.model.BaseBean;

public class WykModel extends BaseBean {
    public String TITLE;
    public String CONTENT;
    public String ALLOWNUM;
    public String GGSJ;
    public Object CURSTATUS;
    public String SENDDATE;
    public String ID;
    public String ADDRESS;//信息地址
    public String FILLENAME;//文件名称
    public String FILEPATH;
    public String ShowTitle;
}
