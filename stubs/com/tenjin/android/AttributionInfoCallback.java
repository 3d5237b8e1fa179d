package com.tenjin.android;

import java.util.Map;

/** Part of the Tenjin SDK stand-in (see TenjinSDK). */
public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
