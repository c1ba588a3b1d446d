/*
 * List of serializable certificate records holding work unit, name, id code, certificate type and
 * number, major, organization, grade, status, update time and year.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Query3Bean extends BaseBean {
    public List<DataBean> Data;

    public static class DataBean implements Serializable {
        public String WorkUnit;
        /**
         * ID is the only int field, so an unset record reads ID 0.
         */
        public int ID;
        public String Name;
        public String IdCode;
        public String SupplementaryCertificateCode;
        public String CertificateType;
        public String CertificateNo;
        public String Major;
        public String Organization;
        public String Grade;
        public String Status;
        public String Updatetime;
        public String DYear;
    }
}
