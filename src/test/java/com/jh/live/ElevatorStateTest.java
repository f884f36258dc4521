/*
 * Checks that the elevator-state form posts its input to the server. One test types a remark and
 * submits; the other picks a stop option and a reason by their visible labels and submits. Each
 * test counts the stored records before opening the form, waits until exactly one more is stored,
 * and inspects the newest one. The server is started and the user signed in before each test.
 */
package com.jh.live;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmedor.commonlib.R;
import com.jh.live.activitys.UpdateElevatorStateActivity;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** An elevator reported running is stored with the remark; a stop picked on the form is stored with its reason. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorStateTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storesTheReportedState() {
        // The count is taken before the form opens, so the wait below needs exactly one new record
        // whatever the seed held.
        int before = server.collection("lcElevatorStates").size();
        IStartLiveInterface entry = LiveTestSupport.impl("IStartLiveInterface");
        // The form is reached through the part's registered IStartLiveInterface impl, not by
        // starting the activity directly; the state code and elevator id are passed through.
        entry.toUpdateElevatorStateActivity(LiveTestSupport.caller(), 1, "el-1", 0);
        final UpdateElevatorStateActivity form = LiveTestSupport.openNext(UpdateElevatorStateActivity.class);
        ((EditText) form.findViewById(R.id.edit_input)).setText("维保后恢复运行");
        form.findViewById(R.id.btn_gover_sure).performClick();
        // If the count never matches, the failure message lists the collection and the latest
        // toast, which usually carries the form's error.
        LiveTestSupport.waitForStored(server, "lcElevatorStates", before + 1);
        JsonObject stored = LiveTestSupport.last(server, "lcElevatorStates");
        // The whole stored record is searched as text, so the check does not depend on field
        // names.
        assertTrue(stored.toString(), stored.toString().contains("el-1") && stored.toString().contains("维保后恢复运行"));
        // After a successful submit the form is expected to close itself.
        LiveTestSupport.waitFor(new LiveTestSupport.Condition() {
            @Override
            public boolean holds() {
                return form.isFinishing();
            }
        });
    }

    @Test
    public void storesAStopWithItsReasonPickedOnTheForm() {
        int before = server.collection("lcElevatorStates").size();
        IStartLiveInterface entry = LiveTestSupport.impl("IStartLiveInterface");
        entry.toUpdateElevatorStateActivity(LiveTestSupport.caller(), 3, "el-2", 0);
        UpdateElevatorStateActivity form = LiveTestSupport.openNext(UpdateElevatorStateActivity.class);
        // Clicks go by exact label. The stop option must be picked first, because the reason
        // choices are only looked for after it.
        LiveTestSupport.click(form, "停止运行");
        LiveTestSupport.click(form, "停电");
        LiveTestSupport.click(form, "提交");
        LiveTestSupport.waitForStored(server, "lcElevatorStates", before + 1);
        String stored = LiveTestSupport.last(server, "lcElevatorStates").toString();
        // The reason is checked by the id it is stored under, not by its label.
        assertTrue(stored, stored.contains("el-2") && stored.contains("r-3"));
    }
}
