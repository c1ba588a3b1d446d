package com.pelretor.yun.utils;

import java.io.File;

/**
 * Null-safe string helpers. The substring helpers return the whole text when the separator is not
 * found, except substringAfter, which returns "".
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isNotEmptyString(String str) {
        return !isEmpty(str);
    }

    /**
     * "123_abc" with "_" gives "abc". A null text gives null.
     */
    public static String substringAfter(String str, String separator) {
        if (isEmpty(str)) {
            return str;
        }
        int pos = str.indexOf(separator);
        return pos == -1 ? "" : str.substring(pos + separator.length());
    }

    /**
     * "123_abc" with "_" gives "123".
     */
    public static String substringBefore(String str, String separator) {
        if (isEmpty(str)) {
            return str;
        }
        int pos = str.indexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    /**
     * Cuts at the last separator, so "12.0" with ".0" gives "12".
     */
    public static String substringBeforeLast(String str, String separator) {
        if (isEmpty(str) || isEmpty(separator)) {
            return str;
        }
        int pos = str.lastIndexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    public static boolean fileIsExists(String path) {
        return !isEmpty(path) && new File(path).exists();
    }
}
