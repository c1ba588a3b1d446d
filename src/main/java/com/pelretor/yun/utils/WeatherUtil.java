/*
 * Weather helper whose single check reports whether a wind-direction text equals the no-direction
 * marker exactly; null gives false.
 */
package com.pelretor.yun.utils;

public class WeatherUtil {
    /**
     * @param windDirection 风向描述
     * @return 是否为无风向
     */
    public static boolean noWindDirection(String windDirection) {
        if (windDirection != null && "无风向".equals(windDirection))
            return true;
        return false;
    }
}
