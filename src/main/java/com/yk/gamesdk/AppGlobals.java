package com.yk.gamesdk;

import android.app.Application;

/**
 * Gives the running Application to code that has no Context. Nothing hands it in, so it is taken
 * from the process's ActivityThread.
 */
public class AppGlobals {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
