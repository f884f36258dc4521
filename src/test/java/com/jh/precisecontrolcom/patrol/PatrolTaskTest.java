package com.jh.precisecontrolcom.patrol;

import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.clickRow;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.host;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.open;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.started;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.text;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitFor;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitRecord;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolinterface.model.ResChangeStore;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.precisecontrolcom.patrol.activitys.ArrangementTaskActivity;
import com.jh.precisecontrolcom.patrol.activitys.ChangeStoreActivity;
import com.jh.precisecontrolcom.patrol.activitys.ExamineMealBeforeActivity;
import com.jh.precisecontrolcom.patrol.activitys.ExamineTaskActivity;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.activitys.PatrolSelectPersonActivity;
import com.jh.precisecontrolcom.patrol.activitys.SelectExecutePersonActivity;
import com.jh.precisecontrolcom.patrol.activitys.SelectTaskActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCurrentTaskActivity;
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

/** Arranging tasks, choosing persons, reviewing a store's day, the patrol plan home. */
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

    /** Taps the arrange screen's field, chooses in the picker it starts, and hands the choice back. */
    private void choose(ArrangementTaskActivity arrange, int field, Class<? extends Activity> picker, String row, int commit) {
        arrange.findViewById(field).performClick();
        Intent asked = shadowOf(arrange).peekNextStartedActivityForResult().intent;
        Activity choice = started(arrange, picker);
        clickRow(waitText(choice, row));
        choice.findViewById(commit).performClick();
        shadowOf(arrange).receiveResult(asked, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    }

    /** Collects the store-change events (the home's MineInfoView switches the user's store on them). */
    public static class StoreChanges {
        final java.util.List<ResChangeStore.DataBean> seen = new ArrayList<>();

        public void onEventMainThread(ResChangeStore.DataBean store) {
            seen.add(store);
        }
    }

    /**
     * From the plan home a store is picked (which leaves the user's own store as it is), a task,
     * executor and dates are sent; the plan lists the task under that store, with the store's business type and the
     * task's state.
     */
    @Test
    public void aTaskIsArrangedForAStore() {
        Activity host = host();
        StoreChanges changes = new StoreChanges();
        EventControler.getDefault().register(changes);
        patrol().toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity home = started(host, PatrolTaskManagerActivity.class);
        clickRow(waitText(home, "任务管理"));
        clickRow(waitText(home, "安排任务"));
        Intent asked = shadowOf(home).peekNextStartedActivityForResult().intent;
        ChangeStoreActivity stores = started(home, ChangeStoreActivity.class);
        PatrolTestSupport.clickItem(waitText(stores, "Harbour Bakery"));
        shadowOf(home).receiveResult(asked, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        ArrangementTaskActivity arrange = started(home, ArrangementTaskActivity.class);
        assertEquals(0, changes.seen.size());
        waitText(arrange, "Harbour Bakery");
        View send = arrange.findViewById(R.id.bn_send);
        assertFalse(send.isEnabled());
        choose(arrange, R.id.fl_select_task, SelectTaskActivity.class, "原料管理", R.id.bn_commit);
        choose(arrange, R.id.fl_execute_person, SelectExecutePersonActivity.class, "赵敏", R.id.bn_commit);
        arrange.findViewById(R.id.fl_start_time).performClick();
        arrange.onDateChoice(new DataString("0", "2024-08-03"));
        assertFalse(send.isEnabled());
        arrange.findViewById(R.id.fL_end_time).performClick();
        arrange.onDateChoice(new DataString("0", "2099-08-20"));
        send.performClick();
        waitFor(() -> arrange.isFinishing());

        patrol().toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity plan = started(host, PatrolTaskManagerActivity.class);
        View row = waitText(plan, "原料管理");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(PatrolTestSupport.dump(row), text(row, "Harbour Bakery"));
        assertNotNull(PatrolTestSupport.dump(row), text(row, "2024-08-03-08-20"));
        assertNotNull(PatrolTestSupport.dump(row), text(row, "餐饮服务"));
        assertNotNull(PatrolTestSupport.dump(row), text(row, "进行中"));

        // Changing the user's store (as the self-inspection home does) still tells the app.
        patrol().toChangeStoreActivity(host, "", "", "", 2);
        PatrolTestSupport.clickItem(waitText(started(host, ChangeStoreActivity.class), "Green Leaf Pharmacy"));
        assertEquals("s-1002", changes.seen.get(0).getStoreId());
        EventControler.getDefault().unregister(changes);
    }

    /** Self-check: a store added to a self-check task finds the task among the store's current tasks. */
    @Test
    public void aStoreIsAddedToASelfCheckTask() {
        Activity host = host();
        ArrangementTaskActivity arrange = open(ArrangementTaskActivity.class,
                ArrangementTaskActivity.getIntent(host, "s-1003", "Harbour Bakery", null, "0"));
        arrange.findViewById(R.id.ll_title).performClick();
        arrange.findViewById(R.id.rl_task).performClick();
        choose(arrange, R.id.fl_self_select_task, SelectTaskActivity.class, "环境卫生", R.id.bn_commit);
        assertTrue(arrange.findViewById(R.id.bn_send).isEnabled());
        arrange.findViewById(R.id.bn_send).performClick();
        waitFor(() -> arrange.isFinishing());

        SelfInspectCurrentTaskActivity.startCurrentTaskAct(host, "s-1003");
        waitText(started(host, SelfInspectCurrentTaskActivity.class), "环境卫生");
    }

    /** A task picked for a self-check does not stand for the patrol's task when the screen is turned back to a patrol. */
    @Test
    public void aSelfCheckTaskDoesNotCompleteAPatrol() {
        Activity host = host();
        ArrangementTaskActivity arrange = open(ArrangementTaskActivity.class,
                ArrangementTaskActivity.getIntent(host, "s-1003", "Harbour Bakery", null, "0"));
        arrange.findViewById(R.id.ll_title).performClick();
        arrange.findViewById(R.id.rl_task).performClick();
        choose(arrange, R.id.fl_self_select_task, SelectTaskActivity.class, "环境卫生", R.id.bn_commit);
        arrange.findViewById(R.id.ll_title).performClick();
        arrange.findViewById(R.id.rl_task).performClick();
        choose(arrange, R.id.fl_execute_person, SelectExecutePersonActivity.class, "赵敏", R.id.bn_commit);
        arrange.findViewById(R.id.fl_start_time).performClick();
        arrange.onDateChoice(new DataString("0", "2024-08-03"));
        arrange.findViewById(R.id.fL_end_time).performClick();
        arrange.onDateChoice(new DataString("0", "2099-08-20"));
        assertFalse(arrange.findViewById(R.id.bn_send).isEnabled());
    }

    /** Another component's screen asks the impl for the person choice; the organisation's persons are listed. */
    @Test
    public void personsAreOfferedForChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        patrol().startSelectPersonActivity(fragment, new ArrayList<ResSelectPerson.ContentBean>(), 7);
        PatrolSelectPersonActivity choose = started(host, PatrolSelectPersonActivity.class);
        waitText(choose, "赵敏");
    }

    /** The store's day opens with one tab per task, the first showing its items and what was submitted. */
    @Test
    public void aStoresDayIsReviewedAndAnItemPassed() {
        Activity host = host();
        patrol().toStartExamineTaskActivity(host, "门店自查", "2024-06-20", "s-1001");
        ExamineTaskActivity day = started(host, ExamineTaskActivity.class);
        waitText(day, "餐后自查");
        View item = (View) waitText(day, "地面、台面清洁无油污").getParent().getParent();
        assertNotNull(text(item, "结果：未检查"));

        // The store's item list opens a class for a manager to pass its items (as ExamineItemsFragment does).
        ExamineBeforeBean bean = new ExamineBeforeBean();
        bean.setStoreId("s-1001");
        bean.setManager(true);
        bean.setUpdate(true);
        bean.setTaskDate("");
        bean.setClassificationId("cls-1");
        ExamineMealBeforeActivity.toStartActivity(host, "餐前自查", bean);
        ExamineMealBeforeActivity review = started(host, ExamineMealBeforeActivity.class);
        item = (View) waitText(review, "地面、台面清洁无油污").getParent().getParent();
        clickRow(exactly(item, "合格"));
        review.finish();

        // The day opened again (until the result's save has come back) shows the item passed.
        waitFor(() -> {
            patrol().toStartExamineTaskActivity(host, "门店自查", "2024-06-20", "s-1001");
            ExamineTaskActivity again = started(host, ExamineTaskActivity.class);
            return text((View) waitText(again, "地面、台面清洁无油污").getParent().getParent(), "结果：合格") != null;
        });
    }

    /** The store's day is shared from its share text, with the store's name whole in the link. */
    @Test
    public void aStoresDayIsShared() {
        Activity host = host();
        patrol().toStartExamineTaskActivity(host, "门店自查", "2024-06-20", "s-1001");
        ExamineTaskActivity day = started(host, ExamineTaskActivity.class);
        waitText(day, "地面、台面清洁无油污");
        day.findViewById(R.id.tv_flow).performClick();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof com.jh.precisecontrolcom.patrol.view.ShareDialog && shown.isShowing());
        String text = ((com.jh.publicshareinterface.interfaces.ShareView)
                ((com.jh.precisecontrolcom.patrol.view.ShareDialog) shown).getShareView()).getShareText();
        assertTrue(text, text.contains("&storeName=Riverside%20Noodle%20House&appId="));
    }

    /** The visible TextView under root whose text is exactly t. */
    private static View exactly(View root, String t) {
        if (root instanceof android.widget.TextView && t.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = exactly(((android.view.ViewGroup) root).getChildAt(i), t);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The patrol plan home shows the task query tabs. */
    @Test
    public void thePatrolPlanHomeShowsTheTaskStates() {
        Activity host = host();
        patrol().toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity plan = started(host, PatrolTaskManagerActivity.class);
        waitText(plan, "待检查");
        assertTrue(plan.getSupportFragmentManager().getFragments().size() > 0);
    }

    /** The patrol plan home, turned (made again from its saved state), shows one task query, not a second over the first. */
    @Test
    public void thePatrolPlanHomeTurnedShowsOneTaskQuery() {
        org.robolectric.android.controller.ActivityController<PatrolTaskManagerActivity> plan = Robolectric.buildActivity(
                PatrolTaskManagerActivity.class, new Intent(host(), PatrolTaskManagerActivity.class)).setup();
        waitText(plan.get(), "待检查");
        plan.recreate();
        waitText(plan.get(), "待检查");
        int shown = 0;
        for (Fragment f : plan.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jh.precisecontrolcom.patrolnew.fragment.TaskQueryManagerFragment && f.isVisible()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
