/*
 * Walks the campaign screens of the short-video module against the StandInServer: the square's
 * list and join actions, details for a known and a missing campaign, publishing from "my
 * campaigns", recording a work for a campaign, and recreating the campaign video player. setUp
 * starts the server, signs in and grants permissions; tearDown stops the server. Activities are
 * either built with Robolectric or taken from the intent their caller started, and are driven by
 * clicks and typed text. Results are checked in the UI and in server collections such as
 * svActivityJoins, svActivities and svVideos, read with find.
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.common.activity.SvVideoPublicActivity;
import com.pelmedor.shortvideo.mainui.TCActivity;
import com.pelmedor.shortvideo.mainui.list.TCLiveListFragment;
import com.pelmedor.shortvideo.play.TCActivityPlayerActivity;
import com.pelmedor.shortvideo.videopublish.ActivityInfoActivity;
import com.pelmedor.shortvideo.videopublish.ActivityMinePublishActivity;
import com.pelmedor.shortvideo.videopublish.ActivityPublishActivity;
import com.pelmedor.shortvideo.videopublish.ActivitySquareActivity;
import com.pelmedor.shortvideo.videopublish.ActivitySquareAdapter;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.StandInServer;

/** The campaign square, joining, details, and publishing a campaign from "my campaigns". */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    /**
     * Started before each test and stopped after it; several tests look up records in its
     * collections through find.
     */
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
    public void squareListsApprovedCampaignsAndJoins() {
        final ActivitySquareActivity square = Robolectric.buildActivity(ActivitySquareActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) square.findViewById(R.id.mRecyclerView);
        // Two campaigns, the approved ones by the test name, must arrive from the server; the
        // first must carry the name checked next.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ActivitySquareAdapter adapter = (ActivitySquareAdapter) list.getAdapter();
        assertEquals("晒晒我的后厨", adapter.getList().get(0).getActivityName());
        // Waits until both rows are attached and laid out with a height, so the check on the
        // publish view runs on a laid-out screen.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.item_contaner).getHeight() > 0);
        assertTrue(square.findViewById(R.id.publish_view).getHeight() > 0);

        // onJoinActivity(0) joins the campaign at position 0, id "a-1". The server's join record
        // must name the signed-in user, and the adapter's join count for that row must then read
        // 3.
        square.onJoinActivity(0);
        waitFor(() -> find(server, "svActivityJoins", "ActivityId", "a-1") != null);
        assertEquals("u-1001", find(server, "svActivityJoins", "ActivityId", "a-1").get("UserId").getAsString());
        waitFor(() -> adapter.getList().get(0).getJoinUserCount() == 3);

        // A details screen for "a-2" must show that campaign's title once its data has loaded.
        ActivityInfoActivity info = Robolectric.buildActivity(ActivityInfoActivity.class,
                ActivityInfoActivity.getIntent(square, "a-2")).setup().get();
        final TextView title = (TextView) info.findViewById(R.id.title_view);
        waitFor(() -> "春节年味".equals(title.getText().toString()));
    }

    @Test
    public void tappingJoinOnAnOngoingCampaignJoinsIt() {
        ActivitySquareActivity square = Robolectric.buildActivity(ActivitySquareActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) square.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
        // The same join as above, this time triggered by clicking the row's attend_view.
        list.getChildAt(0).findViewById(R.id.attend_view).performClick();
        waitFor(() -> find(server, "svActivityJoins", "ActivityId", "a-1") != null);
    }

    @Test
    public void detailsOfACampaignNoLongerThereStopLoading() {
        // The test name treats "a-gone" as an id with no campaign. The latest dialog is taken
        // right after setup, so it is the loading dialog, and it must close instead of staying
        // open.
        Robolectric.buildActivity(ActivityInfoActivity.class,
                ActivityInfoActivity.getIntent(host(), "a-gone")).setup();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void publishedCampaignWaitsForReviewAndShowsInMine() throws Exception {
        FragmentActivity host = host();
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .toStartMinePublishActivity(host);
        // The my-campaigns screen is reached through the IStartPlayerActivity registered under
        // "ShortVideo".
        ActivityMinePublishActivity mine = started(host, ActivityMinePublishActivity.class);
        mine.findViewById(R.id.publish_view).performClick();
        Intent publishIntent = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity();
        ActivityPublishActivity publish = Robolectric.buildActivity(ActivityPublishActivity.class, publishIntent)
                .setup().get();

        View form = publish.getWindow().getDecorView();
        // The form's hints and its cancel text are checked before anything is filled in.
        assertEquals("请选择开始时间", ((TextView) publish.findViewById(R.id.start_time_view)).getHint().toString());
        assertEquals("请输入活动标题", ((EditText) publish.findViewById(R.id.title_view)).getHint().toString());
        assertTrue(VideoShopTestSupport.shows(form, "取消"));
        publish.findViewById(R.id.logo_view).performClick();
        // Tapping the logo and choosing a picture starts an upload, and the form is filled only
        // after the toast that marks its end. The dates are then set as plain text on the start
        // and end views, with no picker used.
        VideoShopTestSupport.choosePicture(publish);
        waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) publish.findViewById(R.id.start_time_view)).setText("2026-12-20");
        ((TextView) publish.findViewById(R.id.end_time_view)).setText("2026-12-30");
        ((EditText) publish.findViewById(R.id.title_view)).setText("冬季后厨开放日");
        ((EditText) publish.findViewById(R.id.content_view)).setText("欢迎拍摄后厨");
        assertTrue(VideoShopTestSupport.click(form, "发布"));
        // Publishing ends by finishing the activity. The saved record must then have
        // ActivityStatus "0", which the test name treats as waiting for review, and an image path
        // on the local server, so the logo was uploaded.
        waitFor(publish::isFinishing);
        JsonObject saved = find(server, "svActivities", "ActivityName", "冬季后厨开放日");
        assertEquals("0", saved.get("ActivityStatus").getAsString());
        assertTrue(saved.get("ActivityImagePath").getAsString().startsWith("http://127.0.0.1"));

        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(publish);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent carries the new campaign's id under
        // ActivityPublishActivity.ACTIVITYID.
        assertNotNull(shadow.getResultIntent().getStringExtra(ActivityPublishActivity.ACTIVITYID));
        assertTrue(publish.isFinishing());
        assertNotNull(find(server, "svActivities", "UserId", "u-1001"));
    }

    @Test
    public void aVideoRecordedForACampaignCountsAsAWorkOnTheSquare() {
        ActivitySquareActivity square = Robolectric.buildActivity(ActivitySquareActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) square.findViewById(R.id.mRecyclerView);
        // The first campaign's row must show a work count of 2 before anything is recorded.
        waitFor(() -> VideoShopTestSupport.shows(list, "作品数：2"));
        VideoShopTestSupport.click(list, "晒晒我的后厨");
        TCActivity videos = started(square, TCActivity.class);
        videos.findViewById(R.id.iv_activity).performClick();
        TCVideoRecordActivity recorder = started(videos, TCVideoRecordActivity.class);
        // button1 is pressed twice with 3.5 seconds of looper time in between, once to start
        // recording and once to stop it.
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final SvVideoPublicActivity publish = started(recorder, SvVideoPublicActivity.class);
        // Publishing is attempted only after the publish screen's private field mSign is non-null.
        waitFor(() -> ReflectionHelpers.getField(publish, "mSign") != null);
        ((EditText) publish.findViewById(R.id.et_sv_content)).setText("冬日后厨大扫除");
        publish.findViewById(R.id.bn_public).performClick();
        waitFor(() -> find(server, "svVideos", "VideoDesc", "冬日后厨大扫除") != null);
        // The published video must carry "a-1", the id of the campaign it was recorded for.
        assertEquals("a-1", find(server, "svVideos", "VideoDesc", "冬日后厨大扫除").get("ActivityId").getAsString());

        // A newly built square fetches the list again, and the count must now read 3.
        final RecyclerView again = (RecyclerView) Robolectric.buildActivity(ActivitySquareActivity.class).setup().get()
                .findViewById(R.id.mRecyclerView);
        waitFor(() -> VideoShopTestSupport.shows(again, "作品数：3"));
    }

    @Test
    public void turningTheCampaignVideoPlayerStillShowsOnePlayer() {
        ActivitySquareActivity square = Robolectric.buildActivity(ActivitySquareActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) square.findViewById(R.id.mRecyclerView);
        waitFor(() -> VideoShopTestSupport.shows(list, "作品数：2"));
        VideoShopTestSupport.click(list, "晒晒我的后厨");
        final TCActivity videos = started(square, TCActivity.class);
        waitFor(() -> videos.getSupportFragmentManager().findFragmentByTag("mTCActivityListFragment") != null);
        final TCLiveListFragment works = (TCLiveListFragment) videos.getSupportFragmentManager()
                .findFragmentByTag("mTCActivityListFragment");
        waitFor(() -> works.getVideos().size() == 2);
        RecyclerView grid = (RecyclerView) works.getView().findViewById(R.id.rv_videos);
        // The grid is measured and laid out by hand at 1080x1920, so a view holder exists at
        // position 0 to be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<TCActivityPlayerActivity> player = Robolectric.buildActivity(
                TCActivityPlayerActivity.class, shadowOf(videos).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity as a configuration change does. fl_root must
        // then hold exactly one child, so no second player was added.
        player.recreate();
        assertEquals(1, ((ViewGroup) player.get().findViewById(R.id.fl_root)).getChildCount());
    }
}
