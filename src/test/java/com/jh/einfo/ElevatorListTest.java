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

/** EI8: a store's 使用单位电梯 and 维保电梯 come from the server by the role asked; an elevator's details. */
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

    /** 顺捷 relates two of 朝阳物业服务中心's elevators (安达 maintained them): they are 顺捷's 维保电梯 only, and stay the using unit's 使用单位电梯. */
    @Test
    public void elevatorsRelatedAcrossStoresAreListedByRole() {
        Activity caller = EinfoTestSupport.caller();
        EinfoTestSupport.pickDefaultStore("mt-2", "顺捷电梯维保公司");
        ElevatorRelationActivity.toStartActivity(caller);
        ElevatorRelationActivity relation = EinfoTestSupport.open(ElevatorRelationActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(relation, "光华大厦2号梯");
        EinfoTestSupport.tap(relation, "光华大厦1号梯");
        EinfoTestSupport.tap(relation, "光华大厦2号梯");
        relation.findViewById(com.jh.einfo.R.id.tv_define).performClick();
        MaintenanceElevatorActivity maintained = EinfoTestSupport.open(MaintenanceElevatorActivity.class,
                EinfoTestSupport.nextStarted(relation));
        EinfoTestSupport.waitForText(maintained, "光华大厦1号梯");
        EinfoTestSupport.assertShows(maintained, "光华大厦2号梯");
        EinfoTestSupport.waitForText(used(caller), "暂无数据"); // 顺捷 uses none

        EinfoTestSupport.pickDefaultStore("ent-3002", "朝阳物业服务中心");
        UseCompanyElevatorActivity mine = used(caller);
        EinfoTestSupport.waitForText(mine, "光华大厦1号梯");
        EinfoTestSupport.assertShows(mine, "编辑");
        EinfoTestSupport.waitForText(maintainedBy(caller), "暂无数据"); // it maintains none of its own

        EinfoTestSupport.pickDefaultStore("mt-1", "安达电梯维保公司");
        EinfoTestSupport.waitForText(maintainedBy(caller), "暂无数据"); // 安达 no longer maintains them

        ElevatorDetailsActivity.toStartActivity(caller, "el-2");
        ElevatorDetailsActivity details = EinfoTestSupport.open(ElevatorDetailsActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(details, "光华大厦2号梯");
        assertTrue(EinfoTestSupport.shows(details, "31101101052010002"));
        EinfoTestSupport.assertShows(details, "扩展信息");
    }

    private static UseCompanyElevatorActivity used(Activity caller) {
        UseCompanyElevatorActivity.toStartActivity(caller);
        return EinfoTestSupport.open(UseCompanyElevatorActivity.class, EinfoTestSupport.nextStarted(caller));
    }

    private static MaintenanceElevatorActivity maintainedBy(Activity caller) {
        MaintenanceElevatorActivity.toStartActivity(caller);
        return EinfoTestSupport.open(MaintenanceElevatorActivity.class, EinfoTestSupport.nextStarted(caller));
    }
}
