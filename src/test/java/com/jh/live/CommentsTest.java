package com.jh.live;

import static org.junit.Assert.assertTrue;

import com.pelmedor.commonlib.R;
import com.jh.live.activitys.LiveStoreCommentListActivity;
import com.jh.liveinterface.interfaces.IStartStoreApplyInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** LC4: a store's comments are listed and a praise is stored. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = LiveTestSupport.startServer();
        LiveTestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheCommentsAndPraisesOne() {
        int before = server.collection("lcCommentPraises").size();
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStoreCommentListActivity(LiveTestSupport.caller(), "a-1001", "s-1001", "a-1001",
                "Riverside Noodle House", "", "all", null, 36, true, true);
        LiveStoreCommentListActivity list = LiveTestSupport.openNext(LiveStoreCommentListActivity.class);
        LiveTestSupport.waitForText(list, "上菜有点慢");
        LiveTestSupport.waitForText(list, "后厨很干净，面也好吃");
        list.findViewById(R.id.lsc_tv_praisenum).performClick();
        LiveTestSupport.waitForStored(server, "lcCommentPraises", before + 1);
        assertTrue(LiveTestSupport.last(server, "lcCommentPraises").toString().contains("cm-"));
    }
}
