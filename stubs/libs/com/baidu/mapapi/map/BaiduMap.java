/*
 * Stand-in for the Baidu map SDK, which no registry serves (see the README): the map engine is not
 * rebuilt. The map of a MapView or TextureMapView keeps its status (centre, zoom), the user's
 * location, the markers and the listeners set on it, and draws a plain placeholder: a coloured area
 * with the word "Map", the marker count, the markers as dots and the location as a blue dot. A tap
 * on a marker goes to the marker click listener, any other tap to the map click listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.postInvalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.postInvalidate();
    }

    /** The placeholder has nothing to animate, so the change is made at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        view.postInvalidate();
        return overlay;
    }

    void destroy() {
        overlays.clear();
        myLocationData = null;
        mapClickListener = null;
        markerClickListener = null;
    }

    void draw(Canvas canvas) {
        float density = view.getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.rgb(222, 234, 208));
        List<Marker> markers = markers();
        for (Marker marker : markers) {
            paint.setColor(Color.RED);
            paint.setAlpha(Math.round(marker.alpha * 255));
            canvas.drawCircle(x(marker.position.longitude), y(marker.position.latitude), 8 * density, paint);
        }
        if (myLocationEnabled && myLocationData != null) {
            paint.setColor(Color.BLUE);
            canvas.drawCircle(x(myLocationData.longitude), y(myLocationData.latitude), 6 * density, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * density);
        canvas.drawText("Map", view.getWidth() / 2f, view.getHeight() / 2f, paint);
        paint.setTextSize(14 * density);
        canvas.drawText(markers.size() + " markers", view.getWidth() / 2f,
                view.getHeight() / 2f + 20 * density, paint);
    }

    void tap(float x, float y) {
        float reach = 16 * view.getResources().getDisplayMetrics().density;
        List<Marker> markers = markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (Math.hypot(x(marker.position.longitude) - x, y(marker.position.latitude) - y) <= reach) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            double scale = pixelsPerDegree();
            mapClickListener.onMapClick(new LatLng(
                    status.target.latitude - (y - view.getHeight() / 2f) / scale,
                    status.target.longitude + (x - view.getWidth() / 2f) / scale));
        }
    }

    private List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** The screen scale: at zoom level z the world is 256 * 2^z dp wide. */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) * view.getResources().getDisplayMetrics().density / 360;
    }

    private float x(double longitude) {
        return (float) (view.getWidth() / 2f + (longitude - status.target.longitude) * pixelsPerDegree());
    }

    private float y(double latitude) {
        return (float) (view.getHeight() / 2f - (latitude - status.target.latitude) * pixelsPerDegree());
    }
}
