/*
 * Checks that the store detail page returned by StartLiveImpl.getLiveDetailView is assembled from
 * the modules named in the server's layout config. detailOf waits for the callback to deliver the
 * page, and modules filters its direct children by type. The tests cover module order and count
 * for s-1001 and the hiding of modules with no data or an unknown type. For s-1003 they check the
 * commitment and patrol figures; a patrol is posted before the page is built, so the daily patrol
 * count includes it.
 */
package com.jh.live.livegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.live.impl.StartLiveImpl;
import com.jh.live.livegroup.singleview.LiveStoreCheckMoreItemsView;
import com.jh.live.livegroup.singleview.LiveStoreDefaltView;
import com.jh.live.livegroup.singleview.LiveStoreLicenseInfoView;
import com.jh.live.livegroup.singleview.LiveStoreModuleInfoView;
import com.jh.live.livegroup.singleview.LiveStoreQuantificationLvView;
import com.jh.live.livegroup.singleview.LiveStoreRulesView;
import com.jh.live.livegroup.singleview.LiveStoreTabView;
import com.jh.liveinterface.businterface.IStoreDetailViewCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The store-detail page is built from the modules that the server's layout config names for the store. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailModulesTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Another component asks the live component for a store's detail view (IStartLiveInterface.getLiveDetailView). */
    private ViewGroup detailOf(String storeId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final View[] got = new View[1];
        // The page comes back through the callback after the layout config has been fetched, so it
        // is carried out in a one-element array and polled for.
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

    /**
     * Scans only the page's direct children, in page order; the result is empty when none match,
     * so the tests' get(0) expects at least one module of that type.
     */
    private static <T> List<T> modules(ViewGroup page, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (type.isInstance(page.getChildAt(i))) {
                found.add(type.cast(page.getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void buildsTheConfiguredModulesWithTheStoresData() {
        ViewGroup page = detailOf("s-1001");
        // tab strip, then the five rows of the section in the config's order
        assertEquals(6, page.getChildCount());
        assertTrue(page.getChildAt(0) instanceof LiveStoreTabView);
        assertTrue(page.getChildAt(1) instanceof LiveStoreRulesView);
        assertTrue(page.getChildAt(2) instanceof LiveStoreCheckMoreItemsView);
        assertTrue(page.getChildAt(3) instanceof LiveStoreLicenseInfoView);
        assertTrue(page.getChildAt(4) instanceof LiveStoreQuantificationLvView);
        assertTrue(page.getChildAt(5) instanceof LiveStoreDefaltView);
        // the tab binds the rows its titles point at
        assertEquals(3, ((LiveStoreTabView) page.getChildAt(0)).getItemCount());

        // the licence module shows the store's licences (GetStoreLicenceInfo) under the configured alias
        final LiveStoreLicenseInfoView licences = (LiveStoreLicenseInfoView) page.getChildAt(3);
        // The licence rows fill in only after the server answers, so the row count is polled
        // before the title and text are read.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return licences.getRowCount() == 2;
            }
        });
        assertEquals("证照信息", licences.titleText());
        assertEquals(View.VISIBLE, licences.getVisibility());
        TextView first = (TextView) ((ViewGroup) licences.rowAt(0)).getChildAt(0);
        assertEquals("食品经营许可证：JY11010100001，有效期至2028-06-30", first.getText().toString());
    }

    @Test
    public void aModuleWithoutDataAndAnUnknownModuleAreHidden() {
        ViewGroup page = detailOf("s-1001");
        // Polled rather than asserted, because the rating module is hidden only once its empty
        // data has been handled.
        final LiveStoreQuantificationLvView rating = modules(page, LiveStoreQuantificationLvView.class).get(0);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rating.getVisibility() == View.GONE;
            }
        });
        // Checked without waiting: the unknown module is already hidden once the page is
        // delivered.
        assertEquals(View.GONE, modules(page, LiveStoreDefaltView.class).get(0).getVisibility());
        // the rules module has no data source of its own
        assertEquals(View.GONE, modules(page, LiveStoreRulesView.class).get(0).getVisibility());
    }

    @Test
    public void anotherStoreGetsItsOwnModules() {
        // Posted before the page is built, so the store's daily patrol count already includes this
        // one patrol with two check items, one passed and one failed.
        LiveGroupsTestSupport.patrol("s-1003", "u-2002", "1", "0");
        ViewGroup page = detailOf("s-1003");
        final List<LiveStoreModuleInfoView> infos = modules(page, LiveStoreModuleInfoView.class);
        assertEquals(2, infos.size());
        // the store's commitments (GetAllList) and its daily patrol counts (GetNewPatrolInspectTimesInfo):
        // one of its two patrol tasks done, and the one patrol just made
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // One commitment row and three patrol-count rows; both modules fill in from
                // separate server replies.
                return infos.get(0).getRowCount() == 1 && infos.get(1).getRowCount() == 3;
            }
        });
        assertEquals("食品安全承诺：只用当日新鲜面粉与黄油", rowText(infos.get(0), 0));
        assertEquals("完成率：50%", rowText(infos.get(1), 0));
        assertEquals("巡查任务：2", rowText(infos.get(1), 1));
        assertEquals("日常巡查：1", rowText(infos.get(1), 2));
    }

    /**
     * Reads the first child of a row, which must be a ViewGroup whose first child is a TextView.
     */
    private static String rowText(LiveStoreModuleInfoView module, int index) {
        return ((TextView) ((ViewGroup) module.rowAt(index)).getChildAt(0)).getText().toString();
    }
}
