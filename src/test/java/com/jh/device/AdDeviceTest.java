package com.jh.device;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jh.device.activity.AdDeviceBindActivity;
import com.jh.device.activity.AdDeviceListActivity;
import com.jh.employeefiles.StaffDevicesTestSupport;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** SD15: the app's advertising machines, and binding one. */
@RunWith(RobolectricTestRunner.class)
public class AdDeviceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StaffDevicesTestSupport.startServer();
        StaffDevicesTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView openList(final int expected) {
        AdDeviceListActivity list = Robolectric.buildActivity(AdDeviceListActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rcy_ad_device);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == expected;
            }
        });
        return rows;
    }

    @Test
    public void listsTheAppsMachines() {
        openList(2);
    }

    @Test
    public void aBoundMachineIsSavedAndListed() {
        final AdDeviceBindActivity bind = Robolectric.buildActivity(AdDeviceBindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.ad_device_sn)).setText("AD-0099");
        EditText comment = (EditText) bind.findViewById(R.id.ad_device_comment);
        assertEquals("请输入备注（选填）", comment.getHint().toString());
        comment.setText("Counter screen");
        Button save = (Button) bind.findViewById(R.id.ad_device_save);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return bind.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdAdDevices", "SN", "AD-0099");
        assertNotNull(saved);
        assertEquals("Counter screen", saved.get("Remark").getAsString());
        assertEquals("a-1001", saved.get("AppId").getAsString());
        openList(3);
    }
}
