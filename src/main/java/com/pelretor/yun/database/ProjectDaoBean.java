/*
 * Holds one project_message row as nine String values. ProjectDaoBeanDao reads and writes them in
 * the constructor's parameter order, with spsxslbm as the primary key. Values are stored as given,
 * with no checks.
 */
package com.pelretor.yun.database;

public class ProjectDaoBean {
    private String spsxslbm;
    private String blzt11;
    private String xmmc;
    private String xmdm;
    private String blzt;
    private String blzt1;
    private String sxlxmc;
    private String spjdxh;
    private String spsxmc;

    /**
     * ProjectDaoBeanDao.readEntity passes cursor columns 0 to 8 straight into these parameters, so
     * their order must match the ordinals in ProjectDaoBeanDao.Properties. Reordering one without
     * the other shifts values into the wrong fields.
     */
    public ProjectDaoBean(String spsxslbm, String blzt11, String xmmc, String xmdm, String blzt, String blzt1, String sxlxmc, String spjdxh, String spsxmc) {
        this.spsxslbm = spsxslbm;
        this.blzt11 = blzt11;
        this.xmmc = xmmc;
        this.xmdm = xmdm;
        this.blzt = blzt;
        this.blzt1 = blzt1;
        this.sxlxmc = sxlxmc;
        this.spjdxh = spjdxh;
        this.spsxmc = spsxmc;
    }

    /**
     * Leaves all fields null, so an instance needs setSpsxslbm before it can be stored, because
     * that column is NOT NULL.
     */
    public ProjectDaoBean() {

    }

    public String getBlzt() {
        return blzt;
    }

    public String getBlzt1() {
        return blzt1;
    }

    public String getBlzt11() {
        return blzt11;
    }

    public String getSpjdxh() {
        return spjdxh;
    }

    public String getSpsxmc() {
        return spsxmc;
    }

    public String getSpsxslbm() {
        return spsxslbm;
    }

    public String getSxlxmc() {
        return sxlxmc;
    }

    public String getXmdm() {
        return xmdm;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setBlzt(String blzt) {
        this.blzt = blzt;
    }

    public void setBlzt1(String blzt1) {
        this.blzt1 = blzt1;
    }

    public void setBlzt11(String blzt11) {
        this.blzt11 = blzt11;
    }

    public void setSpjdxh(String spjdxh) {
        this.spjdxh = spjdxh;
    }

    public void setSpsxmc(String spsxmc) {
        this.spsxmc = spsxmc;
    }

    public void setSpsxslbm(String spsxslbm) {
        this.spsxslbm = spsxslbm;
    }

    public void setSxlxmc(String sxlxmc) {
        this.sxlxmc = sxlxmc;
    }

    public void setXmdm(String xmdm) {
        this.xmdm = xmdm;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }
}
