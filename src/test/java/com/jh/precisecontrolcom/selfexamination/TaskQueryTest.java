/*
 * Opens the task query screen through PatrolInspectInterfaceImpl and walks its four state tabs,
 * checking which stores and tasks each tab shows once the server answers. The first tab shows
 * Riverside Noodle House with its distance and address but not Harbour Bakery. Tab 1 swaps the two
 * stores, tab 2 shows 四月专项巡查 without 五月日常巡查, and tab 3 shows both stores.
 */
package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.started;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.selfexamination.activitys.TaskQueryManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The patrol tasks by state. */
@RunWith(RobolectricTestRunner.class)
public class TaskQueryTest {
    /**
     * A new server is started before the test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tasksAreListedByState() {
        Activity host = host();
        PatrolInspectInterfaceImpl.gotoTaskQueryManagerActivity(host);
        final TaskQueryManagerActivity query = started(host, TaskQueryManagerActivity.class);
        // The first tab loads without a tap; waiting for its store means the first answer arrived.
        waitShown(query, "Riverside Noodle House");
        assertFalse(shows(query, "Harbour Bakery"));
        // Distance and address share one line, joined by " | ".
        assertTrue(shows(query, "1.2km | 12 River Road"));

        TabLayout tabs = (TabLayout) query.findViewById(R.id.manage_tablayout_holder);
        // Tab titles in the order the screen must show them; the count must match too.
        String[] titles = {"待检查", "未检查", "已检查", "全部"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Each tab change reloads the list asynchronously, so every switch waits for its expected
        // contents.
        tabs.getTabAt(1).select();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(query, "Harbour Bakery") && !shows(query, "Riverside Noodle House");
            }
        });
        // Checked after the wait: 四月专项巡查 must not appear under tab 1.
        assertFalse(shows(query, "四月专项巡查"));

        tabs.getTabAt(2).select();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(query, "四月专项巡查") && !shows(query, "五月日常巡查");
            }
        });

        tabs.getTabAt(3).select();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(query, "Riverside Noodle House") && shows(query, "Harbour Bakery");
            }
        });
    }
}
