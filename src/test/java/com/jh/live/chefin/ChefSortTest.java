/*
 * Checks the city chef ranking screen against the StandInServer. open starts ChefSortActivity with
 * a city code and coordinates, then polls until the list's adapter reports the expected number of
 * rows. Clicking a row's name starts the chef page; its intent is caught on the application's
 * shadow and used to build ChefInfoActivity, which chefAt wraps. The like test relies on server
 * state lasting across reopenings within one test: a like made on one chef page must show when the
 * ranking and that page are opened again, and a second click must take it back.
 */
package com.jh.live.chefin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.live.chefin.net.res.ResChefSortList;
import com.jh.live.chefin.ui.ChefInfoActivity;
import com.jh.live.chefin.ui.ChefSortActivity;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The chef ranking of a city comes from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChefSortTest {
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

    /**
     * The expected count doubles as the readiness signal: the adapter can be null or empty until
     * the server answers, so waiting for exactly that many rows avoids reading a half-filled list;
     * a wrong count fails through waitFor's timeout.
     */
    private RecyclerView open(String cityCode, final int expected) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChefSortActivity.StartChefSortActivity(host, cityCode, "39.9", "116.4");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChefSortActivity activity = Robolectric.buildActivity(ChefSortActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcy_content);
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == expected;
            }
        });
        return list;
    }

    @Test
    public void listsTheChefsOfTheCity() {
        RecyclerView list = open("110100", 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anotherCityHasItsOwnChefsAndARowOpensTheChefsPage() {
        final RecyclerView list = open("110200", 1);
        // The adapter can hold items before the RecyclerView has bound any child views, so the
        // test waits for one child to exist before getChildAt(0).
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() == 1;
            }
        });
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.info_name);
        assertEquals("Sun Hui", name.getText().toString());
        name.performClick();
        // A one-element array lets the anonymous Condition hand the started intent back out, since
        // the locals it captures must be final.
        final Intent[] started = new Intent[1];
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                // The row starts the chef page from the application context rather than the host,
                // so the intent is read from the application's shadow, and polled because the
                // click's work may be posted to the looper.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        final ChefInfoActivity chef = Robolectric.buildActivity(ChefInfoActivity.class, started[0]).setup().get();
        // the chef's name and recommended dishes, from the server's order-meal records of this cook
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return shows(chef.findViewById(R.id.info_name), "Sun Hui") && shows(chef.findViewById(R.id.chef_menu), "杏仁可颂");
            }
        });
    }

    @Test
    public void theRankingCountsLikesAndASecondLikeTakesTheFirstBack() {
        RecyclerView list = open("110100", 2);
        // Liu Yang's three likes rank him above Chen Wei's one, though Chen Wei's profile is older
        assertEquals("Liu Yang", ((TextView) laidOut(list, 0).findViewById(R.id.info_name)).getText().toString());
        ChefInfoActivity chef = chefAt(list, 1);
        shows(chef, "1", R.drawable.icon_zan_normal);
        // Read before reopening so that the later check expects exactly one more view: if this
        // shows 7, the reopened page must show 8.
        int views = Integer.parseInt(((TextView) chef.findViewById(R.id.check_looknum)).getText().toString());
        chef.findViewById(R.id.check_love).performClick();
        shows(chef, "2", R.drawable.icon_zan_checked);
        // reopened, the page counts the like and knows it is the user's, and the first visit; a second like takes it back
        chef = chefAt(open("110100", 2), 1);
        shows(chef, "2", R.drawable.icon_zan_checked);
        assertEquals(String.valueOf(views + 1), ((TextView) chef.findViewById(R.id.check_looknum)).getText().toString());
        chef.findViewById(R.id.check_love).performClick();
        shows(chef, "1", R.drawable.icon_zan_normal);
        shows(chefAt(open("110100", 2), 1), "1", R.drawable.icon_zan_normal);
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 size so its rows are bound to child
     * views before getChildAt; measure(0, 0) passes unspecified size specs.
     */
    private static View laidOut(final RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(row);
    }

    private static ChefInfoActivity chefAt(RecyclerView list, int row) {
        laidOut(list, row).findViewById(R.id.info_name).performClick();
        final Intent[] started = new Intent[1];
        // The assignment inside the lambda stores each polled intent, and the loop stops at the
        // first one that is not null.
        LiveGroupsTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(ChefInfoActivity.class, started[0]).setup().get();
    }

    /**
     * Waits rather than asserts, because the count and the icon change only after the server
     * replies; both the count text and the drawable's resource id must match in the same poll.
     */
    private static void shows(final ChefInfoActivity chef, final String likes, final int icon) {
        final ImageView love = (ImageView) chef.findViewById(R.id.check_love);
        LiveGroupsTestSupport.waitFor(() -> likes.equals(((TextView) chef.findViewById(R.id.check_lovenum)).getText().toString())
                && shadowOf(love.getDrawable()).getCreatedFromResId() == icon);
    }

    /**
     * Depth-first search of the view tree: true if v, or any view below it, is a TextView showing
     * exactly that text, so a check holds wherever the text sits in nested layouts.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
