/*
 * Header record for a detail screen that adds to BaseBean the fields of one project, company or
 * person, along with counts and two lists of Obj1Model.
 */
package com.pelretor.yun.adapter.home;

import com.pelretor.yun.model.BaseBean;
import com.pelretor.yun.model.home.Obj1Model;

import java.util.List;

public class FourKuDetailHeadModel extends BaseBean {

  public int bidCount;

  public String address;

  public String guid;

  public int sex;

  public String personnum;

  public String idcard;

  public String edate;

  public String prjpropertyname;

  public String prjname;

  /**
   * This field is typed Object, unlike the String fields around it, so it keeps whatever value it
   * is given.
   */
  public Object prjfunctionname;
  public String prjtypename;

  public String prjnum;

  public double allarea;
  public double allinvest;

  public String county;

  public int prjapprovallevelnum;

  public String prjapprovalnum;

  public String buildcorpname;

  public String buildcorpcode;

  public String econtypename;

  public String stampnum;

  public String personname;

  public String corpname;
  public String corpcode;
  public String legalman;
  public String certnum;

  public String specialtytypename;
  public String specialtytypenum;

  /**
   * These two counts are strings, while the four counts below are ints.
   */
  public String presonCount;
  public String projectCount;
  public String photo;
  public int ContractCount;
  public int BeCompletedCount;
  public int PermitCount;
  public int ChartCount;

  public List<Obj1Model> obj1;
  public List<Obj1Model> obj2;


}
