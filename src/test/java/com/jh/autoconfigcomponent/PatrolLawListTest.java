package com.jh.autoconfigcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jh.business.activity.PatrolRecordsInfoActivity;
import com.jh.business.fragment.PatrolStoreChoicesNewFragment;
import com.jh.business.fragment.PatrolStoreListLawFirstFragment;
import com.jh.business.interfaces.PatrolLawFrushInterface;
import com.jh.business.interfaces.PatrolLawImageUpResultListener;
import com.jh.business.model.PatrolInspectEnforce;
import com.jh.business.net.params.PatrolFilterChoiceParam;
import com.jh.patrol.net.EventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** AC11: the enforcement list's filters come from the server and reload the list; the filter panel publishes the chosen filter. */
@RunWith(RobolectricTestRunner.class)
public class PatrolLawListTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        Home.signIn();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The host of the lists, as the patrol enforcement page is: records the reloads it is asked for. */
    public static class Host extends FragmentActivity implements PatrolLawFrushInterface, PatrolLawImageUpResultListener {
        final List<String> reloads = new ArrayList<>();
        int contentId;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            contentId = View.generateViewId();
            content.setId(contentId);
            setContentView(content);
        }

        @Override
        public void firshFrushing(int pagNum) {
            reloads.add(pagNum + "");
        }

        @Override
        public void firshFrushing(int pagNum, String screenOne, String screenTwo, String screenThree) {
            reloads.add(pagNum + "|" + screenOne + "|" + screenTwo + "|" + screenThree);
        }

        @Override
        public void secondFrushing(int pagNum) {
        }

        @Override
        public void thirdFrushing(int pagNum) {
        }

        @Override
        public void fourFrushing(int pagNum) {
        }

        @Override
        public void toUpResult(String imageUrl, List<String> ids) {
        }

        @Override
        public void toShareOut() {
        }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static int contentId(Host host) {
        return host.contentId;
    }

    @Test
    public void toPassFiltersComeFromTheServerAndAChoiceReloadsTheList() {
        Host host = host();
        PatrolStoreListLawFirstFragment list = new PatrolStoreListLawFirstFragment(host, host, 0, host);
        host.getSupportFragmentManager().beginTransaction().add(contentId(host), list).commitNow();
        View root = host.getWindow().getDecorView();

        // the three filters show the first choice of each list the server gives
        TextView inspector = Home.waitForText(root, "全部巡查人");
        Home.waitForText(root, "全部结果");
        Home.waitForText(root, "全部处理");

        // a pull (head refresh) asks the host for page 1 with the current filters
        list.onHeadFrush();
        assertEquals("1|全部巡查人|全部结果|全部处理", host.reloads.get(host.reloads.size() - 1));

        // the host hands rows back: they are listed
        Gson gson = new Gson();
        PatrolInspectEnforce row = gson.fromJson("{\"EnforcingId\":\"en-1\",\"InspectRecordId\":\"ir-1001\",\"StoreName\":\"Riverside Noodle House\","
                + "\"InspectResult\":\"不合格\",\"ProcessResult\":\"责令整改\"}", PatrolInspectEnforce.class);
        list.setListData(new ArrayList<>(Arrays.asList(row)));
        Home.settle();
        TextView store = Home.waitForText(root, "Riverside Noodle House");

        // choosing another inspector in the drop-down reloads page 1 with it
        ((View) inspector.getParent()).performClick();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        Home.waitForText(pop.getContentView(), "市场监管员").performClick();
        Home.settle();
        assertEquals("1|市场监管员|全部结果|全部处理", host.reloads.get(host.reloads.size() - 1));
        assertEquals("市场监管员", inspector.getText().toString());

        // a row opens its patrol record, which shows the server's record
        Home.clickListRow(store);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PatrolRecordsInfoActivity.class.getName(), started.getComponent().getClassName());
        PatrolRecordsInfoActivity record = Robolectric.buildActivity(PatrolRecordsInfoActivity.class, started).setup().get();
        Home.waitForText(record.getWindow().getDecorView(), "Riverside Noodle House\nInspector: 张检查\nDate: 2026-12-01\nResult: 不合格");
    }

    @Test
    public void choicePanelPublishesTheChosenAreaAndStatus() {
        Host host = host();
        final List<PatrolFilterChoiceParam> published = new ArrayList<>();
        EventHandler listener = new EventHandler() {
            @Override
            public void onStoreChoicedTrue(Object... paras) {
                published.add((PatrolFilterChoiceParam) paras[1]);
            }
        };
        EventHandler.Event[] events = {EventHandler.Event.onStoreChoicedTrue};
        EventHandler.addEventHandler(events, listener);
        try {
            PatrolStoreChoicesNewFragment panel = new PatrolStoreChoicesNewFragment(host);
            host.getSupportFragmentManager().beginTransaction().add(contentId(host), panel).commitNow();
            View root = host.getWindow().getDecorView();

            // the areas and inspection types come from the server, after an "all" choice
            Home.waitForText(root, "东城分局");
            Home.waitForText(root, "日常检查");
            Home.waitForText(root, "西城分局").performClick();
            Home.settle();
            Home.waitForText(root, "Checked").performClick();
            Home.waitForText(root, "Done").performClick();
            Home.settle();

            assertEquals(1, published.size());
            PatrolFilterChoiceParam.FilterStoreParam chosen = published.get(0).getSearchStoreParam();
            assertEquals(Arrays.asList("loc-2"), chosen.getLocationIds());
            assertEquals("1", chosen.getEnforceState());
            assertTrue(chosen.getComInspectTypeIds().isEmpty());

            // reset brings back "all"
            Home.waitForText(root, "Reset").performClick();
            Home.waitForText(root, "Done").performClick();
            Home.settle();
            assertEquals(2, published.size());
            assertTrue(published.get(1).getSearchStoreParam().getLocationIds().isEmpty());
        } finally {
            EventHandler.removeEventHandler(events, listener);
        }
    }
}
