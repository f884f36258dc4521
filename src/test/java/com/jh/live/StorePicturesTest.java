/*
 * Opens the picture list for store s-1001 by two routes: IStartStoreApplyInterface and
 * LiveStorePicListFragment.startActivity. It checks which groups the first tab shows and hides,
 * and that switching tabs replaces them.
 */
package com.jh.live;

import static org.junit.Assert.assertNull;

import com.jh.live.activitys.LiveStorePicListActivity;
import com.jh.live.activitys.LiveStorePicListFragment;
import com.jh.liveinterface.interfaces.IStartStoreApplyInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A store's picture groups are listed under their tab. */
@RunWith(RobolectricTestRunner.class)
public class StorePicturesTest {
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
    public void listsTheStoresPictureGroups() {
        IStartStoreApplyInterface entry = LiveTestSupport.impl("IStartStoreApplyInterface");
        entry.startLiveStorePicListActivity(LiveTestSupport.caller(), "s-1001");
        LiveStorePicListActivity groups = LiveTestSupport.openNext(LiveStorePicListActivity.class);
        // tab 1 shows the store's own pictures, not those of the activities tab, which is still to come
        LiveTestSupport.waitForText(groups, "后厨环境");
        // 门头 must not appear on the first tab.
        assertNull(LiveTestSupport.find(groups, "门头"));
        LiveTestSupport.click(groups, "品牌活动");
        // The second tab shows the waiting text instead of groups.
        LiveTestSupport.waitForText(groups, "敬请期待");
        // Switching tabs removes the first tab's groups from view.
        assertNull(LiveTestSupport.find(groups, "后厨环境"));
    }

    @Test
    public void theListsHelperOpensTheSamePage() {
        // The same store id is passed, so the same first-tab group is expected.
        LiveStorePicListFragment.startActivity(LiveTestSupport.caller(), "s-1001");
        LiveStorePicListActivity groups = LiveTestSupport.openNext(LiveStorePicListActivity.class);
        LiveTestSupport.waitForText(groups, "后厨环境");
    }
}
