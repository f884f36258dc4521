/*
 * Exercises the elevator relation, list and details screens under Robolectric, against a local
 * server whose collections the tests can also read directly. Each test starts that server and
 * signs in first, and stops the server afterwards. A screen is launched by calling its static
 * starter on a caller activity, then opening the intent that was started. The store a screen works
 * for is set in one of two ways: by saving a default store, or, when the per-user store cache is
 * cleared, by answering the store picker that the app starts from the application context. Checks
 * poll through EinfoTestSupport's wait helpers because the screens load their data asynchronously.
 */
package com.jh.einfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;

import com.jh.einfo.displayInfo.activities.ElevatorDetailsActivity;
import com.jh.einfo.displayInfo.activities.ElevatorRelationActivity;
import com.jh.einfo.displayInfo.activities.MaintenanceElevatorActivity;
import com.jh.einfo.displayInfo.activities.UseCompanyElevatorActivity;
import com.jh.live.activitys.StoreEditListActivity;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** A store's 使用单位电梯 and 维保电梯 come from the server by the role asked; an elevator's details. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorListTest {
    /**
     * Started in setUp. The second test reads its einfoElevators collection to see what the app
     * wrote.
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

    /** 顺捷 relates two of 朝阳物业服务中心's elevators (安达 maintained them): they are 顺捷's 维保电梯 only, and stay the using unit's 使用单位电梯. */
    @Test
    public void elevatorsRelatedAcrossStoresAreListedByRole() {
        Activity caller = EinfoTestSupport.caller();
        // The default store must be set before relateBoth, because the relation screen relates the
        // elevators to this store.
        EinfoTestSupport.pickDefaultStore("mt-2", "顺捷电梯维保公司");
        ElevatorRelationActivity relation = relateBoth(caller);
        // Confirming on the relation screen starts the maintenance list, so the test opens the
        // next intent that the relation screen started.
        MaintenanceElevatorActivity maintained = EinfoTestSupport.open(MaintenanceElevatorActivity.class,
                EinfoTestSupport.nextStarted(relation));
        EinfoTestSupport.waitForText(maintained, "光华大厦1号梯");
        EinfoTestSupport.assertShows(maintained, "光华大厦2号梯");
        EinfoTestSupport.waitForText(used(caller), "暂无数据"); // 顺捷 uses none

        // Each call to used or maintainedBy opens a new screen, so after switching the default
        // store the lists load for the new store.
        EinfoTestSupport.pickDefaultStore("ent-3002", "朝阳物业服务中心");
        UseCompanyElevatorActivity mine = used(caller);
        EinfoTestSupport.waitForText(mine, "光华大厦1号梯");
        EinfoTestSupport.assertShows(mine, "编辑");
        EinfoTestSupport.waitForText(maintainedBy(caller), "暂无数据"); // it maintains none of its own

        EinfoTestSupport.pickDefaultStore("mt-1", "安达电梯维保公司");
        EinfoTestSupport.waitForText(maintainedBy(caller), "暂无数据"); // 安达 no longer maintains them

        // The details title later shows 光华大厦2号梯, which ties the id el-2 to that elevator.
        ElevatorDetailsActivity.toStartActivity(caller, "el-2");
        ElevatorDetailsActivity details = EinfoTestSupport.open(ElevatorDetailsActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(details, "光华大厦2号梯");
        assertTrue(EinfoTestSupport.shows(details, "31101101052010002"));
        EinfoTestSupport.assertShows(details, "扩展信息");
    }

    /** With no default store yet, the elevators are related to the store the user then picks in the store picker. */
    @Test
    public void relatedElevatorsGetTheStorePickedInThePicker() {
        // Saving null under the signed-in user's store_cache_ key clears the default store, so the
        // relation screen must ask through the store picker.
        PBSharedUtils.getInstance().saveObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null);
        Activity caller = EinfoTestSupport.caller();
        relateBoth(caller);

        pick("Green Leaf Pharmacy");
        // Polls the server rather than a screen, and passes once exactly two elevator records
        // carry s-1002 as MainationId. Records without that key, or with a JSON null, are skipped
        // so getAsString is never called on them.
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                int related = 0;
                for (JsonObject o : server.collection("einfoElevators")) {
                    if (o.has("MainationId") && !o.get("MainationId").isJsonNull()
                            && "s-1002".equals(o.get("MainationId").getAsString())) {
                        related++;
                    }
                }
                return related == 2;
            }
        });
    }

    /** With no default store yet, 维保电梯 lists only what the store picked in the store picker maintains. */
    @Test
    public void maintainedElevatorsAreThoseOfTheStorePickedInThePicker() {
        PBSharedUtils.getInstance().saveObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null);
        // The list is opened before pick because no default store is set, and pick then waits for
        // the picker to be started.
        MaintenanceElevatorActivity maintained = maintainedBy(EinfoTestSupport.caller());
        pick("Green Leaf Pharmacy");
        EinfoTestSupport.waitForText(maintained, "暂无数据"); // the pharmacy maintains no elevator
        assertTrue(!EinfoTestSupport.shows(maintained, "光华大厦1号梯"));
    }

    /** Relates 光华大厦1号梯 and 光华大厦2号梯 to the user's store. */
    private static ElevatorRelationActivity relateBoth(Activity caller) {
        ElevatorRelationActivity.toStartActivity(caller);
        ElevatorRelationActivity relation = EinfoTestSupport.open(ElevatorRelationActivity.class,
                EinfoTestSupport.nextStarted(caller));
        // Waiting for the second name makes sure the rows have loaded before they are tapped.
        EinfoTestSupport.waitForText(relation, "光华大厦2号梯");
        EinfoTestSupport.tap(relation, "光华大厦1号梯");
        EinfoTestSupport.tap(relation, "光华大厦2号梯");
        // tv_define confirms the selection. relateBoth returns the relation screen so callers can
        // open whatever it starts next.
        relation.findViewById(com.jh.einfo.R.id.tv_define).performClick();
        return relation;
    }

    /**
     * Starts the using unit's elevator list from caller and opens the intent that was started.
     */
    private static UseCompanyElevatorActivity used(Activity caller) {
        UseCompanyElevatorActivity.toStartActivity(caller);
        return EinfoTestSupport.open(UseCompanyElevatorActivity.class, EinfoTestSupport.nextStarted(caller));
    }

    /**
     * Same as used, but for the maintained-elevator list.
     */
    private static MaintenanceElevatorActivity maintainedBy(Activity caller) {
        MaintenanceElevatorActivity.toStartActivity(caller);
        return EinfoTestSupport.open(MaintenanceElevatorActivity.class, EinfoTestSupport.nextStarted(caller));
    }

    /** Chooses the store in the store picker, which is started from the application. */
    private static void pick(String store) {
        // The one-slot array lets the anonymous Condition hand the intent back, because it can
        // only capture effectively final locals.
        final Intent[] started = new Intent[1];
        EinfoTestSupport.waitFor(new EinfoTestSupport.Condition() {
            public boolean holds() {
                // The picker is started from the application, not from an activity, so the
                // application's shadow is polled until an intent appears.
                return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            }
        });
        StoreEditListActivity picker = EinfoTestSupport.open(StoreEditListActivity.class, started[0]);
        EinfoTestSupport.waitForText(picker, store);
        ListView stores = (ListView) picker.findViewById(com.jh.einfo.R.id.store_edit_listview);
        // Only rows currently laid out as children are searched. The adapter position is the first
        // visible position plus the child index: for example, child 2 with first visible position
        // 0 clicks position 2. Every row that matches is clicked.
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (EinfoTestSupport.textView(stores.getChildAt(i), store) != null) {
                stores.performItemClick(stores.getChildAt(i), stores.getFirstVisiblePosition() + i, 0);
            }
        }
    }
}
