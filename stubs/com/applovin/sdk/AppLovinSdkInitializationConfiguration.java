package com.applovin.sdk;

import android.content.Context;

/** Part of the AppLovin MAX SDK stand-in (see AppLovinSdk). */
public class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final Context context;

    private AppLovinSdkInitializationConfiguration(String sdkKey, Context context) {
        this.sdkKey = sdkKey;
        this.context = context;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey, context);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    Context getContext() {
        return context;
    }

    public static class Builder {
        private final String sdkKey;
        private final Context context;

        private Builder(String sdkKey, Context context) {
            this.sdkKey = sdkKey;
            this.context = context;
        }

        /**
         * The mediation provider is ignored and not kept in this stub, unlike the AppLovin SDK,
         * whose built configuration carries it.
         */
        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(sdkKey, context);
        }
    }
}
