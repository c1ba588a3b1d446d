/*
 * Data of the Baidu map SDK stand-ins in stubs/libs/com/baidu/mapapi/search (not part of any
 * library): the places and the weather per district id in stubs/resources/baidu-places.json, which
 * geocoding, POI search and weather search answer from, and the main-thread hand-off through which
 * those stand-ins call back, as the SDK answers asynchronously.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BaiduPlaces {

    public static final class Place {
        public String name;
        public String city;
        public String districtId;
        public String address;
        public double lat;
        public double lng;
    }

    public static final class Weather {
        public String phenomenon;
    }

    private static final class Data {
        List<Place> places;
        Map<String, Weather> weather;
    }

    private static Data data;

    private BaiduPlaces() {
    }

    /** The places of the city whose names contain the keyword. */
    public static List<Place> search(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        for (Place place : data().places) {
            if (sameCity(city, place.city) && keyword != null && place.name.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place of the city (any city when none is given) whose address or name best matches; null if none. */
    public static Place byAddress(String city, String address) {
        Place best = null;
        int bestLength = 0;
        if (address == null || address.isEmpty()) {
            return null;
        }
        for (Place place : data().places) {
            if (city != null && !sameCity(city, place.city)) {
                continue;
            }
            int length = 0;
            if (address.contains(place.address) || place.address.contains(address)) {
                length = Math.min(address.length(), place.address.length());
            } else if (address.contains(place.name)) {
                length = place.name.length();
            }
            if (length > bestLength) {
                best = place;
                bestLength = length;
            }
        }
        return best;
    }

    /** The place nearest to the point; null if there are no places. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        double scale = Math.cos(Math.toRadians(lat));
        for (Place place : data().places) {
            double dy = place.lat - lat;
            double dx = (place.lng - lng) * scale;
            double distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** The weather of the district; null if the district is unknown. */
    public static Weather weather(String districtId) {
        return districtId == null ? null : data().weather.get(districtId);
    }

    /** Runs the callback on the main thread, after the caller's current work. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static boolean sameCity(String a, String b) {
        return a != null && b != null && stripSuffix(a).equals(stripSuffix(b));
    }

    private static String stripSuffix(String city) {
        String trimmed = city.trim();
        return trimmed.endsWith("市") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    private static synchronized Data data() {
        if (data == null) {
            try (Reader in = new InputStreamReader(
                    BaiduPlaces.class.getResourceAsStream("/baidu-places.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(in, Data.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
