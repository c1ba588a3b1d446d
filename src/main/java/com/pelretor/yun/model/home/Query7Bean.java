/*
 * Single certificate lookup holding Describe text, an int Code and a DataBean with image and page
 * URLs, photo, id card, name, certificate numbers and organization.
 */
package com.pelretor.yun.model.home;

import com.pelretor.yun.model.BaseBean;

public class Query7Bean extends BaseBean {

    public String Describe;
    public DataBean Data;
    public int Code;

    public static class DataBean {
        public String CertyImgUrl;
        public String CertyUrl;
        public String Photo;
        public String IdCard;
        public String Name;

        public String QualityCode;//质量证书编号
        public String SafeCode;//安全证书编号
        public String OrganizationName;
    }
}
