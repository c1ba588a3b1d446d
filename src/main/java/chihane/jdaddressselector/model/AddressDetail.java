/*
 * Plain holder of one chosen province, city, county and street, with an id and a name for each.
 */
package chihane.jdaddressselector.model;

public class AddressDetail {

    /**
     * Ids start at -1 and names start as empty strings until a caller assigns them.
     */
    public int provinceId = -1;
    public int cityId = -1;
    public int countyId = -1;
    public int streetId = -1;

    public String provinceName = "";
    public String cityName = "";
    public String countyName= "";
    public String streetName= "";

}
