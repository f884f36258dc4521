/*
 * Exercises the inspection to-do section of the signed-in home page against the works the local
 * server holds in its "acInspectWorks" collection. Setup clears singletons and signs in before the
 * server starts, so each test opens HomeActivity already signed in. The first test checks the
 * day's task counts, the calendar's month and marked days, then fills a task form and confirms
 * that the answers were stored. The second submits an empty field and checks that nothing changed.
 * waitUntil advances the looper clock so that delayed messages run, while Home's helpers only
 * idle.
 */
package com.jh.autoconfigcomponent;

import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.autoconfigcomponent.calendar.CalendarView;
import com.jh.autoconfigcomponent.viewcontainer.customize_view.ExamineBacklogView;
import com.pelmedor.commonlib.R;
import com.pelmedor.guardian.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.server.StandInServer;

/** The signed-in home page's inspection to-do: the calendar with the days that have work, the day's tasks, a task's form filled in and submitted. */
@RunWith(RobolectricTestRunner.class)
public class InspectionBacklogTest {
    private StandInServer server;

    @Before
    public void startServer() {
        Home.freshProcess();
        Home.signIn();
        server = StandInServer.start(StandInServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static TextView byId(View root, int id) {
        // findViewById returns null when the id is absent, and the cast assumes the id names a
        // TextView inside the given root.
        return (TextView) root.findViewById(id);
    }

    /** Runs the looper (and its clock) until the text view shows the text. */
    private static void waitUntil(TextView view, String text) {
        // Up to 80 rounds, each advancing the main looper clock by 100 ms and then sleeping 50 ms
        // of real time: about 8 s simulated and 4 s of wall time. idleFor is used instead of idle
        // so that messages posted with a delay also run.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the view's own visibility is checked, not whether its parents are shown.
            if (view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the wait at once instead of carrying on.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("expected '" + text + "' but was '" + view.getText() + "'");
    }

    private static JsonObject work(StandInServer server, String id) {
        // Returns the first stored work whose WorkId matches; a missing work fails the test rather
        // than returning null.
        for (JsonObject w : server.collection("acInspectWorks")) {
            if (id.equals(w.get("WorkId").getAsString())) {
                return w;
            }
        }
        throw new AssertionError("no work " + id);
    }

    @Test
    public void todaysTasksAreListedAndAFilledFormIsSubmitted() {
        HomeActivity home = Home.open(ExamineBacklogView.class);
        ExamineBacklogView backlog = Home.waitFor(home, ExamineBacklogView.class);

        // the day's tasks of the chosen store, split into in progress (2) and completed (1)
        Home.waitForText(backlog, "营业前后厨检查");
        Home.waitForText(backlog, "冷藏温度记录");
        // The in-progress and completed counters are polled with the clock advanced; 2 and 1 match
        // the three tasks of the day.
        waitUntil(byId(backlog, R.id.tv_examine_proceed_num), "2");
        waitUntil(byId(backlog, R.id.tv_examine_syccess_num), "1");

        // the calendar shows this month; moving it marks the days that have work
        TextView month = byId(backlog, R.id.tv_date);
        // The label is compared with today's date in the same format, so the check holds in
        // whatever month the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), month.getText().toString());
        CalendarView calendar = Home.find(backlog, CalendarView.class).get(0);
        // Scrolling to a fixed month keeps the following checks independent of today's date; the
        // calendar's schemes map is read by reflection and waited on until it has entries.
        calendar.scrollToCalendar(2026, 12, 1);
        waitFor(() -> !((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(calendar, "schemes")).isEmpty());
        assertEquals("2026-12", month.getText().toString());
        TextView third = null;
        // The last TextView reading 3 is kept; its text colour is then compared with a fixed
        // colour int.
        for (TextView day : Home.find(calendar, TextView.class)) {
            if ("3".equals(day.getText().toString())) {
                third = day;
            }
        }
        assertNotNull(third);
        assertEquals(-227553, third.getCurrentTextColor());

        // a task opens into its form
        Home.tileOf(Home.waitForText(backlog, "营业前后厨检查")).performClick();
        TextView floor = Home.waitForText(backlog, "后厨地面清洁");
        Home.waitForText(backlog, "备注");
        // Searching under the floor label's parent picks the Switch of that same form row.
        Switch clean = Home.find((View) floor.getParent(), Switch.class).get(0);
        clean.setChecked(true);
        EditText notes = null;
        // The last shown EditText is kept and taken as the notes field.
        for (EditText e : Home.find(backlog, EditText.class)) {
            if (e.isShown()) {
                notes = e;
            }
        }
        assertNotNull(notes);
        notes.setText("Clean at 9:00");

        // submitting asks first, then sends the answers and moves the task to completed
        Home.waitForText(backlog, "提交").performClick();
        // The first submit only opens a confirmation dialog; the submit button inside that dialog
        // is what sends the form.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        Home.tileOf(Home.waitForText(ask.getWindow().getDecorView(), "提交")).performClick();
        // One task moves from in progress to completed, so the counters go from 2 and 1 to 1 and
        // 2.
        waitUntil(byId(backlog, R.id.tv_examine_proceed_num), "1");
        waitUntil(byId(backlog, R.id.tv_examine_syccess_num), "2");

        // The stored work must now have status 1, and FormData must hold the switch as true and
        // the notes text, keyed by field id.
        JsonObject saved = work(server, "w-1001");
        assertEquals(1, saved.get("WorkStatus").getAsInt());
        String answers = saved.get("FormData").toString();
        assertTrue(answers, answers.contains("\"f-floor\":true"));
        assertTrue(answers, answers.contains("\"f-note\":\"Clean at 9:00\""));
    }

    @Test
    public void aFormWithAnEmptyFieldIsNotSent() {
        HomeActivity home = Home.open(ExamineBacklogView.class);
        ExamineBacklogView backlog = Home.waitFor(home, ExamineBacklogView.class);
        Home.tileOf(Home.waitForText(backlog, "冷藏温度记录")).performClick();
        Home.waitForText(backlog, "冷藏温度（℃）");

        Home.waitForText(backlog, "提交").performClick();
        Home.tileOf(Home.waitForText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交")).performClick();
        Home.settle();

        // The toast shows the rejection, and the work keeps WorkStatus 0 with the in-progress
        // count still 2, so nothing was submitted.
        assertEquals("请您把任务数据填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(0, work(server, "w-1002").get("WorkStatus").getAsInt());
        waitUntil(byId(backlog, R.id.tv_examine_proceed_num), "2");
    }
}
