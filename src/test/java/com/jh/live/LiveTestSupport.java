/*
 * Shared helpers for the live tests. They start the server, sign in the configured user, fetch the
 * part's registered impls, and take and open activities in the order they were started. They also
 * wait on conditions while running the main looper, and search the visible view tree for texts.
 * Every wait goes through waitFor, so each helper fails with an AssertionError after about ten
 * seconds. Activities are consumed from the application's started queue, so openNext must be
 * called once for each start, in order.
 */
package com.jh.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** What the live-core tests share: the server stand-in, the signed-in user (u-1001), the part's impls, waiting. */
final class LiveTestSupport {

    /**
     * A check that is polled repeatedly by waitFor until it returns true.
     */
    interface Condition {
        boolean holds();
    }

    private LiveTestSupport() {
    }

    /**
     * Each call starts a new server on the configured port, so the caller must stop it before the
     * next start.
     */
    static StandInServer startServer() {
        return StandInServer.start(StandInServer.configuredPort());
    }

    static void signIn() {
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
    }

    /** A screen of another component, from which the part is reached. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The part's impl registered by the Application under LiveComponent. */
    @SuppressWarnings("unchecked")
    static <T> T impl(String interfaceName) {
        // The impl is looked up by interface name under the LiveComponent key; the caller's type
        // parameter fixes the cast, so a wrong type only fails when the result is used.
        return (T) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, interfaceName, null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity started from anywhere (activity or application context). */
    static Intent nextStarted() {
        // A one-element array lets the anonymous Condition hand its result back to this method.
        final Intent[] found = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Reading the next started activity also removes it from the queue, so one started
                // activity is returned by only one call.
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Opens the next started activity, which must be of the given type. */
    static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = nextStarted();
        // The intent is already taken from the queue when this check fails, so it cannot be read
        // again.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return open(type, intent);
    }

    static void waitFor(Condition condition) {
        // The deadline is wall-clock time, about ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper 100 ms of simulated time forward, so posted and
            // delayed UI work runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.holds()) {
                return;
            }
            try {
                // The short real sleep gives background threads, such as requests to the server,
                // time to finish.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt status set for the caller.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last idle and check after the deadline, so that work finished during the final sleep
        // still counts.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting");
        }
    }

    static void waitForText(final Activity activity, final String text) {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return find(activity, text) != null;
                }
            });
        } catch (AssertionError e) {
            // Replaces the bare timeout with every text currently visible, to show what the screen
            // did display.
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(activity));
        }
    }

    static void waitForStored(final StandInServer server, final String collection, final int size) {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    // Waits for an exact size, so a record too many fails just as one too few
                    // does.
                    return server.collection(collection).size() == size;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(collection + " holds " + server.collection(collection) + "; last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    static JsonObject last(StandInServer server, String collection) {
        List<JsonObject> all = server.collection(collection);
        // Assumes at least one record; an empty collection throws IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    /** The first visible text view whose text contains text. */
    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View v, String text) {
        // A view that is not visible hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on containment, so "abc" is found in a view showing "xabcx"; children are
        // searched depth-first in order.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing exactly text (or its clickable parent, or its row of a list). */
    static void click(final Activity activity, final String text) {
        final View[] found = new View[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                found[0] = exact(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        View v = found[0];
        // Walks up from the text to the first clickable ancestor. If none is clickable, the loop
        // stops at the topmost view and that one is clicked.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            // Rows of a list are clicked through the list itself, with the row's position and an
            // id of 0, so that item listeners fire.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first visible text view showing exactly text. */
    static View exact(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Unlike find, the text must be equal, so a label that only contains the text is skipped.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = exact(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list used in failure messages.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
