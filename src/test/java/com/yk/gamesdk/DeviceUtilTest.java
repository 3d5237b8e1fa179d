/*
 * Exercises the device helpers by steering each one's inputs. These are stored preferences for the
 * UUID, system proxy properties, shadowed telephony and connectivity state, resource qualifiers
 * for the locale, the package manager's label, and a local HTTP server reached through the proxy
 * for the public IP lookup. The proxy properties are JVM-wide and several tests set them, so they
 * are cleared after every test.
 */
package com.yk.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.SpannableString;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    /**
     * A well-formed GAID that getUUID is expected to adopt as the UUID.
     */
    private static final String VALID_GAID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void uuidIsAValidGaidAndKeepsItsFirstValue() throws Exception {
        awaitGaidLookup();
        // Emptying the stored UUID makes getUUID derive a new one from the stored GAID.
        SpUtils.putValue(Constants.SP_UUID, "");
        SpUtils.putValue(Constants.SP_GAID, VALID_GAID);
        assertEquals(VALID_GAID, DeviceUtil.getUUID());

        // Once a UUID is stored, a later different GAID does not replace it.
        SpUtils.putValue(Constants.SP_GAID, "6b1e2f04-0d3a-4c8e-9f57-2a1b3c4d5e6f");
        assertEquals(VALID_GAID, DeviceUtil.getUUID());
    }

    @Test
    public void emptyOrZeroGaidGivesRandomUuid() throws Exception {
        awaitGaidLookup();
        // Neither value may be adopted as the UUID; each must yield a fresh, well-formed one.
        for (String gaid : new String[] {"", "00000000-0000-0000-0000-000000000000"}) {
            SpUtils.putValue(Constants.SP_UUID, "");
            SpUtils.putValue(Constants.SP_GAID, gaid);
            String uuid = DeviceUtil.getUUID();
            assertNotEquals(gaid, uuid);
            // fromString followed by toString gives back the same text only for a canonical
            // lowercase 36-character UUID.
            assertEquals(uuid, UUID.fromString(uuid).toString());
        }
    }

    @Test
    public void wifiProxyNeedsHostAndPort() {
        System.setProperty("http.proxyHost", "proxy.example");
        // A host with no port set is not counted as a proxy.
        assertFalse(DeviceUtil.isWifiProxy());
        System.setProperty("http.proxyPort", "8080");
        assertTrue(DeviceUtil.isWifiProxy());
    }

    @Test
    public void simChecks() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager shadow = shadowOf(tm);

        // Per the assertions: an empty operator counts as invalid and not Chinese, "46001" counts
        // as both, and "310260" counts as neither.
        shadow.setSimOperator("");
        assertTrue(DeviceUtil.isInvalidSimCard());
        assertFalse(DeviceUtil.isChinaSimCard());
        shadow.setSimOperator("46001");
        assertTrue(DeviceUtil.isInvalidSimCard());
        assertTrue(DeviceUtil.isChinaSimCard());
        shadow.setSimOperator("310260");
        assertFalse(DeviceUtil.isInvalidSimCard());
        assertFalse(DeviceUtil.isChinaSimCard());

        // Only the SIM state decides absence here, apart from the operator string.
        shadow.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertTrue(DeviceUtil.isAbsentSimCard());
        shadow.setSimState(TelephonyManager.SIM_STATE_READY);
        assertFalse(DeviceUtil.isAbsentSimCard());

        // A SIM with no serial to read, or no right to read it, does not stop readSimCard.
        shadow.setSimOperatorName("");
        // With every SIM text field empty, readSimCard must still return normally.
        shadow.setSimCountryIso("");
        shadow.setNetworkOperatorName("");
        DeviceUtil.readSimCard();
        // readSimCard must also cope without READ_PHONE_STATE; finally restores the permission
        // even if the call throws.
        shadow.setReadPhoneStatePermission(false);
        try {
            DeviceUtil.readSimCard();
        } finally {
            shadow.setReadPhoneStatePermission(true);
        }
    }

    @Test
    public void simplifiedChineseNeedsZhAndCN() {
        // setQualifiers changes the configuration locale; zh-rTW and en-rCN each miss one of
        // language and region, so both are required.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertTrue(DeviceUtil.languageIsSimplifiedChinese());
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertFalse(DeviceUtil.languageIsSimplifiedChinese());
        RuntimeEnvironment.setQualifiers("en-rCN");
        assertFalse(DeviceUtil.languageIsSimplifiedChinese());
    }

    @Test
    public void netIpIsTheReplysCip() throws Exception {
        // A one-element array lets the handler lambda see the status the test changes between the
        // two calls.
        int[] status = {200};
        // Port 0 binds any free port; the chosen one is read back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // GetNetIp is expected to pull the "cip" value out of this script-like body.
            byte[] body = "var returnCitySN = {\"cip\": \"203.0.113.7\", \"cname\": \"X\"};".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // With the JVM's HTTP proxy pointed at this server, GetNetIp's plain-HTTP request
            // lands here whatever host it names.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            assertEquals("203.0.113.7", DeviceUtil.GetNetIp());
            status[0] = 500;
            // A 500 reply must give an empty string rather than an exception.
            assertEquals("", DeviceUtil.GetNetIp());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void vpnIsSeenFromTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The same capabilities object is registered for the active network, so adding VPN to it
        // later is seen without registering again.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        assertFalse(DeviceUtil.checkVPN());

        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        assertTrue(DeviceUtil.checkVPN());
    }

    @Test
    public void packageNameAndAppName() {
        // Both values come from the test app's manifest.
        assertEquals("com.dorrilio.test", DeviceUtil.getPackageName());
        assertEquals("Dorrilio", DeviceUtil.getAppName());

        Context app = RuntimeEnvironment.getApplication();
        // The label is set as a SpannableString to check that getAppName turns any CharSequence
        // label into plain text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = new SpannableString("Styled Dorrilio");
        assertEquals("Styled Dorrilio", DeviceUtil.getAppName());
    }

    /** The app's start looks the GAID up on a thread of its own; its answer must not land mid-test. */
    private static void awaitGaidLookup() throws InterruptedException {
        // Polls at most 100 times 50 ms, about 5 s, leaving as soon as SP_GAID holds any value;
        // the null default makes an absent key read as null, and a slower lookup does not fail the
        // test.
        for (int i = 0; i < 100 && SpUtils.getValue(Constants.SP_GAID, null) == null; i++) {
            Thread.sleep(50);
        }
    }
}
