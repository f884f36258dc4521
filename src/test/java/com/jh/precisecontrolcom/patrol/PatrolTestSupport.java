package com.jh.precisecontrolcom.patrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** What the patrol tests share: the server stand-in, the signed-in user, waiting for replies, started screens, texts. */
public final class PatrolTestSupport {

    public interface Condition {
        boolean holds();
    }

    private PatrolTestSupport() {
    }

    public static StandInServer start() {
        StandInServer server = StandInServer.start(StandInServer.configuredPort());
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
        return server;
    }

    /**
     * Runs the main looper until the condition holds (the server's replies come back on it). The
     * looper's clock moves on 50 ms a turn, so the screens' delayed steps run too.
     */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
            throw new AssertionError("timed out waiting (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits until host (or the application) started a screen, then creates and shows it. */
    public static <T extends Activity> T started(final Activity host, Class<T> type) {
        final Intent[] intent = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Implicit intents (system screens such as settings) are passed over.
                while (intent[0] == null || intent[0].getComponent() == null) {
                    intent[0] = shadowOf(host).getNextStartedActivity();
                    if (intent[0] == null) {
                        intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    }
                    if (intent[0] == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first visible TextView under root whose text contains part, or null. */
    public static TextView text(View root, String part) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the activity shows a text containing part. */
    public static TextView waitText(final Activity activity, final String part) {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return text(activity.getWindow().getDecorView(), part) != null;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " for \"" + part + "\" in\n" + dump(activity.getWindow().getDecorView()));
        }
        return text(activity.getWindow().getDecorView(), part);
    }

    /** Every TextView's text under root with its visibility, for a failure's message. */
    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, sb, "");
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, String indent) {
        sb.append(indent).append(v.getClass().getSimpleName()).append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (v instanceof TextView) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb, indent + "  ");
            }
        }
    }

    /** Clicks the nearest view from v upwards that has a click listener (a list row rather than its text). */
    public static void clickRow(View v) {
        View cur = v;
        while (cur != null && !cur.hasOnClickListeners()) {
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        (cur != null ? cur : v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row (of an AdapterView) that holds v. */
    public static void clickItem(View v) {
        View row = v;
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the collection holds a record whose field equals value, and returns it. */
    public static JsonObject waitRecord(final StandInServer server, final String collection, final String field, final String value) {
        final JsonObject[] found = new JsonObject[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (JsonObject r : server.collection(collection)) {
                    if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) {
                        found[0] = r;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }
}
