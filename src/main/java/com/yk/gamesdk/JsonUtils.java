/*
 * Puts a string into a JSONObject, printing the stack trace instead of throwing when JSONException
 * is raised.
 */
package com.yk.gamesdk;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
