package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** Part of the AppLovin MAX SDK stand-in: a shown rewarded ad rewards the user before it hides. */
public class MaxRewardedAd extends FullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show();
    }

    @Override
    void onDisplayed() {
        ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() {
        });
    }
}
