package com.jh.live;

import com.jh.live.activitys.LiveStoreDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC3: a store's page shows the modules its page configuration lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {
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
    public void showsTheStoresModules() {
        LiveStoreDetailActivity.startActivity("a-1001", "s-1001", "a-1001", "39.9288", "116.4164", "", 1,
                "Riverside Noodle House");
        LiveStoreDetailActivity page = LiveTestSupport.openNext(LiveStoreDetailActivity.class);
        LiveTestSupport.waitForText(page, "食品经营许可证：JY11010100001，有效期至2028-06-30");
    }
}
