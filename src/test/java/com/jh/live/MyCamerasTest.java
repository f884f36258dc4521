package com.jh.live;

import com.jh.live.DependencyManage.StartMyDeviceActivity;
import com.jh.live.activitys.MineDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The my-cameras shortcut lists the user's cameras. */
@RunWith(RobolectricTestRunner.class)
public class MyCamerasTest {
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
    public void listsTheUsersCameras() {
        new StartMyDeviceActivity().viewActivity(LiveTestSupport.caller());
        MineDeviceActivity cameras = LiveTestSupport.openNext(MineDeviceActivity.class);
        LiveTestSupport.waitForText(cameras, "后厨  Riverside Noodle House");
    }
}
