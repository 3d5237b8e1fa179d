/*
 * Starts the Tenjin SDK with the device UUID as customer user id. On a run with no stored
 * attribution, it fetches attribution data, normalizes it into an AttributionInfo and saves it as
 * JSON in shared preferences. getClickId later reads that saved JSON, picks a click id and sends
 * it with device and network details as a "getClickIdEvent" through CocosTools. The preference
 * entry is the shared state between the two methods. Once it is non-empty, startTenjinSDK stops
 * asking for attribution. Before it exists, getClickId sends empty strings for the attribution
 * fields.
 */
package com.yk.tenjinlibrary;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;
import com.yk.gamesdk.CocosTools;
import com.yk.gamesdk.Constants;
import com.yk.gamesdk.DeviceUtil;
import com.yk.gamesdk.JsonUtils;
import com.yk.gamesdk.NetUtils;
import com.yk.gamesdk.SpUtils;

import java.util.Map;

public class TenjinManager {
    private static TenjinManager mInstace;
    /**
     * Stays null until startTenjinSDK runs, and getTenjin returns it as is.
     */
    private TenjinSDK mTenjin = null;
    private static String LOG_TAG = "Lovin-TenjinManager";
    private static final String T_KEY_ATTRIBUTTON_INFO = Constants.SP_ATTRIBUTION_INFO;


    public static TenjinManager getInstance() {
        if (mInstace == null) {
            mInstace = new TenjinManager();
        }
        return mInstace;
    }

    public void startTenjinSDK(Activity activity) {
        Log.d(LOG_TAG, "init");

        String tenjinappkey = "YOUR_TENJIN_API_KEY";
        mTenjin = TenjinSDK.getInstance(activity, tenjinappkey);
        mTenjin.setAppStore(TenjinSDK.AppStoreType.googleplay);
        String uuid = DeviceUtil.getUUID();
        Log.d("TenjinManager","uuid: " + uuid);
        mTenjin.setCustomerUserId(uuid);
        mTenjin.connect();
        // A stored record makes the method return right after connect, so attribution is fetched
        // only while nothing has been saved.
        String attributtonStr = (String) SpUtils.getValue(T_KEY_ATTRIBUTTON_INFO, "");
        if (attributtonStr != "" && attributtonStr != null) {
            return;
        }
        // The callback runs later, so a getClickId call made before it finishes still finds no
        // stored record. Only the success path is handled.
        mTenjin.getAttributionInfo(new AttributionInfoCallback() {
            @Override
            public void onSuccess(Map<String, String> data) {

                AttributionInfo aInfo = new AttributionInfo();

                // Keys missing from the SDK's map become null.
                String advertisingId = data.containsKey("advertising_id") ? data.get("advertising_id") : null;
                String adNetwork = data.containsKey("ad_network") ? data.get("ad_network") : null;
                String campaignId = data.containsKey("campaign_id") ? data.get("campaign_id") : null;
                String campaignName = data.containsKey("campaign_name") ? data.get("campaign_name") : null;
                String siteId = data.containsKey("site_id") ? data.get("site_id") : null;
                String creativeName = data.containsKey("creative_name") ? data.get("creative_name") : null;

                aInfo.setAdvertisingId(advertisingId);
                aInfo.setAdNetwork(adNetwork);
                aInfo.setCampaignId(campaignId);
                aInfo.setCampaignName(campaignName);
                aInfo.setSiteId(siteId);
                aInfo.setCreativeName(creativeName);

                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK advertisingId: " + advertisingId);
                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK adNetwork: " + adNetwork);
                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK campaignId: " + campaignId);
                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK campaignName: " + campaignName);
                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK siteId: " + siteId);
                Log.d(LOG_TAG, "HZGameSDK->startTenjinSDK creativeName: " + creativeName);

                // A missing or "organic" network (in any case) replaces all six fields with
                // "organic". Any partial values, such as a campaign id, are dropped.
                if (adNetwork == null || adNetwork.equalsIgnoreCase("organic")) {
                    aInfo.setAdvertisingId("organic");
                    aInfo.setAdNetwork("organic");
                    aInfo.setCampaignId("organic");
                    aInfo.setCampaignName("organic");
                    aInfo.setSiteId("organic");
                    aInfo.setCreativeName("organic");
                }

                // fastjson writes the getter-based keys, e.g. `{"adNetwork":"organic",...}`. These
                // are the keys getClickId parses.
                SpUtils.putValue(T_KEY_ATTRIBUTTON_INFO,JSON.toJSONString(aInfo));
            }
        });
    }

    /**
     * Click id choice: a campaignId other than "organic" wins; otherwise an advertisingId other
     * than "organic"; otherwise "". For example, campaignId "c1" gives "c1". A stored organic
     * record gives "", because every field was set to "organic".
     */
    public static void getClickId() {
        String clickId = "";
        String adNetwork = "";
        String campaignId = "";
        String campaignName = "";
        String siteId = "";
        String attributtonStr = (String) SpUtils.getValue(T_KEY_ATTRIBUTTON_INFO, "");
        if (attributtonStr != "" && attributtonStr != null) {
            Log.d(LOG_TAG, "attributtonStr!" + attributtonStr);
            JSONObject jsonObj = JSON.parseObject(attributtonStr);
            // A field absent from the stored JSON reads as null here, so the values sent below may
            // be null.
            campaignId = jsonObj.getString("campaignId");
            String advertisingId = jsonObj.getString("advertisingId");
            adNetwork = jsonObj.getString("adNetwork");

            campaignName = jsonObj.getString("campaignName");
            siteId = jsonObj.getString("siteId");

            if (campaignId != null && !campaignId.equals("organic")) {
                clickId = campaignId;
            } else if (advertisingId != null && !advertisingId.equals("organic")) {
                clickId = advertisingId;
            }
        }
        // This payload uses org.json, distinct from the fastjson JSONObject used to parse the
        // stored record.
        org.json.JSONObject params = new org.json.JSONObject();
        JsonUtils.putString(params, "name", "getClickIdEvent");
        JsonUtils.putString(params, "clickId", clickId);
        JsonUtils.putString(params, "uuid", DeviceUtil.getUUID());
        JsonUtils.putString(params, "android_id", DeviceUtil.getAndroidId());
        JsonUtils.putString(params, "gaid", DeviceUtil.getGAID());
        JsonUtils.putString(params, "ad_network", adNetwork);
        JsonUtils.putString(params, "campaign_id", campaignId);
        JsonUtils.putString(params, "campaign_name", campaignName);
        JsonUtils.putString(params, "site_id", siteId);
        JsonUtils.putString(params, "version", DeviceUtil.getVersion());
        JsonUtils.putString(params, "network_type", NetUtils.getNetworkState());
        JsonUtils.putString(params, "os_version", Build.VERSION.RELEASE);
        JsonUtils.putString(params, "device_model", Build.MODEL);
        JsonUtils.putString(params, "brand", Build.BRAND);
        JsonUtils.putString(params, "orientation", DeviceUtil.getOrientation());
        // Screen dimensions are sent as strings, like every other value in the payload.
        JsonUtils.putString(params, "resolution_width", String.valueOf(DeviceUtil.getResolutionWidth()));
        JsonUtils.putString(params, "resolution_height", String.valueOf(DeviceUtil.getResolutionHeight()));

        CocosTools.forwardCocosEvent(params);
    }

    public TenjinSDK getTenjin() {
        return mTenjin;
    }
}
