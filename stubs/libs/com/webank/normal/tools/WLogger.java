/*
 * Stand-in for the logger of the WeBank SDKs, which no registry serves (see the README): writes to
 * the Android log.
 */
package com.webank.normal.tools;

import android.util.Log;

public class WLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
