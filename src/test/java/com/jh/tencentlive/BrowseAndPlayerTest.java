/*
 * Drives the browse screen and the live and on-demand player views through the implementations
 * ImplerControl hands out under "TencentLiveComponent", then checks what the screen shows and
 * which callbacks fire. The browse tests build ImgAndVideo lists, open BrowseImgAndVideoActivity
 * through the ImgAndVideoCallback, and read its pager, index label and spinner. The player test
 * gives an ILiveView either a key list or a file path and waits on a Result callback. Asynchronous
 * outcomes are polled with VideoShopTestSupport.waitFor. The not-found test starts the
 * StandInServer and stops it in a finally block, so it stops even when an assertion fails.
 */
package com.jh.tencentlive;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.liveinterface.interfaces.ImgAndVideoCallback;
import com.jh.tencentlive.activity.BrowseImgAndVideoActivity;
import com.jh.tencentlive.view.TencentPlayerVideoView;
import com.jh.tencentlive.view.TencentVideoView;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** Full-screen browsing of pictures and videos, and the Tencent live and VOD player views. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAndPlayerTest {

    /**
     * Records how a play attempt ended: "ok", or "fail:" followed by the message. A null state
     * means no callback has come yet, and the tests poll for that. The field is volatile, so a
     * write from a player thread is seen by the polling loop.
     */
    static class Result implements IPlayResultCallBack {
        volatile String state;

        @Override
        public void playSuccess() {
            state = "ok";
        }

        @Override
        public void playFail(String errorMag) {
            state = "fail:" + errorMag;
        }
    }

    /**
     * Holds the last ImgAndVideo event passed to onEventMainThread. The delete test registers it
     * with EventControler and accepts a non-null item as one of two signs that the deletion went
     * through.
     */
    public static class Deleted {
        ImgAndVideo item;

        public void onEventMainThread(ImgAndVideo event) {
            item = event;
        }
    }

    @Test
    public void browsingShowsEachItemAndDeletesOne() {
        FragmentActivity host = host();
        ArrayList<ImgAndVideo> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImgAndVideo item = new ImgAndVideo();
            // Item 1 is type 2 and is the only one given a video URL; items 0 and 2 are type 1
            // with only a picture, so the pager holds both kinds.
            item.setType(i == 1 ? 2 : 1);
            item.setImageUrl("http://127.0.0.1:18231/files/p" + i + ".jpg");
            item.setVideoUrl(i == 1 ? "http://127.0.0.1:18231/files/v1.mp4" : null);
            items.add(item);
        }
        ImgAndVideoCallback browse = (ImgAndVideoCallback) ImplerControl.getInstance()
                .getImpl("TencentLiveComponent", "ImgAndVideoCallback", null);
        browse.startImgAndVideoActivity(host, items, true);
        BrowseImgAndVideoActivity screen = started(host, BrowseImgAndVideoActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The index label counts from 1, so the first of three items reads "1/3".
        assertEquals("1/3", ((TextView) screen.findViewById(R.id.indexView)).getText().toString());

        Deleted deleted = new Deleted();
        EventControler.getDefault().register(deleted);
        screen.findViewById(R.id.deleteView).performClick();
        // The delete may ask for confirmation in an AlertDialog. If one was shown, its positive
        // button is pressed; if getLatestAlertDialog returns null, the test carries on without it.
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (confirm != null) {
            confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The wait ends on either the event or a shrunken adapter, but the count is asserted
        // anyway, so the event alone does not pass the test.
        waitFor(() -> deleted.item != null || pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
        // After one of three items is deleted the label reads "1/2": the position stays on the
        // first item and the total drops by one.
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.indexView)).getText().toString());
        // Unregistering keeps this subscriber from receiving events in later tests that use the
        // same default EventControler.
        EventControler.getDefault().unregister(deleted);
    }

    @Test
    public void aVideoWhoseAddressIsNotFoundStopsLoadingAndCanBeTappedAgain() {
        StandInServer server = VideoShopTestSupport.startServer();
        try {
            VideoShopTestSupport.signIn();
            FragmentActivity host = host();
            ArrayList<ImgAndVideo> items = new ArrayList<>();
            ImgAndVideo item = new ImgAndVideo();
            item.setType(2);
            item.setImageUrl("http://127.0.0.1:18231/files/p0.jpg");
            // The item has a video id but no video URL, so its address has to be looked up before
            // it can play; the test name treats "v-gone" as an id whose address is not found.
            item.setVideoId("v-gone");
            items.add(item);
            ImgAndVideoCallback browse = (ImgAndVideoCallback) ImplerControl.getInstance()
                    .getImpl("TencentLiveComponent", "ImgAndVideoCallback", null);
            browse.startImgAndVideoActivity(host, items, false);
            BrowseImgAndVideoActivity screen = started(host, BrowseImgAndVideoActivity.class);
            View spinner = screen.findViewById(R.id.progressbar);

            // The first tap shows the spinner at once. The wait then needs the spinner to turn
            // GONE after the failed lookup, and the second tap must show it again, so the screen
            // accepts a retry instead of staying stuck.
            screen.findViewById(R.id.managerView).performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitFor(() -> spinner.getVisibility() == View.GONE);

            screen.findViewById(R.id.managerView).performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
        } finally {
            // Runs in finally, so a failing assertion does not leave the server running into the
            // next test.
            server.stop();
        }
    }

    @Test
    public void liveViewPlaysTheStreamOfItsKeysAndVodViewItsFile() {
        FragmentActivity host = host();
        IBusinessLive tencent = (IBusinessLive) ImplerControl.getInstance()
                .getImpl("TencentLiveComponent", "IBusinessLive", null);
        ILiveView live = tencent.getLiveView(host);
        assertTrue(live instanceof TencentVideoView);
        final Result liveResult = new Result();
        live.setPlayResultCallBack(liveResult);
        List<LiveKeysDTO> keys = new ArrayList<>();
        // The live view gets its stream address as the "FlvUrl" key, sent along with a "jh_no"
        // key.
        LiveKeysDTO name = new LiveKeysDTO();
        name.setKeyName("jh_no");
        name.setKeyValue("CAM-1");
        keys.add(name);
        LiveKeysDTO url = new LiveKeysDTO();
        url.setKeyName("FlvUrl");
        url.setKeyValue("http://127.0.0.1:18231/live/cam1.flv");
        keys.add(url);
        // values()[0] passes the first declared LiveType constant.
        live.setLiveKeys(keys, LiveEnum.LiveType.values()[0]);
        live.startLive();
        // waitFor returns once either callback has fired. The assert after it then tells success
        // from failure; a failure would show "fail:" and the message.
        waitFor(() -> liveResult.state != null);
        assertEquals("ok", liveResult.state);
        assertTrue(live.isPlaying());
        // No wait sits between pauseLive and this check, so isPlaying must turn false as soon as
        // pauseLive returns.
        live.pauseLive();
        assertFalse(live.isPlaying());

        ILiveView vod = tencent.getVodPlayerView(host);
        assertTrue(vod instanceof TencentPlayerVideoView);
        final Result vodResult = new Result();
        vod.setPlayResultCallBack(vodResult);
        vod.setVideoPath("http://127.0.0.1:18231/files/v1.mp4");
        vod.startLive();
        waitFor(() -> vodResult.state != null);
        assertEquals("ok", vodResult.state);

        // A fresh live view with no keys and no path. startLive must report failure before it
        // returns, because state is read with no wait, and a null state would throw here.
        ILiveView empty = tencent.getLiveView(host);
        final Result emptyResult = new Result();
        empty.setPlayResultCallBack(emptyResult);
        empty.startLive();
        assertTrue(emptyResult.state.startsWith("fail"));
    }
}
