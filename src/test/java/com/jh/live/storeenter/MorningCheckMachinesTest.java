/*
 * Exercises the screens that list, add and remove a store's morning-check machines, and the screen
 * of daily sign-in history. Each screen is launched through its static start method, and its
 * intent is taken from the application's shadow and built with Robolectric. openManage waits until
 * the machine list's adapter holds an expected count, which is how the tests see what the server
 * returns after an add or a remove. find and findByEquId read the server's morningMachines
 * collection directly to confirm what was written. Before each test a server is started and a user
 * signed in; after it the server is stopped.
 */
package com.jh.live.storeenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.jh.live.storeenter.activity.AddCheckUpDevicesActivity;
import com.jh.live.storeenter.activity.ManageCheckUpDevicesActivity;
import com.jh.live.storeenter.activity.MoringMachineHistoryActivity;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A store's morning-check machines are listed from the server, added and removed. */
@RunWith(RobolectricTestRunner.class)
public class MorningCheckMachinesTest {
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

    /**
     * Starts the manage screen for one store and returns it once the RecyclerView adapter reports
     * exactly expected items. The count is only right after the load from the server has been
     * applied.
     */
    private ManageCheckUpDevicesActivity openManage(String storeId, final int expected) {
        // The start method takes no activity and its intent lands in the application's shadow
        // queue, which is where it is read below.
        ManageCheckUpDevicesActivity.startActiviry(storeId, "app-" + storeId, "Store", "u-1");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checking the component makes the start of any other screen fail here, rather than inside
        // buildActivity.
        assertEquals(ManageCheckUpDevicesActivity.class.getName(), intent.getComponent().getClassName());
        final ManageCheckUpDevicesActivity activity =
                Robolectric.buildActivity(ManageCheckUpDevicesActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.manage_check_up_device_rec);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The wait uses item count rather than child count, so it ends as soon as the data
                // arrives, whether or not rows are laid out.
                return list.getAdapter().getItemCount() == expected;
            }
        });
        return activity;
    }

    @Test
    public void listsTheStoresMachinesAndAddsOne() {
        // Store s-1001 starts with two machines on the server.
        ManageCheckUpDevicesActivity manage = openManage("s-1001", 2);
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.manage_check_up_device_rec);
        // Measuring and laying the list out at 1080 by 1920 lets it create and bind its first
        // rows, which getChildAt(0) then reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.name_text);
        assertEquals("前门", name.getText().toString());

        // "add a device" opens the add screen for the same store
        manage.findViewById(R.id.manage_check_up_device_add).performClick();
        // The add screen's intent also lands in the application's shadow queue, so it is read from
        // there.
        Intent addIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCheckUpDevicesActivity.class.getName(), addIntent.getComponent().getClassName());
        final AddCheckUpDevicesActivity add = Robolectric.buildActivity(AddCheckUpDevicesActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_device_sn)).setText("MC-0100");
        ((EditText) add.findViewById(R.id.et_device_name)).setText("Back door");
        // Confirming sends the typed serial and name to the server. The saved record is then
        // looked up by serial, because the test does not know its id.
        add.findViewById(R.id.tv_confirm).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return find("MC-0100") != null;
            }
        });
        JsonObject saved = find("MC-0100");
        // The stored record keys the store as storId and the name as title.
        assertEquals("s-1001", saved.get("storId").getAsString());
        assertEquals("Back door", saved.get("title").getAsString());

        // the new machine comes back in the store's list
        openManage("s-1001", 3);
    }

    @Test
    public void removingAMachineTakesItOutOfTheList() {
        // Store s-1003 starts with one machine, whose equId mm-3 is removed below.
        ManageCheckUpDevicesActivity manage = openManage("s-1003", 1);
        // Opens the confirm dialog for machine mm-3 at list position 0 directly, without touching
        // a row.
        manage.showManageDialog("mm-3", 0);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Pressing the sure button sends the delete, after which the open list is expected to
        // refresh to empty.
        dialog.findViewById(R.id.sure).performClick();
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.manage_check_up_device_rec);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 0;
            }
        });
        // Removal sets a flag: the record stays in the collection with Isdel set to "1", which is
        // why findByEquId can still return it.
        assertEquals("1", findByEquId("mm-3").get("Isdel").getAsString());
        // A fresh load must also leave the flagged machine out.
        openManage("s-1003", 0);
    }

    @Test
    public void theHistoryCountsEachDaysSignInsAndOpensThem() {
        MoringMachineHistoryActivity.startActivity("s-1001", "Riverside Noodle House", "app-s-1001");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The history start method sets FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a non-activity context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MoringMachineHistoryActivity history =
                Robolectric.buildActivity(MoringMachineHistoryActivity.class, intent).setup().get();
        final RecyclerView days = (RecyclerView) history.findViewById(R.id.recyclerView);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // This wait uses child count rather than item count, because the day row must be
                // laid out before its views can be read.
                return days.getChildCount() == 1;
            }
        });
        // the day's two sign-ins, one passed and one failed, counted in the day and in the summary
        android.view.View day = days.getChildAt(0);
        assertEquals("晨检2人", ((TextView) day.findViewById(R.id.tv_check_count)).getText().toString());
        assertEquals("合格1人", ((TextView) day.findViewById(R.id.tv_qualified_count)).getText().toString());
        assertEquals("不合格1人", ((TextView) day.findViewById(R.id.tv_unqualified_count)).getText().toString());
        // The summary reuses the day row's view ids but shows only the number and its unit. Its
        // words sit in separate sibling views, which the loop below checks.
        assertEquals("2人", ((TextView) history.findViewById(R.id.tv_check_count)).getText().toString());
        assertEquals("1人", ((TextView) history.findViewById(R.id.tv_unqualified_count)).getText().toString());
        // each summary figure has its word beside it
        int[] figures = {R.id.tv_check_count, R.id.tv_qualified_count, R.id.tv_unqualified_count};
        String[] words = {"晨检", "合格", "不合格"};
        for (int i = 0; i < figures.length; i++) {
            // The word is the first child of each figure's parent layout, so the label has to stay
            // ahead of the figure in every summary line.
            android.view.ViewGroup line = (android.view.ViewGroup) history.findViewById(figures[i]).getParent();
            assertEquals(words[i], ((TextView) line.getChildAt(0)).getText().toString());
        }
        // Tapping the arrow expands the day, making its nested list of sign-ins visible.
        day.findViewById(R.id.iv_arrow).performClick();
        final RecyclerView signIns = (RecyclerView) day.findViewById(R.id.recyclerView);
        assertEquals(android.view.View.VISIBLE, signIns.getVisibility());
        // The nested list holds two items, one per sign-in on that day.
        assertEquals(2, signIns.getAdapter().getItemCount());
    }

    private JsonObject find(String serial) {
        for (JsonObject o : server.collection("morningMachines")) {
            // Records without a serial field are skipped; calling get("serial").getAsString() on
            // them would throw.
            if (o.has("serial") && serial.equals(o.get("serial").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private JsonObject findByEquId(String equId) {
        for (JsonObject o : server.collection("morningMachines")) {
            // Here every record is expected to carry equId, because get("equId") is read without a
            // has() check.
            if (equId.equals(o.get("equId").getAsString())) {
                return o;
            }
        }
        // Throwing instead of returning null makes a missing machine fail the test with its id in
        // the message.
        throw new AssertionError("no machine " + equId);
    }
}
