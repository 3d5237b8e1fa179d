package com.applovin.mediation;

/** Part of the AppLovin MAX SDK stand-in (see com.applovin.sdk.AppLovinSdk). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
