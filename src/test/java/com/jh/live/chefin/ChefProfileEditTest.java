/*
 * Drives the chef profile edit screen end to end against a local StandInServer that each test
 * starts and then signs in to. The screen is opened through ChefInfoEditActivity's own start
 * helper, and the test waits on the main looper until the server's reply fills the form. It then
 * edits the description and submits. The saved record is read back from the server's "chefs"
 * collection by user id to check that the new text landed and that the store, position and grade
 * fields kept their values through the save.
 */
package com.jh.live.chefin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.live.chefin.ui.ChefInfoEditActivity;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A chef opens their own profile of a store, changes it and saves it to the server. */
@RunWith(RobolectricTestRunner.class)
public class ChefProfileEditTest {
    /**
     * Started in setUp and stopped in tearDown, so each test begins from the server's initial
     * data.
     */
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
     * Launches the page the way app code does: the helper is called on a plain host, and the
     * intent it fires is taken from the host's shadow to build the real activity, so its extras
     * are exactly what the helper writes.
     */
    private ChefInfoEditActivity open(String storeId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChefInfoEditActivity.startActivity(host, storeId, "o-1001", "app-s-1001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ChefInfoEditActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheOwnProfileAndSavesTheChange() {
        final ChefInfoEditActivity activity = open("s-1001");
        final TextView name = (TextView) activity.findViewById(R.id.tv_name_text);
        // The name is filled in only after the server replies, so the test waits for it before it
        // reads or edits anything; checking at once would see the empty layout.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "李明".equals(name.getText().toString());
            }
        });
        assertEquals("厨师", ((TextView) activity.findViewById(R.id.tv_position_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.tv_des_text)).setText("Noodle soups and dumplings");
        activity.findViewById(R.id.tv_submit).performClick();
        // Saving is asynchronous too; polling until the stored Abstract matches the new text
        // ensures the record is written before its other fields are checked.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                JsonObject chef = chefOf("u-1001");
                return chef != null && "Noodle soups and dumplings".equals(chef.get("Abstract").getAsString());
            }
        });
        JsonObject chef = chefOf("u-1001");
        assertEquals("s-1001", chef.get("StoreId").getAsString());
        assertEquals("p-2", chef.get("PositionId").getAsString());
        assertEquals("g-1", chef.get("GradeId").getAsString());
    }

    /**
     * Linear scan of the server's chefs collection that returns the first record whose UserId
     * matches, or null when none does; the wait above treats null as "not saved yet".
     */
    private JsonObject chefOf(String userId) {
        for (JsonObject o : server.collection("chefs")) {
            if (userId.equals(o.get("UserId").getAsString())) {
                return o;
            }
        }
        return null;
    }
}
