/*
 * Wraps one-shot Baidu geocoding and reverse geocoding requests. Each request creates its own
 * GeoCoder, installs a listener wrapped by destroyAfterResult, then starts the search. When the
 * result arrives, the wrapper forwards it to the caller's listener and then destroys that
 * GeoCoder, so callers never hold or release it. AbsGetGeoCoderResultListener is a base listener
 * that drops null or failed results and passes only successful ones to its hooks.
 */
package com.pelretor.yun.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class GeoCoderUtils {
    /**
     * 反Geo搜索
     */
    public static void getAddressFromLocation(LatLng latLng,
                                              OnGetGeoCoderResultListener onGetGeoCoderResultListener) {
        // A fresh GeoCoder per call; the listener is installed before the search starts, so the
        // wrapper receives this request's result and releases the GeoCoder.
        GeoCoder mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(destroyAfterResult(mGeoCoder, onGetGeoCoderResultListener));
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * geo搜索
     */
    public static void getLatLngFromLocation(String city, String address,
                                              OnGetGeoCoderResultListener onGetGeoCoderResultListener) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(destroyAfterResult(geoCoder, onGetGeoCoderResultListener));
        geoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * Tolerates null; the wrapper calls this after every result.
     */
    public static void destroyGeoCoder(GeoCoder geoCoder) {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    /**
     * The finally blocks destroy the GeoCoder even when the caller's listener throws, and a null
     * listener still gets the GeoCoder released.
     */
    private static OnGetGeoCoderResultListener destroyAfterResult(final GeoCoder geoCoder,
                                                                  final OnGetGeoCoderResultListener listener) {
        return new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                try {
                    if (listener != null) {
                        listener.onGetGeoCodeResult(geoCodeResult);
                    }
                } finally {
                    destroyGeoCoder(geoCoder);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    if (listener != null) {
                        listener.onGetReverseGeoCodeResult(reverseGeoCodeResult);
                    }
                } finally {
                    destroyGeoCoder(geoCoder);
                }
            }
        };
    }

    public static abstract class AbsGetGeoCoderResultListener
            implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Only NO_ERROR results reach the hooks; null or failed results are dropped without
            // any callback, so subclasses never see errors.
            if (geoCodeResult != null) {
                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    getGeoCodeResult(geoCodeResult);
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult != null) {
                if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    getReverseGeoCodeResult(reverseGeoCodeResult);
                }
            }
        }

        /**
         * Being private, this hook cannot be overridden, so successful forward geocode results end
         * here with no effect.
         */
        private void getGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        /**
         * Override to handle successful reverse geocode results; the default does nothing.
         */
        protected void getReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        }

    }
}
