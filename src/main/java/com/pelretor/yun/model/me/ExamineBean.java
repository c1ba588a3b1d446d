/*
 * Response wrapper that keeps its Data list of DataBean records private behind a getter and
 * setter. Each record holds string ids and region text plus three doubles for area and
 * coordinates. The sample in the class comment sits on the list field but lists the fields of one
 * DataBean. The accessors only read or assign the stored field.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

//我的勘察
public class ExamineBean extends BaseBean {

    /**
     * CityState : 上海市_上海市_春申镇_业千村
     * Id : 7b4f2aa2-ea43-4886-ac3f-5db16ac294cd
     * ImageNo : 668807563439828992_7b4f2aa2-ea43-4886-ac3f-5db16ac294cd_20191106161156
     * LandArea : 20.22
     * Latitude : 20.22
     * Longitude : 40.22
     * SubmitDate : 2019-11-06 16:11:56
     * UrbanArea : 上海市_上海市_春申镇_业千村
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself, so changes made to it are seen by every later caller.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, and every field is a String or double, so instances serialize without extra
     * handling.
     */
    public static class DataBean implements Serializable {
        private String CityState;
        private String Id;
        private String ImageNo;
        /**
         * Primitive doubles: an unset value reads 0.0, the same as a real zero.
         */
        private double LandArea;
        private double Latitude;
        private double Longitude;
        /**
         * Kept as text; the sample format is year-month-day with a 24-hour time, so parse it
         * before doing any date arithmetic.
         */
        private String SubmitDate;
        private String UrbanArea;

        public String getCityState() {
            return CityState;
        }

        public void setCityState(String CityState) {
            this.CityState = CityState;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getImageNo() {
            return ImageNo;
        }

        public void setImageNo(String ImageNo) {
            this.ImageNo = ImageNo;
        }

        public double getLandArea() {
            return LandArea;
        }

        public void setLandArea(double LandArea) {
            this.LandArea = LandArea;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getSubmitDate() {
            return SubmitDate;
        }

        public void setSubmitDate(String SubmitDate) {
            this.SubmitDate = SubmitDate;
        }

        public String getUrbanArea() {
            return UrbanArea;
        }

        public void setUrbanArea(String UrbanArea) {
            this.UrbanArea = UrbanArea;
        }

    }
}
