/*
 * Exercises two screens reached through the IStartLiveInterface implementation, against a server
 * started per test with a signed-in user. The claim test counts lcClaims before it opens the claim
 * screen for store s-1003, taps the claim label and waits until one more record is stored. It then
 * checks the confirmation text and the last einfoApplications record for the store, its name, the
 * user and audit status 1. The other test only waits for a known store name on the integral store
 * list.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.jh.live.activitys.ClaimStoreActivity;
import com.jh.live.activitys.IntegralStoreActivity;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** An unclaimed store is claimed from the sunshine entry and the claim is stored and is the user's application; the integral stores are listed. */
@RunWith(RobolectricTestRunner.class)
public class ClaimStoreTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void claimsAStore() {
        // Counting first makes the wait relative to whatever the collection holds at start, e.g. 2
        // before means the wait is for 3.
        int before = server.collection("lcClaims").size();
        IStartLiveInterface entry = LiveTestSupport.impl("IStartLiveInterface");
        entry.startStoreSunShineActivity(LiveTestSupport.caller(), "s-1003", "o-1001", "a-1001");
        ClaimStoreActivity claim = LiveTestSupport.openNext(ClaimStoreActivity.class);
        // The unclaimed label must be on screen before the tap, or the claim label may not be laid
        // out yet.
        LiveTestSupport.waitForText(claim, "该门店待认领");
        LiveTestSupport.click(claim, "认领");
        LiveTestSupport.waitForStored(server, "lcClaims", before + 1);
        // Only checks that the store id appears somewhere in the stored claim's JSON text.
        assertTrue(LiveTestSupport.last(server, "lcClaims").toString().contains("s-1003"));
        LiveTestSupport.waitForText(claim, "认领申请已提交");
        // the claim is the user's application for the store, under review
        JsonObject applied = LiveTestSupport.last(server, "einfoApplications");
        assertEquals("s-1003", applied.get("storeId").getAsString());
        assertEquals("Harbour Bakery", applied.get("storeName").getAsString());
        assertEquals("u-1001", applied.get("UserId").getAsString());
        assertEquals(1, applied.get("auditStatus").getAsInt());
    }

    @Test
    public void listsTheIntegralStores() {
        IStartLiveInterface entry = LiveTestSupport.impl("IStartLiveInterface");
        entry.startIntegralStoreActivity(LiveTestSupport.caller());
        IntegralStoreActivity stores = LiveTestSupport.openNext(IntegralStoreActivity.class);
        LiveTestSupport.waitForText(stores, "Harbour Bakery");
    }
}
