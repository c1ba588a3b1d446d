package com.pelretor.yun.utils;

import android.net.Uri;

/**
 * Reads parameters of scanned QR code URLs.
 */
public class UrlUtils {

    /**
     * The decoded value of the query parameter name (case-sensitive), or null when the URL has
     * none. "https://a/b?rowguid=12&certtype=3" with "certtype" gives "3".
     */
    public static String getParam(String url, String name) {
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            // Opaque URIs such as "mailto:x" have no query.
            return null;
        }
    }
}
