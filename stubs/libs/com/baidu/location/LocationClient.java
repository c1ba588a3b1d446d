/*
 * Stand-in for the Baidu location SDK, which no registry serves (see the README): no positioning
 * engine runs here. After start() the client reports, on the main thread, the location that the
 * baidu.location.* settings give (stubs/resources/stand-ins.properties), once or every scan span
 * until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.Settings;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored here, whereas the SDK's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(Settings.get("baidu.location.latitude"));
        location.longitude = Double.parseDouble(Settings.get("baidu.location.longitude"));
        location.radius = Float.parseFloat(Settings.get("baidu.location.radius"));
        location.direction = Float.parseFloat(Settings.get("baidu.location.direction"));
        location.locType = Integer.parseInt(Settings.get("baidu.location.locType"));
        location.coorType = option.coorType;
        if (option.isNeedAddress) {
            location.addrStr = Settings.get("baidu.location.address");
            location.city = Settings.get("baidu.location.city");
            location.district = Settings.get("baidu.location.district");
            location.adCode = Settings.get("baidu.location.adCode");
        }
        return location;
    }
}
