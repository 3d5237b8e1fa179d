package com.applovin.mediation;

/** Part of the AppLovin MAX SDK stand-in (see com.applovin.sdk.AppLovinSdk). */
public interface MaxReward {
}
