package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Part of the AppLovin MAX SDK stand-in (see com.applovin.sdk.AppLovinSdk): what its full-screen
 * ads share. A loaded ad is ready. Showing a ready ad pays revenue, displays it and hides it
 * again, and it is no longer ready; showing one that is not ready fails.
 */
abstract class FullscreenAd implements MaxAd {
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        load(this, listener, () -> ready = true);
    }

    /** Answers a load of any ad on the main thread: an empty ad unit id fails, else it has loaded. */
    static void load(MaxAd ad, MaxAdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String adUnitId = ad.getAdUnitId();
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad unit id"));
            } else {
                loaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this, new MaxError(-23, "Ad is not ready"));
            return;
        }
        ready = false;
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(this);
        }
        listener.onAdDisplayed(this);
        onDisplayed();
        listener.onAdHidden(this);
    }

    /** What happens between display and hide, beyond the display itself. */
    void onDisplayed() {
    }
}
