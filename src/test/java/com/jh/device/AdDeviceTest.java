/*
 * Exercises the advertising-machine list and bind screens against a server that is started before
 * and stopped after each test, with the user signed in. Each test builds the activities with
 * Robolectric and acts on their views. It then polls with StaffDevicesTestSupport.waitFor until
 * the list's adapter count or the bind screen's finishing state shows the expected outcome. Saved
 * records are read back from the server's "sdAdDevices" collection with find(). The app's list is
 * expected to start with two machines.
 */
package com.jh.device;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jh.device.activity.AdDeviceBindActivity;
import com.jh.device.activity.AdDeviceListActivity;
import com.jh.employeefiles.StaffDevicesTestSupport;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The app's advertising machines, and binding one. */
@RunWith(RobolectricTestRunner.class)
public class AdDeviceTest {
    /**
     * This server is recreated for every test, so one test's saved machines do not leak into the
     * next.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens a fresh list screen and waits until its adapter holds exactly the expected number of
     * rows. A missing or extra row makes the wait time out.
     */
    private RecyclerView openList(final int expected) {
        AdDeviceListActivity list = Robolectric.buildActivity(AdDeviceListActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcy_ad_device);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The adapter is checked for null first because the list may have no adapter yet
                // when polling starts.
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == expected;
            }
        });
        return rows;
    }

    @Test
    public void listsTheAppsMachines() {
        openList(2);
    }

    @Test
    public void aBoundMachineIsSavedAndListed() {
        final AdDeviceBindActivity bind = Robolectric.buildActivity(AdDeviceBindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.ad_device_sn)).setText("AD-0099");
        EditText comment = (EditText) bind.findViewById(R.id.ad_device_comment);
        assertEquals("请输入备注（选填）", comment.getHint().toString());
        comment.setText("Counter screen");
        Button save = (Button) bind.findViewById(R.id.ad_device_save);
        assertEquals("保存", save.getText().toString());
        // The bind screen finishes after saving. Waiting for isFinishing lets the server be
        // searched only once the save has gone through.
        save.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return bind.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdAdDevices", "SN", "AD-0099");
        assertNotNull(saved);
        assertEquals("Counter screen", saved.get("Remark").getAsString());
        // No AppId is typed on the screen, yet the record must carry the signed-in user's app.
        assertEquals("a-1001", saved.get("AppId").getAsString());
        // A new list screen must now show three rows: the two existing machines plus this one.
        openList(3);
    }

    @Test
    public void aMachineBoundAfterLoadingMoreIsListedOnReturn() {
        ActivityController<AdDeviceListActivity> controller = Robolectric.buildActivity(AdDeviceListActivity.class).setup();
        final RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.rcy_ad_device);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2;
            }
        });
        // the user pulls up at the end of the list: page 2 is asked for and comes back empty
        final TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) controller.get().findViewById(R.id.ad_device_refresh);
        // Invoked by reflection to start the same load that a pull-up gesture starts.
        ReflectionHelpers.callInstanceMethod(refresh, "beginLoadMore");
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Polls the layout's private state field until it is back to 0, so the bind below
                // does not overlap the page-2 reply.
                return (Integer) ReflectionHelpers.getField(refresh, "state") == 0;
            }
        });
        // a machine is bound on the bind screen, then the user comes back to the list
        StaffDevicesTestSupport.post("api/AdvertisMachineDevice/SaveAdvertisMachine",
                "{\"AppId\": \"a-1001\", \"SN\": \"AD-0100\", \"Remark\": \"\"}");
        // Walks the activity through leaving and coming back. Even though its last load was the
        // empty page 2, the list must then show the new machine, giving three rows.
        controller.pause().stop().restart().start().resume();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter().getItemCount() == 3;
            }
        });
    }
}
