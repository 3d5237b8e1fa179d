/*
 * Checks that an event whose text holds quotes, a closing parenthesis and a comment marker reaches
 * the game script as one quoted string that parses back to the same JSON.
 */
package com.yk.gamesdk;

import static org.junit.Assert.assertEquals;

import com.dorrilio.test.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CocosToolsTest {

    @Test
    public void eventReachesScriptAsOneQuotedString() throws Exception {
        // Idles first so any earlier posted work logs before the log is cleared.
        AppRun.idle();
        ShadowLog.clear();
        JSONObject args = new JSONObject();
        args.put("name", "quoteEvent");
        args.put("errMsg", "it's a \"test\"); alert(1); //");

        CocosTools.forwardCocosEvent(args);

        List<JSONObject> events = AppRun.events();
        assertEquals(1, events.size());
        // Comparing the serialised forms checks every key and value survived the quoting
        // unchanged.
        assertEquals(args.toString(), events.get(0).toString());
    }
}
