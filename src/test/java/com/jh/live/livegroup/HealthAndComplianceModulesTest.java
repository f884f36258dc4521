/*
 * Checks three modules of store s-1002's detail page, which is built through
 * StartLiveImpl.getLiveDetailView and delivered to a callback. The tests pick modules by child
 * position: the health list at 0, the nine-grid at 1 and the pharmacy panel at 2. They therefore
 * depend on the order the server's layout config gives for that store. Each test waits on the main
 * looper for the module's server data, then clicks and reads the next started activity from the
 * host's or the application's shadow.
 */
package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jh.live.activitys.LiveStoreDetailActivity;
import com.jh.live.impl.StartLiveImpl;
import com.jh.live.livegroup.singleview.LiveStoreHealthOnlineActivity;
import com.jh.live.livegroup.singleview.LiveStoreHealthOnlineAreaView;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceBaseItem;
import com.jh.live.pharmacyviews.DrugstoreInfoBottomView;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceView;
import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The staff health certificates and the nine-grid compliance tiles of a store's detail page. */
@RunWith(RobolectricTestRunner.class)
public class HealthAndComplianceModulesTest {
    private StandInServer server;
    /**
     * Set by every detailOf call, so the tests can later read from its shadow the activities that
     * the page's clicks start on it.
     */
    private Activity host;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ViewGroup detailOf(String storeId) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] got = new View[1];
        // The page comes back through the callback, possibly only after the server replies, so a
        // one-element array carries it out and waitFor polls until it is set.
        new StartLiveImpl().getLiveDetailView(host, "Store", storeId, 1, 0, new IStoreDetailViewCallback() {
            @Override
            public void onViewCall(View view) {
                got[0] = view;
            }
        });
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return got[0] != null;
            }
        });
        return (ViewGroup) got[0];
    }

    @Test
    public void showsTheStaffCertificatesAndOpensOne() {
        ViewGroup page = detailOf("s-1002");
        LiveStoreHealthOnlineAreaView health = (LiveStoreHealthOnlineAreaView) page.getChildAt(0);
        final RecyclerView list = (RecyclerView) health.findViewById(R.id.lsd_violation_recyclerview);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // Measured and laid out at a fixed size so the certificate rows are bound to child views
        // before getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        list.getChildAt(0).findViewById(R.id.iv_logo).performClick();
        // Read straight after the click with no wait: the certificate page is started on the host
        // and shows up on its shadow at once.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LiveStoreHealthOnlineActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The pharmacy's map panel (the last module the host's config names) calls, navigates and opens the store. */
    @Test
    public void thePharmacyPanelCallsNavigatesAndOpensTheStore() {
        DrugstoreInfoBottomView panel = (DrugstoreInfoBottomView) detailOf("s-1002").getChildAt(2);
        // the call and navigation buttons show once the store's record is in
        final View call = panel.findViewById(R.id.ll_call_drugstore);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Visibility is checked on the button's parent, the container that becomes visible
                // once the store's record has loaded.
                return ((View) call.getParent()).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("拨打电话", ((TextView) ((ViewGroup) call).getChildAt(0)).getText().toString());
        call.performClick();
        // The dial intent carries the store's phone number from its server record as a tel: URI.
        assertEquals("tel:010-66001002", shadowOf(host).getNextStartedActivity().getData().toString());
        View navigation = panel.findViewById(R.id.ll_navigation_drugstore);
        assertEquals("导航", ((TextView) ((ViewGroup) navigation).getChildAt(0)).getText().toString());
        navigation.performClick();
        assertEquals("geo", shadowOf(host).getNextStartedActivity().getData().getScheme());
        // The root click starts the store page from the application context, so that intent is
        // read from the application's shadow and not the host's.
        panel.findViewById(R.id.ll_root).performClick();
        assertEquals(LiveStoreDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNineGridShowsTheConfiguredTilesWithTheStoresCounts() {
        ViewGroup page = detailOf("s-1002");
        LiveStoreInfoNinthPlaceView grid = (LiveStoreInfoNinthPlaceView) page.getChildAt(1);
        final GridView tiles = (GridView) grid.findViewById(R.id.nineplace_grid);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Three tiles, the number the configuration names; the adapter may be missing
                // until the data arrives.
                return tiles.getAdapter() != null && tiles.getAdapter().getCount() == 3;
            }
        });
        // the health-certificate tile counts the store's two certificates
        final LiveStoreInfoNinthPlaceBaseItem healthTile = (LiveStoreInfoNinthPlaceBaseItem) tiles.getAdapter().getItem(0);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "2".equals(healthTile.place_top_status.getText().toString());
            }
        });
        assertEquals("健康证", healthTile.place_text.getText().toString());
    }
}
