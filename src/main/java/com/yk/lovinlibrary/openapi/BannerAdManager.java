package com.yk.lovinlibrary.openapi;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Manages one adaptive banner held in static fields. init stores the activity and calls createAd,
 * which builds the MaxAdView, attaches it to the activity's content root, starts auto refresh and
 * loads the first ad. The static lodeAd, showAd and hideAd then act on that shared view, and every
 * listener callback only logs.
 */
public class BannerAdManager implements MaxAdViewAdListener {
 

    private static String LOG_TAG = "Lovin-BannerAdManager";
    public static BannerAdManager mBannerAdManager;
    /**
     * Shared by the static controls and replaced on each createAd call.
     */
    private static MaxAdView adView;
    private static Activity mainActivity; //set this to your launcher activity
    private static BannerAdManager mInstace;

    public static BannerAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new BannerAdManager();
        }
        return mInstace;
    }

    public void init(Activity activity) {
        mBannerAdManager = this;
        mainActivity = activity;
        createAd();
    }

    public void createAd(){

        Log.d(LOG_TAG, "createAd ");
        adView = new MaxAdView( "«ad-unit-ID»", mainActivity );
        // The activity given to LovinAdManager.setMainActivity must implement MaxAdRevenueListener
        // or this cast throws ClassCastException; if that activity is still null, a null listener
        // is set.
        adView.setRevenueListener((MaxAdRevenueListener) LovinAdManager.mainActivity);

        adView.setListener(this);

        final boolean isTablet = AppLovinSdkUtils.isTablet( mainActivity );
        // Converts 90 dp on tablets or 50 dp otherwise into pixels, so 50 dp on a screen with
        // density 2 becomes 100 px of banner height, with the width filling the parent.
        final int heightPx = AppLovinSdkUtils.dpToPx( mainActivity, isTablet ? 90 : 50 );
        adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.BLACK );

        // The view is added to the content root, so it overlays the activity's layout. Each
        // createAd call adds a new view and replaces the static reference, while any earlier view
        // stays attached.
        ViewGroup rootView = mainActivity.findViewById( android.R.id.content );

        adView.setLocalExtraParameter("adaptive_banner_type", "inline" );
        adView.startAutoRefresh();
        adView.setBottom(0);
        rootView.addView( adView );
        adView.setVisibility( View.VISIBLE);
        // Load the first ad
        adView.loadAd();
    }


    /**
     * With an existing view, auto refresh is stopped before the manual load, so from then on new
     * ads arrive only through further calls. Without one, createAd builds and loads the view,
     * which needs init to have stored an activity, and the extra load follows.
     */
    public static void lodeAd() {
        Log.d(LOG_TAG, "lodeAd ");
        if (adView!=null) {
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
            adView.loadAd();
        } else {
            BannerAdManager.getInstance().createAd();
            adView.loadAd();
        }
    }
    /**
     * Makes the view visible only when it exists; otherwise it falls back to lodeAd, and the view
     * that createAd attaches is already set visible.
     */
    public static void showAd() {
        Log.d(LOG_TAG, "showAd ");
        if (adView!=null) {
                adView.setVisibility(View.VISIBLE);
        } else{
            lodeAd();
        }
    }
    public static void hideAd() {
        Log.d(LOG_TAG, "hideAd ");
        if (adView!=null) {
            // INVISIBLE hides the banner but keeps its layout space in the content root.
            adView.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d( LOG_TAG, "onAdExpanded "); }
    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d( LOG_TAG, "onAdCollapsed ");     }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d( LOG_TAG, "onAdLoaded ");     }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d( LOG_TAG, "onAdDisplayed ");

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d( LOG_TAG, "onAdHidden ");    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d( LOG_TAG, "onAdClicked ");

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Failures are only logged; no retry is scheduled here.
        Log.e( LOG_TAG, "onAdLoadFailed: " + "code:   "+error.getCode()+"  :  "+error.getMessage() );

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e( LOG_TAG, "onAdDisplayFailed: " + "code:   "+error.getCode()+"  :  "+error.getMessage() );
    }
}
