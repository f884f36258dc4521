package com.jh.precisecontrolcom.patrol;

import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.host;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.open;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.started;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitFor;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.common.activitys.MapGoverManagerActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolLawManagerActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreListActivity;
import com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManagerActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolAchievementsManagerActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskResolveRateActivity;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;
import com.jh.precisecontrolcom.randomexamine.mvp.model.WorkListModel;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IMapPrecise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** PA13-PA18: the store and enforcement lists, the personnel map, statistics, map supervision, random inspection. */
@RunWith(RobolectricTestRunner.class)
public class PatrolListsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = PatrolTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** PA13: the patrol store list shows the organisation's stores. */
    @Test
    public void theStoreListShowsTheStores() {
        PatrolStoreListActivity list = open(PatrolStoreListActivity.class, new Intent(host(), PatrolStoreListActivity.class));
        waitText(list, "王府井餐厅");
    }

    /** PA14: the enforcement manager's first tab lists the records to do with their count. */
    @Test
    public void theEnforcementManagerListsTheRecordsToDo() {
        PatrolLawManagerActivity manager = open(PatrolLawManagerActivity.class, new Intent(host(), PatrolLawManagerActivity.class));
        waitText(manager, "待办(2)");
        waitText(manager, "东华门小吃店");
    }

    /** PA15: the personnel map counts the department's patrol persons. */
    @Test
    public void thePersonnelMapCountsThePersons() {
        MapPatrolPeopleManagerActivity map = open(MapPatrolPeopleManagerActivity.class,
                new Intent(host(), MapPatrolPeopleManagerActivity.class));
        waitText(map, "2");
    }

    /** PA16: the statistics home opens the resolve rate, which shows the month's figures. */
    @Test
    public void theResolveRateShowsTheMonth() {
        PatrolAchievementsManagerActivity stats = open(PatrolAchievementsManagerActivity.class,
                new Intent(host(), PatrolAchievementsManagerActivity.class));
        stats.findViewById(com.jh.commonlib.precisecontrolcom.R.id.resolve_rate).performClick();
        PatrolTaskResolveRateActivity rate = started(stats, PatrolTaskResolveRateActivity.class);
        waitText(rate, "东城区市场监管局");
    }

    /** PA17: the map supervision reached through IMapPrecise shows the user's modes and the mode's stores. */
    @Test
    public void theSupervisionMapShowsModesAndStores() {
        Activity host = host();
        IMapPrecise precise = (IMapPrecise) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IMapPrecise", null);
        precise.startMapGoverManager(host, "地图监管");
        MapGoverManagerActivity map = started(host, MapGoverManagerActivity.class);
        waitText(map, "巡查管控");
        waitText(map, "王府井餐厅");
    }

    /** PA18: the random inspection model loads the user's inspections of a state from the server. */
    @Test
    public void theRandomInspectionsAreLoaded() {
        final RespWorkList[] result = new RespWorkList[1];
        new WorkListModel().requestWorkList(RuntimeEnvironment.getApplication(), 0, "", 0, 1, 10, new INetworkCallBack<RespWorkList>() {
            @Override
            public void onSuccess(RespWorkList r) {
                result[0] = r;
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
        waitFor(new PatrolTestSupport.Condition() {
            @Override
            public boolean holds() {
                return result[0] != null;
            }
        });
        assertEquals(1, result[0].getContent().size());
        assertEquals("东华门小吃店", result[0].getContent().get(0).getStoreName());
        assertNotNull(result[0].getContent().get(0).getPatrolId());
    }
}
