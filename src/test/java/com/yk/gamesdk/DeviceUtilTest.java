package com.yk.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    private static final String VALID_GAID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    @Test
    public void uuidIsAValidGaidAndKeepsItsFirstValue() throws Exception {
        awaitGaidLookup();
        SpUtils.putValue(Constants.SP_UUID, "");
        SpUtils.putValue(Constants.SP_GAID, VALID_GAID);
        assertEquals(VALID_GAID, DeviceUtil.getUUID());

        SpUtils.putValue(Constants.SP_GAID, "6b1e2f04-0d3a-4c8e-9f57-2a1b3c4d5e6f");
        assertEquals(VALID_GAID, DeviceUtil.getUUID());
    }

    @Test
    public void emptyOrZeroGaidGivesRandomUuid() throws Exception {
        awaitGaidLookup();
        for (String gaid : new String[] {"", "00000000-0000-0000-0000-000000000000"}) {
            SpUtils.putValue(Constants.SP_UUID, "");
            SpUtils.putValue(Constants.SP_GAID, gaid);
            String uuid = DeviceUtil.getUUID();
            assertNotEquals(gaid, uuid);
            assertEquals(uuid, UUID.fromString(uuid).toString());
        }
    }

    /** The app's start looks the GAID up on a thread of its own; its answer must not land mid-test. */
    private static void awaitGaidLookup() throws InterruptedException {
        for (int i = 0; i < 100 && SpUtils.getValue(Constants.SP_GAID, null) == null; i++) {
            Thread.sleep(50);
        }
    }
}
