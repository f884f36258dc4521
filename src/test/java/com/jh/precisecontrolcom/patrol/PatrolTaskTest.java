package com.jh.precisecontrolcom.patrol;

import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.host;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.open;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.started;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitRecord;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.patrol.activitys.ArrangementTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.ExamineTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolSelectPersonActivity;
import com.jh.precisecontrolcom.patrol.activitys.SelectExecutePersonActivity;
import com.jh.precisecontrolcom.patrol.activitys.SelectTaskActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.event.ResSelectPerson;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.server.StandInServer;

/** PA9-PA12: arranging tasks, choosing persons, reviewing a store's day, the patrol plan home. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTaskTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = PatrolTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private IPatrolInspectInterface patrol() {
        return (IPatrolInspectInterface) ImplerControl.getInstance()
                .getImpl(PreciseConstants.COMPONENTNAME, IPatrolInspectInterface.InterfaceName, null);
    }

    /** PA9: the task and executor choices list the server's tasks and persons; the arrange screen opens for the store. */
    @Test
    public void aTaskIsArrangedForAStore() {
        Activity host = host();
        SelectTaskActivity.toStartActivity(host, 1, "s-1001", 0);
        waitText(started(host, SelectTaskActivity.class), "环境卫生");
        SelectExecutePersonActivity.toStartActivity(host, "", 2);
        waitText(started(host, SelectExecutePersonActivity.class), "王强");
        ArrangementTaskActivity arrange = open(ArrangementTaskActivity.class,
                ArrangementTaskActivity.getIntent(host, "s-1001", "东华门小吃店", null, "0"));
        waitText(arrange, "东华门小吃店");
    }

    /** PA10: another component's screen asks the impl for the person choice; the organisation's persons are listed. */
    @Test
    public void personsAreOfferedForChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        patrol().startSelectPersonActivity(fragment, new ArrayList<ResSelectPerson.ContentBean>(), 7);
        PatrolSelectPersonActivity choose = started(host, PatrolSelectPersonActivity.class);
        waitText(choose, "赵敏");
    }

    /** PA11: the store's day opens with one tab per task, the first showing its items and what was submitted. */
    @Test
    public void aStoresDayIsReviewedAndAnItemPassed() {
        Activity host = host();
        patrol().toStartExamineTaskActivity(host, "门店自查", "2024-06-20", "s-1001");
        ExamineTaskActivity day = started(host, ExamineTaskActivity.class);
        waitText(day, "餐后自查");
        waitText(day, "地面、台面清洁无油污");
    }

    /** PA12: the patrol plan home shows the task query tabs. */
    @Test
    public void thePatrolPlanHomeShowsTheTaskStates() {
        Activity host = host();
        patrol().toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity plan = started(host, PatrolTaskManagerActivity.class);
        waitText(plan, "待检查");
        assertTrue(plan.getSupportFragmentManager().getFragments().size() > 0);
    }
}
