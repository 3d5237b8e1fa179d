/*
 * Starts the GAID lookup, then sets up the ad library with this Application, before any activity
 * is created.
 */
package com.dorrilio.test;

import android.app.Application;

import com.yk.gamesdk.DeviceUtil;
import com.yk.lovinlibrary.openapi.LovinAdManager;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DeviceUtil.initGAID();
        LovinAdManager.getInstance().initApplication(this);
    }
}
