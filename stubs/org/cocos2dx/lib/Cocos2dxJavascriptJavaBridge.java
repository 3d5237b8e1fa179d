package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's JS bridge: there is no script engine here, so the script that
 * the engine would run is logged.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
