package com.applovin.mediation;

/** Part of the AppLovin MAX SDK stand-in (see com.applovin.sdk.AppLovinSdk). */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
