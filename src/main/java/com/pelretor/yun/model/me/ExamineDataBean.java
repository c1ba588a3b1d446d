/*
 * Response wrapper holding one DataBean behind a getter and setter, rather than a list. The
 * DataBean describes a single record with int and string ids, creator and editor fields,
 * coordinates, a project name and remark, two int codes, submit fields and a nested list of
 * SatelliteProjectImagesBean entries. Each image entry carries its own int Id and an int
 * SatelliteProjectId, alongside a creator, a date and an image URL. All accessors read or assign
 * their field directly, so lists are shared with the caller rather than copied.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.util.List;

public class ExamineDataBean extends BaseBean {

    /**
     * A single object, not a list as in ExamineBean, and null until assigned.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Not Serializable, unlike ExamineBean.DataBean.
     */
    public static class DataBean {

        /**
         * An int here, while ExamineBean.DataBean keeps Id as a String; an unset value reads 0.
         */
        private int Id;
        private String Address;
        private String CreatePersonId;
        private String CreateDate;
        private String EditPersonId;
        private String EditDate;
        /**
         * Longitude is declared before Latitude; both are primitive doubles that read 0.0 when
         * never set.
         */
        private double Longitude;
        private double Latitude;
        private String ConstructonProcedureNo;
        private String ProjectName;
        private String Remark;
        /**
         * Int codes with no mapping in this class; both read 0 when absent, so a stored 0 cannot
         * be told apart from a missing value.
         */
        private int ConstructionMethod;
        private int IsLegitimate;
        private String SubmitDate;
        private String SubmitPersonId;
        /**
         * Nested image list that stays null, not empty, when never assigned, so check it for null
         * before iterating.
         */
        private List<SatelliteProjectImagesBean> SatelliteProjectImages;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCreatePersonId() {
            return CreatePersonId;
        }

        public void setCreatePersonId(String CreatePersonId) {
            this.CreatePersonId = CreatePersonId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getEditPersonId() {
            return EditPersonId;
        }

        public void setEditPersonId(String EditPersonId) {
            this.EditPersonId = EditPersonId;
        }

        public String getEditDate() {
            return EditDate;
        }

        public void setEditDate(String EditDate) {
            this.EditDate = EditDate;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public String getConstructonProcedureNo() {
            return ConstructonProcedureNo;
        }

        public void setConstructonProcedureNo(String ConstructonProcedureNo) {
            this.ConstructonProcedureNo = ConstructonProcedureNo;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getConstructionMethod() {
            return ConstructionMethod;
        }

        public void setConstructionMethod(int ConstructionMethod) {
            this.ConstructionMethod = ConstructionMethod;
        }

        public int getIsLegitimate() {
            return IsLegitimate;
        }

        public void setIsLegitimate(int IsLegitimate) {
            this.IsLegitimate = IsLegitimate;
        }

        public String getSubmitDate() {
            return SubmitDate;
        }

        public void setSubmitDate(String SubmitDate) {
            this.SubmitDate = SubmitDate;
        }

        public String getSubmitPersonId() {
            return SubmitPersonId;
        }

        public void setSubmitPersonId(String SubmitPersonId) {
            this.SubmitPersonId = SubmitPersonId;
        }

        /**
         * Returns the stored list itself, so edits made by the caller change this bean's images.
         */
        public List<SatelliteProjectImagesBean> getSatelliteProjectImages() {
            return SatelliteProjectImages;
        }

        /**
         * Keeps the given reference without copying it, and accepts null.
         */
        public void setSatelliteProjectImages(List<SatelliteProjectImagesBean> SatelliteProjectImages) {
            this.SatelliteProjectImages = SatelliteProjectImages;
        }

        /**
         * Static nested class, so entries can be created without an enclosing DataBean instance.
         */
        public static class SatelliteProjectImagesBean {

            private int Id;
            private String CreatePersonId;
            private String CreateDate;
            private String ImageUrl;
            /**
             * An int like the enclosing DataBean's Id, so the two can be compared directly;
             * nothing here checks that they agree.
             */
            private int SatelliteProjectId;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCreatePersonId() {
                return CreatePersonId;
            }

            public void setCreatePersonId(String CreatePersonId) {
                this.CreatePersonId = CreatePersonId;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public int getSatelliteProjectId() {
                return SatelliteProjectId;
            }

            public void setSatelliteProjectId(int SatelliteProjectId) {
                this.SatelliteProjectId = SatelliteProjectId;
            }
        }
    }
}
