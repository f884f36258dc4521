/*
 * Drives the launcher under Robolectric against a local server started on the configured port for
 * each test, checking which home-page sections a visitor and a signed-in user get. Each test
 * clears leftover singletons, may sign in, opens HomeActivity, and polls the view tree through
 * Home until the expected section and text show. Sign-out and a store change are then applied to
 * the home that is already open, to check that the same activity rebuilds its page.
 */
package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineVisitorView;
import com.jh.search.ui.SearchActivity;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The launcher shows the template-driven home page, as a visitor and signed in; its menus open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private StandInServer server;

    @Before
    public void startServer() {
        // Clearing must come before any activity is built, or this test's app would reuse the
        // template cache and databases left by the previous test.
        Home.freshProcess();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        // Stopping here frees the port so the next test can start its server on the same
        // configured port.
        server.stop();
    }

    @Test
    public void visitorGetsTheVisitorTemplate() {
        HomeActivity home = Home.open(MineVisitorView.class);
        MineVisitorView visitor = Home.waitFor(home, MineVisitorView.class);
        Home.waitForText(visitor, "登录 / 注册");
    }

    @Test
    public void signedInUserGetsTheRoleTemplateAndItsMenus() {
        // Signing in before the activity is built is what makes the home page load the role
        // template rather than the visitor one.
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        Home.waitFor(home, MineInfoView.class);
        MineManageView menus = Home.waitFor(home, MineManageView.class);
        Home.waitForText(menus, "常用功能");
        TextView search = Home.waitForText(menus, "搜索");
        Home.waitForText(menus, "员工管理");

        Home.tileOf(search).performClick();
        // getNextStartedActivity gives null when the tap started nothing; assertNotNull turns that
        // into a clear failure before getComponent is read.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signingOutTurnsTheOpenHomeIntoTheVisitorPage() {
        Home.signIn();
        HomeActivity home = Home.open(MineInfoView.class);
        Home.waitForText(Home.waitFor(home, MineInfoView.class), "Riverside Noodle House");

        // The logout acts on the open activity, and the same HomeActivity instance must then show
        // the visitor section without being reopened.
        com.jh.common.login.ILoginService.getIntance().logout(home);
        Home.waitForText(Home.waitFor(home, MineVisitorView.class), "登录 / 注册");
    }

    @Test
    public void aStorePickedElsewhereKeepsTheOpenHomeGoing() {
        Home.signIn();
        HomeActivity home = Home.open(MineInfoView.class);
        Home.waitForText(Home.waitFor(home, MineInfoView.class), "Riverside Noodle House");

        // The picker is built from its own intent factory rather than through a tap on the home
        // page, so the store change comes from another screen while the home stays open.
        com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity picker = org.robolectric.Robolectric.buildActivity(
                com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity.class,
                com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity.getIntent(home, "s-1001", null, "切换门店", 0)).setup().get();
        Home.clickListRow(Home.waitForText(picker.getWindow().getDecorView(), "Harbour Bakery"));
        // the home takes the store's roles and builds its page again (it used to crash here)
        Home.settle();
        // Finding this text in the info section is the sign that the open page was rebuilt for the
        // picked store.
        Home.waitForText(Home.waitFor(home, MineInfoView.class), "签到");
    }
}
