/*
 * Drives rectification sheets through the app's screens against the server: a store's own list
 * filtered by state, the management fragment opening a sheet, the government's tabs under the
 * patrol plan home (remind, pass, re-edit with a new deadline), that tab after the screen is
 * recreated, and the store's side, both a rectified sheet without submit and a notified sheet
 * photographed and submitted. Each next screen is built with Robolectric from the intent the
 * previous one started, and each step waits on the main looper until the server's reply shows. Two
 * private helpers read a popup and a presenter out of screens by reflection.
 */
package com.jh.precisecontrolcom.selfexamination;

import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.shows;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.text;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitFor;
import static com.jh.precisecontrolcom.selfexamination.SelfExamTestSupport.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.messagecenter.JHMessage;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenter;
import com.jh.precisecontrolcom.message.activities.NotityAbnormalContentActivity;
import com.jh.precisecontrolcom.message.database.PreciseAbnoramlOperate;
import com.jh.precisecontrolcom.patrolnew.activity.PatrolTaskManagerActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.ReorganizeControlActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectOptionPhotoActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfRectificationListActivity;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfExamineManagerFragment;
import com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeBusinessActivity;
import com.jh.precisecontrolcom.selfexamination.reorganize.government.edit.ReorganizeGovernmentEditActivity;
import com.jh.precisecontrolcom.selfexamination.reorganize.government.show.ReorganizeGovernmentShowActivity;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.publicintelligentsupersion.views.DateWheels;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import standin.server.StandInServer;

/** A store's sheets by state, the government's management list and view, the store's side. */
@RunWith(RobolectricTestRunner.class)
public class ReformManagementTest {
    /**
     * Started before each test, before sign-in, and stopped after it; assertions read its
     * seReforms and seReformReminders collections.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = SelfExamTestSupport.startServer();
        SelfExamTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storeSheetsAreFilteredByState() {
        // The list is asked for store s-1001; its first load shows two sheet numbers and leaves
        // ZG202404007 out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfRectificationListActivity.class).putExtra("storeId", "s-1001");
        final SelfRectificationListActivity list = Robolectric.buildActivity(SelfRectificationListActivity.class, intent).setup().get();
        waitShown(list, "ZG202405001");
        waitShown(list, "ZG202403002");
        assertFalse(shows(list, "ZG202404007"));

        // Tapping the state area opens a PopupWindow, whose content is not part of the activity's
        // window, so its option text is found through the popup's own content view.
        list.findViewById(R.id.state_contaienr).performClick();
        PopupWindow popup = popupOf(list);
        text(popup.getContentView(), "已逾期").performClick();
        // Choosing 已逾期 reloads the list: the wait holds once the first sheet is gone while the
        // second still shows.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !shows(list, "ZG202405001") && shows(list, "ZG202403002");
            }
        });
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so renaming
     * the field or moving it to a parent class makes this fail as an AssertionError.
     */
    private static PopupWindow popupOf(Object screen) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("selfRectificationPopu");
            f.setAccessible(true);
            return (PopupWindow) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theManagementListOpensASheet() {
        // A bare FragmentActivity hosts the fragment; it gets an empty Bundle as arguments, and
        // commitNow attaches it at once so its views exist before the waits.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfExamineManagerFragment manager = new SelfExamineManagerFragment();
        manager.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        waitShown(host, "ZG202405001");
        waitShown(host, "ZG202404007");

        // A sheet waiting for rectification (state 1) opens the sheet screen in its view mode 3.
        SelfExamTestSupport.waitFor(() -> SelfExamTestSupport.text(host.findViewById(R.id.content_container), "ZG202405001") != null);
        SelfExamTestSupport.clickRow(host.findViewById(R.id.content_container), "ZG202405001");
        // getNextStartedActivity consumes the intent; its extras carry the sheet id and the view
        // mode the row chose.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ReorganizeControlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("rf-1", opened.getStringExtra("id"));
        assertEquals(3, opened.getIntExtra("reorganize_key", 0));
        // Building the sheet screen from that same intent checks that those extras are enough to
        // load the sheet's content.
        Activity sheet = Robolectric.buildActivity(ReorganizeControlActivity.class, opened).setup().get();
        waitShown(sheet, "后厨卫生");
    }

    /** From the 整改管理 tabs of the 巡查计划 tile (the enforcement sheets) the government reminds the store of an open sheet, passes a rectified one and re-edits it. */
    @Test
    public void governmentRemindsPassesAndEditsASheet() {
        Activity start = SelfExamTestSupport.host();
        ((IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                IPatrolInspectInterface.InterfaceName, null)).toPatrolManagerTaskActivity(start);
        // started waits until the start screen or the application has started an activity, and
        // fails if it is any other class.
        final Activity host = SelfExamTestSupport.started(start, PatrolTaskManagerActivity.class);
        waitShown(host, "整改管理");
        SelfExamTestSupport.clickRow(host.getWindow().getDecorView(), "整改管理");
        // The pager exists only after the 整改管理 tab is shown, so the wait checks it is there before
        // looking for a sheet inside it.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return host.findViewById(R.id.vp_manager) != null && text(host.findViewById(R.id.vp_manager), "ZG202405012") != null;
            }
        });
        final ViewPager tabs = (ViewPager) host.findViewById(R.id.vp_manager);
        // the store's self-inspection sheet is no enforcement sheet: the tabs leave it out
        assertNull(text(tabs, "ZG202405001"));
        SelfExamTestSupport.clickRow(tabs, "ZG202405012");
        Activity open = SelfExamTestSupport.started(host, ReorganizeGovernmentShowActivity.class);
        waitShown(open, "后厨卫生");
        // The reminder is seen only on the server: the wait holds once seReformReminders has a
        // record for rf-4.
        open.findViewById(R.id.supervise_view).performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return SelfExamTestSupport.find(server, "seReformReminders", "ReformId", "rf-4") != null;
            }
        });

        ((TabLayout) host.findViewById(R.id.tab_manager)).getTabAt(1).select();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return text(tabs, "ZG202404007") != null;
            }
        });
        SelfExamTestSupport.clickRow(tabs, "ZG202404007");
        final ReorganizeGovernmentShowActivity done = SelfExamTestSupport.started(host, ReorganizeGovernmentShowActivity.class);
        waitShown(done, "冷藏温度");
        // The pass button turning disabled marks that the reply has come back; only then are the
        // sheet's audit flag, the absence of a reminder and the toast checked.
        done.findViewById(R.id.pass_view).performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !done.findViewById(R.id.pass_view).isEnabled();
            }
        });
        assertTrue(SelfExamTestSupport.find(server, "seReforms", "Id", "rf-2").get("IsAudited").getAsBoolean());
        assertNull(SelfExamTestSupport.find(server, "seReformReminders", "ReformId", "rf-2"));
        assertEquals("审核通过", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // rectify again: the edit screen, opened as the view opens it, loads the sheet by its id (its history then names the store)
        final Activity edit = Robolectric.buildActivity(ReorganizeGovernmentEditActivity.class,
                ReorganizeGovernmentEditActivity.getIntent(done, "rf-2", null, 4, -2, "")).setup().get();
        // The tap on 历史 is repeated each turn, since each turn consumes whatever intent was
        // started; the wait holds at the first one whose title is the store's name.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                SelfExamTestSupport.clickRow(edit.getWindow().getDecorView(), "历史");
                Intent history = shadowOf(edit).getNextStartedActivity();
                return history != null && "Harbour Bakery".equals(history.getStringExtra("title"));
            }
        });
        // and lists the sheet's item to edit; its deadline, tapped, takes the date picked
        waitShown(edit, "冷藏温度");
        ((android.support.v7.widget.RecyclerView) edit.findViewById(R.id.recycler_view)).scrollToPosition(1);
        waitFor(() -> edit.findViewById(R.id.tv_end_time_value) != null);
        assertTrue(edit.findViewById(R.id.tv_end_time_value).performClick());
        // The tap on the deadline opens the picker as the latest dialog; the date three days ahead
        // is set on its wheels and confirmed with 确定.
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 3);
        ((DateWheels) SelfExamTestSupport.find(picker.getWindow().getDecorView(), DateWheels.class)).setDate(due);
        text(picker.getWindow().getDecorView(), "确定").performClick();
        // Calendar.MONTH counts from zero, so 1 is added: a month index of 7 must show as 08.
        waitShown(edit, String.format("%d年%02d月%02d日", due.get(Calendar.YEAR), due.get(Calendar.MONTH) + 1, due.get(Calendar.DAY_OF_MONTH)));
    }

    /** The 整改管理 tab, turned (made again from its saved state) and opened again, lists its sheets below the filters. */
    @Test
    public void theManagementTabTurnedStillListsItsSheets() {
        // The controller is kept so recreate can destroy the screen and rebuild it from its saved
        // state.
        org.robolectric.android.controller.ActivityController<PatrolTaskManagerActivity> controller = Robolectric.buildActivity(
                PatrolTaskManagerActivity.class, new Intent(SelfExamTestSupport.host(), PatrolTaskManagerActivity.class)).setup();
        final Activity before = controller.get();
        waitShown(before, "整改管理");
        SelfExamTestSupport.clickRow(before.getWindow().getDecorView(), "整改管理");
        waitFor(() -> before.findViewById(R.id.content_container) != null && text(before.findViewById(R.id.content_container), "ZG202404007") != null);
        controller.recreate();
        // After recreate, controller.get() returns the new instance; the old one is no longer
        // shown, so later steps look only at turned.
        final Activity turned = controller.get();
        waitShown(turned, "整改管理");
        SelfExamTestSupport.clickRow(turned.getWindow().getDecorView(), "整改管理");
        waitFor(() -> turned.findViewById(R.id.content_container) != null && text(turned.findViewById(R.id.content_container), "ZG202404007") != null);
    }

    /** A sheet the store has already rectified shows it no submit. */
    @Test
    public void aRectifiedSheetOffersTheStoreNoSubmit() {
        // rf-2 is opened on the store's side; the check looks only inside the se_button bar.
        final Activity business = Robolectric.buildActivity(ReorganizeBusinessActivity.class,
                ReorganizeBusinessActivity.getIntent(RuntimeEnvironment.getApplication(), "rf-2", "整改通知单", 0, 1, "")).setup().get();
        waitShown(business, "冷藏温度");
        assertFalse(SelfExamTestSupport.showsExactly(business.findViewById(R.id.se_button), "提交"));
    }

    /**
     * The class literal names where mPresenter is declared, so the lookup still works when the
     * screen is given as a plain Activity.
     */
    private static com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeBusinessPresenter presenter(Activity business) {
        try {
            java.lang.reflect.Field f = ReorganizeBusinessActivity.class.getDeclaredField("mPresenter");
            f.setAccessible(true);
            return (com.jh.precisecontrolcom.selfexamination.reorganize.business.ReorganizeBusinessPresenter) f.get(business);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The Cameras shadow set in Config, and install below, let the photo screen take pictures
     * under Robolectric.
     */
    @Test
    @Config(shadows = SelfExamTestSupport.Cameras.class)
    public void storeOpensTheSheetItWasNotifiedOf() {
        SelfExamTestSupport.Cameras.install();
        // Deleting the stored notices first means the list shows only the one pushed below.
        PreciseAbnoramlOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        MessageCenter.getInstance().push(new MessagePacket("24", "1", Collections.singletonList(new JHMessage(
                "{\"title\":\"整改通知单\",\"content\":\"请尽快整改\",\"subType\":\"1\",\"storeId\":\"s-1001\",\"taskId\":\"rf-1\"}"))));
        final NotityAbnormalContentActivity notices = Robolectric.buildActivity(NotityAbnormalContentActivity.class).setup().get();
        waitShown(notices, "整改通知单");
        SelfExamTestSupport.clickRow(notices.getWindow().getDecorView(), "整改通知单");
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(ReorganizeBusinessActivity.class.getName(), opened.getComponent().getClassName());
        // The notice's taskId arrives at the sheet screen as the key_id extra.
        assertEquals("rf-1", opened.getStringExtra("key_id"));
        final Activity business = Robolectric.buildActivity(ReorganizeBusinessActivity.class, opened).setup().get();
        waitShown(business, "后厨卫生");

        // With no photo the submit shown on top stays disabled; the store photographs the rectified item and submits.
        ViewGroup bar = (ViewGroup) business.findViewById(R.id.se_button);
        // The bar may hold more than one button view; the last child is taken as the one drawn on
        // top.
        View submit = bar.getChildAt(bar.getChildCount() - 1).findViewById(R.id.commit_view);
        assertEquals("提交", ((TextView) submit).getText().toString());
        assertFalse(submit.isEnabled());
        // The camera and audio permissions are granted first, so the photo tap can go on to start
        // the photo screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        business.findViewById(R.id.iv_reorganize_photo).performClick();
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The wait only peeks at the intent; it is consumed below to build the camera
                // screen.
                Intent next = shadowOf(business).peekNextStartedActivity();
                return next != null && SelfInspectOptionPhotoActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
        final Activity camera = Robolectric.buildActivity(SelfInspectOptionPhotoActivity.class, shadowOf(business).getNextStartedActivity()).setup().get();
        // The first shot holds once the counter shows (2/2), the second once the camera screen is
        // finishing, so two photos come back.
        SelfExamTestSupport.shoot(camera, new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(camera, "(2/2)");
            }
        });
        SelfExamTestSupport.shoot(camera, new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return camera.isFinishing();
            }
        });
        SelfExamTestSupport.waitPhotos(business, 2);
        // a rectification that names no sheet is refused: nothing is stored and the screen stays
        com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReorganizeBusinessCommitParam commit = presenter(business).getCommitParam();
        commit.setId("");
        int sheets = server.collection("seReforms").size();
        // checkedPerformClick fails when the view is not shown or not enabled, so it also checks
        // that the photos enabled the submit.
        assertTrue(shadowOf(submit).checkedPerformClick());
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "网络不给力".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(sheets, server.collection("seReforms").size());
        assertFalse(business.isFinishing());
        commit.setId("rf-1");
        assertTrue(shadowOf(submit).checkedPerformClick());
        // The id is put back and the submit tapped again; the wait holds once the server's sheet
        // reaches state 2 and the screen is finishing.
        waitFor(new SelfExamTestSupport.Condition() {
            @Override
            public boolean holds() {
                JsonObject sheet = SelfExamTestSupport.find(server, "seReforms", "Id", "rf-1");
                return sheet.get("ReformState").getAsInt() == 2 && business.isFinishing();
            }
        });
        JsonObject sheet = SelfExamTestSupport.find(server, "seReforms", "Id", "rf-1");
        // ReformPics holds the photo paths separated by commas, so two photos give two parts.
        assertEquals(2, sheet.getAsJsonArray("OptionList").get(0).getAsJsonObject().get("ReformPics").getAsString().split(",").length);

        // Opened again from the notice, the sheet shows the photos submitted for the item.
        SelfExamTestSupport.clickRow(notices.getWindow().getDecorView(), "整改通知单");
        final Activity again = Robolectric.buildActivity(ReorganizeBusinessActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        SelfExamTestSupport.waitPhotos(again, 2);
    }
}
