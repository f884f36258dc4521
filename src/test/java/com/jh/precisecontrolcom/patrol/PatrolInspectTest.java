/*
 * Walks a store's patrol inspection from start to finish under Robolectric. A patrol is started
 * through the impl that ImplerControl looks up, its check list is filled and submitted, and an
 * outcome is chosen. Later tests write a supervision opinion, open the report, share and on-site
 * pages, and re-check a failed patrol. The PatrolTestSupport helpers fetch the activity a given
 * activity started, wait for visible text, and wait for a record in one of the server's
 * collections. PatrolCheckOptionUtils holds the current check list statically, so editing it in
 * submit or in the photo test changes what the open screen uses. A server is started before each
 * test and stopped after it.
 */
package com.jh.precisecontrolcom.patrol;

import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.clickRow;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.host;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.open;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.started;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitFor;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitRecord;
import static com.jh.precisecontrolcom.patrol.PatrolTestSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.controlopinion.ui.PatrolControlOpinionActivity;
import com.jh.precisecontrolcom.controlopinion.ui.StartControlOpinionActivity;
import com.jh.precisecontrolcom.patrol.activitys.InspectionResultsActivity;
import com.jh.precisecontrolcom.patrol.activitys.LawReviewActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListInfoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionPhotoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionSettingActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckReportActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckReportInfoActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolLawManagerActivity;
import com.jh.precisecontrolcom.patrol.activitys.SceneCheckActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A store's patrol, from the check list to the outcome and its documents. */
@RunWith(RobolectricTestRunner.class)
public class PatrolInspectTest {
    /**
     * Server for the current test; waitRecord polls its collections for what the screens sent.
     */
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
        // Finds the patrol interface by component name and interface name, the same way other
        // components reach it, and casts it without a check. A null result would make the caller's
        // next call throw.
        return (IPatrolInspectInterface) ImplerControl.getInstance()
                .getImpl(PreciseConstants.COMPONENTNAME, IPatrolInspectInterface.InterfaceName, null);
    }

    /** The registered impl loads the settings and the store's check items and opens the check list. */
    @Test
    public void startingAPatrolOpensTheCheckListOfTheStore() {
        Activity host = host();
        patrol().gotoPatrolInputActivity(host, "s-1001", "");
        PatrolCheckOptionListActivity list = started(host, PatrolCheckOptionListActivity.class);
        // Store s-1001 has four check items on the server, and they are kept in the static list
        // that the screens share.
        assertEquals(4, PatrolCheckOptionUtils.getCheckList().size());
        // The list is built once the location (the settings' position) answers with an address.
        waitText(list, "环境卫生");
    }

    /** Opens the store's check list, sets every unchosen result to passed and submits; answers the stored record. */
    private JsonObject submit(PatrolCheckOptionListActivity list) {
        // The shared static list is edited in place, so the screen submits these statuses. A
        // status already chosen through the dialog is kept.
        for (com.jh.precisecontrolinterface.model.OptionCheck check : PatrolCheckOptionUtils.getCheckList()) {
            if (check.getStatus() == null || check.getStatus().isEmpty()) {
                // An unchosen item is submitted as "1", while the failed dialog choice is sent as
                // "0", as the submission test asserts.
                check.setStatus("1");
            }
        }
        list.submitOptionData();
        // The new record is found by its Location value, because its id is created by the screen.
        return waitRecord(server, "paInspectRecords", "Location", "北京市东城区东华门街道"); // at the place the location reports
    }

    private PatrolCheckOptionListActivity checkList(Activity host) {
        patrol().gotoPatrolInputActivity(host, "s-1001", "");
        PatrolCheckOptionListActivity list = started(host, PatrolCheckOptionListActivity.class);
        waitText(list, "环境卫生");
        return list;
    }

    /** A result chosen from an item's labelled choices is submitted, and the way of checking is a setting kept on the server. */
    @Test
    public void theResultsAreSubmittedAndTheSettingSaved() {
        Activity host = host();
        PatrolCheckOptionListActivity list = checkList(host);
        // Tapping the first item's status view opens a dialog of labelled results.
        list.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_status1).performClick();
        android.app.AlertDialog choices = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 is the failed choice. Picking it stores Status "0" on po-101, the first item
        // in OptionList.
        assertEquals("不合格", choices.getListView().getAdapter().getItem(1));
        org.robolectric.Shadows.shadowOf(choices).clickOnItem(1);
        JsonObject record = submit(list);
        assertEquals("s-1001", record.get("StoreId").getAsString());
        // The latitude is submitted together with the located Location, not taken from the store.
        assertEquals("39.9288", record.get("Latitude").getAsString());
        JsonObject first = record.getAsJsonArray("OptionList").get(0).getAsJsonObject();
        assertEquals("po-101", first.get("InspectOptionId").getAsString());
        assertEquals("0", first.get("Status").getAsString());
        PatrolCheckOptionSettingActivity settings = open(PatrolCheckOptionSettingActivity.class,
                new android.content.Intent(host, PatrolCheckOptionSettingActivity.class).putExtra("storeId", "s-1001"));
        // Tapping turn_photo changes how items are checked, and the change is stored in paSettings
        // as State "0".
        settings.findViewById(com.jh.commonlib.precisecontrolcom.R.id.turn_photo).performClick();
        waitRecord(server, "paSettings", "State", "0");
        waitFor(settings::isFinishing); // the reply is handled before the next test starts
    }

    /** A volume key pressed on the check list leaves it open. */
    @Test
    public void aVolumeKeyLeavesTheCheckListOpen() {
        PatrolCheckOptionListActivity list = checkList(host());
        // Both the down and up events are dispatched, as a real key press would send them. The
        // screen must not finish in response.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(list.isFinishing());
    }

    /** The inspection notice shows the store's company and place. */
    @Test
    public void theInspectionNoticeShowsTheStore() {
        Activity host = host();
        PatrolCheckReportActivity.startActivity(host, "s-1001", "", "", true, 1);
        PatrolCheckReportActivity notice = started(host, PatrolCheckReportActivity.class);
        // The notice loads the store's company name from the server, and the wait ends once that
        // name is shown.
        waitText(notice, "河畔面馆餐饮有限公司");
    }

    /** A check item's guided photo screen shows the item; the later items photographed already, its last photo opens the item list. */
    @Test
    public void theGuidedPhotoScreenShowsTheItem() {
        Activity host = host();
        patrol().gotoPatrolInputActivity(host, "s-1001", "");
        waitText(started(host, PatrolCheckOptionListActivity.class), "环境卫生");
        // The camera permission is granted before the photo screen opens, so the shutter can
        // become usable there.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        // Indexes 1, 2 and 3 are the other three of the four items, which leaves item 0 as the
        // only one without photos.
        for (int i = 1; i < 4; i++) {
            PatrolCheckOptionUtils.getCheckList().get(i).setHadPhoto(true);
        }
        new PatrolInspectInterfaceImpl().gotoPatrolCheckPhotoActivity(host, "s-1001",
                PatrolCheckOptionUtils.getCheckList().get(0), "", 0);
        PatrolCheckOptionPhotoActivity photo = started(host, PatrolCheckOptionPhotoActivity.class);
        waitText(photo, "地面、台面清洁无油污");
        android.view.View shutter = photo.findViewById(com.jh.commonlib.precisecontrolcom.R.id.self_photobtn);
        // Each poll clicks only while the shutter is clickable, so no click is sent while it is
        // disabled. The loop ends once the screen finishes.
        waitFor(() -> {
            if (shutter.isClickable()) {
                shutter.performClick(); // each of the item's two guides
            }
            return photo.isFinishing();
        });
        // The item list is started from the photo activity itself, so that activity's shadow holds
        // the intent, not the host's.
        assertEquals(PatrolCheckOptionListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
    }

    /** The outcome choices come from the server and the chosen one is saved. */
    @Test
    public void theOutcomeIsChosenAndSaved() {
        InspectionResultsActivity results = open(InspectionResultsActivity.class,
                InspectionResultsActivity.getIntent(host(), "s-1002", "st-1001", "ir-1001", 1));
        // clickRow taps the row that holds the found text, which selects that outcome.
        clickRow(waitText(results, "检查合格，本次巡查结束"));
        results.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_submit).performClick();
        JsonObject saved = waitRecord(server, "paInspectResults", "SubTaskId", "st-1001");
        // The passed outcome is stored as TitleId "1".
        assertEquals("1", saved.get("TitleId").getAsString());
    }

    /** The supervision opinion is shown, and a new one written for a sub-task is stored. */
    @Test
    public void theSupervisionOpinionIsShownAndWritten() {
        Activity host = host();
        PatrolControlOpinionActivity.toStartActivity(host, "st-1001", "ir-1001");
        // The existing opinion for st-1001 is loaded from the server and must show its text.
        waitText(started(host, PatrolControlOpinionActivity.class), "三日内维修冷藏设备");
        // Opens the writing screen for a different sub-task, st-2002, so the stored opinion is
        // distinct from the one shown above.
        StartControlOpinionActivity.StartControlOpinionActivity(host, true, "", "st-2002", false);
        StartControlOpinionActivity write = started(host, StartControlOpinionActivity.class);
        ((android.widget.EditText) write.getWindow().getDecorView().findViewWithTag("opinion_edit")).setText("限期整改");
        // The edit field is found by its tag and the submit button by its label.
        waitText(write, "提交").performClick();
        assertEquals("限期整改", waitRecord(server, "paOpinions", "SubTaskId", "st-2002").get("Opinion").getAsString());
    }

    /** A submitted record shows its items and links to its documents; the opinion written at its outcome opens from its link. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // the outcome list shows its last row (a phone's height)
    public void theSubmittedRecordLinksItsDocuments() {
        Activity host = host();
        PatrolCheckOptionListActivity list = checkList(host);
        submit(list);
        // After the submit, the outcome screen is started by the list activity, so it is fetched
        // from the list's started intents.
        InspectionResultsActivity results = started(list, InspectionResultsActivity.class);
        // The record id that the outcome screen received is used later to open this same record's
        // detail page.
        String recordId = results.getIntent().getStringExtra("recordId");
        // With this outcome chosen, the screen moves on to the opinion writer after the upload.
        clickRow(waitText(results, "监督意见书"));
        results.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_submit).performClick();
        // The success toast shows that the upload has finished before the writing screen is
        // fetched.
        waitFor(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        StartControlOpinionActivity write = started(results, StartControlOpinionActivity.class);
        ((android.widget.EditText) write.getWindow().getDecorView().findViewWithTag("opinion_edit")).setText("停业整顿三日");
        waitText(write, "提交").performClick();
        // The stored opinion is awaited by its text, because its id is created by the screen.
        waitRecord(server, "paOpinions", "Opinion", "停业整顿三日");
        // Opened with the record id, so the page shows this submission's items and document links.
        patrol().gotoPatrolInputInfoActivity(host, "s-1001", "", recordId);
        PatrolCheckOptionListInfoActivity info = started(host, PatrolCheckOptionListInfoActivity.class);
        waitText(info, "地面、台面清洁无油污");
        // Both an item and the result-record link must be shown before the opinion link is tapped.
        waitText(info, "检查结果记录表");
        clickRow(waitText(info, "监督意见书"));
        PatrolControlOpinionActivity opinion = started(info, PatrolControlOpinionActivity.class);
        waitText(opinion, "停业整顿三日");
        // The opinion page also names the inspected unit, using the store's company name.
        waitText(opinion, "受检单位：Riverside Noodle House");
    }

    /** The check result record page is opened with the store's address; its share address names the record. */
    @Test
    public void theResultRecordOpensTheStoresPage() {
        Activity host = host();
        PatrolCheckReportInfoActivity.startActivity(host, "http://127.0.0.1/record?storeId=s-1002", "st-1001", "s-1002");
        PatrolCheckReportInfoActivity page = started(host, PatrolCheckReportInfoActivity.class);
        // The page keeps the address it was given unchanged, as getUrl shows.
        assertEquals("http://127.0.0.1/record?storeId=s-1002", page.getUrl());
        clickRow(waitText(page, "分享"));
        // Waits until some dialog is showing after the share row is tapped.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        String url = waitRecord(server, "paShares", "SubTaskId", "st-1001").get("Url").getAsString();
        // The shared address must point at the record page for s-1002 and end with SubTaskId; the
        // parameters between the two are not checked.
        assertTrue(url, url.contains("InspectionResultRecord.html?storeId=s-1002&") && url.endsWith("&SubTaskId=st-1001"));
    }

    /** The on-site verification sheet shows who checked and the items. */
    @Test
    public void theOnSiteSheetShowsTheCheck() {
        SceneCheckActivity sheet = open(SceneCheckActivity.class, SceneCheckActivity.getIntent(host(), "s-1002", "st-1001"));
        // The checker's name and an item text both come from the on-site data for st-1001.
        waitText(sheet, "李明");
        waitText(sheet, "进货查验记录完整");
        // the sheet's result, in its footer under the items, is laid out with a size
        final android.widget.TextView result = (android.widget.TextView) sheet.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_view);
        // A height above zero shows that the footer has been laid out, not just given text.
        waitFor(() -> result.getText().length() > 0 && result.getHeight() > 0);
    }

    /** The on-site sheet loaded through its background service reaches the handler of its loaded data. */
    @Test
    public void theOnSiteSheetLoadedInTheBackgroundReachesItsHandler() {
        // A one-slot holder that the anonymous handler can write to, because captured locals must
        // be effectively final.
        final Object[][] loaded = new Object[1][];
        com.jh.precisecontrolcom.selfexamination.net.EventHandler handler = new com.jh.precisecontrolcom.selfexamination.net.EventHandler() {
            @Override
            public void onloadSceneCheckDataSuccessed(Object... object) {
                loaded[0] = object;
            }
        };
        com.jh.precisecontrolcom.selfexamination.net.EventHandler.Event[] events = com.jh.precisecontrolcom.selfexamination.net.EventHandler.Event.values();
        // The handler is registered for every event and removed in finally, so a failed assertion
        // cannot leave it registered for later tests.
        com.jh.precisecontrolcom.selfexamination.net.EventHandler.addEventHandler(events, handler);
        try {
            com.jh.precisecontrolcom.selfexamination.net.params.SceneCheckParam param = new com.jh.precisecontrolcom.selfexamination.net.params.SceneCheckParam();
            param.setStoreId("s-1002");
            param.setSubTaskId("st-1001");
            // The load runs in the background and reports through the event handler; it does not
            // return the data.
            com.jh.precisecontrolcom.patrol.service.SceneCheckServiceProcessing.loadSceneCheckData(param, host());
            waitFor(() -> loaded[0] != null);
            // The handler receives 0 in the first slot and the SceneCheckResponse in the second.
            assertEquals(0, loaded[0][0]);
            assertEquals("李明", ((com.jh.precisecontrolcom.selfexamination.net.dto.SceneCheckResponse) loaded[0][1]).getContent().getExecutorName());
        } finally {
            com.jh.precisecontrolcom.selfexamination.net.EventHandler.removeEventHandler(events, handler);
        }
    }

    /**
     * A failing patrol given 巡查整改 waits in 待复查 with its deadline; its 现场核查 lists the item that failed, and the photographed
     * re-check, passed, moves the record on and shows on the on-site sheet.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // the lists lay out all their rows
    public void aFailedPatrolIsRecheckedOnSite() {
        Activity host = host();
        // Store s-1003 is patrolled here, and its record joins the re-check queue.
        patrol().gotoPatrolInputActivity(host, "s-1003", "");
        final PatrolCheckOptionListActivity list = started(host, PatrolCheckOptionListActivity.class);
        waitText(list, "环境卫生");
        // The notice view must be visible before the first result is chosen.
        waitFor(() -> list.findViewById(com.jh.commonlib.precisecontrolcom.R.id.notice_rel).getVisibility() == android.view.View.VISIBLE);
        list.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_status1).performClick();
        // Picks the failed result for the first item, as in the submission test.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        submit(list);
        InspectionResultsActivity results = started(list, InspectionResultsActivity.class);
        // This outcome issues a rectification form with a deadline, which places the record in the
        // re-check queue.
        clickRow(waitText(results, "发出巡查整改单，限期整改"));
        results.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_submit).performClick();
        waitFor(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        PatrolLawManagerActivity manager = open(PatrolLawManagerActivity.class, new android.content.Intent(host, PatrolLawManagerActivity.class));
        // The second tab lists the records awaiting re-check: two are pending, this one included.
        manager.findViewById(com.pelmedor.commonlib.R.id.law_second_btn).performClick();
        waitText(manager, "待复查(2)");
        android.view.View row = waitText(manager, "Harbour Bakery");
        // Climbs from the store-name text to the nearest ancestor that also holds the
        // on-site-check link, which is the whole row.
        while (PatrolTestSupport.text(row, "现场核查") == null) {
            row = (android.view.View) row.getParent();
        }
        // the rectification's deadline: the days its form (巡查整改单) gives from today, not yet due
        assertNotNull(PatrolTestSupport.dump(row), PatrolTestSupport.text(row, java.time.LocalDate.now().plusDays(7) + "  未到期"));
        // Opens the on-site check for this row, passing the row's sub-task.
        clickRow(PatrolTestSupport.text(row, "现场核查"));
        final LawReviewActivity review = started(manager, LawReviewActivity.class);
        waitText(review, "地面、台面清洁无油污");
        // Only the failed item is listed, so another item's text is absent.
        assertEquals(null, PatrolTestSupport.text(review.getWindow().getDecorView(), "防蝇防鼠设施完好"));
        // A photo is taken first, and then result 0 is chosen from the dialog; the record checked
        // below then reads as passed.
        review.findViewById(com.jh.commonlib.precisecontrolcom.R.id.option_photo).performClick();
        review.findViewById(com.jh.commonlib.precisecontrolcom.R.id.result_view).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Each poll presses commit again, and the wait ends once the review screen finishes.
        waitFor(new PatrolTestSupport.Condition() {
            @Override
            public boolean holds() {
                review.findViewById(com.jh.commonlib.precisecontrolcom.R.id.commit_view).performClick();
                return review.isFinishing();
            }
        });

        PatrolLawManagerActivity after = open(PatrolLawManagerActivity.class, new android.content.Intent(host, PatrolLawManagerActivity.class));
        after.findViewById(com.pelmedor.commonlib.R.id.law_second_btn).performClick();
        // After the pass, the queue holds one record fewer.
        waitText(after, "待复查(1)");
        // The sub-task id comes from the review screen's intent, which ties the re-check back to
        // its stored record.
        String subTaskId = review.getIntent().getStringExtra("subTaskId");
        // After the re-check, the stored record's ReformStatusRemark reads as passed.
        assertEquals("已通过", waitRecord(server, "paInspectRecords", "SubTaskId", subTaskId).get("ReformStatusRemark").getAsString());
        // The on-site sheet for the same sub-task now shows the re-checked item together with the
        // checker.
        SceneCheckActivity sheet = open(SceneCheckActivity.class, SceneCheckActivity.getIntent(host, "s-1003", subTaskId));
        waitText(sheet, "地面、台面清洁无油污");
        waitText(sheet, "李明");
    }
}
