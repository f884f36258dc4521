/*
 * Opens each directory screen from a bare caller activity, through its static starter or the
 * component entry. It then waits for expected names that the server, started per test, returns.
 * The pharmacists screen needs a default store, so pickDefaultStore runs just before it. The
 * second test checks paging: after a load-more under a unit whose staff fill one page, the row
 * count must stay at twenty.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jh.einfo.displayInfo.activities.MainPersionListActivity;
import com.jh.einfo.displayInfo.activities.MaintenanceUnitActivity;
import com.jh.einfo.displayInfo.activities.MedicinalListActivity;
import com.jh.einfo.settledIn.activity.PharmacistManagerActivity;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The directories (maintenance units and their staff, pharmacies, a pharmacy's pharmacists) come from the server. */
@RunWith(RobolectricTestRunner.class)
public class DirectoriesTest {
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

    @Test
    public void showsTheDirectories() {
        Activity caller = EinfoTestSupport.caller();
        MaintenanceUnitActivity.toStartActivity(caller);
        MaintenanceUnitActivity units = EinfoTestSupport.open(MaintenanceUnitActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(units, "安达电梯维保公司");
        EinfoTestSupport.assertShows(units, "顺捷电梯维保公司");

        // Staff are reached through the component entry with the unit id, and must be only those
        // of "mt-1".
        EinfoTestSupport.entry().toMainPersionListActivity(caller, "mt-1");
        MainPersionListActivity staff = EinfoTestSupport.open(MainPersionListActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(staff, "刘强");
        // shows() scrolls through any lists, so a missing name is truly absent and not merely off
        // screen.
        assertTrue(!EinfoTestSupport.shows(staff, "周伟"));

        MedicinalListActivity.toStartActivity(caller);
        MedicinalListActivity pharmacies = EinfoTestSupport.open(MedicinalListActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(pharmacies, "绿叶大药房");

        // Cached just before opening the pharmacists screen, which reads the default store.
        EinfoTestSupport.pickDefaultStore("ent-3001", "绿叶大药房");
        PharmacistManagerActivity.toStartActivity(caller, "u-1001");
        PharmacistManagerActivity pharmacists = EinfoTestSupport.open(PharmacistManagerActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(pharmacists, "吴敏");
    }

    /** 顺捷 has twenty staff, one page: pulling up under them asks for the next page, which is empty, so no one is listed twice. */
    @Test
    public void loadingMoreStaffAsksForTheNextPage() {
        Activity caller = EinfoTestSupport.caller();
        EinfoTestSupport.entry().toMainPersionListActivity(caller, "mt-2");
        MainPersionListActivity staff = EinfoTestSupport.open(MainPersionListActivity.class, EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(staff, "周伟");
        final TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) staff.findViewById(R.id.main_person_refresh);
        // Invoked by reflection to start the same load that pulling up would.
        ReflectionHelpers.callInstanceMethod(refresh, "beginLoadMore");
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // Polls the layout's private state field until it is back to 0 before the rows are
                // counted.
                return (Integer) ReflectionHelpers.getField(refresh, "state") == 0;
            }
        });
        // Twenty rows means the empty next page added no one and the first page was not appended a
        // second time.
        assertEquals(20, ((RecyclerView) staff.findViewById(R.id.rl_main_person)).getAdapter().getItemCount());
    }
}
