/*
 * Runs the store picker behind ISelectStoreCallback against a fresh server and a signed-in user.
 * The first test picks the store s-1002 from the list and then calls the picker a second time.
 * That second call must report a store to the same callback without any list being opened or
 * tapped. The other tests check the request code on a list opened for a result, and the
 * licence-code dialog shown for a store to claim.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import android.widget.ListView;

import com.pelmedor.commonlib.R;
import com.jh.live.tasks.dtos.results.RelatiListDto;

import com.jh.common.app.application.AppSystem;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** A user with several stores picks one from the list; the pick is kept and answers the next ask at once; a store to claim asks for its licence code. */
@RunWith(RobolectricTestRunner.class)
public class PickStoreTest {
    private StandInServer server;
    /**
     * Collects every store the callback reports, in order: index 0 is the tapped row and index 1
     * is what the second picker call reports. JUnit makes a new test instance for each test, so
     * the list starts empty every time.
     */
    private final List<StoreBaseInfo> picked = new ArrayList<StoreBaseInfo>();

    @Before
    public void setUp() {
        // The server is started before signing in and stopped after each test, so each test begins
        // with the server's starting data.
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shared by the picker calls in the first test; a failure report throws, so any failed list
     * load ends the test with the message it carries.
     */
    private final IGetStoreList callback = new IGetStoreList() {
        @Override
        public void getStoreListSuccess(StoreBaseInfo info) {
            picked.add(info);
        }

        @Override
        public void getStoreListFail(String errMsg, boolean isNoNetWork) {
            throw new AssertionError(errMsg);
        }
    };

    @Test
    public void theUserPicksOneOfTheirStores() {
        ISelectStoreCallback picker = LiveTestSupport.impl("ISelectStoreCallback");
        // Both calls pass the same arguments, so the second result can depend only on what the
        // first pick left behind.
        picker.startNetStoreListActivity(LiveTestSupport.caller(), "选择门店", false, true, 1, callback);
        StoreEditListActivity list = LiveTestSupport.openNext(StoreEditListActivity.class);
        LiveTestSupport.waitForText(list, "Green Leaf Pharmacy");
        LiveTestSupport.waitForText(list, "Riverside Noodle House");
        ListView stores = (ListView) list.findViewById(R.id.store_edit_listview);
        // The test does not rely on the list order: if row 0 holds s-1002 it taps row 0, otherwise
        // row 1. This covers the two stores awaited above, whichever order they arrive in.
        int row = ((RelatiListDto) stores.getAdapter().getItem(0)).getStoreId().equals("s-1002") ? 0 : 1;
        // Passes the row's child view, its position and an id equal to the position, as the list
        // would for a real tap.
        stores.performItemClick(stores.getChildAt(row), row, row);
        // Checked with no wait, so the pick has already reached the callback by the time the click
        // returns.
        assertEquals(1, picked.size());
        assertEquals("s-1002", picked.get(0).getStoreId());

        // No list is opened here; the size of 2 is asserted at once, so the answer arrives during
        // the call. The name Green Leaf Pharmacy matches the s-1002 picked above.
        picker.startNetStoreListActivity(LiveTestSupport.caller(), "选择门店", false, true, 1, callback);
        assertEquals(2, picked.size());
        assertEquals("Green Leaf Pharmacy", picked.get(1).getStoreName());
    }

    @Test
    public void theStoreListOpensForTheCallersResult() {
        Activity caller = LiveTestSupport.caller();
        ISelectStoreCallback picker = LiveTestSupport.impl("ISelectStoreCallback");
        // Request code 7 must come back unchanged on the launch recorded by the caller's shadow.
        picker.startStoreListActivityForResult(AppSystem.getInstance().getAppId(), 1, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // Opens the launched intent itself, to show it carries what the list needs to load this
        // user's stores.
        StoreEditListActivity list = LiveTestSupport.open(StoreEditListActivity.class, started.intent);
        LiveTestSupport.waitForText(list, "Harbour Bakery");
    }

    /** A store waiting for its claim opens its steps only with the licence code the store's record holds. */
    @Test
    public void aStoreToClaimOpensItsStepsOnlyWithItsLicenceCode() {
        ISelectStoreCallback picker = LiveTestSupport.impl("ISelectStoreCallback");
        picker.startStoreListActivity(1);
        final StoreEditListActivity list = LiveTestSupport.openNext(StoreEditListActivity.class);
        LiveTestSupport.waitForText(list, "Harbour Bakery");
        ListView stores = (ListView) list.findViewById(R.id.store_edit_listview);
        // Scans every row for s-1003 and taps it where found, wherever it lies in the list.
        for (int row = 0; row < stores.getAdapter().getCount(); row++) {
            if ("s-1003".equals(((RelatiListDto) stores.getAdapter().getItem(row)).getStoreId())) {
                stores.performItemClick(stores.getChildAt(row), row, row);
            }
        }
        // The dialog the tap shows stays in use for both attempts, so a failed check leaves it
        // open for the second code.
        Dialog identity = ShadowDialog.getLatestDialog();
        ((EditText) identity.findViewById(R.id.et_license)).setText("JY11010200000999");
        // The first code is not the one held in s-1003's record, so the check must fail.
        identity.findViewById(R.id.tv_sure).performClick();
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // String.valueOf turns a missing toast into the text null, so the poll keeps
                // waiting instead of throwing.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("营业执照号验证失败");
            }
        });
        // After the failed check, no step page may have been started.
        assertNull(shadowOf(list).getNextStartedActivity());

        ((EditText) identity.findViewById(R.id.et_license)).setText("JY11010200000103");
        // The second code is the one in the store's record.
        identity.findViewById(R.id.tv_sure).performClick();
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Peeking leaves the started intent in place, so the assertion below can still
                // take it.
                return shadowOf(list).peekNextStartedActivity() != null;
            }
        });
        // The step page must be started for the claimed store.
        assertEquals("s-1003", shadowOf(list).getNextStartedActivity().getStringExtra("storeId"));
    }
}
