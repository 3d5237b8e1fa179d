/*
 * Launches the app and checks what its start sets up. These are the ad SDK initialised with its
 * key and the device's UUID as user id, the rewarded and interstitial ad units, a banner laid on
 * top of the content view, and organic attribution stored. A second test checks that a rewarded
 * load failure reaches the game script as one event carrying the error message.
 */
package com.dorrilio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.yk.gamesdk.Constants;
import com.yk.gamesdk.DeviceUtil;
import com.yk.gamesdk.SpUtils;
import com.yk.lovinlibrary.openapi.InterAdManager;
import com.yk.lovinlibrary.openapi.RewardedAdManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startInitialisesSdkAndSetsEveryPartGoing() throws Exception {
        // get() returns the activity that launch has already created, started and resumed.
        Activity activity = AppRun.launch().get();

        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        assertTrue(sdk.isInitialized());
        assertEquals("YOUR_MAX_SDK_KEY", sdk.getSdkKey());
        // The SDK's user id must be the same UUID that DeviceUtil hands out everywhere else.
        assertEquals(DeviceUtil.getUUID(), sdk.getSettings().getUserIdentifier());

        // Ad unit ids are read from the managers' private static ads, because the managers expose
        // no accessor for them.
        assertEquals("«rewarded-ad-unit-ID»", adUnitId(RewardedAdManager.class, "rewardedAd"));
        assertEquals("«interstitial-ad-unit-ID»", adUnitId(InterAdManager.class, "interstitialAd"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner must be the content root's last child, so it is drawn over anything added
        // before it.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof MaxAdView);

        // The default gives a String, so when nothing was stored the assertion fails rather than
        // throwing.
        assertTrue(((String) SpUtils.getValue(Constants.SP_ATTRIBUTION_INFO, "")).contains("organic"));
    }

    @Test
    public void failedRewardedLoadReachesScriptWithItsMessage() throws Exception {
        AppRun.launch();
        // Drops the callbacks sent during launch, so only the failure's event is counted.
        ShadowLog.clear();

        // Calls the manager's listener method directly, as the SDK would on a failed load.
        RewardedAdManager.getInstance().onAdLoadFailed("«rewarded-ad-unit-ID»", new MaxError(204, "No fill"));

        List<JSONObject> events = AppRun.events();
        assertEquals(1, events.size());
        assertEquals("OnRewardedVideoAdFailedEvent", events.get(0).getString("name"));
        assertEquals("No fill", events.get(0).getString("errMsg"));
    }

    private static String adUnitId(Class<?> manager, String field) {
        Object ad = ReflectionHelpers.getStaticField(manager, field);
        return ReflectionHelpers.callInstanceMethod(ad, "getAdUnitId");
    }
}
