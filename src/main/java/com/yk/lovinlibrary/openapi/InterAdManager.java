package com.yk.lovinlibrary.openapi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.yk.lovinlibrary.tools.LovinConfig;

import java.util.concurrent.TimeUnit;

/**
 * Loads and shows one interstitial ad from static state. init stores the activity and listener and
 * calls createAd, which builds the ad from the configured unit ID and starts the first load.
 * showAd either shows a ready ad or sets a pending flag and loads, and onAdLoaded completes that
 * pending show. After each close a new load starts, and failed loads are retried with growing
 * delays.
 */
public class InterAdManager implements MaxAdListener, MaxAdRevenueListener {

    public static InterAdManager mInterAdManager;
    private static String LOG_TAG = "Lovin-InterAdManager";
    /**
     * Pending-show flag: set when showAd finds no ready ad, read by onAdLoaded.
     */
    private static boolean isLoadedShow;
    private static Activity mainActivity; //set this to your launcher activity
    private static InterAdManager mInstace;
    private static MaxInterstitialAd interstitialAd;
    /**
     * Count of consecutive load failures, reset to zero on each successful load; it sets the retry
     * delay.
     */
    private int retryAttempt;

    public static InterAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new InterAdManager();
        }
        return mInstace;
    }

    public void init(Activity activity) {
        mInterAdManager = this;
        mainActivity = activity;
        createAd();
    }


    /**
     * Returns silently before init has stored an activity. The listener is mInterAdManager, which
     * only init assigns.
     */
    public static void createAd() {
        if (mainActivity == null) {
            return;
        }
        Log.d(LOG_TAG, "createAd");
        interstitialAd = new MaxInterstitialAd(LovinConfig.getInstance().getINTERSTITIAL_POS_ID(), mainActivity);
        interstitialAd.setRevenueListener((MaxAdRevenueListener) LovinAdManager.mainActivity);
        interstitialAd.setListener(mInterAdManager);
        // Load the first ad
        interstitialAd.loadAd();
    }

    public static void loadAd() {
        if (interstitialAd == null) {
            createAd();
        } else {
            interstitialAd.loadAd();
        }
    }

    public static void showAd() {

        // Cleared first so a show that succeeds now, or one fired from onAdLoaded, does not repeat
        // on the next load.
        isLoadedShow = false;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            isLoadedShow = true;
            loadAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(LOG_TAG, "onAdLoaded");
        retryAttempt = 0;
        // Completes a show requested while no ad was ready; showAd clears the flag again before
        // showing.
        if (isLoadedShow) {
            showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        Log.d(LOG_TAG, "onAdDisplayed");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(LOG_TAG, "onAdHidden");
        // Starts loading the next ad right after a close, so a later showAd can find one ready.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(LOG_TAG, "onAdClicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(LOG_TAG, "onAdLoadFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());
        // Interstitial ad failed to load. We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds).
        retryAttempt++;
        // The exponent is capped at 6: attempt 1 waits 2000 ms, attempt 3 waits 8000 ms, and
        // attempt 9 uses min(6, 9) = 6 and waits 64000 ms. The pending-show flag is kept, so a
        // retry that succeeds still shows.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(LOG_TAG, "onAdDisplayFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());
    }


    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d(LOG_TAG, "onAdRevenuePaid");

    }
}
