/*
 * One company's credit scoring row. It holds identity fields such as corpname, corpcode and
 * legalman, followed by many count and score pairs, for example blybcount with blybscore. Most
 * values are strings; only score and yeartaxiscore are doubles, so sorting or summing the other
 * fields needs parsing first.
 */
package com.pelretor.yun.model.home;

import java.io.Serializable;

public class Obj1Model implements Serializable {

    public String address;
    public String bhgegdaqcount;
    public String bhgegdaqscore;
    public String bhgegdzlcount;
    public String bhgegdzlscore;
    public String blybcount;
    public String blybscore;
    public String blyzcount;
    public String blyzscore;
    public String corpcode;
    public String corpid;
    public String corpname;
    public String econtypename;
    public String isaqbhgcorp;
    public String isaqbhgcorpscore;
    public String isyxcorp;
    public String isyxcorpscore;
    public String iszlbhgcorp;
    public String iszlbhgcorpscore;
    public String legalman;
    public String provcount;
    public String provscore;
    public String provshgxfenzhi;
    /**
     * score is a double and defaults to 0.0 when nothing sets it, so a missing score sorts the
     * same as a real zero.
     */
    public double score;
    public String taxidengji;
    public String taxidengjiscore;
    public String xscfcount;
    public String xscfscore;
    public String xzclcount;
    public String xzclscore;
    public double yeartaxiscore;
    public String yeartaxisortnum;
    public String yejiscore;
    public String yejisortnum;
    public String zbcount;
    public String zbscore;
    public String zhiliangcount1;
    public String zhiliangcount2;
    public String zhiliangcount3;
    public String zhiliangscore1;
    public String zhiliangscore2;
    public String zhiliangscore3;
}
