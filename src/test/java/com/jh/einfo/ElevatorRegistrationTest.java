/*
 * Drives the elevator registration hub and its part forms under Robolectric, against a local
 * server that is started, with a sign-in, before each test and stopped after. The hub shows a
 * status text for each part, either "未完成" or "已完成", loaded from the server. Each part form is
 * started from the hub, filled through its views, dialogs and wheel pickers, then submitted. Where
 * the hub must see the outcome, the test passes the form's result back with receiveResult, using
 * the intent the hub started. Outcomes are checked on the hub, on reopened list and detail
 * screens, or directly in the server's einfoElevators collection. The helpers pick, pickDate,
 * wheel and waitUntilFinished wrap the dialog and finishing steps the tests repeat.
 */
package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.BuildingManagementActivity;
import com.jh.einfo.settledIn.activity.ElevatorBasicInformationActivity;
import com.jh.einfo.settledIn.activity.ElevatorExpansionInformationActivity;
import com.jh.einfo.settledIn.activity.ElevatorFactoryInformationActivity;
import com.jh.einfo.displayInfo.activities.ElevatorDetailsActivity;
import com.jh.einfo.displayInfo.activities.ElevatorExtendInfoActivity;
import com.jh.einfo.displayInfo.activities.UseCompanyElevatorActivity;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The registration hub shows which parts of an elevator's record are filled (computed by the server), and a part saved comes back. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorRegistrationTest {
    /**
     * Reassigned when the outage test restarts the server, so tearDown stops whichever server is
     * running at the end.
     */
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

    /** From 使用单位电梯's 入驻: a new elevator must start with its basic record; registered with its photo on a building picked by its area, and given its extension numbers, it is listed and its extension info shows. */
    @Test
    public void aNewElevatorIsRegisteredAndShowsUnderItsUsingUnit() {
        EinfoTestSupport.pickDefaultStore("ent-3002", "朝阳物业服务中心");
        Activity caller = EinfoTestSupport.caller();
        UseCompanyElevatorActivity.toStartActivity(caller);
        UseCompanyElevatorActivity list = EinfoTestSupport.open(UseCompanyElevatorActivity.class, EinfoTestSupport.nextStarted(caller));
        // rv_left starts the hub with no elevator yet.
        list.findViewById(com.jh.einfo.R.id.rv_left).performClick();
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(list));
        final TextView basic = (TextView) hub.findViewById(com.jh.einfo.R.id.build_basic_stats);
        // Waiting for this text also waits until the hub's statuses have loaded, so the next click
        // is judged on real statuses.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "未完成".equals(basic.getText().toString());
            }
        });
        // While the basic part is unfinished, the factory part does not open: no activity is
        // started and a toast asks for the basic record first.
        hub.findViewById(com.jh.einfo.R.id.build_factory_rel).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("请先填写基本信息", ShadowToast.getTextOfLatestToast());

        hub.findViewById(com.jh.einfo.R.id.build_basic_rel).performClick();
        // The intent is kept because receiveResult needs the same intent to route the form's
        // result back to the hub.
        Intent basicIntent = EinfoTestSupport.nextStarted(hub);
        final ElevatorBasicInformationActivity form = EinfoTestSupport.open(ElevatorBasicInformationActivity.class, basicIntent);
        assertTrue(EinfoTestSupport.textView(form.getWindow().getDecorView(), "请选择电梯类型").getWidth() > 0); // the pickers ask until picked
        // pickDate accepts whatever date each dialog opens on.
        pickDate(form, com.jh.einfo.R.id.basic_registrationDate);
        pickDate(form, com.jh.einfo.R.id.basic_maintenancedate);
        pick(form, com.jh.einfo.R.id.basic_buildingname, 1); // 国贸写字楼
        // Picking the building fills the administrative division from that building's area. The
        // parts are joined with no separators.
        assertEquals("北京市北京市朝阳区建外街道永安里社区国贸写字楼",
                ((TextView) form.findViewById(com.jh.einfo.R.id.basic_administrativedivision)).getText().toString());
        ((TextView) form.findViewById(com.jh.einfo.R.id.basic_devicecode)).setText("31101101052010009");
        ((TextView) form.findViewById(com.jh.einfo.R.id.basic_elevatorname)).setText("国贸写字楼2号梯");
        // Type and variety each take the first choice on their wheel.
        pick(form, com.jh.einfo.R.id.basic_elevatortype, 0);
        pick(form, com.jh.einfo.R.id.basic_equipmentvariety, 0);
        // The positioning row starts the address picker, which the test opens itself.
        form.findViewById(com.jh.einfo.R.id.basic_lin_positioning).performClick();
        Intent place = EinfoTestSupport.nextStarted(form);
        com.jh.live.activitys.SelectStoreAddressActivity picker = EinfoTestSupport.open(com.jh.live.activitys.SelectStoreAddressActivity.class, place);
        // no position is known yet: the picker shows none, not "null"
        assertTrue(EinfoTestSupport.texts(picker).toString(), !EinfoTestSupport.texts(picker).toString().contains("null"));
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "请输入详细地址").setText("建国门外大街1号");
        // Confirming sets the picker's result, which is then passed back to the form with the
        // intent the form started.
        EinfoTestSupport.textView(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(form).receiveResult(place, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        EinfoTestSupport.uploadPhoto(form, com.jh.einfo.R.id.basic_photo);
        // The form calls finish after submitting, so the test waits for that before it reads the
        // form's result.
        form.findViewById(com.jh.einfo.R.id.option_submit).performClick();
        waitUntilFinished(form);
        // The hub receives the form's result here. The wait below then expects the basic status to
        // read 已完成.
        shadowOf(hub).receiveResult(basicIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "已完成".equals(basic.getText().toString());
            }
        });

        hub.findViewById(com.jh.einfo.R.id.build_expansion_rel).performClick();
        final ElevatorExpansionInformationActivity extension = EinfoTestSupport.open(ElevatorExpansionInformationActivity.class,
                EinfoTestSupport.nextStarted(hub));
        // Use takes the first choice and brand the second. The extension screen is later checked
        // for 安居.
        pick(extension, com.jh.einfo.R.id.expansion_use, 0);
        pick(extension, com.jh.einfo.R.id.expansion_brand, 1);
        ((TextView) extension.findViewById(com.jh.einfo.R.id.expansion_velocity)).setText("2");
        ((TextView) extension.findViewById(com.jh.einfo.R.id.expansion_wheel)).setText("520");
        // Speed 2 and wheel diameter 520 were typed as text. They are read back later from
        // tv_elevator_speed and tv_elevator_diam.
        extension.findViewById(com.jh.einfo.R.id.option_submit).performClick();
        // This result is not passed back to the hub, because the hub is not checked again.
        waitUntilFinished(extension);

        // A new list is built from the caller's intent instead of reusing the old one, so it loads
        // after both parts were saved.
        UseCompanyElevatorActivity again = EinfoTestSupport.open(UseCompanyElevatorActivity.class, new Intent(caller, UseCompanyElevatorActivity.class));
        EinfoTestSupport.waitForText(again, "国贸写字楼2号梯");
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) again.findViewById(com.jh.einfo.R.id.rl_usecompany);
        // Scrolls to the last adapter position and idles the main looper, so the rows at the end
        // are laid out before the click searches by name.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // click returns whether it found and clicked a row with that text, hence the assertTrue.
        assertTrue(com.pelmedor.shortvideo.VideoShopTestSupport.click(rows, "国贸写字楼2号梯"));
        ElevatorDetailsActivity details = EinfoTestSupport.open(ElevatorDetailsActivity.class, EinfoTestSupport.nextStarted(again));
        // The device code typed into the basic form shows that the details belong to the new
        // record.
        EinfoTestSupport.waitForText(details, "31101101052010009");
        details.findViewById(com.jh.einfo.R.id.tv_elevator_extend_info).performClick();
        ElevatorExtendInfoActivity shown = EinfoTestSupport.open(ElevatorExtendInfoActivity.class, EinfoTestSupport.nextStarted(details));
        final TextView diameter = (TextView) shown.findViewById(com.jh.einfo.R.id.tv_elevator_diam);
        // The extension info loads asynchronously, so the test waits for the diameter before
        // reading the speed directly.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "520".equals(diameter.getText().toString());
            }
        });
        assertEquals("2", ((TextView) shown.findViewById(com.jh.einfo.R.id.tv_elevator_speed)).getText().toString());
        EinfoTestSupport.assertShows(shown, "安居");
        EinfoTestSupport.assertShows(shown, "曳引轮直径"); // each value under its label
    }

    /** Taps the field and confirms the date its picker shows. */
    private static void pickDate(Activity form, int field) {
        // Relies on getLatestDialog being the date dialog that this click just opened.
        form.findViewById(field).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.jh.einfo.R.id.btn_confirm).performClick();
    }

    /** Taps the field once its choices have come, turns the wheel to the choice at index and confirms. */
    private static void pick(Activity form, int field, int index) {
        final android.app.Dialog[] shown = new android.app.Dialog[1];
        // The latest dialog from before is remembered, so an earlier dialog that is still the
        // latest is not mistaken for the new one.
        final android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        final View view = form.findViewById(field);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // The field is clicked on every poll because its choices may not have arrived yet.
                // Until they do, no new showing dialog appears.
                view.performClick();
                shown[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return shown[0] != null && shown[0] != before && shown[0].isShowing();
            }
        });
        ((android.widget.NumberPicker) wheel(shown[0].getWindow().getDecorView())).setValue(index);
        EinfoTestSupport.textView(shown[0].getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Depth-first search for the first NumberPicker in the view tree. A leaf that is not a
     * ViewGroup ends the loop at once, and a tree with no wheel returns null.
     */
    private static View wheel(View v) {
        if (v instanceof android.widget.NumberPicker) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * isFinishing turns true once the screen has called finish. The tests take that as the sign
     * that a submit has been handled.
     */
    private static void waitUntilFinished(final Activity screen) {
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * Edits the manufacturer of the existing elevator el-1, then checks that the server stored the
     * new name and that the form finished with RESULT_OK.
     */
    @Test
    public void savesTheFactoryRecordOfAnElevator() {
        Activity caller = EinfoTestSupport.caller();
        // Opens the hub directly for elevator el-1 of store ent-3002, without going through the
        // list.
        BuildingManagementActivity.startBuildingManagementActivity(caller, "el-1", "ent-3002");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final TextView factory = (TextView) hub.findViewById(com.jh.einfo.R.id.build_factory_status);
        // Waits for the statuses to load first, since the first test shows the factory part is
        // refused until the basic part is known to be done.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "已完成".equals(factory.getText().toString());
            }
        });
        hub.findViewById(com.jh.einfo.R.id.build_factory_rel).performClick();
        Intent intent = EinfoTestSupport.nextStarted(hub);
        final ElevatorFactoryInformationActivity form = EinfoTestSupport.open(ElevatorFactoryInformationActivity.class, intent);
        final TextView maker = (TextView) form.findViewById(com.jh.einfo.R.id.equipment_manufacturer);
        // The form fills itself from the server. The test waits for the stored name before
        // editing, so the later load cannot overwrite the edit.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "通达电梯有限公司".equals(maker.getText().toString());
            }
        });
        maker.setText("安居电梯制造厂");
        form.findViewById(com.jh.einfo.R.id.option_submit).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // Looks for the el-1 record and returns false until the record is present.
                for (JsonObject o : server.collection("einfoElevators")) {
                    if ("el-1".equals(o.get("Id").getAsString())) {
                        return "安居电梯制造厂".equals(o.get("Manufacturer").getAsString());
                    }
                }
                return false;
            }
        });
        // the reply reaches the screen after the server has stored the record
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return form.isFinishing();
            }
        });
        // The form reports RESULT_OK only after the checks above confirm that the server stored
        // the record.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** With no network when the hub opens, its statuses are unknown; the extension record can still be opened. */
    @Test
    public void theExtensionOpensWhenTheStatusesCouldNotLoad() {
        // Stopping the server before the hub opens makes its status request fail. A toast then
        // marks the failure.
        server.stop();
        Activity caller = EinfoTestSupport.caller();
        BuildingManagementActivity.startBuildingManagementActivity(caller, "el-1", "ent-3002");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // A new server is assigned to the field so that tearDown stops it.
        server = EinfoTestSupport.startServer();
        // The expansion part opens even though no statuses loaded, unlike the factory part, which
        // is gated on the basic part.
        hub.findViewById(com.jh.einfo.R.id.build_expansion_rel).performClick();
        assertEquals(ElevatorExpansionInformationActivity.class.getName(),
                EinfoTestSupport.nextStarted(hub).getComponent().getClassName());
    }

    /** The registration date is picked on the date wheels and written into the form. */
    @Test
    public void picksTheRegistrationDateOfAnElevator() {
        Activity caller = EinfoTestSupport.caller();
        BuildingManagementActivity.startBuildingManagementActivity(caller, "el-1", "ent-3002");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        // Waiting for a loaded status makes sure the hub is ready before the basic row is clicked.
        EinfoTestSupport.waitForText(hub, "已完成");
        hub.findViewById(com.jh.einfo.R.id.build_basic_rel).performClick();
        ElevatorBasicInformationActivity form = EinfoTestSupport.open(ElevatorBasicInformationActivity.class,
                EinfoTestSupport.nextStarted(hub));
        TextView date = (TextView) form.findViewById(com.jh.einfo.R.id.basic_registrationDate);
        // Clearing the field means the check depends only on what the dialog writes.
        date.setText("");
        date.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.jh.einfo.R.id.btn_confirm).performClick();
        // Expects a dash-separated date with a four-digit year and a one- or two-digit month and
        // day, so unpadded months also pass.
        assertTrue(date.getText().toString(), date.getText().toString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
    }
}
