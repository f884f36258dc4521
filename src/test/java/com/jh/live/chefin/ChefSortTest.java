package com.jh.live.chefin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jh.live.chefin.net.res.ResChefSortList;
import com.jh.live.chefin.ui.ChefSortActivity;
import com.jh.live.livegroup.LiveGroupsTestSupport;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    public void anotherCityHasItsOwnChefs() {
        open("110200", 1);
    }
}
