/*
 * Data holder for one cached report row: project and issue strings, an int position and a list of
 * photo source beans, with plain getters and setters and no validation. ReportCacheDaoBeanDao
 * stores it in the ym_test table and turns the photo list into a single text column through a
 * converter.
 */
package com.pelretor.yun.database;

import com.pelretor.yun.model.PhotoSrcBean;

import java.util.List;

public class ReportCacheDaoBean {

    /**
     * Serves as the primary key in the DAO, so it must be set before the bean is inserted.
     */
    private String PRJID;
    private String ISSUE;
    private String ADRESS;
    /**
     * A primitive, so it defaults to 0 and can never be null; the DAO writes it unconditionally to
     * a NOT NULL column.
     */
    private int POSITION;
    private String PRJTYPENUM;
    private String XMNUM;
    private String XMNAME;
    private String JSNAME;
    // 图片路径集合
    private List<PhotoSrcBean> srcBeans;


    public ReportCacheDaoBean() {
    }

    public ReportCacheDaoBean(String PRJID, String ISSUE, String ADRESS,
            int POSITION, String PRJTYPENUM, String XMNUM, String XMNAME,
            String JSNAME, List<PhotoSrcBean> srcBeans) {
        this.PRJID = PRJID;
        this.ISSUE = ISSUE;
        this.ADRESS = ADRESS;
        this.POSITION = POSITION;
        this.PRJTYPENUM = PRJTYPENUM;
        this.XMNUM = XMNUM;
        this.XMNAME = XMNAME;
        this.JSNAME = JSNAME;
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getSrcBeans and are saved on the next insert or update.
        this.srcBeans = srcBeans;
    }


    public String getADRESS() {
        return ADRESS;
    }

    public String getISSUE() {
        return ISSUE;
    }

    public String getJSNAME() {
        return JSNAME;
    }

    public int getPOSITION() {
        return POSITION;
    }

    public String getPRJID() {
        return PRJID;
    }

    public String getPRJTYPENUM() {
        return PRJTYPENUM;
    }

    public List<PhotoSrcBean> getSrcBeans() {
        return srcBeans;
    }

    public String getXMNAME() {
        return XMNAME;
    }

    public String getXMNUM() {
        return XMNUM;
    }

    public void setADRESS(String ADRESS) {
        this.ADRESS = ADRESS;
    }

    public void setISSUE(String ISSUE) {
        this.ISSUE = ISSUE;
    }

    public void setJSNAME(String JSNAME) {
        this.JSNAME = JSNAME;
    }

    public void setPOSITION(int POSITION) {
        this.POSITION = POSITION;
    }

    public void setPRJID(String PRJID) {
        this.PRJID = PRJID;
    }

    public void setPRJTYPENUM(String PRJTYPENUM) {
        this.PRJTYPENUM = PRJTYPENUM;
    }

    public void setSrcBeans(List<PhotoSrcBean> srcBeans) {
        this.srcBeans = srcBeans;
    }

    public void setXMNAME(String XMNAME) {
        this.XMNAME = XMNAME;
    }

    public void setXMNUM(String XMNUM) {
        this.XMNUM = XMNUM;
    }
}
