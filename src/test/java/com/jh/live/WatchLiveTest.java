/*
 * Starts the live page through IStartLiveInterface with the same store, app and live type, varying
 * only the live id. lv-1002 plays and is shared, lv-1001 shows the auth-failure text and lv-1003
 * shows the no-permission text. One more test opens a store's video list through
 * IGetLivePlayerView.
 */
package com.jh.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jh.live.activitys.LiveDetailActivity;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.liveinterface.dto.StartNaviDetailParams;
import com.jh.liveinterface.interfaces.IGetLivePlayerView;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.pelmedor.commonlib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A live opened through the part's entry plays when it needs no permission and is shared with its address; the auth checks stay in force; a store's videos open from the host call. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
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

    /**
     * Only the live id changes between tests, so each outcome comes from that live's server
     * record.
     */
    private LiveDetailActivity openLive(String liveId) {
        StartNaviDetailParams params = new StartNaviDetailParams();
        params.setLiveId(liveId);
        params.setStoreId("s-1001");
        params.setAppId("a-1001");
        params.setLiveType(1);
        IStartLiveInterface entry = LiveTestSupport.impl("IStartLiveInterface");
        entry.startLiveDetailActivity(LiveTestSupport.caller(), params);
        return LiveTestSupport.openNext(LiveDetailActivity.class);
    }

    @Test
    public void aLiveWithoutPermissionNeedsPlays() {
        LiveDetailActivity live = openLive("lv-1002");
        LiveTestSupport.waitForText(live, "直播中");
        // The viewer count comes from the live's record and must be shown with the status.
        LiveTestSupport.waitForText(live, "观看 95");

        View share = live.findViewById(R.id.iv_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The share icon must be visible and actually hold an image.
        assertNotNull(((ImageView) share).getDrawable());
        share.performClick();
        // Taken right after the click with no wait, so the share dialog is shown during the click.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LiveTestSupport.exact(dialog, "分享").performClick();
        // The chooser wraps the send intent in its EXTRA_INTENT.
        Intent sent = shadowOf(live).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("LiveShare?LiveId=lv-1002"));
    }

    @Test
    public void aStoresVideosOpenFromTheHostCall() {
        IGetLivePlayerView entry = LiveTestSupport.impl("IGetLivePlayerView");
        // Passes the application, not an activity, as the context that starts the list.
        entry.goToVideoListAct(RuntimeEnvironment.getApplication(), "s-1003", "u-1001", "Harbour Bakery", 0);
        LiveStoreVideoListActivity videos = LiveTestSupport.openNext(LiveStoreVideoListActivity.class);
        LiveTestSupport.waitForText(videos, "Harbour Bakery");
        // The store's video title must be listed, not just the header.
        LiveTestSupport.waitForText(videos, "烘焙间");
    }

    @Test
    public void aStaleAuthKeyTheServerWontRenewStopsPlaying() {
        LiveDetailActivity live = openLive("lv-1001");
        // Playback stops with this text instead of the live starting.
        LiveTestSupport.waitForText(live, "直播鉴权失败，暂时无法观看");
    }

    @Test
    public void aLiveTheUsersPermissionDoesNotListIsNotPlayed() {
        LiveDetailActivity live = openLive("lv-1003");
        LiveTestSupport.waitForText(live, "暂无观看权限");
        // the way back and the app's name can be seen on the no-access player
        assertNotNull(((ImageView) live.findViewById(R.id.iv_auth_return)).getDrawable());
        LiveTestSupport.waitForText(live, "门店监管");
    }
}
