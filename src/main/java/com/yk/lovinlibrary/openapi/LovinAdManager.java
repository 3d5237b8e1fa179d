package com.yk.lovinlibrary.openapi;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.yk.gamesdk.DeviceUtil;
import com.yk.lovinlibrary.tools.LovinConfig;

/**
 * Drives start-up of the AppLovin SDK and the ad managers through static state. initApplication
 * loads the configuration, applies the SDK settings and starts asynchronous initialization;
 * setMainActivity stores the activity. Each path calls initAds, which creates the rewarded and
 * interstitial managers only once both an activity is set and the SDK has finished. The static
 * load and show methods forward to those managers.
 */
public class LovinAdManager {

    private static String LOG_TAG = "Lovin-AppLovinManager";
    public static LovinAdManager mLovinAdManager;
    /**
     * Package-visible: the banner, interstitial and rewarded managers cast it to their revenue
     * listener.
     */
    static Activity mainActivity; //set this to your launcher activity
    private static LovinAdManager mInstace;
    /**
     * Set only in the SDK initialization callback; it gates initAds.
     */
    private static boolean isInit;

    public static LovinAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new LovinAdManager();
        }
        return mInstace;
    }

    public static void setMainActivity(Activity activity) {
        Log.d(LOG_TAG, "setMainActivity: ");
        mainActivity = activity;
        // If the SDK has already finished, this starts the ad managers now; otherwise the
        // initialization callback does.
        initAds();
    }


    public static void initConfig() {
        Log.d(LOG_TAG, "initConfig: ");
        LovinConfig.getInstance().loadConfig();
    }
    public void initApplication(Application  application) {
        mLovinAdManager = this;

            // The configuration has to be loaded first because the SDK key and the ad unit IDs are
            // read from LovinConfig.
            initConfig();
            AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder(LovinConfig.getInstance().getMAX_SDK_KEY(),application);
            builder.setMediationProvider("max");
            AppLovinSdk instance = AppLovinSdk.getInstance(application);
            AppLovinSdkSettings appLovinSdkSettings = instance.getSettings();

            appLovinSdkSettings.setVerboseLogging(true);
            String UUID = DeviceUtil.getUUID();
            Log.d("LovinAdManager", "uuid: " + UUID);
            // The device UUID becomes the SDK user identifier, which is also logged.
            appLovinSdkSettings.setUserIdentifier(UUID);

            // Turns on the SDK's terms and privacy policy flow and sets the privacy policy address
            // it shows.
            appLovinSdkSettings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
            appLovinSdkSettings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse("https://www.policy-site.example/app/getPrivacyPolicy.html"));

            // Initialize the SDK
            instance.initialize(builder.build(), (sdkConfiguration) -> {
                // AppLovin SDK is initialized, start loading ads
                Log.d(LOG_TAG, "onSdkInitialized: ");

                Log.d(LOG_TAG, "onSdkInitialized_CountryCode " +sdkConfiguration.getCountryCode());


                // Set before initAds so its check passes; an activity stored earlier starts the ad
                // managers here.
                isInit = true;
                initAds();
            });
    }




    /**
     * Runs from both start-up paths, and whichever finishes last triggers the init. Another
     * setMainActivity call after initialization runs init again, which builds new ad objects for
     * the new activity.
     */
    private static void initAds() {
        if (mainActivity != null && isInit) {
            RewardedAdManager.getInstance().init(mainActivity);
            InterAdManager.getInstance().init(mainActivity);
        }
    }

    private static void showAppLovinConsentFlow() {
        // Shows the SDK consent screen for an existing user; the completion callback ignores the
        // result.
        AppLovinSdk sdk = AppLovinSdk.getInstance(mainActivity);
        sdk.getCmpService().showCmpForExistingUser(mainActivity, new AppLovinCmpService.OnCompletedListener() {
            @Override
            public void onCompleted(AppLovinCmpError error)
            {
            }
        });
    }


    /**
     * Static forwarding methods; they rely on initAds having run, since the managers' create and
     * load steps need a stored activity.
     */
    public static void loadRewardAd() {
        RewardedAdManager.getInstance().loadAd();
    }

    public static void showRewardAd() {
        RewardedAdManager.getInstance().showAd();
    }
    public static void loadInterAd() {
        InterAdManager.getInstance().loadAd();
    }

    public static void showInterAd() {
        InterAdManager.getInstance().showAd();
    }


}
