/*
 * Drives the vertical short-video feed against a local server. The main test opens the feed and
 * checks its layout sizes. It then likes, comments on and shares the first video and reports a
 * play, checking the record each action leaves in svVideoOptions or svPlays. Next it reopens the
 * feed, checks that the counts come back from the server, and checks that a second like tap takes
 * the like back. The other two tests check that a ringing call mutes the playing TXVodPlayer, and
 * that retrying after a failed load on the last page leaves the feed at three pages.
 */
package com.pelmedor.shortvideo;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.adapter.VideoPageAdapter;
import com.pelmedor.shortvideo.play.TCVodPlayerActivity;
import com.pelmedor.shortvideo.play.TCVodPlayerFragment;
import com.pelmedor.shortvideo.views.InputTextMsgDialog;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/** The short-video feed the short-video entry opens: videos, like, comment, share, plays. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoFeedTest {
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

    @Test
    public void feedShowsVideosAndKeepsLikesCommentsSharesAndPlays() {
        FragmentActivity host = host();
        IStartPlayerActivity entry = (IStartPlayerActivity) ImplerControl.getInstance()
                .getImpl("ShortVideo", "IStartPlayerActivity", null);
        entry.startPlayerActivity(host);
        TCVodPlayerActivity player = started(host, TCVodPlayerActivity.class);
        final TCVodPlayerFragment feed = (TCVodPlayerFragment) player.getSupportFragmentManager()
                .findFragmentByTag("TCVodPlayerFragment");
        final ViewPager pager = (ViewPager) feed.getView().findViewById(R.id.vertical_view_pager);
        // The feed loads asynchronously, so the test waits until the pager has all three videos.
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertTrue(VideoShopTestSupport.shows(pager, "后厨明亮，师傅现拉面"));
        assertTrue(pager.findViewById(R.id.ll_video_comment).getHeight() > 0);
        View video = pager.findViewById(R.id.player_cloud_view);
        // The video view must fill the pager's height, each action and text view must have a
        // non-zero size, and the like icon must stay under a quarter of the pager's height.
        assertEquals(pager.getHeight(), video.getHeight());
        for (int id : new int[] {R.id.ll_video_share, R.id.tv_nick, R.id.video_content, R.id.tv_praise_num}) {
            assertTrue(pager.findViewById(id).getWidth() > 0 && pager.findViewById(id).getHeight() > 0);
        }
        assertTrue(pager.findViewById(R.id.iv_sv_praise).getHeight() < pager.getHeight() / 4);
        ((View) video.getParent()).performClick();
        waitFor(() -> pager.findViewById(R.id.iv_control_video).getHeight() > 0);
        ((View) video.getParent()).performClick();

        pager.findViewById(R.id.ll_video_praise).performClick();
        // The Behavior codes used here are 20 for a like, 40 for a share and 21 for taking a like
        // back, each stored in svVideoOptions with its VideoId.
        waitFor(() -> find(server, "svVideoOptions", "Behavior", "20") != null);
        assertEquals("v-1001", find(server, "svVideoOptions", "Behavior", "20").get("VideoId").getAsString());

        pager.findViewById(R.id.ll_video_comment).performClick();
        // The comment sheet is the latest dialog. Its count must first show one comment and two
        // after send, and the server must then hold a record whose Reamrk field is the sent text.
        final Dialog sheet = ShadowDialog.getLatestDialog();
        final TextView count = (TextView) sheet.findViewById(R.id.tv_comment_count);
        waitFor(() -> "1条评论".equals(count.getText().toString()));
        sheet.findViewById(R.id.tv_content).performClick();
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        input.getMessageText().setText("窗口明亮");
        input.send();
        waitFor(() -> "2条评论".equals(count.getText().toString()));
        assertNotNull(find(server, "svVideoOptions", "Reamrk", "窗口明亮"));

        final TextView shares = (TextView) pager.findViewById(R.id.tv_share_num);
        // The share count starts at 3. Choosing share starts a chooser whose wrapped EXTRA_INTENT
        // text must contain the share-page link for v-1001, and the count must then read 4 with a
        // Behavior 40 record stored.
        assertEquals("3", shares.getText().toString());
        pager.findViewById(R.id.ll_video_share).performClick();
        VideoShopTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享");
        Intent sent = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("SharePage?VideoId=v-1001"));
        waitFor(() -> "4".equals(shares.getText().toString()));
        assertNotNull(find(server, "svVideoOptions", "Behavior", "40"));

        // onPlayVideoProgress is called directly instead of playing the video, and it must produce
        // an svPlays record for v-1001.
        feed.onPlayVideoProgress();
        waitFor(() -> find(server, "svPlays", "VideoId", "v-1001") != null);

        entry.startPlayerActivity(host);
        TCVodPlayerActivity again = started(host, TCVodPlayerActivity.class);
        final ViewPager reopened = (ViewPager) again.getSupportFragmentManager()
                .findFragmentByTag("TCVodPlayerFragment").getView().findViewById(R.id.vertical_view_pager);
        waitFor(() -> reopened.getAdapter() != null && reopened.getAdapter().getCount() == 3);
        final TextView likes = (TextView) reopened.findViewById(R.id.tv_praise_num);
        // The reopened feed must read its counts back from the server: 13 likes, 2 comments and 4
        // shares. Tapping like then drops the count to 12 right away, and the change must reach
        // the server as Behavior 21.
        assertEquals("13", likes.getText().toString());
        assertEquals("2", ((TextView) reopened.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("4", ((TextView) reopened.findViewById(R.id.tv_share_num)).getText().toString());
        reopened.findViewById(R.id.ll_video_praise).performClick();
        assertEquals("12", likes.getText().toString());
        waitFor(() -> find(server, "svVideoOptions", "Behavior", "21") != null);
    }

    @Test
    public void anIncomingCallSilencesThePlayingVideo() {
        FragmentActivity host = host();
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .startPlayerActivity(host);
        TCVodPlayerActivity player = started(host, TCVodPlayerActivity.class);
        final ViewPager pager = (ViewPager) player.getSupportFragmentManager()
                .findFragmentByTag("TCVodPlayerFragment").getView().findViewById(R.id.vertical_view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        final TXVodPlayer video = ((VideoPageAdapter) pager.getAdapter()).findPlayerInfo(0).txVodPlayer;
        // The test waits until the first page's player is playing, so the call arrives during
        // playback.
        waitFor(video::isPlaying);
        // Setting the telephony call state to ringing must leave the player's private mute field
        // true.
        shadowOf(player.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertTrue((Boolean) ReflectionHelpers.getField(video, "mute"));
    }

    @Test
    public void retryAfterTheNextPageFailedShowsTheFeedOnce() {
        FragmentActivity host = host();
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .startPlayerActivity(host);
        TCVodPlayerActivity player = started(host, TCVodPlayerActivity.class);
        final View feed = player.getSupportFragmentManager().findFragmentByTag("TCVodPlayerFragment").getView();
        final ViewPager pager = (ViewPager) feed.findViewById(R.id.vertical_view_pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // With the server stopped, moving to the last page must end in the retry message being
        // shown.
        server.stop();
        pager.setCurrentItem(2);
        waitFor(() -> VideoShopTestSupport.shows(feed, "网络不给力，点击重新加载"));
        // The new server is assigned to the field so that tearDown stops it. The retry must hide
        // place_view and leave exactly three pages, not a duplicated set.
        server = VideoShopTestSupport.startServer();
        VideoShopTestSupport.click(feed, "网络不给力，点击重新加载");
        waitFor(() -> feed.findViewById(R.id.place_view).getVisibility() == View.GONE);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
