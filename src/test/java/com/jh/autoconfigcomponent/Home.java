package com.jh.autoconfigcomponent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.pelmedor.guardian.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The launcher as a user meets it, for the auto-config tests: open it, wait for the server, find views. */
final class Home {
    private Home() {
    }

    /** Signs the settings' user in (what the sign-in screen does). */
    static void signIn() {
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
    }

    /**
     * Forgets the singletons a previous test's app left behind (the JVM outlives each test's app,
     * the device process would not): the template cache, the search databases and the inspection
     * form cache.
     */
    static void freshProcess() {
        clear(com.jh.autoconfigcomponent.utils.SharedPreferencesUtil.class, "preferencesUtil");
        clear(com.jh.search.db.SearchDBHelper.class, "mInstance");
        clear(com.jh.search.db.ElevatorSearchDBHelper.class, "mInstance");
        clear(com.jh.search.db.ElevatorSearchDBHelper.class, "db");
        clear(com.jh.autoconfigcomponent.viewcontainer.db.TableDataDbHelper.class, "mInstance");
        clear(com.jh.autoconfigcomponent.viewcontainer.db.TableDataDbHelper.class, "db");
    }

    private static void clear(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the launcher and waits until the home page shows a view of that class. */
    static HomeActivity open(Class<? extends View> waitFor) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(home, waitFor);
        return home;
    }

    /** Runs the main looper until the activity shows a view of that class (at most ~15 s). */
    static <T extends View> T waitFor(Activity activity, Class<T> type) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<T> found = find(activity.getWindow().getDecorView(), type);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            sleep();
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Runs the main looper until the view tree shows the text (at most ~15 s); the text view. */
    static TextView waitForText(View root, String text) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TextView t : find(root, TextView.class)) {
                if (t.isShown() && text.equals(t.getText().toString())) {
                    return t;
                }
            }
            sleep();
        }
        throw new AssertionError("no text '" + text + "' shown");
    }

    /** Lets the background requests come back. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    /** The clickable container that holds the text view (the menu tile). */
    static View tileOf(TextView name) {
        View v = name;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Taps the row of a ListView that shows the text view. */
    static void clickListRow(TextView shown) {
        View row = shown;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
