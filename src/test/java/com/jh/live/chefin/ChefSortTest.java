package com.jh.live.chefin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

/** LG13: the chef ranking of a city comes from the server. */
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
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() == 1;
            }
        });
        TextView name = (TextView) list.getChildAt(0).findViewById(R.id.info_name);
        assertEquals("Sun Hui", name.getText().toString());
        name.performClick();
        final Intent[] started = new Intent[1];
        LiveGroupsTestSupport.waitFor(new LiveGroupsTestSupport.Condition() {
            @Override
            public boolean holds() {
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
