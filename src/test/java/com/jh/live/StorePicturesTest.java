package com.jh.live;

import com.jh.live.activitys.LiveStorePicListActivity;
import com.jh.liveinterface.interfaces.IStartStoreApplyInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC11: a store's picture groups are listed. */
@RunWith(RobolectricTestRunner.class)
public class StorePicturesTest {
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
    public void listsTheStoresPictureGroups() {
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStorePicListActivity(LiveTestSupport.caller(), "s-1001");
        LiveStorePicListActivity groups = LiveTestSupport.openNext(LiveStorePicListActivity.class);
        LiveTestSupport.waitForText(groups, "门头");
    }
}
