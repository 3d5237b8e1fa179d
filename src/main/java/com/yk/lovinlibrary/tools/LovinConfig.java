/*
 * Reads a JSON config from the app's assets, flattens it into one string map and keeps three
 * values from it, which the getters return. getInstance lazily creates a single shared instance,
 * and loadConfig must run before the getters are useful; until then they return empty strings.
 * readFileToString joins the file's lines, jsonToMap walks nested objects and arrays and pulls
 * every leaf key into one flat map, and setMap merges maps so a later key overwrites an earlier
 * one. If the config cannot be read or parsed, the process ends.
 */
package com.yk.lovinlibrary.tools;

import android.util.Log;

import com.yk.gamesdk.AppGlobals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LovinConfig {
    private static LovinConfig mInstace;
    /**
     * These empty defaults last only until loadConfig; after it runs, a key absent from the config
     * leaves its field null, not empty.
     */
    private String MAX_SDK_KEY = "";
    private String REWARD_VIDEO_POS_ID = "";
    private String INTERSTITIAL_POS_ID = "";

    private String LOG_TAG = "Lovin-LovinConfig";

    public static LovinConfig getInstance() {
        if (mInstace == null) {
            mInstace = new LovinConfig();
        }
        return mInstace;
    }

    public void loadConfig() {
        // If reading fails this comes back empty, so the JSONObject constructor throws and control
        // reaches the exit below.
        String ykConfigJson = readFileToString("yk_channel_config.json");
        try {
            JSONObject jsonObject = new JSONObject(ykConfigJson);

            Map<String, String> jsonToMap = jsonToMap(jsonObject);
            REWARD_VIDEO_POS_ID =  jsonToMap.get("REWARD_VIDEO_POS_ID");
            INTERSTITIAL_POS_ID =  jsonToMap.get("INTERSTITIAL_POS_ID");
            MAX_SDK_KEY =  jsonToMap.get("MAX_SDK_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "游戏默认配置为空!!!");
            // Ends the process with status 0 instead of running without ad keys.
            System.exit(0);
        }
    }

    /**
     * Lines are joined with no separator, so lines `{"a":` and `"b"}` give `{"a":"b"}`. If an
     * exception is thrown partway through, it returns whatever was read up to that point, possibly
     * an empty string.
     */
    static String readFileToString(String fileName) {
        String result = "";
        String temp = "";
        try {
            InputStream in = AppGlobals.getApplication().getAssets().open(fileName); //读取assets内的文件
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            temp = br.readLine();

            while (temp != null) {
                result = result + temp;
                temp = br.readLine();
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        result.replace("/n","").replace(" ","").replace("/t","");
        //将内容全部存在result中，返回出去
        return result;
    }

    /**
     * Nested keys lose their parent path: `{"x":{"MAX_SDK_KEY":"k"}}` yields MAX_SDK_KEY→k, and a
     * duplicate key found later replaces the earlier value. Numbers and booleans are stored as
     * their own objects through the raw map, despite the declared String values.
     */
    private static Map<String, String> jsonToMap(JSONObject json){
        Map map = new HashMap<>();
        Iterator keys = json.keys();
        while(keys.hasNext()){
            String key = (String)keys.next();

            try {
                Object  object = json.get(key);
                if(object instanceof String){
                    map.put(key, (String)object);
                }else if (object instanceof  JSONObject){
                    JSONObject nextValue = (JSONObject)object;
                    // Empty nested objects add nothing and are skipped.
                    if(nextValue.keys().hasNext()){
                        Map<String , String> map2 = jsonToMap(nextValue);
                        map = setMap(map2, map);
                    }
                }else if(object instanceof  JSONArray){
                    JSONArray jsonArray = (JSONArray)object;
                    for(int i=0;i<jsonArray.length();i++){
                        // An array element that is not an object throws here. The catch below then
                        // skips the rest of that array, but the remaining top-level keys are still
                        // processed.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject.keys().hasNext()) {
                            Map<String , String> map3 = jsonToMap(jsonObject);
                            map = setMap(map3, map);
                        }
                    }
                }else {
                    map.put(key, object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Copies every entry of map1 into map2 and returns map2, the same instance when it is not
     * null, so the caller's map is changed in place.
     */
    private static Map<String, String> setMap(Map<String, String> map1, Map<String, String> map2){
        if(map2 == null){
            map2 = new HashMap<>();
        }
        for (String key : map1.keySet()) {
            String value = map1.get(key);
            map2.put(key, value);
        }
        return map2;
    }

    public String getINTERSTITIAL_POS_ID() {
        return INTERSTITIAL_POS_ID;
    }

    public String getMAX_SDK_KEY() {
        return MAX_SDK_KEY;
    }

    public String getREWARD_VIDEO_POS_ID() {
        return REWARD_VIDEO_POS_ID;
    }
}
