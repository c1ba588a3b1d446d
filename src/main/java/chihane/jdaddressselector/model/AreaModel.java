/*
 * Response body for one level of areas: a list of entries, each with an id, name, sort value and
 * type.
 */
package chihane.jdaddressselector.model;

import java.util.List;

public class AreaModel extends BaseResult {

    /**
     * These public fields hide the private BaseResult fields of the same names, so getRstCode and
     * isRequestSuccess read the base-class fields, not these.
     */
    public int rstCode;
    public String rstMsg;
    public List<ListBean> list;


    public static class ListBean {

        public int id;
        public String name;
        public int sort;
        public String type;

    }
}
