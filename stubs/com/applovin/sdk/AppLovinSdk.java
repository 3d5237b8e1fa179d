package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here. initialize marks the
 * SDK initialised and calls the listener on the main thread with a configuration for the device's
 * country.
 */
public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinCmpService cmpService = new AppLovinCmpService();
    private AppLovinSdkInitializationConfiguration initializationConfiguration;
    private boolean initialized;

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinCmpService getCmpService() {
        return cmpService;
    }

    public String getSdkKey() {
        return initializationConfiguration == null ? null : initializationConfiguration.getSdkKey();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializationConfiguration = configuration;
        String countryCode = configuration.getContext().getResources().getConfiguration().locale.getCountry();
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration(countryCode));
        });
    }
}
