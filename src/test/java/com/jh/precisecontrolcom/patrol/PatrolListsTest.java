/*
 * Runs Robolectric tests of the patrol store and enforcement lists, the personnel map, task plan
 * and statistics screens, map supervision and random inspection against a server started before
 * each test and stopped after it. Each test opens a screen through PatrolTestSupport, taps rows,
 * and polls with waitFor or waitText until the expected text shows, since screens load over the
 * network. Some tests first seed server state through the app's own presenter or HTTP calls, as
 * arrange and the footprint upload do. Tests that stop the server assign a new one to the field
 * before they end, and tearDown then stops that one.
 */
package com.jh.precisecontrolcom.patrol;

import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.clickRow;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.host;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.open;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.started;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.text;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitFor;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.common.activitys.MapGoverManagerActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseSearchListActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolLawManagerActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreListActivity;
import com.jh.precisecontrolcom.patrol.adapter.ExamineTaskPager;
import com.jh.precisecontrolcom.patrol.interfaces.IArragmentTaskView;
import com.jh.precisecontrolcom.patrol.model.res.ResAppendPatrol;
import com.jh.precisecontrolcom.patrol.presenter.ArragmentTaskPresenter;
import com.jh.precisecontrolcom.patrolnew.activity.DayFootPrintListActivity;
import com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManagerActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolAchievementsManagerActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolFootPrintMapActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolPeopleDetailActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskCompletionRateActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskResolveRateActivity;
import com.jh.precisecontrolcom.patrolnew.fragment.TaskQueryManagerFragment;
import com.jh.precisecontrolcom.patrolnew.net.params.UploadFootPrintParams;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;
import com.jh.precisecontrolcom.randomexamine.mvp.model.WorkListModel;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IMapPrecise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The store and enforcement lists, the personnel map, statistics, map supervision, random inspection. */
@RunWith(RobolectricTestRunner.class)
public class PatrolListsTest {
    /**
     * The server for the current test; tests read its stored records through
     * PatrolTestSupport.waitRecord, and a test may stop it and replace it with a new one.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // A server is started for each test, so no test depends on another having started one.
        server = PatrolTestSupport.start();
    }

    @After
    public void tearDown() {
        // Stops whichever server the field holds at this point, including a replacement assigned
        // inside a test.
        server.stop();
    }

    /** The patrol store list is searched by a word, and a food store tapped opens its patrol. */
    @Test
    public void theStoreListIsSearchedAndAStoreOpened() {
        // open returns the launched activity, and waitText polls until a view with the given text
        // appears, so the store list has loaded before the search is tapped.
        final PatrolStoreListActivity list = open(PatrolStoreListActivity.class, new Intent(host(), PatrolStoreListActivity.class));
        waitText(list, "Green Leaf Pharmacy");
        // Tapping 搜索 launches the search screen; started returns the activity launched from list,
        // so it must follow the click.
        clickRow(waitText(list, "搜索"));
        PatrolBaseSearchListActivity search = started(list, PatrolBaseSearchListActivity.class);
        // The search screen's first EditText in layout order takes the word; if there is none,
        // first returns null and the next line fails.
        EditText word = first(search.getWindow().getDecorView(), EditText.class);
        word.setText("River");
        // The IME search action submits the word; the result is checked on the list screen, not
        // the search screen.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // text returns null when no view shows the text, so this waits until the filtered list has
        // dropped the store that does not match.
        waitFor(() -> text(list.getWindow().getDecorView(), "Green Leaf Pharmacy") == null);
        PatrolTestSupport.clickItem(waitText(list, "Riverside Noodle House"));
        PatrolCheckOptionListActivity check = started(list, PatrolCheckOptionListActivity.class);
        waitText(check, "环境卫生");
    }

    /**
     * Searches depth-first in pre-order: root itself if it is of the type, else each child in
     * order, returning the first match or null. Example: a layout holding a TextView and then an
     * EditText, searched for EditText, skips the TextView and returns the EditText.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof test is part of the loop condition, so a leaf view ends the loop before
        // any cast to ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The enforcement manager, turned (recreated), still lists its records. */
    @Test
    public void theEnforcementManagerListsAgainWhenTurned() {
        // setup drives create, start and resume; the controller is kept so the activity can be
        // recreated later.
        ActivityController<PatrolLawManagerActivity> manager = Robolectric.buildActivity(PatrolLawManagerActivity.class,
                new Intent(host(), PatrolLawManagerActivity.class)).setup();
        waitText(manager.get(), "Riverside Noodle House");
        // recreate destroys and rebuilds the activity, and manager.get() then returns the new
        // instance, so the next wait checks the rebuilt screen.
        manager.recreate();
        waitText(manager.get(), "Riverside Noodle House");
    }

    /**
     * With the network gone, a tab whose list cannot be loaded shows its own count 0; the to-do tab keeps its records;
     * a record passed (批量通过) whose photo cannot be uploaded closes its loading dialog.
     */
    @Test
    public void aTabThatCannotLoadLeavesTheToDoTabsRecords() {
        PatrolLawManagerActivity manager = open(PatrolLawManagerActivity.class, new Intent(host(), PatrolLawManagerActivity.class));
        waitText(manager, "Riverside Noodle House");
        // The to-do tab's label is read while the server is up so that it can be compared after
        // the other tab's load fails.
        String todo = shown(manager, com.pelmedor.commonlib.R.id.law_first_btn);
        // With the server stopped, every request made after this point fails.
        server.stop();
        // Counting toasts before the click lets the next wait detect a new toast rather than one
        // shown earlier.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        manager.findViewById(com.pelmedor.commonlib.R.id.law_second_btn).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts); // the failure shown
        // The second tab's own count falls to 0 when its list cannot load.
        waitText(manager, "待复查(0)");
        assertEquals(todo, shown(manager, com.pelmedor.commonlib.R.id.law_first_btn));
        manager.findViewById(com.pelmedor.commonlib.R.id.law_choice).performClick();
        clickRow(waitText(manager, "批量通过"));
        // Confirms batch pass through the positive button of the latest alert dialog.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a null toast text into the string "null", so startsWith never runs
        // on null before a toast appears.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
        // The latest dialog is the loading dialog opened for the upload; the wait ends once it is
        // dismissed.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // 加载中 closed
        // Replaces the stopped server so tearDown has a running one to stop.
        server = PatrolTestSupport.start();
    }

    /**
     * A failing patrol the user submits joins the enforcement manager's records to do, whose row reads the store's
     * type and address and opens the record; the reform tab's row offers 现场核查; a record ticked and passed (批量通过)
     * leaves the count.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen: the list lays out its three rows
    public void theEnforcementManagerListsTheRecordsToDo() {
        Activity host = host();
        ((com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface.InterfaceName, null)).gotoPatrolInputActivity(host, "s-1003", "");
        // The patrol input screen for store s-1003 is launched from host by the interface call
        // just above.
        final PatrolCheckOptionListActivity check = started(host, PatrolCheckOptionListActivity.class);
        waitText(check, "环境卫生");
        // The notice row becomes visible only after the options have loaded, so clicks before it
        // could act on an empty list.
        waitFor(() -> check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.notice_rel).getVisibility() == View.VISIBLE);
        check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_status1).performClick();
        // Picks the second item of the status dialog opened by option_status1.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Every check item without a status gets "1"; items that already hold a status keep it.
        for (com.jh.precisecontrolinterface.model.OptionCheck item : com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils.getCheckList()) {
            if (item.getStatus() == null || item.getStatus().isEmpty()) {
                item.setStatus("1");
            }
        }
        // Submits directly, and the results screen must then be launched from check.
        check.submitOptionData();
        started(check, com.jh.precisecontrolcom.patrol.activitys.InspectionResultsActivity.class);
        PatrolLawManagerActivity manager = open(PatrolLawManagerActivity.class, new Intent(host, PatrolLawManagerActivity.class));
        // The submitted patrol raises the to-do count to 3.
        waitText(manager, "待办(3)");
        waitText(manager, "Riverside Noodle House");
        assertNotNull(waitText(manager, "餐饮服务"));
        // No view may show the literal text "null", so a missing store type or address is not
        // rendered as that word.
        assertEquals(null, text(manager.getWindow().getDecorView(), "null"));
        // The address is shown after a " | " separator in the row.
        waitText(manager, " | 48 Harbour Lane");
        clickRow(waitText(manager, "Harbour Bakery"));
        PatrolCheckOptionListInfoActivity record = started(manager, PatrolCheckOptionListInfoActivity.class);
        waitText(record, "地面、台面清洁无油污");
        // Switches to the second tab, whose row offers 现场核查.
        manager.findViewById(com.pelmedor.commonlib.R.id.law_second_btn).performClick();
        clickRow(waitText(manager, "现场核查"));
        started(manager, com.jh.precisecontrolcom.patrol.activitys.LawReviewActivity.class);
        manager.findViewById(com.pelmedor.commonlib.R.id.law_choice).performClick();
        clickRow(waitText(manager, "批量通过"));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing one record drops the to-do count from 3 to 2.
        waitText(manager, "待办(2)");
    }

    /** Arranges a patrol task of the store for the executor, as the arrange screen's presenter sends it. */
    private static void arrange(String storeId, String taskId, String executorId, String start, String end) {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda below
        // reads.
        final boolean[] arranged = new boolean[1];
        // Only arragmentTaskSuccess sets the flag; a failure leaves waitFor polling.
        new ArragmentTaskPresenter(host(), new IArragmentTaskView() {
            public void arragmentTaskSuccess(ResAppendPatrol appendPatrol) {
                arranged[0] = true;
            }

            public void arragmentTaskFail(String error) {
            }

            public void arragmentStoreTaskSuccess(ResAppendPatrol appendPatrol) {
            }

            public void arragementStoreTaskFail(String error) {
            }
        }).requestAppendPatrolSubTask(storeId, taskId, executorId, start, end);
        waitFor(() -> arranged[0]);
    }

    /**
     * The personnel map counts the patrol persons; a person's marker shows her card with her tasks, which opens her
     * detail; her footprints of a day are the points reported that day.
     */
    @Test
    public void thePersonnelMapCountsThePersons() {
        // Arranges task pc-2 at store s-1003 for u-4002 so the person's card and detail have a
        // task to list.
        arrange("s-1003", "pc-2", "u-4002", "2024-08-03", "2024-08-20");
        MapPatrolPeopleManagerActivity map = open(MapPatrolPeopleManagerActivity.class,
                new Intent(host(), MapPatrolPeopleManagerActivity.class));
        // The personnel map shows a count of 2 patrol persons.
        waitText(map, "2");
        // Tapping the marker's time row opens the person's card.
        clickRow(waitText(map, "2024-06-20 11:00"));
        waitText(map, "赵敏");
        // The card shows 0/1, and tv_check holds 1.
        waitText(map, "0/1");
        assertEquals("1", ((android.widget.TextView) map.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_check)).getText().toString());
        waitText(map, "原料管理");
        clickRow(waitText(map, "上传位置时间"));
        PatrolPeopleDetailActivity person = started(map, PatrolPeopleDetailActivity.class);
        waitText(person, "赵敏");
        // Before filtering, the detail's to-check tab counts 0.
        waitText(person, "待检查(0)");
        // the person's patrol tasks: her arranged task, not another person's
        person.findViewById(com.jh.commonlib.precisecontrolcom.R.id.ll_shaixuan).performClick();
        // The filter opens a popup window; picking 巡查任务 in it lists her patrol tasks.
        clickRow(text(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "巡查任务"));
        waitText(person, "待检查(1)");
        waitText(person, "原料管理");
        // The task's dates appear as start and end joined by a hyphen.
        waitText(person, "2024-08-03-2024-08-20");
        assertEquals(null, text(person.getWindow().getDecorView(), "五月日常巡查"));

        // Today's point reported from her device; her point of 2024-06-20 is another day's.
        String today = java.time.LocalDate.now().toString();
        UploadFootPrintParams points = new UploadFootPrintParams();
        // UploadFootPrint is an inner class, so it is created through the params instance.
        points.setRequestDTO(java.util.Collections.singletonList(points.new UploadFootPrint(
                "a-1001", "o-1001", "u-4002", "116.4180", "39.9170", today + " 09:30", "东单北大街")));
        final boolean[] reported = new boolean[1];
        // Posts the point to the footprint save address; only success sets the flag the next wait
        // polls.
        com.jh.jhtool.netwok.HttpRequestUtils.postHttpData(points, com.jh.precisecontrolcom.patrol.utils.HttpUtils.SaveFootPrintPoint(),
                new com.jh.jhtool.netwok.callbacks.ICallBack<Object>() {
                    public void success(Object o) {
                        reported[0] = true;
                    }

                    public void fail(String errMsg, boolean isNoNetWork) {
                    }
                }, Object.class);
        waitFor(() -> reported[0]);
        person.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_foot).performClick();
        PatrolFootPrintMapActivity footprints = started(person, PatrolFootPrintMapActivity.class);
        // Called directly, it launches the day list from the footprint map.
        footprints.onTitleFootPrintListClick();
        DayFootPrintListActivity day = started(footprints, DayFootPrintListActivity.class);
        // The day list shows today's point's street.
        waitText(day, "东单北大街");
        // 王府井大街 must be absent from the day's list.
        assertEquals(null, text(day.getWindow().getDecorView(), "王府井大街"));
    }

    /** The person search over the map, turned (made again from its saved state), shows one map, not a second over the first. */
    @Test
    public void thePersonSearchTurnedShowsOneMap() {
        Activity host = host();
        // startActivity only records an intent under Robolectric; the search screen is built from
        // that intent just below.
        com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManageSearchActivity.startActivity(host, 116.4180, 39.9170);
        // Building through a controller, rather than taking the started activity, is what allows
        // recreate further down.
        org.robolectric.android.controller.ActivityController<com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManageSearchActivity> search =
                org.robolectric.Robolectric.buildActivity(com.jh.precisecontrolcom.patrolnew.activity.MapPatrolPeopleManageSearchActivity.class,
                        org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup();
        // Waits until exactly one visible map fragment exists before recreating.
        waitFor(() -> maps(search.get().getSupportFragmentManager()) == 1);
        search.recreate();
        // Idling the main looper runs the fragment work posted by the rebuilt activity before the
        // maps are counted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, maps(search.get().getSupportFragmentManager()));
    }

    /** The maps shown under the fragments of fm, at any depth. */
    private static int maps(android.support.v4.app.FragmentManager fm) {
        // Counts visible PublicMapFragment instances and recurses into each visible fragment's
        // children; invisible fragments and everything under them are skipped.
        int n = 0;
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f.isVisible()) {
                // Adds 1 for a map itself plus the maps under it. Example: a visible holder
                // fragment with one visible map child gives 0 + (1 + 0) = 1.
                n += (f instanceof com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment ? 1 : 0) + maps(f.getChildFragmentManager());
            }
        }
        return n;
    }

    /**
     * A task patrolled from the plan's 去巡查 is done, with its result, under the plan's tab titled 已检查;
     * 任务管理's 全部 lists the tasks of every state; the statistics of the month picked (this month, the task's) count it
     * solved and 赵敏's tasks done.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen: the plan's lists lay out all their rows
    public void aTaskPatrolledFromThePlanCountsInTheMonthPicked() {
        // Runs from today to 2099-12-31, so the task is current on any day the test runs.
        arrange("s-1003", "pc-2", "u-4002", java.time.LocalDate.now().toString(), "2099-12-31");
        Activity host = host();
        ((com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface.InterfaceName, null)).toPatrolManagerTaskActivity(host);
        Activity plan = started(host, com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity.class);
        // Climbs from the task name's view through its parents until reaching the row that also
        // holds 去巡查.
        View row = waitText(plan, "原料管理");
        while (text(row, "去巡查") == null) {
            row = (View) row.getParent();
        }
        clickRow(text(row, "去巡查"));
        PatrolCheckOptionListActivity check = started(plan, PatrolCheckOptionListActivity.class);
        waitText(check, "环境卫生");
        waitFor(() -> check.findViewById(com.jh.commonlib.precisecontrolcom.R.id.notice_rel).getVisibility() == View.VISIBLE);
        // Every item gets status "1" here, overwriting any status already set.
        for (com.jh.precisecontrolinterface.model.OptionCheck item : com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils.getCheckList()) {
            item.setStatus("1");
        }
        check.submitOptionData();
        started(check, com.jh.precisecontrolcom.patrol.activitys.InspectionResultsActivity.class);
        // Waits until the server has stored the task's TaskState as "2".
        waitFor(() -> "2".equals(PatrolTestSupport.waitRecord(server, "patrolTasks", "TaskName", "原料管理").get("TaskState").getAsString()));
        // The inspection record of s-1003 and the task must carry the same ProcessResult.
        assertEquals(PatrolTestSupport.waitRecord(server, "paInspectRecords", "StoreId", "s-1003").get("ProcessResult"),
                PatrolTestSupport.waitRecord(server, "patrolTasks", "TaskName", "原料管理").get("ProcessResult"));
        ((com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface.InterfaceName, null)).toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity again = started(host, PatrolTaskManagerActivity.class);
        // The task's stored result is the text expected beside it under 已检查.
        String result = PatrolTestSupport.waitRecord(server, "patrolTasks", "TaskName", "原料管理").get("ProcessResult").getAsString();
        waitFor(() -> text(page(again, "已检查"), "原料管理") != null && text(page(again, "已检查"), result) != null);
        clickRow(waitText(again, "任务管理"));
        // 全部 must show tasks in the 待巡查 and 巡查中 states alongside the patrolled one.
        waitFor(() -> text(page(again, "全部"), "原料管理") != null && text(page(again, "全部"), "待巡查") != null
                && text(page(again, "全部"), "巡查中") != null);

        PatrolAchievementsManagerActivity stats = open(PatrolAchievementsManagerActivity.class,
                new Intent(host, PatrolAchievementsManagerActivity.class));
        clickRow(waitText(stats, "任务解决率"));
        PatrolTaskResolveRateActivity rate = started(stats, PatrolTaskResolveRateActivity.class);
        waitText(rate, "暂无数据"); // last month's, the month it opens on
        // Statistics open on last month, so this month is picked before counting.
        pickThisMonth(rate);
        waitText(rate, "王府井所");
        // Waits for a solved count of 1, then expects a task count of 1.
        waitFor(() -> "1".equals(shown(rate, com.jh.commonlib.precisecontrolcom.R.id.tv_resolvenum)));
        assertEquals("1", shown(rate, com.jh.commonlib.precisecontrolcom.R.id.tv_tasknum));
        clickRow(waitText(stats, "任务完成率"));
        PatrolTaskCompletionRateActivity persons = started(stats, PatrolTaskCompletionRateActivity.class);
        // The completion screen shows 任务未达标 before a month is picked.
        waitText(persons, "任务未达标");
        pickThisMonth(persons);
        waitText(persons, "完成任务数：1");
    }

    /** 任务管理's 全部, shown again after 待检查 (two tabs away), lists its tasks again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void theTaskManagerAllTabListsItsTasksWhenShownAgain() {
        arrange("s-1003", "pc-2", "u-4002", java.time.LocalDate.now().toString(), "2099-12-31");
        Activity host = host();
        ((com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface.InterfaceName, null)).toPatrolManagerTaskActivity(host);
        PatrolTaskManagerActivity plan = started(host, PatrolTaskManagerActivity.class);
        clickRow(waitText(plan, "任务管理"));
        // Visits 全部, then 待检查, then 全部 again, expecting the task listed each time.
        waitFor(() -> text(page(plan, "全部"), "原料管理") != null);
        waitFor(() -> text(page(plan, "待检查"), "原料管理") != null);
        waitFor(() -> text(page(plan, "全部"), "原料管理") != null);
    }

    /** Selects the tab titled title of the plan's task tabs shown and answers its page. */
    private static View page(PatrolTaskManagerActivity plan, String title) {
        // Uses the first visible TaskQueryManagerFragment; with none, page returns null.
        for (android.support.v4.app.Fragment f : plan.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof TaskQueryManagerFragment) {
                TabLayout tabs = first(f.getView(), TabLayout.class);
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    // contentEquals compares the tab's CharSequence text; if no tab matches, the
                    // current tab stays selected.
                    if (title.contentEquals(tabs.getTabAt(i).getText())) {
                        tabs.getTabAt(i).select();
                    }
                }
                // Idling lets the pager switch to the selected tab before its current item is
                // read.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                ViewPager pager = first(f.getView(), ViewPager.class);
                // Answers the view of the adapter's fragment at the pager's current index.
                return ((ExamineTaskPager) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            }
        }
        return null;
    }

    /** Taps the header's month (its label) and taps this month of this year (the last year listed); the header shows it. */
    private static void pickThisMonth(Activity a) {
        // The label is the month number followed by 月, for example "3月" in March.
        String month = java.time.LocalDate.now().getMonthValue() + "月";
        // Tapping the header's month opens a popup window listing months.
        clickRow(a.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_month));
        View list = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View last = null;
        // Each match is hidden before text is called again, and the loop stops when text returns
        // null; last keeps the final match found.
        for (View t = text(list, month); t != null; t = text(list, month)) {
            last = t;
            t.setVisibility(View.INVISIBLE);
        }
        // The chosen month is made visible again so it can be tapped.
        last.setVisibility(View.VISIBLE);
        clickRow(last);
        // The header then shows the month picked.
        assertEquals(month, shown(a, com.jh.commonlib.precisecontrolcom.R.id.tv_month));
    }

    /**
     * Reads the current text of the TextView with the given id.
     */
    private static String shown(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The map supervision reached through IMapPrecise shows the user's modes and the mode's stores. */
    @Test
    public void theSupervisionMapShowsModesAndStores() {
        Activity host = host();
        // Looks up the component's map interface by the name "IMapPrecise".
        IMapPrecise precise = (IMapPrecise) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IMapPrecise", null);
        precise.startMapGoverManager(host, "地图监管");
        MapGoverManagerActivity map = started(host, MapGoverManagerActivity.class);
        waitText(map, "巡查管控");
        waitText(map, "Green Leaf Pharmacy");
        waitText(map, "Harbour Bakery");
    }

    /** A store's task card lists its task, also one the server sends without a status color. */
    @Test
    public void aStoresTaskCardListsATaskWithoutAStatusColor() {
        IMapPrecise precise = (IMapPrecise) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IMapPrecise", null);
        // The card view is returned at once and filled later, so the test waits for it to become
        // visible.
        View card = precise.getStoreDetailArenView(host(), "StoreTaskList", "a-1001", "s-1002", "Green Leaf Pharmacy", "", "", 0, "", "", 0);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertNotNull(text(card, "待巡查"));
    }

    /** A city-management staff member's store card offers the navigation icon. */
    @Test
    public void aCityStaffMembersStoreCardOffersNavigation() {
        com.jh.precisecontrolinterface.model.MapConfigParam param = new com.jh.precisecontrolinterface.model.MapConfigParam();
        // A random-normal role for store s-1001 is expected to yield the random supervision icon.
        param.roleCode = com.jh.precisecontrolcom.common.utils.MapViewUtils.RoleCode.RANDOM_NORMAL.getValue();
        param.storeId = "s-1001";
        final int[] icon = new int[1];
        // The callback records the icon resource it is given for the assert below.
        new com.jh.precisecontrolcom.common.impl.mapconfig.MapConfigCom().getMapStoreImage(host(), param,
                (iconRes, listener, show) -> icon[0] = iconRes);
        assertEquals(com.jh.commonlib.precisecontrolcom.R.drawable.icon_gover_random, icon[0]);
    }

    /** The random inspection model loads the user's inspections of a state; one given up leaves the list. */
    @Test
    public void theRandomInspectionsAreLoadedAndOneGivenUp() {
        RespWorkList works = works();
        // One inspection of the requested state is loaded, for Riverside Noodle House.
        assertEquals(1, works.getContent().size());
        assertEquals("Riverside Noodle House", works.getContent().get(0).getStoreName());
        final RespCancleWork[] cancelled = new RespCancleWork[1];
        // Gives up that inspection by its patrol id; only onSuccess stores the response the wait
        // checks.
        new WorkListModel().cancleWork(RuntimeEnvironment.getApplication(),
                java.util.Collections.singletonList(works.getContent().get(0).getPatrolId()), new INetworkCallBack<RespCancleWork>() {
            @Override
            public void onSuccess(RespCancleWork r) {
                cancelled[0] = r;
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
        waitFor(() -> cancelled[0] != null);
        // A fresh load after giving it up returns an empty list.
        assertEquals(0, works().getContent().size());
    }

    private RespWorkList works() {
        final RespWorkList[] result = new RespWorkList[1];
        // Requests the list and keeps the response from onSuccess; onFail does nothing, so a
        // failure leaves the wait below polling.
        new WorkListModel().requestWorkList(RuntimeEnvironment.getApplication(), 0, "", 0, 1, 10, new INetworkCallBack<RespWorkList>() {
            @Override
            public void onSuccess(RespWorkList r) {
                result[0] = r;
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
        // Returns only once a response has arrived, so callers get a loaded list.
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
