package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tenjin attribution SDK, which is not served. There is no service to send the
 * settings and the connect to. Attribution requests are answered with this install's parameters:
 * empty for an organic install; a run may put campaign parameters in installAttribution, as the
 * service would.
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    public static final Map<String, String> installAttribution = new HashMap<>();
    private static TenjinSDK instance;

    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
    }

    public void setCustomerUserId(String customerUserId) {
    }

    public void connect() {
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        final Map<String, String> data = new HashMap<>(installAttribution);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }
}
