package com.applovin.sdk;

import android.app.Activity;

/** Part of the AppLovin MAX SDK stand-in (see AppLovinSdk): the consent flow completes at once. */
public class AppLovinCmpService {
    public interface OnCompletedListener {
        void onCompleted(AppLovinCmpError error);
    }

    public void showCmpForExistingUser(Activity activity, OnCompletedListener listener) {
        listener.onCompleted(null);
    }
}
