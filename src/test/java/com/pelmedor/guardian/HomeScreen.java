/*
 * Runs the launcher twice against the StandInServer, once signed out and once after signing in
 * from the settings, and prints every visible non-empty text on its screen to standard output.
 * show gives the home page's requests time to answer before print walks the view tree.
 */
package com.pelmedor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jh.common.login.ILoginService;

import standin.server.StandInServer;

/**
 * The start command (README), not a test: starts the server stand-in, then the launcher under Robolectric, and
 * prints the texts its screen shows. Surefire's default pattern leaves it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
    @Test
    public void show() throws Exception {
        // The server listens on StandInServer.configuredPort() and is stopped in finally even if
        // building a screen throws.
        StandInServer server = StandInServer.start(StandInServer.configuredPort());
        try {
            show("signed out");
            // Signs in through ILoginService with the user from the settings, so the second pass
            // builds a new HomeActivity as that user.
            ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
            show("signed in as " + ILoginService.getIntance().getLoginUserName());
        } finally {
            server.stop();
        }
    }

    private static void show(String who) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { // let the home page's requests come back
            // Fifty rounds of 100 ms give about five seconds of real time. Each round runs
            // whatever the main looper has queued, so answers that arrive from other threads get
            // handled.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("=== the launcher, " + who + ", shows:");
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // An invisible view is skipped along with its whole subtree, so texts inside hidden
        // containers never print.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indentation to the printed line.
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
