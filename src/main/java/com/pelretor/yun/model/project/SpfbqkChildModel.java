/*
 * One row of a paged project list, with project IDs, phase and item data, state codes, times and
 * department name.
 */
package com.pelretor.yun.model.project;

import java.io.Serializable;

public class SpfbqkChildModel implements Serializable {

    public int PrjId;
    public int ParentPrjId;
    public String PhaseId;
    public String PrjName;
    public String PrjNumGather;
    public String KeyNumGather;
    public String ParallelKeyDigNumGather;
    public String ItemName;
    public int ItemNum;
    public int ConsultState;
    /**
     * ConsultKeyDigNumgather, AcceptTime, FinishTime, RelationConsultKey and Attitude are typed
     * Object. Their runtime type is whatever the deserializer produces, so check it before
     * casting.
     */
    public Object ConsultKeyDigNumgather;
    public Object AcceptTime;
    public Object FinishTime;
    public String CreateTime;
    public String RefreshTime;
    public String MainPrjNumGather;
    public String KeyDigNumGather;
    public String OpState;
    public int StateId;
    public String PhaseName;
    public int PhaseNum;
    public Object RelationConsultKey;
    public Object Attitude;
    public String DepartName;
    public int KeyTypeCode;
    public int DataFrom;
    public String ProvinceProjectId;
}
