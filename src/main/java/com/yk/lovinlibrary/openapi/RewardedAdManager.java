package com.yk.lovinlibrary.openapi;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yk.gamesdk.CocosTools;
import com.yk.gamesdk.JsonUtils;
import com.yk.lovinlibrary.tools.LovinConfig;

import org.json.JSONObject;

/**
 * Loads and shows one rewarded video ad from static state and reports its progress to the Cocos
 * layer. Each callback forwards a JSON object whose "name" key names the event, and the failure
 * events also carry "errMsg". showAd shows a ready ad or marks a pending show and loads. A reward
 * received during playback sets isReward, which onAdHidden reads to send the reward event before
 * the close event. Each close starts the next load.
 */
public class RewardedAdManager implements MaxRewardedAdListener {

    public static RewardedAdManager mRewardedAdManager;
    private static String LOG_TAG = "Lovin-RewardedAdManager";
    private static Activity mainActivity; //set this to your launcher activity
    private static RewardedAdManager mInstace;
    private static MaxRewardedAd rewardedAd;
    /**
     * Pending-show flag: set when showAd finds no ready ad, cleared by showAd and by a failed
     * load.
     */
    private static boolean isLoadedShow;
    /**
     * Reset before each show and set by onUserRewarded; onAdHidden reads it to decide on the
     * reward event.
     */
    private static boolean isReward;
    /**
     * Reset on each successful load; no path shown here increments it.
     */
    private int retryAttempt;

    public static RewardedAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new RewardedAdManager();
        }
        return mInstace;
    }

    public void init(Activity activity) {
        mRewardedAdManager = this;
        mainActivity = activity;
        createAd();
    }


    public static void createAd() {
        if (mainActivity == null) {
            return;
        }
        Log.d(LOG_TAG, "createAd");
        // Uses the application context rather than the activity, with the reward unit ID taken
        // from LovinConfig. Like the interstitial, this returns early before init has stored an
        // activity.
        rewardedAd = MaxRewardedAd.getInstance(LovinConfig.getInstance().getREWARD_VIDEO_POS_ID(), mainActivity.getApplicationContext());
        rewardedAd.setRevenueListener((MaxAdRevenueListener) LovinAdManager.mainActivity);
        rewardedAd.setListener(mRewardedAdManager);
        rewardedAd.loadAd();
    }


    public static void loadAd() {
        if (rewardedAd == null) {
            createAd();
        } else {
            rewardedAd.loadAd();
        }
    }

    public static void showAd() {
        isLoadedShow = false;
        if (rewardedAd != null && rewardedAd.isReady()) {
            // Cleared just before showing, so a reward from an earlier ad does not carry over into
            // this one.
            isReward = false;
            // The ad is shown on the activity stored by init.
            rewardedAd.showAd(mainActivity);
        } else {
            Log.d(LOG_TAG, "showAd notReady");
            isLoadedShow = true;
            loadAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        isReward = true;
        Log.d(LOG_TAG, "onUserRewarded");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(LOG_TAG, "onAdLoaded");
        // The success event is sent on every load, including the background reloads that follow
        // each close.
        JSONObject data = new JSONObject();
        JsonUtils.putString(data, "name", "OnRewardedVideoAdSuccessEvent");
        CocosTools.forwardCocosEvent(data);
        retryAttempt = 0;
        // Completes a show requested while no ad was ready; showAd then clears the flag.
        if (isLoadedShow) {
            showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        JSONObject data = new JSONObject();
        Log.d(LOG_TAG, "onAdDisplayed");
        JsonUtils.putString(data, "name", "OnRewardedVideoPlayStartEvent");
        CocosTools.forwardCocosEvent(data);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(LOG_TAG, "onAdHidden");
        // The reward event is sent before the close event, so the game layer can grant the reward
        // before it handles the close.
        if (isReward) {
            JSONObject data = new JSONObject();
            JsonUtils.putString(data, "name", "OnRewardedVideoRewardEvent");
            CocosTools.forwardCocosEvent(data);
        }

        JSONObject data = new JSONObject();
        JsonUtils.putString(data, "name", "OnRewardedVideoAdCloseEvent");
        CocosTools.forwardCocosEvent(data);
        // Starts loading the next ad right after a close, so a later showAd can find one ready.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(LOG_TAG, "onAdClicked");
        JSONObject data = new JSONObject();
        JsonUtils.putString(data, "name", "OnRewardedVideoAdClickEvent");
        CocosTools.forwardCocosEvent(data);
    }

    /**
     * There is no retry here. A failure also ends a pending show, so the next successful load,
     * started by loadAd or showAd, shows the ad only if showAd asks again.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(LOG_TAG, "onAdLoadFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());
       JSONObject data = new JSONObject();
        JsonUtils.putString(data, "name", "OnRewardedVideoAdFailedEvent");
        JsonUtils.putString(data, "errMsg", error.getMessage());
        CocosTools.forwardCocosEvent(data);
        isLoadedShow = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // No reload starts here, so a new ad comes only from a later loadAd or showAd.
        Log.e(LOG_TAG, "onAdDisplayFailed: " + "code:   " + error.getCode() + "  :  " + error.getMessage());
        JSONObject data = new JSONObject();
        JsonUtils.putString(data, "name", "OnRewardedVideoPlayErrorEvent");
        JsonUtils.putString(data, "errMsg", error.getMessage());
        CocosTools.forwardCocosEvent(data);
    }

}
