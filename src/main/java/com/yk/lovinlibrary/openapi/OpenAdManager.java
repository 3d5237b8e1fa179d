package com.yk.lovinlibrary.openapi;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Manages an app-open ad held in a static field. init stores the activity and creates and loads
 * the ad. On each lifecycle ON_START, showAdIfReady shows a ready ad, or otherwise starts a load
 * so a later start can show it. Every listener callback only logs, so no reload follows a close or
 * a failure.
 */
public class OpenAdManager implements MaxAdListener, LifecycleObserver {

    public static OpenAdManager mOpenAdManager;
    private static String LOG_TAG = "Lovin-OpenAdManager";
    private static MaxAppOpenAd appOpenAd;
    private static Activity mainActivity; //set this to your launcher activity
    private static OpenAdManager mInstace;

    public static OpenAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new OpenAdManager();
        }
        return mInstace;
    }

    public void init(Activity activity) {
        mOpenAdManager = this;
        mainActivity = activity;
        createAd();

    }

    public void createAd() {
        Log.d(LOG_TAG, "createAd: ");
        appOpenAd = new MaxAppOpenAd("«ad-unit-ID»", mainActivity);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    /**
     * Acts only when no ad object exists; an existing ad is reloaded through showAdIfReady
     * instead.
     */
    public static void loadAd() {
        if (appOpenAd == null) {
            OpenAdManager.getInstance().createAd();
        }
    }

    public static void showAdIfReady() {
        Log.d(LOG_TAG, "showAdIfReady: ");
        // Skips both showing and loading until an ad exists and the SDK reports that it is
        // initialized.
        if (appOpenAd == null || !AppLovinSdk.getInstance(mainActivity).isInitialized()) {
            return;
        }
        if (appOpenAd.isReady()) {
            Log.d(LOG_TAG, "showAdIfReady: isReady ");
            appOpenAd.showAd("«test_placement»");
        } else {
            Log.d(LOG_TAG, "showAdIfReady: loadAd ");
            // A load started here is not shown when it completes, because onAdLoaded only logs;
            // the next ON_START shows it.
            appOpenAd.loadAd();
        }
    }

    /**
     * Called only when this instance is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "Lifecycle.Event: onStart ");
        showAdIfReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(LOG_TAG, "onAdLoaded ");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(LOG_TAG, "onAdDisplayed ");

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(LOG_TAG, "onAdHidden ");

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(LOG_TAG, "onAdClicked ");

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(LOG_TAG, "onAdLoadFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(LOG_TAG, "onAdDisplayFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());
    }

}
