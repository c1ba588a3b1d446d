/*
 * Response wrapper whose Data list of DataBean rows is reached through a getter and setter rather
 * than a public field. Each row follows the sample record in the class comment: ids, names for up
 * to four node levels, an order number, a place code and two flags. The getters and setters only
 * read and write the backing field, with no copying or checks. A caller holding the list from
 * getData therefore sees later changes made through that same list.
 */
package com.pelretor.yun.model.me;

import com.pelretor.yun.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AddressBeans extends BaseBean {

    /**
     * Data : [{"Area_type":"20","Ext":null,"First_level_node_name":"天津市","Fourth_level_node_name":null,"Id":"320400","Is_country_standard":0,"Is_folder":"0","Name":"天津","Order_no":"32040000","Parent_id":"320300","Place_code":"","Second_level_node_name":"","Third_level_node_name":null}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself, which is null unless it has been assigned.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable row whose fields are all String, int or Object, so serialization succeeds as
     * long as the values held in the Object fields are serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Area_type : 20
         * Ext : null
         * First_level_node_name : 天津市
         * Fourth_level_node_name : null
         * Id : 320400
         * Is_country_standard : 0
         * Is_folder : 0
         * Name : 天津
         * Order_no : 32040000
         * Parent_id : 320300
         * Place_code :
         * Second_level_node_name :
         * Third_level_node_name : null
         */

        private String Area_type;
        /**
         * Typed Object because the sample shows null; callers must check the runtime type before
         * casting.
         */
        private Object Ext;
        private String First_level_node_name;
        /**
         * Left as Object like Ext, while the first and second level names are typed String.
         */
        private Object Fourth_level_node_name;
        /**
         * Kept as a String even though the sample value is numeric, so comparing it with Parent_id
         * is a text comparison.
         */
        private String Id;
        /**
         * The only int field in the row; a row built without it holds 0, the same as the sample's
         * value, so absence and 0 cannot be told apart.
         */
        private int Is_country_standard;
        /**
         * A String, unlike Is_country_standard, so a test on it must compare text such as the
         * sample's "0" rather than a number.
         */
        private String Is_folder;
        private String Name;
        /**
         * Text rather than a number, so sorting on it orders by characters and values of different
         * length do not sort numerically.
         */
        private String Order_no;
        private String Parent_id;
        private String Place_code;
        private String Second_level_node_name;
        /**
         * Object like Fourth_level_node_name, so the four level names do not share one type.
         */
        private Object Third_level_node_name;

        public String getArea_type() {
            return Area_type;
        }

        public void setArea_type(String Area_type) {
            this.Area_type = Area_type;
        }

        public Object getExt() {
            return Ext;
        }

        public void setExt(Object Ext) {
            this.Ext = Ext;
        }

        public String getFirst_level_node_name() {
            return First_level_node_name;
        }

        public void setFirst_level_node_name(String First_level_node_name) {
            this.First_level_node_name = First_level_node_name;
        }

        public Object getFourth_level_node_name() {
            return Fourth_level_node_name;
        }

        public void setFourth_level_node_name(Object Fourth_level_node_name) {
            this.Fourth_level_node_name = Fourth_level_node_name;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        /**
         * Returns the primitive, so 0 comes back both for a stored 0 and for a value never set.
         */
        public int getIs_country_standard() {
            return Is_country_standard;
        }

        public void setIs_country_standard(int Is_country_standard) {
            this.Is_country_standard = Is_country_standard;
        }

        public String getIs_folder() {
            return Is_folder;
        }

        public void setIs_folder(String Is_folder) {
            this.Is_folder = Is_folder;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOrder_no() {
            return Order_no;
        }

        public void setOrder_no(String Order_no) {
            this.Order_no = Order_no;
        }

        public String getParent_id() {
            return Parent_id;
        }

        public void setParent_id(String Parent_id) {
            this.Parent_id = Parent_id;
        }

        public String getPlace_code() {
            return Place_code;
        }

        public void setPlace_code(String Place_code) {
            this.Place_code = Place_code;
        }

        public String getSecond_level_node_name() {
            return Second_level_node_name;
        }

        public void setSecond_level_node_name(String Second_level_node_name) {
            this.Second_level_node_name = Second_level_node_name;
        }

        public Object getThird_level_node_name() {
            return Third_level_node_name;
        }

        public void setThird_level_node_name(Object Third_level_node_name) {
            this.Third_level_node_name = Third_level_node_name;
        }
    }
}
