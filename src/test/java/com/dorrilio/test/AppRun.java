/*
 * Starts the app under Robolectric through the manifest's launcher intent and reads back, from the
 * log, the calls made into the game script. launch drives the activity to resumed and then runs
 * the main looper, so posted work such as ad loads has answered. events also idles the looper
 * first, then parses each line logged under the bridge's tag as a callback call carrying one JSON
 * string. eventNames reduces those events to their names.
 */
package com.dorrilio.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does, from the launcher activity that the manifest names, and reads
 * what the game script was sent.
 */
public final class AppRun {
    /**
     * events strips this prefix and the two-character ");" tail from each logged script.
     */
    private static final String CALLBACK = "dorriLioSDKCallbacks(";

    private AppRun() {
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the resolved launcher intent, so the test follows whatever
        // activity the manifest names.
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the activity's onCreate
        // has already run.
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task that is now due on the main looper, including loads the ad classes
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The events that the game script's callback was given, oldest first. */
    public static List<JSONObject> events() throws Exception {
        idle();
        List<JSONObject> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            String script = item.msg;
            // Any other line under this tag fails the test instead of being skipped.
            if (!script.startsWith(CALLBACK) || !script.endsWith(");")) {
                throw new AssertionError("not a callback: " + script);
            }
            String argument = script.substring(CALLBACK.length(), script.length() - 2);
            // The argument is a quoted JSON string literal: nextValue unescapes it to a String,
            // which is then parsed as the event object, so a bare object argument would fail the
            // cast.
            events.add(new JSONObject((String) new JSONTokener(argument).nextValue()));
        }
        return events;
    }

    public static List<String> eventNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : events()) {
            // getString throws on an event with no name, which fails the test.
            names.add(event.getString("name"));
        }
        return names;
    }
}
