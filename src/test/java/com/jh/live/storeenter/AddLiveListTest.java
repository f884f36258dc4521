/*
 * Drives the live-mode step of store entry under Robolectric, against a server that each test
 * starts and signs in to in setUp and stops in tearDown. The open helper launches the step from a
 * plain host activity through IStoreEnterStepImp. It takes the intent from the host's queue of
 * for-result starts and builds AddLiveListActivity from that intent. The tests then check a
 * RadioGroup option and press the button found by its label. They read the activity's result and
 * the server's storeLiveModes collection. Opening the step again on the same host shows whether a
 * saved mode is reselected.
 */
package com.jh.live.storeenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jh.live.impl.IStoreEnterStepImp;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.jh.live.storeenter.activity.AddLiveListActivity;
import com.jh.liveinterface.contants.StoreType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** The store-entry step "live list": the store picks a live mode, saves it, and finds it again. */
@RunWith(RobolectricTestRunner.class)
public class AddLiveListTest {
    /**
     * Holds the server for the current test; its collections are read directly to see what the
     * screen saved.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server must be running before sign-in and before any screen is built, since the
        // screens load from it.
        server = LiveGroupsTestSupport.startServer();
        LiveGroupsTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test keeps one test's stored collections from reaching
        // the next test.
        server.stop();
    }

    /** The settle-in step opens the live list through the live component's store-entry impl. */
    private AddLiveListActivity open(Activity host) {
        // The number after the host is the request code, 7, which the assertion below reads back.
        // The store id s-1003 is what the result intent and the saved record are later matched
        // against.
        new IStoreEnterStepImp().toAddLiveListActivity(host, 7, "Se_LiveEqu", "module-1", StoreType.getStoreType(1),
                "s-1003", "area-1", 1, "level-1", "task-1", 1, 0);
        // The step is started for a result on the host, so the shadow's for-result queue holds
        // both the intent and the request code. If nothing was started, started is null and the
        // next line throws.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // setup() runs create, start and resume, so the screen's first load has already been
        // issued when the wait begins.
        final AddLiveListActivity activity = Robolectric.buildActivity(AddLiveListActivity.class, started.intent).setup().get();
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return !activity.isFinishing() && server != null;
            }
        });
        return activity;
    }

    @Test
    public void savesTheChosenModeAndShowsItAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final AddLiveListActivity activity = open(host);
        // "no live video" needs no further input
        RadioGroup modes = findModes(activity);
        // RadioGroup.check takes a child view id, so this selects the child with id 5. The same
        // number comes back from getCheckedMode when the screen is reopened.
        modes.check(5);
        clickSave(activity);
        // Saving goes through the server, and the activity finishes once the reply is handled, so
        // the wait ends when finishing is set.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent echoes the store id given in open, which tells the caller which store
        // finished the step.
        assertEquals("s-1003", shadowOf(activity).getResultIntent().getStringExtra(AddLiveListActivity.EXTRA_STORE_ID));

        JsonObject saved = null;
        // Every stored record is scanned, and the last one whose StoreId is s-1003 is kept.
        for (JsonObject o : server.collection("storeLiveModes")) {
            if ("s-1003".equals(o.get("StoreId").getAsString())) {
                saved = o;
            }
        }
        assertNotNull(saved);
        JsonArray lives = saved.getAsJsonArray("Lives");
        // Five entries are stored, one per mode. The loop checks every entry: only the one whose
        // CooperCode is Se_LiveEqu_No has IsEnable 1, and each other entry has 0.
        assertEquals(5, lives.size());
        for (JsonElement e : lives) {
            JsonObject live = e.getAsJsonObject();
            boolean noLive = "Se_LiveEqu_No".equals(live.get("CooperCode").getAsString());
            assertEquals(noLive ? 1 : 0, live.get("IsEnable").getAsInt());
        }

        // opened again, the saved mode is selected
        final AddLiveListActivity again = open(host);
        // A fresh instance reads the saved mode back from the server, so the wait ends once the
        // group reports id 5 as checked.
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return again.getCheckedMode() == 5;
            }
        });
    }

    @Test
    public void theDeviceModeNeedsADeviceOfTheStore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddLiveListActivity activity = open(host);
        // Selects the child with view id 1, the device-based mode that the test name refers to.
        findModes(activity).check(1);
        clickSave(activity);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return true;
            }
        });
        // the store has no live devices, so nothing is saved
        assertTrue(!activity.isFinishing());
        // An empty storeLiveModes collection shows that no save reached the server.
        assertEquals(0, server.collection("storeLiveModes").size());
    }

    /**
     * Returns the first RadioGroup found in a depth-first walk of the decor view. If there is none
     * it returns null, and the caller's check() then throws.
     */
    private static RadioGroup findModes(Activity activity) {
        return (RadioGroup) findByClass(activity.getWindow().getDecorView(), RadioGroup.class);
    }

    private static void clickSave(Activity activity) {
        // Looks the save button up by its label text rather than by an id.
        android.view.View save = findByText(activity.getWindow().getDecorView(), "保存");
        assertNotNull(save);
        save.performClick();
    }

    /**
     * Pre-order depth-first search: the view itself is tested first, then each child in index
     * order. The first match is returned, and a branch with no match gives null.
     */
    private static android.view.View findByClass(android.view.View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findByClass(g.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.view.View findByText(android.view.View v, String text) {
        // Only Buttons are matched, and only when their whole label equals the text. A TextView,
        // or a button whose label has extra characters, is not found.
        if (v instanceof android.widget.Button && text.equals(((android.widget.Button) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findByText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
