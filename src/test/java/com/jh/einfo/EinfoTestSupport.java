package com.jh.einfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;

import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** What the entity-information tests share: the server stand-in, the signed-in user, waiting for replies. */
final class EinfoTestSupport {

    interface Condition {
        boolean holds();
    }

    private EinfoTestSupport() {
    }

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

    /** Makes store the user's default store, as the store picker does. */
    static void pickDefaultStore(String storeId, String storeName) {
        PBSharedUtils.getInstance().saveObject("store_cache_" + ILoginService.getIntance().getLastUserId(),
                "{\"StoreId\":\"" + storeId + "\",\"StoreName\":\"" + storeName + "\"}");
    }

    /** Starts the screen the intent names and brings it up. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The part's entry as other components reach it. */
    static IEntityInformationInterface entry() {
        return (IEntityInformationInterface) ImplerControl.getInstance()
                .getImpl("EntityInformationCom", "IEntityInformationInterface", null);
    }

    /** Runs the main looper until the condition holds (replies of the server stand-in come back on it). */
    static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** Waits for the next activity the given one starts. */
    static Intent nextStarted(final Activity from) {
        final Intent[] found = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                found[0] = shadowOf(from).getNextStartedActivity();
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Taps the photo view, chooses a new picture in the albums dialog and waits until its upload (the "正在上传..." dialog) is over. */
    static void uploadPhoto(android.support.v4.app.FragmentActivity screen, int photo) {
        final android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        screen.findViewById(photo).performClick();
        try {
            com.pelmedor.shortvideo.VideoShopTestSupport.choosePicture(screen);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        waitFor(new Condition() {
            public boolean holds() {
                android.app.Dialog upload = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return upload != before && upload instanceof android.app.ProgressDialog && !upload.isShowing();
            }
        });
    }

    /** Every visible text of the screen, in view order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void waitForText(final Activity activity, final String text) {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return shows(activity, text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; no \"" + text + "\" in\n" + dump(activity));
        }
    }

    /** Fails with the screen's views when the text is not shown. */
    static void assertShows(Activity activity, String text) {
        if (!shows(activity, text)) {
            throw new AssertionError("no \"" + text + "\" in\n" + dump(activity));
        }
    }

    /** The screen's views with their sizes and texts. */
    static String dump(Activity activity) {
        StringBuilder b = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", b);
        return b.toString();
    }

    private static void dump(View v, String indent, StringBuilder b) {
        b.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                b.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                b.append(" #").append(v.getId());
            }
        }
        b.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight())
                .append("@").append(v.getTop());
        if (v instanceof TextView) {
            b.append(" '").append(((TextView) v).getText()).append("'");
        }
        if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null) {
            b.append(" items=").append(((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount());
        }
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
            b.append(" items=").append(((android.widget.AdapterView<?>) v).getAdapter().getCount());
        }
        b.append('\n');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", b);
            }
        }
    }

    /** Whether the screen shows the text, scrolling its lists through their rows as a user would. */
    static boolean shows(Activity activity, String text) {
        if (inTexts(activity, text)) {
            return true;
        }
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<android.support.v7.widget.RecyclerView>();
        findLists(activity.getWindow().getDecorView(), lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            int count = list.getAdapter().getItemCount();
            boolean found = false;
            for (int i = 0; i < count && !found; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                found = inTexts(activity, text);
            }
            if (count > 0) {
                list.scrollToPosition(0);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    private static boolean inTexts(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text as a user does: the nearest view holding it that reacts to a tap (e.g. a list's row). */
    static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the screen as laid out after the last tap
        View v = textView(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + dump(activity));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The text view below v whose text or hint is the given one, or null. */
    static TextView textView(View v, String text) {
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || ((TextView) v).getHint() != null && text.equals(((TextView) v).getHint().toString()))) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void findLists(View v, List<android.support.v7.widget.RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.support.v7.widget.RecyclerView
                && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null
                && ((android.support.v7.widget.RecyclerView) v).getLayoutManager() != null) {
            out.add((android.support.v7.widget.RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                findLists(g.getChildAt(i), out);
            }
        }
    }

    /** Texts the user can see: of visible views that, once laid out, take some room. */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.isLaidOut() && (v.getWidth() == 0 || v.getHeight() == 0)) {
            return;
        }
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
