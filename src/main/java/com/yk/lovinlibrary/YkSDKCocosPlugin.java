/*
 * Static entry points for the game layer: each ad method logs and then forwards a reward-video or
 * interstitial load or show request to the static methods behind LovinAdManager. The init and
 * onEvent overloads have empty bodies, so calling them has no effect.
 */
package com.yk.lovinlibrary;

import android.util.Log;

import com.yk.lovinlibrary.openapi.LovinAdManager;

public class YkSDKCocosPlugin {

    public static void init(){
        //初始化
    }

    /**
     * Until LovinAdManager has both an activity and a finished SDK initialization,
     * RewardedAdManager.createAd returns early, so a load request made earlier does nothing.
     */
    public static void rewardVideoAdLoad() {
        Log.d("YkSDKCocosPlugin", "rewardVideoAdLoad: ");
        //加载激励视频广告
        LovinAdManager.getInstance().loadRewardAd();
    }

    public static void rewardVideoAdShow() {
        Log.d("YkSDKCocosPlugin", "rewardVideoAdShow: ");
        //展示激励视频广告
        LovinAdManager.getInstance().showRewardAd();
    }

    public static void interstitialAdLoad() {
        Log.d("YkSDKCocosPlugin", "interstitialAdLoad: ");
        //加载插屏广告
        LovinAdManager.getInstance().loadInterAd();
    }

    public static void interstitialAdShow() {
        Log.d("YkSDKCocosPlugin", "interstitialAdShow: ");
        //展示插屏广告
        LovinAdManager.getInstance().showInterAd();
    }

    //事件统计、各种sdk的初始化等等操作
    public static void  onEvent(String id){}
    public static void  onEvent(String id, String label){}
    public static void  onEvent(String id, String label, int duration){}

}
