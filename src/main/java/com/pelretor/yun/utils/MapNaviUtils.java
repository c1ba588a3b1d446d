/*
 * Launches the Gaode or Baidu map app for navigation and converts coordinates between Baidu's
 * BD-09 and the GCJ-02 system used by Gaode. Each open method builds a VIEW intent bound to the
 * target package with a scheme URI and starts it on the given context. Callers should check
 * isGdMapInstalled or isBaiduMapInstalled first, because startActivity throws
 * ActivityNotFoundException when no app can handle the intent. The Gaode coordinate route converts
 * BD-09 input locally, while getLatLng asks a remote REST service to convert and launches Gaode
 * from the HTTP callback.
 */
package com.pelretor.yun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelretor.yun.request.HttpClientWx;

import java.io.IOException;

public class MapNaviUtils {
    // 高德地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String DOWNLOAD_GAODE_MAP = "http://www.autonavi.com/";
    // 百度地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断地图是否安装
     */
    private static boolean isInstallPackage(String packageName) {
        // Asks the package manager whether the app is installed.
        return AppUtils.isAppInstalled(packageName);
    }

    /**
     * 将百度地图 坐标系 转换为 火星坐标系
     *
     * @param latLng 百度地图坐标
     * @return 高德 / Google 坐标
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        // Removes Baidu's fixed offset first, then corrects radius and angle in polar form, using
        // the same factor as GCJ02ToBD09 so the two roughly undo each other; e.g. input lat
        // 39.915, lng 116.404 starts from x 116.3975, y 39.909.
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lat = z * Math.sin(theta);
        double gg_lng = z * Math.cos(theta);
        // LatLng takes latitude first, so the results are passed lat then lng.
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 将火星坐标系 转换为 百度地图坐标系
     *
     * @param latLng 高德/Google 坐标
     * @return 百度地图坐标
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        // Perturbs radius and angle first, then adds the Baidu offset (0.006 lat, 0.0065 lng), the
        // reverse order of BD09ToGCJ02; a round trip through both returns only approximately the
        // start point.
        double z = Math.sqrt(latLng.longitude * latLng.longitude + latLng.latitude * latLng.latitude) + 0.00002 * Math.sin(latLng.latitude * 52.35987755982988);
        double theta = Math.atan2(latLng.latitude, latLng.longitude) + 0.000003 * Math.cos(latLng.longitude * 52.35987755982988);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lng = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lng);
    }


    /**
     * 使用 高德地图导航
     *
     * @param mContext 上下文对象
     * @param keyword  关键字搜索
     */
    public static void openGaoDeNavi(Activity mContext, String keyword) {
        // keyword is placed in the query unencoded, so the caller must pass text already valid in
        // a URI query.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword="
                + keyword + "&style=2"));
        mContext.startActivity(intent);
    }

    /**
     * Gaode's route to a point given in Baidu coordinates (bd09ll), converted to Gaode's own.
     */
    public static void openGaoDeNavi(Activity mContext, String longitude, String latitude) {
        // Both strings must parse as decimal degrees; null or non-numeric input throws before any
        // intent is built.
        LatLng point = BD09ToGCJ02(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse("amapuri://route/plan?sourceApplication=softname&dlat=" + point.latitude
                + "&dlon=" + point.longitude + "&dev=0&t=0"));
        mContext.startActivity(intent);
    }

    /**
     * Converts the destination through a remote service and starts Gaode route planning from the
     * callback; the return value is always null, so the launched intent is the only result.
     */
    private static LatLng getLatLng(Activity context, LatLng destinationLatLng,
                                    double slat, double slon,
                                    String sname, String dname) {
        // 百度地图转火星坐标系

        String urlString = "https://restapi.amap.com/v3/assistant/coordinate/convert?locations="
                + destinationLatLng.longitude + "," + destinationLatLng.latitude
                + "&coordsys=baidu&output==json&key=YOUR_AMAP_KEY";
        HttpClientWx.getInstance(context).get(urlString, new HttpClientWx.MyCallback() {
            @Override
            public void success(String result) throws IOException {
                MyLog.e(result);
                // locations holds "lng,lat": the text before the first comma is longitude and the
                // rest latitude, e.g. "116.39,39.91" gives lng 116.39 and lat 39.91; null
                // locations or a value without a comma throws here.
                String latLngString =
                        GsonUtils.fromJson(result, TransformMapBean.class).locations;
                String lngString = latLngString.substring(0, latLngString.indexOf(","));
                String latString = latLngString.substring(latLngString.indexOf(",") + 1,
                        latLngString.length());
                MyLog.e(destinationLatLng.toString());
                MyLog.e(lngString + "    " + latString);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("amapuri://route/plan?sourceApplication=maxuslife");
                // A start point is added only when slat is non-zero; otherwise the URI carries no
                // sname, slat or slon.
                if (0 != slat) {
                    stringBuilder.append("&sname=").append(sname)
                            .append("&slat=").append(slat)
                            .append("&slon=").append(slon);
                }
                // Destination uses the converted strings from the response, not destinationLatLng.
                String uri = stringBuilder.append("&dlat=").append(latString)
                        .append("&dlon=").append(lngString)
                        .append("&dname=").append(dname)
                        .append("&dev=0").append("&t=0")
                        .toString();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(PN_GAODE_MAP);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            }

            @Override
            public void failed(IOException e) {
                // Failures are only logged; no app is launched.
                MyLog.e(e.getMessage());
            }
        });
        return null;
    }

    /**
     * 使用 百度地图导航
     *
     * @param mContext 上下文对象
     * @param address  关键字搜索
     */
    public static void openBaiDuNavi(Context mContext, String address) {
        // 直接使用 Geo搜索
        Intent intent = new Intent("android.intent.action.VIEW");
        // The address goes into Baidu's geocoder URI unencoded, like the Gaode keyword.
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse("baidumap://map/geocoder?src=com.pelretor.yun&address="
                + address));
        mContext.startActivity(intent);
    }

    /**
     * Baidu Maps' driving route to a point in Baidu coordinates (bd09ll).
     */
    public static void openBaiDuNaviFor(Activity mContext, String longitude, String latitude) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        // Coordinates go in as the given strings, latitude before longitude, tagged bd09ll, so
        // unlike the Gaode route no local conversion is done.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:目的地&coord_type=bd09ll&mode=driving&src=com.pelretor.yun"));
        mContext.startActivity(intent);
    }
}
