/*
 * Holder of a process record, extending BaseBean: status codes, code and description, order
 * number, id and photo paths. Fields are private and only getters are provided, with no setters or
 * constructor, so the shown code never assigns them.
 */
package com.dorlelix.model;

import com.pelretor.yun.model.BaseBean;

public class FaceLastPretreatmentIsProcessingModel extends BaseBean {

    private String CertifiedPhotoPath;
    private int ProcessStatus;
    private String FontIdPhotoPath;
    private String BackIdPhotoPath;
    private int AuthStatus;
    private String ProcessCode;
    private String ProcessDesc;
    private String OrderNo;
    private String Id;


    /**
     * Returns the OrderNo field, although the getter name differs from the field name.
     */
    public String getAuthOrderNo() {
        return OrderNo;
    }

    public int getAuthStatus() {
        return AuthStatus;
    }

    public String getBackIdPhotoPath() {
        return BackIdPhotoPath;
    }

    public String getCertifiedPhotoPath() {
        return CertifiedPhotoPath;
    }

    public String getFontIdPhotoPath() {
        return FontIdPhotoPath;
    }

    public String getId() {
        return Id;
    }

    public String getProcessCode() {
        return ProcessCode;
    }

    public String getProcessDesc() {
        return ProcessDesc;
    }

    /**
     * Returned as a raw int with no mapping to named states here.
     */
    public int getProcessStatus() {
        return ProcessStatus;
    }
}
