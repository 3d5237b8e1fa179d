package com.tenjin.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tenjin attribution SDK, which is not served. It keeps what is set and answers
 * attribution requests with this install's parameters: empty for an organic install; a run may put
 * campaign parameters in installAttribution, as the service would.
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    public static final Map<String, String> installAttribution = new HashMap<>();
    private static TenjinSDK instance;

    private final String apiKey;
    private AppStoreType appStore;
    private String customerUserId;
    private boolean connected;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void connect() {
        connected = true;
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        final Map<String, String> data = new HashMap<>(installAttribution);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }
}
