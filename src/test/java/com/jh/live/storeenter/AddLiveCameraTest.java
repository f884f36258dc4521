/*
 * Adds a live camera to store s-1003 through the store-entry screens and checks both the refused
 * path and the accepted one. The test starts from a plain host activity, opens the live list
 * through IStoreEnterStepImp, taps its add button and builds AddLiveCameraActivity from the intent
 * the list started for a result. A wrong EZVIZ key must bring the platform's toast. A serial
 * number and title on the other device kind must finish the form with RESULT_OK and leave a record
 * in the server's storeLives collection. Feeding that result back to the list must then make it
 * show the new camera's title.
 */
package com.jh.live.storeenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.live.impl.IStoreEnterStepImp;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.jh.live.storeenter.activity.AddLiveCameraActivity;
import com.jh.live.storeenter.activity.AddLiveListActivity;
import com.jh.liveinterface.contants.StoreType;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** From the store-entry live list a live camera is added to the store by its serial number; a wrong EZVIZ key is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddLiveCameraTest {
    /**
     * Started in setUp and stopped in tearDown, and read directly to find the saved device.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsACameraThatTheLiveListThenShows() {
        // A bare Activity serves as the caller, since toAddLiveListActivity needs one to start the
        // list for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new IStoreEnterStepImp().toAddLiveListActivity(host, 7, "Se_LiveEqu", "module-1", StoreType.getStoreType(1),
                "s-1003", "area-1", 1, "level-1", "task-1", 1, 0);
        // The list is built from the intent the host recorded as started for a result.
        final AddLiveListActivity list = Robolectric.buildActivity(AddLiveListActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        findButton(list.getWindow().getDecorView(), "添加直播设备").performClick();
        // The add button starts the camera form for a result; this record is kept so its intent
        // can be handed back to the list at the end.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddLiveCameraActivity.class.getName(), started.intent.getComponent().getClassName());

        final AddLiveCameraActivity add = Robolectric.buildActivity(AddLiveCameraActivity.class, started.intent).setup().get();
        // the device kinds offered are the app's camera modules on the server (no platform module among them)
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // rb_gb_platform turning GONE shows the form has applied the server's module list,
                // so the checks below see the final choices.
                return add.findViewById(R.id.rb_gb_platform).getVisibility() == View.GONE;
            }
        });
        assertEquals(View.VISIBLE, add.findViewById(R.id.rb_ezive).getVisibility());
        add.findViewById(R.id.rb_ezive).performClick();
        // the key field asks for the key in the words the form refuses an empty one with, and 确定
        // stays on screen below the scrolling form
        assertEquals("请输入appKey", ((EditText) add.findViewById(R.id.et_appkey)).getHint().toString());
        // A positive height shows the confirm button is laid out on screen.
        assertTrue(add.findViewById(R.id.tv_confim).getHeight() > 0);
        // an EZVIZ key the platform does not know is refused with the platform's words
        ((EditText) add.findViewById(R.id.et_appkey)).setText("wrong-key");
        ((EditText) add.findViewById(R.id.et_appsecret)).setText("wrong-secret");
        // With the wrong key sent, the form stays open and shows the platform's toast text.
        add.findViewById(R.id.tv_confim).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return "appKey不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Switching to rb_pelmedor moves the form to the serial-number field used below.
        add.findViewById(R.id.rb_pelmedor).performClick();
        ((EditText) add.findViewById(R.id.et_device_sn)).setText("SN-7788");
        ((TextView) add.findViewById(R.id.tv_live_title_content)).setText("后厨");
        add.findViewById(R.id.tv_confim).performClick();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The form finishes itself once the device has been accepted, and its result code
                // is read afterwards.
                return add.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject saved = null;
        // Scans every stored live record; records without Sn are skipped, and if several match the
        // last one wins.
        for (JsonObject o : server.collection("storeLives")) {
            if (o.has("Sn") && "SN-7788".equals(o.get("Sn").getAsString())) {
                saved = o;
            }
        }
        assertNotNull(saved);
        assertEquals("s-1003", saved.get("StoreId").getAsString());
        assertEquals("后厨", saved.get("LiveTitle").getAsString());

        // back in the live list, the store's devices are fetched again and show the new camera
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The list fetches its devices again after the result, so the 后厨 label is awaited rather
        // than read once.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return findText(list.getWindow().getDecorView(), "后厨") != null;
            }
        });
    }

    /**
     * Depth-first search returning the first Button whose whole text matches, or null when none
     * does.
     */
    private static Button findButton(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Skips buttons and edit fields, so a match is a plain label in the list rather than a control
     * or typed input.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && !(v instanceof Button) && !(v instanceof EditText)
                && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
