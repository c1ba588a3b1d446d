// Stand-in for the JD address-selector library (chihane.jdaddressselector), which no registry
// serves: own code, only the members this project calls. Gives each level of addresses, a level
// below provinces asked for with the id chosen one level up.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> receiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> receiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> receiver);

    void provideStreetsWith(int countyId, AddressReceiver<Street> receiver);

    interface AddressReceiver<T> {
    }
}
