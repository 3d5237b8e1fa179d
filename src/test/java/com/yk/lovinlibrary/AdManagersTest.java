/*
 * Drives the ad managers the way the game and the activity lifecycle do, and checks the script
 * events and log lines they produce. Ad loads are posted to the main looper and only answer when
 * it runs, so the tests idle it or advance its clock to decide when a load lands. Listeners are
 * wrapped in dynamic proxies to drop or rewrite single callbacks, such as withholding the reward
 * or turning every load into a failure.
 */
package com.yk.lovinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.dorrilio.test.AppRun;
import com.yk.lovinlibrary.openapi.BannerAdManager;
import com.yk.lovinlibrary.openapi.InterAdManager;
import com.yk.lovinlibrary.openapi.OpenAdManager;
import com.yk.lovinlibrary.openapi.RewardedAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    @Test
    public void rewardedVideoFromScript() throws Exception {
        AppRun.launch();
        // Clears launch-time events so only these shows are counted.
        ShadowLog.clear();

        // The first show finds the ad ready; the second finds the next one still loading, so it
        // loads, then shows once.
        YkSDKCocosPlugin.rewardVideoAdShow();
        YkSDKCocosPlugin.rewardVideoAdShow();
        // eventNames idles the looper first, so events from loads these shows posted are included.
        assertEquals(Arrays.asList("OnRewardedVideoPlayStartEvent", "OnRewardedVideoRewardEvent",
                "OnRewardedVideoAdCloseEvent", "OnRewardedVideoAdSuccessEvent",
                "OnRewardedVideoPlayStartEvent", "OnRewardedVideoRewardEvent", "OnRewardedVideoAdCloseEvent",
                "OnRewardedVideoAdSuccessEvent", "OnRewardedVideoAdSuccessEvent"), AppRun.eventNames());

        // A user who closes the ad early is not rewarded.
        MaxRewardedAd ad = ReflectionHelpers.getStaticField(RewardedAdManager.class, "rewardedAd");
        MaxRewardedAdListener manager = RewardedAdManager.getInstance();
        // Every listener method is void, so returning null here or the forwarded invoke result is
        // valid for each one.
        ad.setListener((MaxRewardedAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MaxRewardedAdListener.class},
                (proxy, method, args) -> method.getName().equals("onUserRewarded") ? null : method.invoke(manager, args)));
        ShadowLog.clear();
        YkSDKCocosPlugin.rewardVideoAdShow();
        // Same as one full show above, minus the reward event.
        assertEquals(Arrays.asList("OnRewardedVideoPlayStartEvent", "OnRewardedVideoAdCloseEvent",
                "OnRewardedVideoAdSuccessEvent"), AppRun.eventNames());

        // A show whose load fails is over: the game's next preload shows nothing. The second show
        // finds the first one's reload pending; both loads fail.
        ad.setListener((MaxRewardedAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MaxRewardedAdListener.class}, (proxy, method, args) -> {
                    // All callbacks except onAdLoaded pass through; a load that would succeed is
                    // reported to the manager as a no-fill failure instead.
                    if (!method.getName().equals("onAdLoaded")) {
                        return method.invoke(manager, args);
                    }
                    manager.onAdLoadFailed(ad.getAdUnitId(), new MaxError(204, "No fill"));
                    return null;
                }));
        YkSDKCocosPlugin.rewardVideoAdShow();
        YkSDKCocosPlugin.rewardVideoAdShow();
        // Lets both pending loads run and fail through the proxy before the real listener is put
        // back.
        AppRun.idle();
        ad.setListener(manager);
        ShadowLog.clear();
        YkSDKCocosPlugin.rewardVideoAdLoad();
        // The show attempts whose loads failed are not replayed; the preload only reports its own
        // success.
        assertEquals(Arrays.asList("OnRewardedVideoAdSuccessEvent"), AppRun.eventNames());
    }

    @Test
    public void interstitialShowsOnceLoadedAndRetriesFailedLoads() throws Exception {
        AppRun.launch();
        // Uses the ad loaded at launch, which sets a reload going once it closes.
        YkSDKCocosPlugin.interstitialAdShow();
        ShadowLog.clear();

        // The ad that closed is reloading, so this show waits for the load.
        YkSDKCocosPlugin.interstitialAdShow();
        // Lets the pending load answer, which releases the waiting show.
        AppRun.idle();
        // Only one display counts, since the first show's log lines were cleared.
        assertEquals(1, count("Lovin-InterAdManager", "onAdDisplayed"));

        ShadowLog.clear();
        MaxError noFill = new MaxError(204, "No fill");
        InterAdManager.getInstance().onAdLoadFailed("«interstitial-ad-unit-ID»", noFill);
        InterAdManager.getInstance().onAdLoadFailed("«interstitial-ad-unit-ID»", noFill);
        // Traced: nothing at 1999 ms, one reload at 2000 ms, still one at 3999 ms, two at 4000 ms,
        // so the second failure's retry waits twice as long as the first's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, count("Lovin-InterAdManager", "onAdLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, count("Lovin-InterAdManager", "onAdLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, count("Lovin-InterAdManager", "onAdLoaded"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, count("Lovin-InterAdManager", "onAdLoaded"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerSitsOnContentRootAndHidesAndShows() throws Exception {
        Activity activity = AppRun.launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        MaxAdView banner = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        assertEquals(100, banner.getLayoutParams().height);

        BannerAdManager.hideAd();
        // INVISIBLE rather than GONE keeps the banner's space in the layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        BannerAdManager.showAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void appOpenAdShowsOnStartWhenReadyElseLoads() throws Exception {
        ActivityController<Activity> controller = AppRun.launch();
        MaxAppOpenAd ad = ReflectionHelpers.getStaticField(OpenAdManager.class, "appOpenAd");
        // launch idled, so the app-open ad's first load has already answered.
        assertTrue(ad.isReady());
        ShadowLog.clear();

        // Returning to STARTED triggers the OpenAdManager observer that onCreate registered, which
        // shows the ready ad.
        controller.pause().stop().restart().start();
        assertEquals(1, count("Lovin-OpenAdManager", "onAdDisplayed"));
        // A shown ad stops being ready, and its reload is posted but not yet run.
        assertFalse(ad.isReady());

        controller.stop().restart().start();
        AppRun.idle();
        // The second return found no ready ad, so nothing new was displayed; the idle lets the
        // reload answer, making the ad ready again.
        assertEquals(1, count("Lovin-OpenAdManager", "onAdDisplayed"));
        assertTrue(ad.isReady());
    }

    private static int count(String tag, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // trim lets padded log lines match; otherwise the match is exact.
            if (item.msg.trim().equals(message)) {
                n++;
            }
        }
        return n;
    }
}
