package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.einfo.settledIn.activity.BuildingManagementActivity;
import com.jh.einfo.settledIn.activity.ElevatorBasicInformationActivity;
import com.jh.einfo.settledIn.activity.ElevatorFactoryInformationActivity;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** EI7: the registration hub shows which parts of an elevator's record are filled (computed by the server), and a part saved comes back. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorRegistrationTest {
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
    public void aNewElevatorMustStartWithItsBasicRecord() {
        Activity caller = EinfoTestSupport.caller();
        BuildingManagementActivity.startBuildingManagementActivity(caller, "", "");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final TextView basic = (TextView) hub.findViewById(com.jh.einfo.R.id.build_basic_stats);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "未完成".equals(basic.getText().toString());
            }
        });
        hub.findViewById(com.jh.einfo.R.id.build_factory_rel).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals("请先填写基本信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheFactoryRecordOfAnElevator() {
        Activity caller = EinfoTestSupport.caller();
        BuildingManagementActivity.startBuildingManagementActivity(caller, "el-1", "ent-3002");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        final TextView factory = (TextView) hub.findViewById(com.jh.einfo.R.id.build_factory_status);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "已完成".equals(factory.getText().toString());
            }
        });
        hub.findViewById(com.jh.einfo.R.id.build_factory_rel).performClick();
        Intent intent = EinfoTestSupport.nextStarted(hub);
        final ElevatorFactoryInformationActivity form = EinfoTestSupport.open(ElevatorFactoryInformationActivity.class, intent);
        final TextView maker = (TextView) form.findViewById(com.jh.einfo.R.id.equipment_manufacturer);
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                return "通达电梯有限公司".equals(maker.getText().toString());
            }
        });
        maker.setText("安居电梯制造厂");
        form.findViewById(com.jh.einfo.R.id.option_submit).performClick();
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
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
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** The registration date is picked on the date wheels and written into the form. */
    @Test
    public void picksTheRegistrationDateOfAnElevator() {
        Activity caller = EinfoTestSupport.caller();
        BuildingManagementActivity.startBuildingManagementActivity(caller, "el-1", "ent-3002");
        final BuildingManagementActivity hub = EinfoTestSupport.open(BuildingManagementActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(hub, "已完成");
        hub.findViewById(com.jh.einfo.R.id.build_basic_rel).performClick();
        ElevatorBasicInformationActivity form = EinfoTestSupport.open(ElevatorBasicInformationActivity.class,
                EinfoTestSupport.nextStarted(hub));
        TextView date = (TextView) form.findViewById(com.jh.einfo.R.id.basic_registrationDate);
        date.setText("");
        date.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.jh.einfo.R.id.btn_confirm).performClick();
        assertTrue(date.getText().toString(), date.getText().toString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
    }
}
