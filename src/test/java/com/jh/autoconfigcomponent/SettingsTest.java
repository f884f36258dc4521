package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.jhsetting.activity.SettingNewActivity;
import com.jh.jhsetting.activity.SettingNotifyActivity;
import com.jh.settingcomponent.view.SettingNotificationView;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** AC8: the settings home from the home page's title bar, and its notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void titleBarOpensSettingsAndANotificationSwitchIsKept() {
        Home.signIn();
        HomeActivity home = Home.open(MineInfoView.class);
        MineInfoView header = Home.waitFor(home, MineInfoView.class);
        header.findViewById(com.jh.autoconfigcomponent.R.id.setting_view).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingNewActivity.class.getName(), started.getComponent().getClassName());

        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class, started).setup().get();
        Home.waitForText(settings.getWindow().getDecorView(), "消息通知");
        Home.tileOf(Home.waitForText(settings.getWindow().getDecorView(), "消息通知")).performClick();
        Intent notify = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingNotifyActivity.class.getName(), notify.getComponent().getClassName());

        SettingNotifyActivity screen = Robolectric.buildActivity(SettingNotifyActivity.class, notify).setup().get();
        Switch sound = (Switch) Home.waitForText(screen.getWindow().getDecorView(), "声音");
        sound.performClick();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(SettingNotificationView.PREFS, 0)
                .getBoolean(SettingNotificationView.KEY_SOUND, true));
    }
}
