/*
 * Starts the intelligent-kitchen list for one store id and title, and waits until a device name
 * from the server's data is shown. The server runs and the user is signed in for the test.
 */
package com.jh.live;

import com.jh.live.activitys.IntelligenKitchenListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A store's intelligent-kitchen devices are listed. */
@RunWith(RobolectricTestRunner.class)
public class KitchenDevicesTest {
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
    public void listsTheStoresDevices() {
        // The store id chooses whose devices are fetched; the second argument is the screen's
        // title text.
        IntelligenKitchenListActivity.toStartActivity(LiveTestSupport.caller(), "s-1001", "智慧厨房");
        IntelligenKitchenListActivity devices = LiveTestSupport.openNext(IntelligenKitchenListActivity.class);
        LiveTestSupport.waitForText(devices, "消毒柜");
    }
}
