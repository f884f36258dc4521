package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.host;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.started;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.text;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.patrol.activitys.InspectionResultsActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCheckOptionListActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.eventControler.EventControler;
import com.jh.publicintelligentsupersion.views.DateWheels;
import com.jh.precisecontrolcom.selfexamination.activitys.ExamineExplainActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfExamineMangerAcitvity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfRectificationListActivity;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.model.ReFormSuccessEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import standin.server.StandInServer;

/** Choosing self-inspection pictures and issuing a rectification sheet from them; the store rectifying it. */
@RunWith(RobolectricTestRunner.class)
public class ReformSheetTest {
    /**
     * A fresh server per test; the tests read its collections to check what the app sent.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // startServer always binds StandInServer.configuredPort(), so each test starts on the same
        // port.
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Stopping here frees the configured port for the next test's setUp.
        server.stop();
    }

    @Test
    public void picturesChosenBecomeAnIssuedSheet() {
        // two stores send today's self-inspection photos, Riverside twice for the same item
        SelfExamTestSupport.Condition sent = new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Treats the disappearance of the item's local row as the upload having finished;
                // the same condition is reused after each of the three keeps below.
                return OptionCheckDao.getInstantion(RuntimeEnvironment.getApplication()).getByOptionid("io-101") == null;
            }
        };
        // Status 3 stores the path as the already uploaded address; keepResult first clears the
        // item's rows, so each photo must be uploaded before the next is kept.
        SelfExamTestSupport.keepResult("s-1001", "io-101", 3, "http://pics/riverside-kitchen.jpg");
        FiveLocationDataUpUtils.checkToStartUpLoad(RuntimeEnvironment.getApplication());
        waitFor(sent);
        // A second Riverside photo of the same item, so the server holds two Riverside pictures of
        // io-101; only one goes on the sheet.
        SelfExamTestSupport.keepResult("s-1001", "io-101", 3, "http://pics/riverside-kitchen-noon.jpg");
        FiveLocationDataUpUtils.checkToStartUpLoad(RuntimeEnvironment.getApplication());
        waitFor(sent);
        // Harbour Bakery (s-1003) sends the same item, giving the list a second store.
        SelfExamTestSupport.keepResult("s-1003", "io-101", 3, "http://pics/harbour-kitchen.jpg");
        FiveLocationDataUpUtils.checkToStartUpLoad(RuntimeEnvironment.getApplication());
        waitFor(sent);

        Activity host = host();
        // started below fails unless the host's last started intent names this activity.
        SelfExamineMangerAcitvity.toStartActivity(host, "0");
        final SelfExamineMangerAcitvity pictures = started(host, SelfExamineMangerAcitvity.class);
        // the screen opens on the pictures already rectified; its button turns to those not rectified
        text(pictures.getWindow().getDecorView(), "已整改/未整改").performClick();
        // Turning the filter reloads the list behind a dialog; waiting for the latest dialog to
        // close keeps the date change after that reload.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // the screen opens on yesterday; the user picks today
        pictures.findViewById(R.id.ll_selfexamine_time).performClick();
        // The latest dialog is taken to be the date picker opened by the time row.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DateWheels) SelfExamTestSupport.find(picker.getWindow().getDecorView(), DateWheels.class)).setDate(Calendar.getInstance());
        text(picker.getWindow().getDecorView(), "确定").performClick();
        waitShown(pictures, "Riverside Noodle House");
        waitShown(pictures, "Harbour Bakery");

        // check the first picture of the first store and start a sheet
        firstPictureCheck(pictures.findViewById(R.id.rv_img)).performClick();
        View flow = text(pictures.getWindow().getDecorView(), "发起整改");
        // The start button is expected to be enabled once one picture is checked.
        assertEquals(true, flow.isEnabled());
        flow.performClick();
        // getNextStartedActivity consumes the intent, so the sheet is built from it directly
        // rather than through started.
        Intent sheetIntent = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ReorganizeControlActivity.class.getName(), sheetIntent.getComponent().getClassName());

        final ReorganizeControlActivity sheet = Robolectric.buildActivity(ReorganizeControlActivity.class, sheetIntent).setup().get();
        waitShown(sheet, "后厨卫生");
        text(sheet.getWindow().getDecorView(), "整改说明").performClick();
        Intent explain = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ExamineExplainActivity.class.getName(), explain.getComponent().getClassName());
        // The explanation screen is never run; its result is fed back as if the user had typed the
        // text and confirmed.
        shadowOf(sheet).receiveResult(explain, Activity.RESULT_OK,
                new Intent().putExtra(ExamineExplainActivity.EXTRA_EXPLAIN, "请清洁后厨地面"));
        // Counting first lets the wait below detect exactly one new record.
        final int before = server.collection("seReforms").size();
        text(sheet.getWindow().getDecorView(), "发起整改").performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return server.collection("seReforms").size() == before + 1;
            }
        });
        List<JsonObject> all = server.collection("seReforms");
        // The newest record is taken as the last in the collection.
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("s-1001", saved.get("StoreId").getAsString());
        assertEquals("请清洁后厨地面", saved.get("ReformText").getAsString());
        assertEquals(1, saved.get("ReformState").getAsInt());
        assertEquals("io-101", saved.getAsJsonArray("OptionList").get(0).getAsJsonObject().get("InspectOptionId").getAsString());
        // Only the checked picture is on the sheet; the noon photo of the same item is left out.
        assertEquals("[\"http://pics/riverside-kitchen.jpg\"]", saved.getAsJsonArray("OptionList").get(0).getAsJsonObject().get("ViolationPics").toString());
        // Asserted only as present, since the test never picks an end time.
        assertNotNull(saved.get("ReformEndTime"));
        // the sheet closes and the pictures reload (their answer comes before the filter is turned)
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits both for the sheet to close and for the pictures screen's reload dialog,
                // so the filter turns below act on reloaded data.
                return sheet.isFinishing() && !ShadowDialog.getLatestDialog().isShowing();
            }
        });

        // the picture put on the sheet now shows among those rectified; Riverside's other picture of the item stays among the others
        pictures.findViewById(R.id.bn_selfexamine_reorganize).performClick();
        // First turn: rectified pictures; only Riverside's sheet picture is here, and Harbour has
        // none.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(pictures, "Riverside Noodle House") && !shows(pictures, "Harbour Bakery");
            }
        });
        // Second turn: back to unrectified, where Riverside's noon photo and Harbour's photo both
        // remain.
        pictures.findViewById(R.id.bn_selfexamine_reorganize).performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(pictures, "Riverside Noodle House") && shows(pictures, "Harbour Bakery");
            }
        });
    }

    /** A failing patrol's 发出巡查整改单 opens a sheet built from the patrol (store, failed item, its photo); issued, it is the patrol's. The store rectifies it. */
    @Test
    public void aFailedPatrolsSheetIsBuiltFromItAndIssued() {
        // The patrol screen is reached through the component interface for store s-1002, as
        // another component would open it.
        Activity host = host();
        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                IPatrolInspectInterface.InterfaceName, null)).gotoPatrolInputActivity(host, "s-1002", "");
        // The start may come after a reply, so peek (which does not consume) is polled before
        // started takes the intent.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        final PatrolCheckOptionListActivity list = started(host, PatrolCheckOptionListActivity.class);
        waitShown(list, "环境卫生");
        // Waits until the notice row is visible before the first option is answered.
        waitFor(() -> list.findViewById(R.id.notice_rel).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.option_status1).performClick();
        // Picks the second entry of the dialog opened by the first option's status button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        for (OptionCheck check : PatrolCheckOptionUtils.getCheckList()) {
            check.setStatus(check.getStatus() == null || check.getStatus().isEmpty() ? "1" : check.getStatus());
        }
        // The first check's first guide gets its photo address set directly; it becomes the
        // sheet's ViolationPics asserted below.
        PatrolCheckOptionUtils.getCheckList().get(0).getInspectOptionGuideList().get(0).setNetImgPath("http://pics/green-leaf-floor.jpg");
        // Submits directly rather than through a button.
        list.submitOptionData();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        final InspectionResultsActivity results = started(list, InspectionResultsActivity.class);
        waitShown(results, "发出巡查整改单");
        // clickRow climbs from the matching text to the nearest view with a click listener,
        // stopping below a RecyclerView.
        SelfExamTestSupport.clickRow(results.getWindow().getDecorView(), "发出巡查整改单");
        results.findViewById(R.id.result_submit).performClick();
        waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
        ReorganizeControlActivity sheet = started(results, ReorganizeControlActivity.class);
        waitShown(sheet, "Green Leaf Pharmacy");
        waitShown(sheet, "地面、台面清洁无油污");
        text(sheet.getWindow().getDecorView(), "发起整改").performClick();
        // The results screen's recordId is the patrol record, and the saved sheet is looked up by
        // it as SourceId.
        final String recordId = results.getIntent().getStringExtra("recordId");
        waitFor(() -> SelfExamTestSupport.find(server, "seReforms", "SourceId", recordId) != null);
        JsonObject saved = SelfExamTestSupport.find(server, "seReforms", "SourceId", recordId);
        assertEquals("4", saved.get("ReformSource").getAsString());
        assertEquals("s-1002", saved.get("StoreId").getAsString());
        assertEquals("[\"http://pics/green-leaf-floor.jpg\"]", saved.getAsJsonArray("OptionList").get(0).getAsJsonObject().get("ViolationPics").toString());

        // The store opens the sheet from its 整改 list; the patrol item's camera opens the photo screen with the item's
        // guides; with the photo it sends back the sheet is submitted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SelfRectificationListActivity mine = Robolectric.buildActivity(SelfRectificationListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfRectificationListActivity.class).putExtra("storeId", "s-1002")).setup().get();
        // The list row is found by the number the server gave the sheet.
        waitShown(mine, saved.get("ReformNum").getAsString());
        SelfExamTestSupport.clickRow(mine.getWindow().getDecorView(), saved.get("ReformNum").getAsString());
        final ReorganizeControlActivity store = started(mine, ReorganizeControlActivity.class);
        waitShown(store, "地面、台面清洁无油污");
        store.findViewById(R.id.iv_reorganize_photo).performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        SelfInspectOptionPhotoActivity camera = started(store, SelfInspectOptionPhotoActivity.class);
        waitShown(camera, "拍摄后厨卫生全景");
        // Instead of shooting, the photo is handed back by posting the event the sheet listens
        // for, carrying the new picture's address.
        EventControler.getDefault().post(new ReFormSuccessEvent("http://pics/green-leaf-floor-clean.jpg", "2"));
        text(store.getWindow().getDecorView(), "提交整改").performClick();
        // The sheet's state becomes 2 once the store submits.
        waitFor(() -> SelfExamTestSupport.find(server, "seReforms", "SourceId", recordId).get("ReformState").getAsInt() == 2);
    }

    /** The check box (second child) of the first picture cell (a FrameLayout holding a CustomSelfExamineView). */
    private static View firstPictureCheck(View v) {
        // A picture cell is a FrameLayout with exactly two children, the first a
        // CustomSelfExamineView; its second child is the check box.
        if (v instanceof android.widget.FrameLayout && ((android.view.ViewGroup) v).getChildCount() == 2
                && ((android.view.ViewGroup) v).getChildAt(0) instanceof com.jh.precisecontrolcom.selfexamination.view.CustomSelfExamineView) {
            return ((android.view.ViewGroup) v).getChildAt(1);
        }
        // Children are searched in order, depth first, so the first matching cell in layout order
        // wins; null when no cell is found.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = firstPictureCheck(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSheetIsShownWithItsItemsAndTheStoreIsReminded() {
        Activity host = host();
        // rf-1 is the sheet id that the reminder record is later matched on as ReformId.
        ReorganizeControlActivity.toStartAcitivty(host, 3, "Riverside Noodle House", "rf-1", true, "", false);
        final ReorganizeControlActivity sheet = started(host, ReorganizeControlActivity.class);
        waitShown(sheet, "后厨地面有油污");
        // The reminder is checked by the server gaining a seReformReminders record for rf-1.
        text(sheet.getWindow().getDecorView(), "督促整改").performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return SelfExamTestSupport.find(server, "seReformReminders", "ReformId", "rf-1") != null;
            }
        });

        // The store opens the sheet from its rectification list, photographs the item and submits it;
        // opened again, the sheet shows the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The store's view of the same sheet, opened from its list rather than from the host.
        final ReorganizeControlActivity store = fromStoreList();
        waitShown(store, "后厨卫生");
        store.findViewById(R.id.iv_reorganize_photo).performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Peeks without consuming, and requires specifically the photo screen; that screen
                // is never built in this test.
                Intent next = shadowOf(store).peekNextStartedActivity();
                return next != null && SelfInspectOptionPhotoActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        // The posted event supplies the rectification photo in place of the camera.
        EventControler.getDefault().post(new ReFormSuccessEvent("http://pics/kitchen-fixed.jpg", "2"));
        text(store.getWindow().getDecorView(), "提交整改").performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The sheet is found by its own Id here, since it was not built from a patrol.
                return SelfExamTestSupport.find(server, "seReforms", "Id", "rf-1").get("ReformState").getAsInt() == 2;
            }
        });
        // A newly opened copy of the sheet must show exactly one submitted photo in its
        // rv_update_img list.
        SelfExamTestSupport.waitPhotos(fromStoreList(), 1);
    }

    /** The store's rectification list, and the sheet ZG202405001 opened from it. */
    private static ReorganizeControlActivity fromStoreList() {
        // The list is always for store s-1001, which owns ZG202405001.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfRectificationListActivity.class).putExtra("storeId", "s-1001");
        SelfRectificationListActivity list = Robolectric.buildActivity(SelfRectificationListActivity.class, intent).setup().get();
        // Waits for the server's list reply before clicking the row.
        waitShown(list, "ZG202405001");
        SelfExamTestSupport.clickRow(list.getWindow().getDecorView(), "ZG202405001");
        // started fails if the row click opened anything other than the sheet.
        return started(list, ReorganizeControlActivity.class);
    }
}
