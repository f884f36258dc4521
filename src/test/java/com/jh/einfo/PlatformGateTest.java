package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jh.einfo.settledIn.activity.EasySettleEntrancesActivity;
import com.jh.einfo.settledIn.activity.SettledPlatfromActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** EI1: the gate into settle-in. The app's auth check refuses, so the platform hub opens; its settle-in entry asks the server for the styles. */
@RunWith(RobolectricTestRunner.class)
public class PlatformGateTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = EinfoTestSupport.startServer();
        EinfoTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedAuthOpensThePlatformHubWhichOpensTheEntrances() {
        Activity home = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toPlatformActivity(home);
        Intent hub = EinfoTestSupport.nextStarted(home);
        assertEquals(SettledPlatfromActivity.class.getName(), hub.getComponent().getClassName());

        SettledPlatfromActivity platform = Robolectric.buildActivity(SettledPlatfromActivity.class, hub).setup().get();
        assertTrue(EinfoTestSupport.shows(platform, "平台"));
        platform.findViewById(com.jh.einfo.R.id.tv_setteld_platform).performClick();
        Intent entrances = EinfoTestSupport.nextStarted(platform);
        assertEquals(EasySettleEntrancesActivity.class.getName(), entrances.getComponent().getClassName());
        // the app's settings on the server: several operate types offered
        assertTrue(entrances.getBooleanExtra("isOperMore", false));
    }
}
