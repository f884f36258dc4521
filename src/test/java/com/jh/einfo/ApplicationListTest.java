package com.jh.einfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jh.einfo.settledIn.activity.EasySettleCreateStoreActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** My applications under a category come from the server; an unfinished one resumes in the app's settle-in style. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationListTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = EinfoTestSupport.startServer();
        EinfoTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersApplicationsAndResumesOne() {
        Activity caller = EinfoTestSupport.caller();
        RecruitmentListActivity.startActiviy(caller, null, 1, "lv-food", "餐饮服务");
        final RecruitmentListActivity list = EinfoTestSupport.open(RecruitmentListActivity.class,
                EinfoTestSupport.nextStarted(caller));
        EinfoTestSupport.waitForText(list, "城东面馆");
        assertTrue(EinfoTestSupport.shows(list, "晨光面包房"));
        // another user's application is not listed
        assertTrue(!EinfoTestSupport.shows(list, "城南小厨"));

        ListView listView = (ListView) list.findViewById(com.jh.einfo.R.id.store_apply_listview);
        listView.performItemClick(null, 0, 0); // 城东面馆, under review
        Intent next = EinfoTestSupport.nextStarted(list);
        // the app offers the quick style, so the store's creation screen opens for it
        assertEquals(EasySettleCreateStoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()).contains("st-2001"));
    }
}
