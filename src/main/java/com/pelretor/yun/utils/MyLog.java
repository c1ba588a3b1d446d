/*
 * Writes each message to logcat at error level under tag myLog, with a fixed prefix.
 */
package com.pelretor.yun.utils;

import android.util.Log;

public class MyLog {
    public static void e(String msg) {
        Log.e("myLog", "MyLog===============>" + msg);
    }
}
