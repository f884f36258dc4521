package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreDiscussView;
import com.jh.live.livegroup.singleview.LiveStoreSafeView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVidioListView;
import com.jh.live.pharmacyviews.DrupstoreSImpleInfo;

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
 * LG2 to LG6 and LG12: the modules of a store's detail page (opened from the store list's
 * LiveStoreDetailActivity) show what the server holds for that store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailPageTest {
    private StandInServer server;
    private LiveStoreDetailActivity page;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
        LiveStoreDetailActivity.startActivity("app-s-1003", "s-1003", "shop-1003", "39.9", "116.4", "", 1, "Harbour Bakery");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(LiveStoreDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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

    @Test
    public void lg2TheVideoAreaAndTheCameraListShowTheStoresCameras() {
        LiveStoreVideoAreaView area = module(LiveStoreVideoAreaView.class);
        final List<ViewPager> pagers = new ArrayList<ViewPager>();
        collect(area, ViewPager.class, pagers);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return pagers.get(0).getAdapter() != null && pagers.get(0).getAdapter().getCount() == 2;
            }
        });
        LiveStoreVidioListView list = module(LiveStoreVidioListView.class);
        final List<RecyclerView> lists = new ArrayList<RecyclerView>();
        collect(list, RecyclerView.class, lists);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getItemCount() == 2;
            }
        });
    }

    @Test
    public void lg3TheBasicInfoShowsNameAddressAndPraise() {
        LiveStoreDetailView info = module(LiveStoreDetailView.class);
        waitForText(info, "Harbour Bakery");
        waitForText(info, "48 Harbour Lane");
        waitForText(info, "7");
    }

    @Test
    public void lg4TheBossAreaShowsWhenTheStoreHasIt() {
        final LiveStoreDirectBossView boss = module(LiveStoreDirectBossView.class);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return boss.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void lg5TheCommentsModuleShowsTheStoresComments() {
        LiveStoreDiscussView comments = module(LiveStoreDiscussView.class);
        waitForText(comments, "Best croissants in town");
        waitForText(comments, "Guest C");
    }

    @Test
    public void lg6TheCreditAndIndexModulesShowTheRatingAndTheScore() {
        LiveStoreSafeView safe = module(LiveStoreSafeView.class);
        waitForText(safe, "B (good)");
        waitForText(safe, "Hygiene rating");
        // the food-safety index module: the store's score and ranking
        final LiveStoreFoodSafetyView index = module(LiveStoreFoodSafetyView.class);
        waitForText(index, "90.4");
        waitForText(index, "Top 10%");
        assertEquals(View.VISIBLE, index.getVisibility());
    }

    @Test
    public void lg12ThePharmacyInfoShowsTheStoresContact() {
        DrupstoreSImpleInfo info = module(DrupstoreSImpleInfo.class);
        waitForText(info, "010-66001003");
        assertTrue(info.getVisibility() == View.VISIBLE);
        assertNotNull(info);
    }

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
