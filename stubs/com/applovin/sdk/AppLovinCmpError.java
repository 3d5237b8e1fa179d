package com.applovin.sdk;

/** Part of the AppLovin MAX SDK stand-in (see AppLovinSdk). */
public class AppLovinCmpError {
}
