/*
 * Opens the self-inspection home through StartSelfLayoutActivity for the signed-in user, waits for
 * it to name the user's store, then changes store through ChangeStoreActivity. The picker is built
 * from the intent the home started and its third row is tapped. The picker's result intent is then
 * passed by hand to the home's SelfLayoutFragment via onActivityResult with CHANGW_FLAG, because
 * the two activities are built separately and the result is not routed back on its own.
 */
package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.started;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jh.common.bean.ExtralContent;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.selfexamination.DependencyManage.StartSelfLayoutActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfLayoutActivity;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfLayoutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The self-inspection home shows the user's store, and the store can be changed. */
@RunWith(RobolectricTestRunner.class)
public class SelfLayoutTest {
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
    public void homeShowsMyStoreAndChangesIt() {
        Activity host = host();
        // ExtralContent carries the host and the "selfexam" key; viewActivity is expected to start
        // SelfLayoutActivity from that host.
        new StartSelfLayoutActivity().viewActivity(new ExtralContent(host, "selfexam"));
        // started() turns the host's next started intent into the running home activity.
        final SelfLayoutActivity home = started(host, SelfLayoutActivity.class);
        // The store name arrives asynchronously from the server, so the test waits for it.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(home, "Riverside Noodle House");
            }
        });

        android.widget.ImageView switcher = (android.widget.ImageView) home.findViewById(R.id.img_changestore);
        // A width above zero means the switch icon was laid out, not only given a drawable.
        assertTrue(switcher.getDrawable() != null && switcher.getWidth() > 0); // a shape on the blue header
        switcher.performClick();
        Intent change = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangeStoreActivity.class.getName(), change.getComponent().getClassName());
        final ChangeStoreActivity picker = Robolectric.buildActivity(ChangeStoreActivity.class, change).setup().get();
        final ListView list = findList(picker);
        // The picker loads its stores asynchronously; three rows are expected.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 3;
            }
        });
        // Position 2 and id 2 select the third store; getView builds that row's view for the
        // click.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent result = shadowOf(picker).getResultIntent();
        SelfLayoutFragment fragment = (SelfLayoutFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The fragment is the first one in the home's fragment manager; handing it the result
        // updates the shown store.
        fragment.onActivityResult(SelfLayoutFragment.CHANGW_FLAG, Activity.RESULT_OK, result);
        assertTrue(shows(home, "Harbour Bakery"));
    }

    private static ListView findList(Activity a) {
        android.view.ViewGroup root = (android.view.ViewGroup) a.findViewById(android.R.id.content);
        // Searches from the activity's content view, so the window decor is not walked.
        return find(root);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when there is
     * none under v.
     */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
