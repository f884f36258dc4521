/*
 * Opens the settle-in entrances screen through EinfoTestSupport.entry(), waits for its list to
 * load from the local server, and checks where tapping an entrance leads. The screen that starts
 * depends on whether the signed-in user has applied under that entrance. If so, the application
 * list opens, carrying the existing store. If not, the first step of a new store opens, carrying
 * the entrance's levelId.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.activity.StoreEnterEntrancesActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The settle-in entrances come from the server; picking one routes by what the user has applied for. */
@RunWith(RobolectricTestRunner.class)
public class EntrancesTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = EinfoTestSupport.startServer();
        EinfoTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup drives the activity through resume so it starts loading. The method returns only after
     * the adapter holds the four entrances, so tests can click by position.
     */
    private StoreEnterEntrancesActivity openEntrances() {
        Activity home = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toStoreEnterEntrancesActivity(home);
        Intent intent = EinfoTestSupport.nextStarted(home);
        final StoreEnterEntrancesActivity activity =
                Robolectric.buildActivity(StoreEnterEntrancesActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(com.jh.einfo.R.id.se_entrance_listview);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() == 4;
            }
        });
        return activity;
    }

    @Test
    public void listsTheAppsEntrancesAndOpensTheUsersApplications() {
        StoreEnterEntrancesActivity activity = openEntrances();
        ListView list = (ListView) activity.findViewById(com.jh.einfo.R.id.se_entrance_listview);
        assertEquals(4, list.getAdapter().getCount());
        // the pharmacy entrance: the user has settled a pharmacy in, so the application list opens
        list.performItemClick(null, 2, 2);
        Intent next = EinfoTestSupport.nextStarted(activity);
        assertEquals(RecruitmentListActivity.class.getName(), next.getComponent().getClassName());
        // The extras are checked as text, so any extra that contains the pharmacy's name passes.
        assertTrue(next.toString(), String.valueOf(next.getExtras()).contains("绿叶大药房"));
    }

    @Test
    public void anEntranceWithoutApplicationsStartsANewStore() {
        StoreEnterEntrancesActivity activity = openEntrances();
        ListView list = (ListView) activity.findViewById(com.jh.einfo.R.id.se_entrance_listview);
        // food sale ("lv-sale"): nothing applied for yet
        list.performItemClick(null, 1, 1);
        Intent next = EinfoTestSupport.nextStarted(activity);
        assertEquals(StoreEnterStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lv-sale", next.getStringExtra("levelId"));
    }
}
