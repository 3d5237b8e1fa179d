/*
 * Checks the click-id event sent to the game script. An organic install gives an empty click id,
 * the organic network and the device UUID. A campaign install gives its campaign id, and the first
 * attribution seen is kept across later launches. installAttribution is static and shared between
 * tests, so it is emptied after each one.
 */
package com.yk.tenjinlibrary;

import static org.junit.Assert.assertEquals;

import com.dorrilio.test.AppRun;
import com.tenjin.android.TenjinSDK;
import com.yk.gamesdk.DeviceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickIdTest {

    @After
    public void organicAgain() {
        TenjinSDK.installAttribution.clear();
    }

    @Test
    public void organicInstallGivesNoClickId() throws Exception {
        AppRun.launch();
        ShadowLog.clear();

        // getClickId answers only through the script callback, which clickIdEvent reads back.
        TenjinManager.getClickId();

        JSONObject event = clickIdEvent();
        assertEquals("", event.getString("clickId"));
        assertEquals("organic", event.getString("ad_network"));
        assertEquals(DeviceUtil.getUUID(), event.getString("uuid"));
    }

    @Test
    public void campaignGivesItsIdAndFirstAttributionIsKept() throws Exception {
        TenjinSDK.installAttribution.put("ad_network", "unityads");
        TenjinSDK.installAttribution.put("campaign_id", "cmp-1");
        AppRun.launch();

        // The campaign changes before the second launch, and the first stored attribution must
        // still win.
        TenjinSDK.installAttribution.put("campaign_id", "cmp-2");
        AppRun.launch();
        ShadowLog.clear();
        TenjinManager.getClickId();

        JSONObject event = clickIdEvent();
        assertEquals("cmp-1", event.getString("clickId"));
        assertEquals("unityads", event.getString("ad_network"));
    }

    /**
     * Exactly one event must have reached the script since the log was cleared, and it must be the
     * click-id event.
     */
    private static JSONObject clickIdEvent() throws Exception {
        List<JSONObject> events = AppRun.events();
        assertEquals(1, events.size());
        assertEquals("getClickIdEvent", events.get(0).getString("name"));
        return events.get(0);
    }
}
