package com.dorrilio.test;

import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ComponentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.yk.lovinlibrary.openapi.BannerAdManager;
import com.yk.lovinlibrary.openapi.LovinAdManager;
import com.yk.lovinlibrary.openapi.OpenAdManager;
import com.yk.tenjinlibrary.TenjinManager;

/**
 * The launcher activity. The ad managers pass it to the ads as their revenue listener.
 */
public class AppActivity extends ComponentActivity implements MaxAdRevenueListener {
    private static final String LOG_TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LovinAdManager.setMainActivity(this);
        TenjinManager.getInstance().startTenjinSDK(this);
        // LovinAdManager starts neither the banner nor the app-open manager.
        BannerAdManager.getInstance().init(this);
        OpenAdManager.getInstance().init(this);
        getLifecycle().addObserver(OpenAdManager.getInstance());
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d(LOG_TAG, "onAdRevenuePaid");
    }
}
