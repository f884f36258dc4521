/*
 * Checks the all-stores and single-store video lists opened through the component entry against a
 * local server. entry() looks up the ShortVideo IStartPlayerActivity again on each call. Each test
 * finds the TCLiveListFragment by the tag its activity uses and waits for the videos to load. The
 * tests also check that recreating the activity keeps a single list, and that tapping a grid item
 * starts the player on that item with the whole list.
 */
package com.pelmedor.shortvideo;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.mainui.StoreVideoListActivity;
import com.pelmedor.shortvideo.mainui.TCMainActivity;
import com.pelmedor.shortvideo.mainui.list.TCLiveListFragment;
import com.pelmedor.shortvideo.play.TCActivityPlayerActivity;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The video list of all stores and of one store, opened through the short-video entry. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = VideoShopTestSupport.startServer();
        VideoShopTestSupport.signIn();
        VideoShopTestSupport.grantPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Nothing is cached; each call goes through ImplerControl.
     */
    private IStartPlayerActivity entry() {
        return (IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null);
    }

    @Test
    public void allVideosThenOneStoresVideos() {
        FragmentActivity host = host();
        entry().toStartVideoListActivity(host);
        TCMainActivity all = started(host, TCMainActivity.class);
        // The all-stores screen tags its list fragment mTCLiveListFragment, while the store screen
        // uses mTCActivityListFragment.
        final TCLiveListFragment allList = (TCLiveListFragment) all.getSupportFragmentManager()
                .findFragmentByTag("mTCLiveListFragment");
        waitFor(() -> allList.getVideos().size() == 3);

        // For store s-1001 the list must hold only two videos, in the order v-1001 then v-1003,
        // and the screen must show the store name passed in.
        entry().toStartVideoListForStoreActivity(host, "s-1001", "Riverside Noodle House", "");
        StoreVideoListActivity store = started(host, StoreVideoListActivity.class);
        final TCLiveListFragment storeList = (TCLiveListFragment) store.getSupportFragmentManager()
                .findFragmentByTag("mTCActivityListFragment");
        waitFor(() -> storeList.getVideos().size() == 2);
        assertEquals("v-1001", storeList.getVideos().get(0).fileid);
        assertEquals("v-1003", storeList.getVideos().get(1).fileid);
        assertTrue(VideoShopTestSupport.shows(store.getWindow().getDecorView(), "Riverside Noodle House"));
    }

    @Test
    public void turningThePhoneKeepsOneVideoList() {
        FragmentActivity host = host();
        entry().toStartVideoListActivity(host);
        // The intent is taken from the shadow and the activity is built through a controller so
        // that recreate() can be called on it.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TCMainActivity> all =
                org.robolectric.Robolectric.buildActivity(TCMainActivity.class, intent).setup();
        all.recreate();
        // After recreation fl_video_list must have exactly one child, so the list is not added a
        // second time.
        assertEquals(1, ((android.view.ViewGroup) all.get().findViewById(R.id.fl_video_list)).getChildCount());
    }

    @Test
    public void tappingAVideoOpensThePlayerOnIt() {
        FragmentActivity host = host();
        entry().toStartVideoListActivity(host);
        TCMainActivity all = started(host, TCMainActivity.class);
        final TCLiveListFragment list = (TCLiveListFragment) all.getSupportFragmentManager()
                .findFragmentByTag("mTCLiveListFragment");
        waitFor(() -> list.getVideos().size() == 3);
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) list.getView()
                .findViewById(R.id.rv_videos);
        // The grid must be measured and laid out, here at 1080 by 1920, before it has view
        // holders; otherwise findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(all).getNextStartedActivity();
        assertEquals(TCActivityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player intent must carry the tapped position 1 as index and all three loaded videos
        // under tCLiveInfoList.
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(3, intent.getParcelableArrayListExtra("tCLiveInfoList").size());
    }
}
