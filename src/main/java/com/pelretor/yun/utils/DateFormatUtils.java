package com.pelretor.yun.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date helpers for the library filters.
 */
public class DateFormatUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The "近3月" range: "startDate" is three months before today and "endDate" is today, both as
     * yyyy-MM-dd. On 2024-05-31 that gives 2024-02-29 and 2024-05-31.
     */
    public static Map<String, String> getDayTRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("endDate", format.format(calendar.getTime()));
        calendar.add(Calendar.MONTH, -3);
        map.put("startDate", format.format(calendar.getTime()));
        return map;
    }

    private static SimpleDateFormat pattern(boolean showTime) {
        return new SimpleDateFormat(showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date, or of a "yyyy-MM-dd HH:mm" time with showTime; 0 when
     * the text does not parse.
     */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return pattern(showTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The text of a time in milliseconds, in the pattern of str2Long.
     */
    public static String long2Str(long timestamp, boolean showTime) {
        return pattern(showTime).format(timestamp);
    }
}
