/*
 * Opens a store's detail page the way other components do, by asking ImplerControl for the
 * IStartLiveInterface implementation, then checks its modules against the server's data for two
 * stores. open() calls the interface, takes the launch intent it queued on the application, and
 * builds the activity from that intent with Robolectric. Each test then finds a module with
 * module() and waits for its words with waitForText. Both helpers walk the current view tree
 * through collect() every time their condition is checked, so they also reach views the page adds
 * after loading. setUp's server and sign-in come first, and the page field is set only by open().
 */
package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.live.activitys.LiveStoreDetailNewActivity;
import com.jh.live.livegroup.singleview.LiveStoreComplaintAreaView;
import com.jh.live.livegroup.singleview.LiveStoreDetailBasicView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossViewTel;
import com.jh.live.livegroup.singleview.LiveStoreEntrustAreaView;
import com.jh.live.livegroup.singleview.LiveStoreGreenMenu;
import com.jh.live.livegroup.singleview.LiveStoreJiPeiAreaView;
import com.jh.live.livegroup.singleview.LiveStoreMapPicDescView;
import com.jh.live.livegroup.singleview.LiveStoreTabViewNew;
import com.jh.live.livegroup.singleview.LiveStoreTitleViewNew;
import com.jh.live.livegroup.singleview.ShortVideoView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.supervisecom.activity.DirectBossActivityNew;
import com.jh.supervisecom.activity.UserComplaintActivity;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * A store's detail page as other components open it (IStartLiveInterface.startLiveStoreDetailActivityNew,
 * e.g. from the chef list), laid out on screen: dishes and the order bar, related stores, the store's short videos.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailMoreModulesTest {
    /**
     * Started in setUp and stopped in tearDown around every test.
     */
    private StandInServer server;
    /**
     * The activity under test, null until open() runs; module() reads its window, so every
     * module() call must follow open().
     */
    private LiveStoreDetailNewActivity page;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Queues the launch through the interface, then builds the activity here, because Robolectric
     * records started intents instead of running them. The same appId goes in first and third
     * place, and the remaining arguments are fixed for every test.
     */
    private void open(String appId, String storeId, String name) {
        IStartLiveInterface live = (IStartLiveInterface) ImplerControl.getInstance().getImpl(
                LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        live.startLiveStoreDetailActivityNew(appId, storeId, appId, "39.9", "116.4", "", 1, name, 0, "");
        // Takes the launch intent off the application's queue, so later getNextStartedActivity()
        // calls in a test see only intents that the page itself starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // visible() attaches and lays out the window, which the title test relies on for a
        // non-zero height.
        page = Robolectric.buildActivity(LiveStoreDetailNewActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theDishesShowAndTheOrderBarStaysClosedWithoutPurchase() {
        open("app-s-1003", "s-1003", "Harbour Bakery");
        // The dishes module is located first, and the wait then looks only inside it for a text
        // view reading the dish name.
        waitForText(module(LiveStoreGreenMenu.class), "杏仁可颂");
        // the store's page config asks for ordering, the store has not bought it: the order bar goes
        final View order = page.findViewById(R.id.rl_order);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return order.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void theDishesShowTheirPrices() {
        open("app-s-1003", "s-1003", "Harbour Bakery");
        // The price must match whole, currency sign and two decimals included, because waitForText
        // compares entire strings.
        waitForText(module(LiveStoreGreenMenu.class), "￥8.00");
    }

    @Test
    public void theRelatedStoresShow() {
        open("app-s-1003", "s-1003", "Harbour Bakery");
        // Each related-store module must show one store name from s-1003's records, checked inside
        // that module only.
        waitForText(module(LiveStoreJiPeiAreaView.class), "Riverside Flour Supply");
        waitForText(module(LiveStoreEntrustAreaView.class), "Harbour Pest Control Ltd.");
        // the map picture card, from the store's base record (GetMapStoreBase)
        LiveStoreMapPicDescView card = module(LiveStoreMapPicDescView.class);
        // The label carries its 地址： prefix, and only the full string matches.
        waitForText(card, "地址：48 Harbour Lane");
        // a tap on the card opens that store's page
        card.findViewById(R.id.rl_root).performClick();
        // Only the class of the started activity is checked, not which store its intent names.
        assertEquals(LiveStoreDetailNewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShortVideosStayLockedWithoutPurchase() {
        open("app-s-1003", "s-1003", "Harbour Bakery");
        // ivUnaccess is read directly as a field of the module; it must become VISIBLE while the
        // store has not bought videos.
        final ShortVideoView videos = module(ShortVideoView.class);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return videos.ivUnaccess.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The page's corner style: navigation, the boss and report-phone strip (dials the store's report line), the complaint entry. */
    @Test
    public void theCornerModulesShowTheirWordsAndTheirTapsDoTheirJobs() {
        // s-1001 is the store whose page has the corner modules; the other tests here use s-1003.
        open("app-s-1001", "s-1001", "Riverside Noodle House");
        Application app = RuntimeEnvironment.getApplication();
        LiveStoreDetailBasicView basic = module(LiveStoreDetailBasicView.class);
        waitForText(basic, "Riverside Noodle House");
        waitForText(basic.findViewById(R.id.rv_livestore_navigation), "导航");
        basic.findViewById(R.id.rv_livestore_navigation).performClick();
        // Navigation leaves the app through a geo: URI, so only the scheme is compared.
        assertEquals("geo", shadowOf(app).getNextStartedActivity().getData().getScheme());
        LiveStoreDirectBossViewTel boss = module(LiveStoreDirectBossViewTel.class);
        waitForText(boss.findViewById(R.id.llayout_lsd_jifen), "举报电话");
        waitForText(boss.findViewById(R.id.direct_boss_bt), "直通老板");
        boss.findViewById(R.id.direct_boss_bt).performClick();
        assertEquals(DirectBossActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        final View report = boss.findViewById(R.id.llayout_lsd_jifen);
        // Each evaluation taps again and takes the next started intent, so the check passes once a
        // tap yields a dial intent carrying the store's report number. A tap that starts nothing
        // gives null, which fails that pass.
        LiveGroupsTestSupport.waitFor(() -> {
            report.performClick();
            Intent dial = shadowOf(app).getNextStartedActivity();
            return dial != null && "tel:010-64012315".equals(dial.getDataString());
        });
        // The complaint entry is the lsd_store_info_rl row inside the complaint module, not the
        // module itself.
        final View complaint = module(LiveStoreComplaintAreaView.class).findViewById(R.id.lsd_store_info_rl);
        waitForText(complaint, "我要投诉");
        // The click is made only once a listener is attached; a tap before that starts nothing,
        // and the assertion below would fail on a null intent.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return complaint.hasOnClickListeners();
            }
        });
        complaint.performClick();
        assertEquals(UserComplaintActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A page whose first module is no video area gets the opaque title bar, with the section tabs under it. */
    @Test
    public void aPageStartingWithoutVideoGetsTheOpaqueTitleWithItsTabs() {
        open("app-s-1001", "s-1001", "Riverside Noodle House");
        LiveStoreTitleViewNew title = module(LiveStoreTitleViewNew.class);
        // isVisiblity is the module's own flag, read directly, and must be true for a page whose
        // first module is not a video area.
        assertTrue(title.isVisiblity);
        waitForText(title, "制度");
        List<LiveStoreTabViewNew> tabs = new ArrayList<LiveStoreTabViewNew>();
        // Counts LiveStoreTabViewNew views anywhere under the title bar; exactly one must exist.
        collect(title, LiveStoreTabViewNew.class, tabs);
        assertEquals(1, tabs.size());
        // A positive height shows the bar was really laid out, which needs the visible() step in
        // open().
        assertTrue(title.getHeight() > 0);
    }

    /**
     * Searches the whole decor view in pre-order and returns the first match, so with several
     * views of one type the outer or earlier one wins. found is cleared on each evaluation, so a
     * check never keeps views from an earlier pass.
     */
    private <T extends View> T module(final Class<T> type) {
        final List<T> found = new ArrayList<T>();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                found.clear();
                collect(page.getWindow().getDecorView(), type, found);
                return !found.isEmpty();
            }
        });
        return found.get(0);
    }

    /**
     * Passes only when some TextView under in, in itself included, shows exactly text; a partial
     * or differently spaced string never matches. The list is rebuilt on each evaluation, so text
     * set after loading is seen.
     */
    private void waitForText(final View in, final String text) {
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                List<TextView> texts = new ArrayList<TextView>();
                collect(in, TextView.class, texts);
                for (TextView t : texts) {
                    if (text.equals(t.getText().toString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Depth-first pre-order walk that includes v itself: for a layout A holding B and C, with B
     * holding D, the order is A, B, D, C. Any view whose class is type or a subclass is added, so
     * collecting TextView also gathers buttons and edit fields.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }
}
