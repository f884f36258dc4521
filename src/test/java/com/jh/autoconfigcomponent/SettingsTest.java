/*
 * Covers the settings screens and the notices they govern. The first test follows the home
 * header's setting_view to SettingNewActivity, its 消息通知 tile to SettingNotifyActivity, and checks
 * that turning off 声音 is written to shared preferences. The second drives the 接收新消息通知 switch while
 * sending notices through the MessageRemind IMessageNotify impl, then inspects Robolectric's
 * NotificationManager. The third reads the version line of AppAboutActivity.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhsetting.activity.SettingNewActivity;
import com.jh.jhsetting.activity.SettingNotifyActivity;
import com.jh.settingcomponent.view.SettingNotificationView;
import com.pelmedor.commonlib.IMessageNotify;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The settings home from the home page's title bar, and its notification switches. */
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
        // The tile holding the 消息通知 label is clicked rather than the label itself.
        Home.tileOf(Home.waitForText(settings.getWindow().getDecorView(), "消息通知")).performClick();
        Intent notify = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingNotifyActivity.class.getName(), notify.getComponent().getClassName());

        SettingNotifyActivity screen = Robolectric.buildActivity(SettingNotifyActivity.class, notify).setup().get();
        // waitForText returns the view whose text is 声音, which here is the Switch itself, so the
        // cast holds.
        Switch sound = (Switch) Home.waitForText(screen.getWindow().getDecorView(), "声音");
        sound.performClick();
        // The default passed is true, so the assertion passes only when false was actually stored;
        // a missing key would fail it.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(SettingNotificationView.PREFS, 0)
                .getBoolean(SettingNotificationView.KEY_SOUND, true));
    }

    @Test
    public void noticesFollowTheSwitchesAndEachOpensItsOwnScreen() {
        SettingNotifyActivity screen = Robolectric.buildActivity(SettingNotifyActivity.class).setup().get();
        Home.waitForText(screen.getWindow().getDecorView(), "消息提醒");
        Switch notices = (Switch) Home.waitForText(screen.getWindow().getDecorView(), "接收新消息通知");
        IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // This first click turns notices off, so the notice sent next must leave the
        // NotificationManager with no notifications at all.
        notices.performClick();
        // The ninth argument, 1 here and 2 below, is what getNotification later uses to find each
        // notice.
        notify.messageNotify("t", "", 0, "first", "", open("first"), 0, null, 1, 0);
        Home.settle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        // The second click turns notices back on; two notices with different ids must then both be
        // posted.
        notices.performClick();
        notify.messageNotify("t", "", 0, "first", "", open("first"), 0, null, 1, 0);
        notify.messageNotify("t", "", 0, "second", "", open("second"), 0, null, 2, 0);
        Home.settle();
        // contentIntent is a PendingIntent whose shadow keeps the intent it wraps, so distinct id
        // extras prove that each notice opens its own message rather than a shared one.
        assertEquals("first", shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getStringExtra("id"));
        assertEquals("second", shadowOf(shadowOf(nm).getNotification(2).contentIntent).getSavedIntent().getStringExtra("id"));
    }

    /** A message's screen, as the components' handlers build it: one screen, the message in the extras. */
    private static Intent open(String id) {
        // A fresh Intent is built for each call, and the two notices differ only in this id extra.
        return new Intent(RuntimeEnvironment.getApplication(), SettingNotifyActivity.class).putExtra("id", id);
    }

    @Test
    public void aboutShowsTheVersion() {
        com.jh.settingcomponent.activity.AppAboutActivity about = Robolectric.buildActivity(com.jh.settingcomponent.activity.AppAboutActivity.class).setup().get();
        // The expected text is the current_version_code string with 1.0 appended directly after
        // it.
        Home.waitForText(about.getWindow().getDecorView(), about.getString(com.pelmedor.commonlib.R.string.current_version_code) + "1.0");
    }
}
