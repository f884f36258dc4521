/*
 * Drives the personal-info flow under Robolectric: the 个人信息 tile in MineManageView starts
 * SettingPersonalInfoActivity, its 爱好 row starts SettingUserExInfoActivity with the code Hobby,
 * and the text saved there is then looked up in the server's acUserExInfos collection. Robolectric
 * does not launch the activities itself, so each one is built from the intent the previous screen
 * asked for. A StandInServer is started before the test and stopped after it.
 */
package com.jh.autoconfigcomponent;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.settingcomponent.usercenter.extensible.ui.SettingPersonalInfoActivity;
import com.jh.settingcomponent.usercenter.extensible.ui.SettingUserExInfoActivity;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The personal info from the home page's menu; an extended field is edited and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private StandInServer server;

    @Before
    public void startServer() {
        // Home.freshProcess runs first, then the server is started on the port
        // StandInServer.configuredPort gives.
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when an assertion failed, so the server started in startServer is
        // always stopped.
        server.stop();
    }

    @Test
    public void menuOpensPersonalInfoAndAFieldIsSaved() {
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        MineManageView menus = Home.waitFor(home, MineManageView.class);
        Home.tileOf(Home.waitForText(menus, "个人信息")).performClick();
        // getNextStartedActivity pops the intent the tile click requested; the class name check
        // proves which screen the menu opens.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingPersonalInfoActivity.class.getName(), started.getComponent().getClassName());

        SettingPersonalInfoActivity info = Robolectric.buildActivity(SettingPersonalInfoActivity.class, started).setup().get();
        Home.waitForText(info.getWindow().getDecorView(), "liming@example.com");
        Home.clickListRow(Home.waitForText(info.getWindow().getDecorView(), "爱好"));
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(SettingUserExInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The editor learns which extended field to edit from the code extra, so Hobby here is
        // also the Code looked up on the server below.
        assertEquals("Hobby", edit.getStringExtra("code"));

        SettingUserExInfoActivity editor = Robolectric.buildActivity(SettingUserExInfoActivity.class, edit).setup().get();
        Home.find(editor.getWindow().getDecorView(), EditText.class).get(0).setText("读书");
        Home.tileOf(Home.waitForText(editor.getWindow().getDecorView(), "保存")).performClick();
        // Saving happens asynchronously; the test polls until the editor finishes before reading
        // what the server stored.
        waitFor(editor::isFinishing);

        String saved = null;
        // Every stored field is scanned: if several carry Hobby the last one wins, and if none
        // does, saved stays null and the assertion fails.
        for (JsonObject field : server.collection("acUserExInfos")) {
            if ("Hobby".equals(field.get("Code").getAsString())) {
                saved = field.get("Content").getAsString();
            }
        }
        assertEquals("读书", saved);
    }
}
