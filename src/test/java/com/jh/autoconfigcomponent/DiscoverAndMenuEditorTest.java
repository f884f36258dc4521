package com.jh.autoconfigcomponent;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.autoconfigcomponent.activity.ApplicationManageActivity;
import com.jh.autoconfigcomponent.find.FindActivity;
import com.jh.autoconfigcomponent.find.MyMenuItem;
import com.jh.autoconfigcomponent.itemtouchhelperdemo.demochannel.ChannelActivity;
import com.jh.autoconfigcomponent.utils.ChangeBeanUtil;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineInfoView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageVerticalView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.MineManageView;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jh.templateinterface.menu.clickbinder.JHMenuItem;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The title bar's Discover menu lists the menu asset and opens an entry; the manage tile
 * opens the menu editor, and the chosen menus are saved on the server and come back on the home
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAndMenuEditorTest {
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
    public void discoverListsTheMenuAssetAndOpensAnEntry() {
        Home.signIn();
        HomeActivity home = Home.open(MineInfoView.class);
        MineInfoView header = Home.waitFor(home, MineInfoView.class);
        Home.waitForText(header, "发现").performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FindActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("B", started.getStringExtra("roleType"));

        FindActivity find = Robolectric.buildActivity(FindActivity.class, started).setup().get();
        Home.waitForText(find.getWindow().getDecorView(), "设置");
        Home.tileOf(Home.waitForText(find.getWindow().getDecorView(), "员工管理")).performClick();
        Intent entry = shadowOf(find).getNextStartedActivity();
        assertEquals(OrgManageMainActivity.class.getName(), entry.getComponent().getClassName());

        // the store-management group (last) gets its placer tiles from the server's store authority;
        // each of the four shows its name under its own picture of the assets
        android.support.v7.widget.RecyclerView groups = (android.support.v7.widget.RecyclerView) find.findViewById(com.jh.autoconfigcomponent.R.id.recyclerView);
        java.util.Set<String> shown = new java.util.HashSet<>();
        waitFor(() -> {
            groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (android.widget.TextView t : Home.find(groups, android.widget.TextView.class)) {
                android.widget.ImageView logo = (android.widget.ImageView) ((View) t.getParent()).findViewById(com.jh.autoconfigcomponent.R.id.logo_view);
                if (t.isShown() && t.getHeight() > 0 && logo.getWidth() > 0 && Boolean.TRUE.equals(logo.getTag(com.jh.autoconfigcomponent.R.id.imageload_success))) {
                    shown.add(t.getText().toString());
                }
            }
            return shown.containsAll(java.util.Arrays.asList("门店列表", "直播列表", "共治审核", "自查"));
        });
    }

    @Test
    public void menuEditorSavesTheChoiceAndTheHomePageShowsIt() {
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        MineManageView menus = Home.waitFor(home, MineManageView.class);
        Home.waitForText(menus, "搜索");
        Home.tileOf(Home.waitForText(menus, "管理")).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplicationManageActivity.class.getName(), started.getComponent().getClassName());

        ApplicationManageActivity editor = Robolectric.buildActivity(ApplicationManageActivity.class, started).setup().get();
        Home.tileOf(Home.waitForText(editor.getWindow().getDecorView(), "设置")).performClick();
        Home.settle();
        Home.waitForText(editor.getWindow().getDecorView(), "完成");
        editor.findViewById(com.jh.autoconfigcomponent.R.id.cancel_view).performClick();
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Home.waitForText(ask, "是否保存修改？");
        Home.waitForText(ask, "不保存");
        Home.tileOf(Home.waitForText(ask, "保存")).performClick();
        waitFor(editor::isFinishing);

        JsonArray saved = savedMenus();
        assertEquals("Search", saved.get(0).getAsJsonObject().get("AID").getAsString());
        assertEquals("Setting", saved.get(saved.size() - 1).getAsJsonObject().get("AID").getAsString());

        HomeActivity again = Home.open(MineManageView.class);
        Home.waitForText(Home.waitFor(again, MineManageView.class), "设置");

        // the banner section (style 704) shows its card; a tap on its picture opens the card's page
        MineManageVerticalView banners = Home.waitFor(again, MineManageVerticalView.class);
        Home.waitForText(banners, "食品安全周");
        banners.findViewById(com.jh.autoconfigcomponent.R.id.logo_view).performClick();
        Intent page = shadowOf(again).getNextStartedActivity();
        boolean opened = false;
        for (String key : page.getExtras().keySet()) {
            Object value = page.getSerializableExtra(key);
            opened |= value instanceof JHWebViewData && "https://news.example/food-safety-week".equals(((JHWebViewData) value).getUrl());
        }
        assertTrue(opened);
    }

    @Test
    public void menuEditorSavesAnEmptyChoiceWhenEveryMenuIsTakenOut() {
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        MineManageView menus = Home.waitFor(home, MineManageView.class);
        Home.waitForText(menus, "搜索");
        Home.tileOf(Home.waitForText(menus, "管理")).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();

        ApplicationManageActivity editor = Robolectric.buildActivity(ApplicationManageActivity.class, started).setup().get();
        Home.waitForText(editor.getWindow().getDecorView(), "设置");
        android.support.v7.widget.RecyclerView selected = (android.support.v7.widget.RecyclerView) editor.findViewById(com.jh.autoconfigcomponent.R.id.select_view);
        // a tap on each chosen menu moves it to the other grid
        for (int i = 0; i < 50 && selected.getAdapter().getItemCount() > 0; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View row = selected.getChildAt(0);
            long t = android.os.SystemClock.uptimeMillis();
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            selected.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            selected.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(0, selected.getAdapter().getItemCount());
        editor.findViewById(com.jh.autoconfigcomponent.R.id.sure_view).performClick();
        waitFor(editor::isFinishing);

        JsonArray saved = savedMenus();
        assertNotNull(saved);
        assertEquals(0, saved.size());
    }

    @Test
    public void aTapOnAChosenMenuInTheChannelEditorNamesIt() {
        Home.signIn();
        HomeActivity home = Home.open(MineManageView.class);
        Home.waitForText(Home.waitFor(home, MineManageView.class), "搜索");
        Home.tileOf(Home.waitForText(Home.waitFor(home, MineManageView.class), "管理")).performClick();
        // the channel editor takes the same extras as the menu editor
        Intent started = shadowOf(home).getNextStartedActivity().setClass(home, ChannelActivity.class);
        ChannelActivity editor = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
        Home.waitForText(editor.getWindow().getDecorView(), "搜索").performClick();
        assertEquals("搜索", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMenuItemKeepsItsAuthorityForTheClickBinder() {
        MyMenuItem item = new MyMenuItem();
        item.setAuthority("S1");
        item.setMenuAuthority("S2");
        JHMenuItem converted = ChangeBeanUtil.getJHMenuItem(item);
        assertEquals("S1", converted.getAuthority());
        assertEquals("S2", converted.getMenuAuthority());
    }

    /** The menus the server holds for the 我的 section (si-701). */
    private JsonArray savedMenus() {
        JsonObject section = null;
        for (JsonObject s : server.collection("acSectionMenus")) {
            if ("si-701".equals(s.get("SID").getAsString())) {
                section = s;
            }
        }
        assertNotNull(section);
        return section.getAsJsonArray("AssemblyList");
    }
}
