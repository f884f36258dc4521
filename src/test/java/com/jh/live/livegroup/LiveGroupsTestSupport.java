/*
 * Shared helpers for the live-group tests. They start the StandInServer on its configured port,
 * sign in from the settings, post a patrol record through the app's own HTTP utility, and poll the
 * main looper until a condition holds. Server replies come back on the main looper, so every wait
 * keeps idling it between checks. patrol uses the same wait to block until its post has succeeded.
 */
package com.jh.live.livegroup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.net.PatrolCheckManagerContants;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** What the live-groups tests share: the server stand-in, the signed-in user, waiting for replies. */
public final class LiveGroupsTestSupport {

    /**
     * Single-method predicate polled by waitFor; its one abstract method also lets lambdas
     * implement it.
     */
    public interface Condition {
        boolean holds();
    }

    private LiveGroupsTestSupport() {
    }

    public static StandInServer startServer() {
        return StandInServer.start(StandInServer.configuredPort());
    }

    public static void signIn() {
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
    }

    /** An inspector's patrol of a store, as the patrol component submits it: one check item a status ("0" failed, "1" passed). */
    public static void patrol(String storeId, String userId, String... statuses) {
        // The body holds one record with the store and user, plus one option per status with ids
        // in argument order: patrol(s, u, "1", "0") sends "item-0" passed and "item-1" failed.
        JsonObject body = new JsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("StoreId", storeId);
        record.addProperty("UserId", userId);
        body.add("record", record);
        JsonArray options = new JsonArray();
        for (int i = 0; i < statuses.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("InspectOptionId", "item-" + i);
            option.addProperty("Status", statuses[i]);
            options.add(option);
        }
        body.add("options", options);
        final boolean[] done = new boolean[1];
        HttpRequestUtils.postHttpData(body, PatrolCheckManagerContants.SaveInspectInfo(), new ICallBack<Object>() {
            @Override
            public void success(Object reply) {
                done[0] = true;
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The error is thrown inside the callback, which runs while waitFor idles the
                // looper, so a failed post surfaces in the calling test.
                throw new AssertionError(errMsg);
            }
        }, Object.class);
        waitFor(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (replies of the server stand-in come back on it). */
    public static void waitFor(Condition condition) {
        // Ten-second wall-clock deadline; each round idles the looper and checks, then sleeps 20
        // ms so replies from other threads can be posted back.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns at once, without the final check.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle and check after the deadline, so a reply posted during the final sleep
        // still counts before the timeout error.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting");
        }
    }
}
