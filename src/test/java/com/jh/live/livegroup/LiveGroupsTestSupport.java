package com.jh.live.livegroup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jh.common.login.ILoginService;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** What the live-groups tests share: the server stand-in, the signed-in user, waiting for replies. */
public final class LiveGroupsTestSupport {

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

    /** Runs the main looper until the condition holds (replies of the server stand-in come back on it). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting");
        }
    }
}
