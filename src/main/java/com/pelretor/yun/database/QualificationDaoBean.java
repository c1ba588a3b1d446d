/*
 * Plain data holder for one row of the qualification_message table: seven string fields, each with
 * a getter and setter, and no logic or validation. QualificationDaoBeanDao builds instances
 * through the all-args constructor when reading a row and reads them back through the getters when
 * binding, so the constructor's parameter order follows the table's column order.
 */
package com.pelretor.yun.database;

public class QualificationDaoBean {

    /**
     * Primary key of the row; it must be non-null before insert, because the DAO uses it as the
     * key and the column is declared NOT NULL.
     */
    private String ID;

    private String DONAME;
    private String COMMITDATE;
    private String DOSTATUS;
    private String DODATE;
    private String GETCODE;
    private String DODEPAT;


    /**
     * Leaves every field null; the DAO's in-place readEntity can then fill it through the setters.
     */
    public QualificationDaoBean() {
    }

    public QualificationDaoBean(String ID, String DONAME,
            String COMMITDATE, String DOSTATUS, String DODATE, String GETCODE,
            String DODEPAT) {
        this.ID = ID;
        this.DONAME = DONAME;
        this.COMMITDATE = COMMITDATE;
        this.DOSTATUS = DOSTATUS;
        this.DODATE = DODATE;
        this.GETCODE = GETCODE;
        this.DODEPAT = DODEPAT;
    }

    public String getCOMMITDATE() {
        return COMMITDATE;
    }

    public String getDODATE() {
        return DODATE;
    }

    public String getDODEPAT() {
        return DODEPAT;
    }

    public String getDONAME() {
        return DONAME;
    }

    public String getDOSTATUS() {
        return DOSTATUS;
    }

    public String getGETCODE() {
        return GETCODE;
    }

    public String getID() {
        return ID;
    }

    public void setCOMMITDATE(String COMMITDATE) {
        this.COMMITDATE = COMMITDATE;
    }

    public void setDODATE(String DODATE) {
        this.DODATE = DODATE;
    }

    public void setDODEPAT(String DODEPAT) {
        this.DODEPAT = DODEPAT;
    }

    public void setDONAME(String DONAME) {
        this.DONAME = DONAME;
    }

    public void setDOSTATUS(String DOSTATUS) {
        this.DOSTATUS = DOSTATUS;
    }

    public void setGETCODE(String GETCODE) {
        this.GETCODE = GETCODE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
