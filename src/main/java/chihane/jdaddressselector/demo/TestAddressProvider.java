/*
 * Implements AddressProvider with four callbacks whose bodies are empty, so none of them ever
 * calls the receiver and a caller gets no provinces, cities, counties or streets from it. The
 * constructor only stores the given Context.
 */
package chihane.jdaddressselector.demo;

import android.content.Context;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class TestAddressProvider implements AddressProvider {

    /**
     * Set once by the constructor; no method shown here reads it.
     */
    private Context context;

    public TestAddressProvider(Context context) {
        this.context = context;
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> receiver) {
    }

    @Override
    public void provideCitiesWith(int provinceId, final AddressReceiver<City> receiver) {
    }

    @Override
    public void provideCountiesWith(int cityId, final AddressReceiver<County> receiver) {
    }

    @Override
    public void provideStreetsWith(int countyId, final AddressReceiver<Street> receiver) {
    }
}
