package com.jh.foodorigin;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jh.foodorigin.activity.FoodsPurchaseManagerActivity;
import com.jh.foodorigin.activity.FoodsSupplyBusInfoActivity;
import com.jh.foodorigin.activity.FoodsSupplyBusSearchListActivity;
import com.jh.foodorigin.fragment.FoodsPurchaseRecondsFragment;
import com.jh.foodorigin.model.BusinessModel;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Searching food suppliers (choosing one) and a store's purchase records. */
@RunWith(RobolectricTestRunner.class)
public class FoodsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test begins with a running server and ends
     * by stopping it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Started before the sign-in, so the server is up for every request the test makes after
        // it.
        server = VideoShopTestSupport.startServer();
        VideoShopTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void supplierSearchFindsMatchesAndReturnsTheChosenOne() {
        Intent intent = new Intent(RuntimeEnvironmentHolder.app(), FoodsSupplyBusSearchListActivity.class);
        // The isChoice extra opens the search in picking mode; the end of the test expects a
        // result that carries the pick.
        intent.putExtra("isChoice", true);
        final FoodsSupplyBusSearchListActivity search = Robolectric.buildActivity(
                FoodsSupplyBusSearchListActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.foods_shop_search_edit)).setText("绿源");
        search.search();
        waitFor(() -> search.getList().size() == 2);
        ListView list = (ListView) search.findViewById(android.R.id.list);
        // The row view is built straight from the adapter, so the click at position 1 does not
        // depend on the list having laid out its children; it acts as a tap on the second match.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The click starts the detail screen with the chosen supplier parcelled under business;
        // the intent is read back here rather than launched.
        Intent info = shadowOf(search).getNextStartedActivity();
        BusinessModel chosen = info.getParcelableExtra("business");
        assertEquals("绿源肉类加工厂", chosen.getName());

        // Built from that same intent, the detail shows the parcelled supplier, including the
        // expected number.
        FoodsSupplyBusInfoActivity detail = Robolectric.buildActivity(FoodsSupplyBusInfoActivity.class, info)
                .setup().get();
        assertTrue(VideoShopTestSupport.shows(detail.getWindow().getDecorView(), "JY11101010003"));
        // button1 confirms the choice and sets the detail's result intent, which is then passed to
        // the search by hand with the request code the search uses for the detail.
        detail.findViewById(android.R.id.button1).performClick();
        Intent result = shadowOf(detail).getResultIntent();
        search.onActivityResult(FoodsSupplyBusSearchListActivity.FROM_INFO_BACK, Activity.RESULT_OK, result);
        // The search must pass the pick on: RESULT_OK and the same supplier under the choice
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("绿源肉类加工厂",
                ((BusinessModel) shadowOf(search).getResultIntent().getParcelableExtra("choice")).getName());
    }

    @Test
    public void searchingNothingAsksForText() {
        // Built without an intent, so the search box is empty when search runs.
        FoodsSupplyBusSearchListActivity search = Robolectric.buildActivity(FoodsSupplyBusSearchListActivity.class)
                .setup().get();
        search.search();
        // The toast text is compared exactly, so changing that message breaks this test.
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseRecordsOfTheStore() {
        Intent intent = new Intent(RuntimeEnvironmentHolder.app(), FoodsPurchaseManagerActivity.class);
        intent.putExtra("storeId", "s-1001");
        FoodsPurchaseManagerActivity screen = Robolectric.buildActivity(FoodsPurchaseManagerActivity.class, intent)
                .setup().get();
        // The records fragment sits in the foods_fragment_main container and starts loading by
        // itself after setup; the test only waits for its list.
        final FoodsPurchaseRecondsFragment records = (FoodsPurchaseRecondsFragment) screen
                .getSupportFragmentManager().findFragmentById(R.id.foods_fragment_main);
        waitFor(() -> records.getRecords().size() == 2);
        assertEquals("高筋面粉", records.getRecords().get(0).getGoodsName());
    }

    @Test
    public void aStoreWithoutRecordsSaysSoAfterAFailedLoad() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironmentHolder.app()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; setting the active network to
        // null makes the first load run as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironmentHolder.app(), FoodsPurchaseManagerActivity.class);
        intent.putExtra("storeId", "s-none");
        FoodsPurchaseManagerActivity screen = Robolectric.buildActivity(FoodsPurchaseManagerActivity.class, intent)
                .setup().get();
        final FoodsPurchaseRecondsFragment records = (FoodsPurchaseRecondsFragment) screen
                .getSupportFragmentManager().findFragmentById(R.id.foods_fragment_main);
        // While the offline load fails, the empty-state text must not appear; the wait returns as
        // soon as that label is absent.
        waitFor(() -> !VideoShopTestSupport.shows(records.getView(), "暂无采购记录"));
        // Restoring the network and calling onHeaderRefresh with null reloads as a pull-down
        // would; s-none has no records, so the empty text now appears and the list stays empty.
        shadowOf(cm).setActiveNetworkInfo(online);
        records.onHeaderRefresh(null);
        waitFor(() -> VideoShopTestSupport.shows(records.getView(), "暂无采购记录"));
        assertTrue(records.getRecords().isEmpty());
    }

    /**
     * Gives the tests the Robolectric application under a short name, for building intents and
     * reaching system services.
     */
    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
