/*
 * Checks the my-cameras screens. The shortcut must list the user's cameras with their place and
 * store name. Opening playback for a device-connected camera and choosing a day must show the
 * no-recordings message and no time slot. The server runs and the user is signed in around each
 * test.
 */
package com.jh.live;

import com.jh.live.DependencyManage.StartMyDeviceActivity;
import com.jh.live.activitys.MineDeviceActivity;
import com.jh.live.activitys.MinePlayBackActivity;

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
        // The list label joins the camera's place and the store name with two spaces, and the wait
        // matches that whole text.
        LiveTestSupport.waitForText(cameras, "后厨  Riverside Noodle House");
    }

    @Test
    public void aP2PCamerasDayIsAskedOfTheDevice() {
        // The positional arguments are passed straight through to the playback screen; the true
        // flag and the serial number select the device-connected path the test is named for.
        MinePlayBackActivity.startActivity(LiveTestSupport.caller(), "m-1001", "1", "s-1001", "DEV-0001", "admin",
                "123456", true, "", "SN-1001", 1);
        MinePlayBackActivity playBack = LiveTestSupport.openNext(MinePlayBackActivity.class);
        // The day is chosen by its exact label, which must appear within the wait.
        LiveTestSupport.click(playBack, "2024-05-01");
        // the device (SDK stand-in) holds no recordings; the store's cloud files are not offered
        LiveTestSupport.waitForText(playBack, "当天没有录像");
        // A time slot offered anywhere on the screen would fail this check, whatever its source.
        org.junit.Assert.assertNull(LiveTestSupport.find(playBack, "10:00 - 10:30"));
    }
}
