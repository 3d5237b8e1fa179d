package com.applovin.sdk;

import android.net.Uri;

/**
 * Part of the AppLovin MAX SDK stand-in (see AppLovinSdk): it keeps the user identifier. There is
 * no logging or consent flow for the other settings to change, so they are taken and not kept.
 */
public class AppLovinSdkSettings {
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new TermsAndPrivacyPolicyFlowSettings();
    private String userIdentifier;

    public void setVerboseLogging(boolean verboseLogging) {
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }

    public static class TermsAndPrivacyPolicyFlowSettings {
        public void setEnabled(boolean enabled) {
        }

        public void setPrivacyPolicyUri(Uri privacyPolicyUri) {
        }
    }
}
