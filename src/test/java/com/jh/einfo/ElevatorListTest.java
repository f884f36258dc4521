package com.jh.einfo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jh.einfo.displayInfo.activities.ElevatorDetailsActivity;
import com.jh.einfo.displayInfo.activities.ElevatorRelationActivity;
import com.jh.einfo.displayInfo.activities.MaintenanceElevatorActivity;
import com.jh.einfo.displayInfo.activities.UseCompanyElevatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** EI8: the using unit's elevators and an elevator's details come from the server. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorListTest {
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
    public void listsElevatorsAndShowsOne() {
        Activity caller = EinfoTestSupport.caller();
        UseCompanyElevatorActivity.toStartActivity(caller);
        UseCompanyElevatorActivity list = EinfoTestSupport.open(UseCompanyElevatorActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(list, "光华大厦1号梯");
        EinfoTestSupport.assertShows(list, "国贸写字楼1号梯");

        ElevatorDetailsActivity.toStartActivity(caller, "el-2");
        ElevatorDetailsActivity details = EinfoTestSupport.open(ElevatorDetailsActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(details, "光华大厦2号梯");
        assertTrue(EinfoTestSupport.shows(details, "31101101052010002"));
        EinfoTestSupport.assertShows(details, "扩展信息");

        // the maintenance unit 安达 (mt-1) relates every elevator: 国贸写字楼1号梯 joins its 维保电梯
        EinfoTestSupport.pickDefaultStore("mt-1", "安达电梯维保公司");
        ElevatorRelationActivity.toStartActivity(caller);
        ElevatorRelationActivity relation = EinfoTestSupport.open(ElevatorRelationActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(relation, "国贸写字楼1号梯");
        relation.findViewById(com.jh.einfo.R.id.rv_all_check).performClick();
        relation.findViewById(com.jh.einfo.R.id.tv_define).performClick();
        MaintenanceElevatorActivity maintained = EinfoTestSupport.open(MaintenanceElevatorActivity.class,
                EinfoTestSupport.nextStarted(relation));
        EinfoTestSupport.waitForText(maintained, "国贸写字楼1号梯");
        EinfoTestSupport.assertShows(maintained, "光华大厦1号梯");
    }
}
