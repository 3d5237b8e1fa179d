/*
 * Writes info and debug messages to the Android log under one shared tag.
 */
package com.yk.gamesdk;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "YkGameSDK";

    public static void openLog(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
