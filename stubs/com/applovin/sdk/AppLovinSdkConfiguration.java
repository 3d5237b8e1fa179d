package com.applovin.sdk;

/** Part of the AppLovin MAX SDK stand-in (see AppLovinSdk). */
public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
