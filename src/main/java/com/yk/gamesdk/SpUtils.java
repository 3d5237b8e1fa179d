/*
 * Reads and writes the app's private preferences file, fetched from the running Application again
 * on each call.
 */
package com.yk.gamesdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. An absent key gives back the default object itself.
 */
public class SpUtils {
    private static final String SP_NAME = "yk_game_sdk";

    private static SharedPreferences getSp() {
        return AppGlobals.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static Object getValue(String key, Object defaultValue) {
        // Reading through getAll() hands back whatever type was stored, so callers cast the result
        // themselves.
        Object value = getSp().getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void putValue(String key, String value) {
        // apply() writes to disk in the background, but the in-memory map changes at once, so a
        // getValue straight after sees the new value.
        getSp().edit().putString(key, value).apply();
    }
}
