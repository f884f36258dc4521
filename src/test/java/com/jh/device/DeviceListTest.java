/*
 * Tests the store device list, the device bind screen and the device add/edit screen. All three
 * are reached through the IntelligentDeviceInterface entry that ImplerControl returns, against a
 * server started per test with the user signed in. Screens are launched from a host activity and
 * picked up with started(). The tests then drive views and picker dialogs, poll with waitFor, and
 * check records in the server's "sdDevices" collection with find(). Picker options arrive from the
 * server after a screen opens, so several waits read the private lists "types", "places" or
 * "typeList" by reflection. Store "s-1001" is expected to start with two devices.
 */
package com.jh.device;

import static com.jh.employeefiles.StaffDevicesTestSupport.find;
import static com.jh.employeefiles.StaffDevicesTestSupport.host;
import static com.jh.employeefiles.StaffDevicesTestSupport.started;
import static com.jh.employeefiles.StaffDevicesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.device.activity.DeviceBindActivity;
import com.jh.device.activity.DeviceListActivity;
import com.jh.device.view.DeviceListItem;
import com.jh.deviceinterface.constants.IntelligentDeviceContants;
import com.jh.deviceinterface.interfaces.IntelligentDeviceInterface;
import com.jh.employeefiles.StaffDevicesTestSupport;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A store's monitoring devices, their charts, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    /**
     * Started in setUp and stopped in tearDown. Its port appears in the chart URL checked below.
     */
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

    /**
     * Resolves the device component's entry the way other components reach it: by component name
     * and interface name.
     */
    private IntelligentDeviceInterface device() {
        return (IntelligentDeviceInterface) ImplerControl.getInstance().getImpl(
                IntelligentDeviceContants.DEVICECOMPONENTNAME, "IntelligentDeviceInterface", null);
    }

    /**
     * Starts the list for store "s-1001" through the component entry, not directly. It then waits
     * until the content layout has exactly the expected number of child views.
     */
    private LinearLayout openList(Activity host, final int expected) {
        device().gotoStartDeviceListActivity(host, true, "s-1001");
        DeviceListActivity list = started(host, DeviceListActivity.class);
        final LinearLayout content = (LinearLayout) list.findViewById(R.id.device_content);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Each device is expected as one direct child of this layout, so nested views do
                // not count.
                return content.getChildCount() == expected;
            }
        });
        return content;
    }

    @Test
    public void listsTheStoreDevicesWithTheirLegendCharts() {
        LinearLayout content = openList(host(), 2);
        // The cast requires the layout's children to be DeviceListItem views.
        DeviceListItem first = (DeviceListItem) content.getChildAt(0);
        assertEquals("后厨冷冻柜", first.device_title.getText().toString());
        // The expected URL is built on the server's actual port, so the chart's address must
        // follow the server the app is configured with. It carries the device serial, and the
        // store id as the name parameter.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/IntelligentDevice/Legend?chart=line"
                        + "&IntelligentDeviceName=SN-TEMP-01&name=s-1001&code=2-110100",
                shadowOf(first.device_web.getView()).getLastLoadedUrl());
    }

    @Test
    public void aBoundDeviceIsSavedAndListed() {
        Activity host = host();
        DeviceBindActivity.startActivity(host, "s-1001", null, false);
        final DeviceBindActivity bind = started(host, DeviceBindActivity.class);
        // the types come from the server, asked for as the screen opens (a tap before they arrive asks again)
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The private types list is read by reflection. It must be non-empty before the
                // type field is tapped.
                return !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(bind, "types")).isEmpty();
            }
        });
        bind.findViewById(R.id.device_add_type).performClick();
        // Tapping the type field must open a picker dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.patrol_pow_list);
        // Picks the row at position 1 by clicking the view the adapter builds for it. The saved
        // record must then carry the type id "t-hum".
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        ((EditText) bind.findViewById(R.id.device_add_sn)).setText("SN-HUM-09");
        ((EditText) bind.findViewById(R.id.device_add_name)).setText("Dry goods hygrometer");
        bind.findViewById(R.id.device_add_save).performClick();
        // The screen finishes once saving succeeds, so after this the server can be searched.
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return bind.isFinishing();
            }
        });
        JsonObject saved = find(server, "sdDevices", "SN", "SN-HUM-09");
        assertNotNull(saved);
        assertEquals("s-1001", saved.get("StoreId").getAsString());
        assertEquals("t-hum", saved.get("DeviceTypeId").getAsString());
        // Besides the type id, the record must carry the chosen type's threshold list; its first
        // entry's UnitDesc is compared.
        assertEquals("湿度", saved.getAsJsonArray("ThresholdList").get(0).getAsJsonObject().get("UnitDesc").getAsString());
        // Reopening the list from a new host must show three devices: the two seeded ones plus the
        // bound one.
        openList(host(), 3);
    }

    @Test
    public void anAddedDeviceKeepsThePlaceChosen() {
        Activity host = host();
        // A null device id opens the add/edit screen for a new device in store "s-1001". The
        // delete test below passes an existing id instead.
        device().gotoBindOrModDevice(host, null, "s-1001");
        final com.jh.device.activity.DeviceAddActivity add = started(host, com.jh.device.activity.DeviceAddActivity.class);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both picker lists come from the server and must be loaded before either dialog
                // is opened.
                return !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(add, "types")).isEmpty()
                        && !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(add, "places")).isEmpty();
            }
        });
        add.findViewById(R.id.device_add_type).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.patrol_pow_list);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        add.findViewById(R.id.device_add_place).performClick();
        ListView places = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.patrol_pow_list);
        // Picks the place at position 2. The field must then show its name, and the record must
        // store its id "p-hall".
        places.performItemClick(places.getAdapter().getView(2, null, places), 2, 2);
        assertEquals("大厅", ((android.widget.TextView) add.findViewById(R.id.device_add_place)).getText().toString());
        ((EditText) add.findViewById(R.id.device_add_sn)).setText("SN-HALL-01");
        ((EditText) add.findViewById(R.id.device_add_name)).setText("Hall thermometer");
        add.findViewById(R.id.device_add_save).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return add.isFinishing();
            }
        });
        // The place's id, not merely the name shown, must reach the server.
        assertEquals("p-hall", find(server, "sdDevices", "SN", "SN-HALL-01").get("PlaceId").getAsString());
    }

    @Test
    public void anEmptySerialNumberIsRefused() {
        Activity host = host();
        device().gotoBindOrModDevice(host, null, "s-1001");
        final com.jh.device.activity.DeviceAddActivity add = started(host, com.jh.device.activity.DeviceAddActivity.class);
        ((EditText) add.findViewById(R.id.device_add_name)).setText("No serial");
        // Saves with a name but no serial number; the screen must refuse it.
        add.findViewById(R.id.device_add_save).performClick();
        // The condition holds at once, so this waits for nothing in particular. It only pauses
        // before the check that no record reached the server.
        StaffDevicesTestSupport.waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return true;
            }
        });
        // The search is by Name because a refused record would have no serial to search by.
        assertNull(find(server, "sdDevices", "Name", "No serial"));
    }

    @Test
    public void deletingADeviceRemovesItOnTheServer() {
        Activity host = host();
        // An existing device id opens the screen in edit mode with that device's stored fields.
        device().gotoBindOrModDevice(host, "d-1002", "s-1001");
        final com.jh.device.activity.DeviceAddActivity edit = started(host, com.jh.device.activity.DeviceAddActivity.class);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The serial field showing the stored serial means the device has loaded, so the
                // delete acts on a loaded record.
                return "SN-HUM-01".equals(((EditText) edit.findViewById(R.id.device_add_sn)).getText().toString());
            }
        });
        edit.findViewById(R.id.device_add_delete).performClick();
        // Delete first asks for confirmation; the positive button is pressed to go ahead.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return edit.isFinishing();
            }
        });
        // No record with the deleted id may remain on the server.
        assertNull(find(server, "sdDevices", "Id", "d-1002"));
    }

    @Test
    public void theChosenTypeStaysShownOnReturn() {
        Activity host = host();
        device().gotoStartDeviceListActivity(host, true, "s-1001");
        // The list is built from the intent the entry started, through a controller, so the test
        // can later drive its lifecycle.
        ActivityController<DeviceListActivity> controller = Robolectric.buildActivity(DeviceListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        final DeviceListActivity list = controller.get();
        final LinearLayout content = (LinearLayout) list.findViewById(R.id.device_content);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for both the two device rows and the type filter's options, which come in
                // a separate reply.
                return content.getChildCount() == 2
                        && !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(list, "typeList")).isEmpty();
            }
        });
        list.findViewById(R.id.device_choice).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.patrol_pow_list);
        // Choosing the type at position 1 must narrow the list to the single device of that type.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        waitFor(new StaffDevicesTestSupport.Condition() {
            @Override
            public boolean holds() {
                return content.getChildCount() == 1;
            }
        });
        // the user opens another screen and comes back
        controller.pause().stop().restart().start().resume();
        // After the return, the chosen type's label must still be shown and the list must stay
        // filtered to one row, not reset to all devices.
        assertEquals("冷库温度计", ((android.widget.TextView) list.findViewById(R.id.device_type)).getText().toString());
        assertEquals(1, content.getChildCount());
    }
}
