package com.pelmedor.shortvideo;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.common.activity.SvVideoPublicActivity;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/** VS3: record a video for a store and publish it; the service keeps it and lists it. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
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

    private TCVideoRecordActivity recorder(FragmentActivity host) {
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .toRecordVideoActivity(host, "s-1001", "Riverside Noodle House", "");
        return started(host, TCVideoRecordActivity.class);
    }

    @Test
    public void recordedVideoIsUploadedAndPublishedForTheStore() {
        FragmentActivity host = host();
        TCVideoRecordActivity recorder = recorder(host);
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", ((TextView) recorder.findViewById(android.R.id.text1)).getText().toString());
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent publishIntent = shadowOf(recorder).getNextStartedActivity();
        assertEquals(SvVideoPublicActivity.class.getName(), publishIntent.getComponent().getClassName());
        assertEquals("s-1001", publishIntent.getStringExtra("store_id"));

        final SvVideoPublicActivity publish = Robolectric.buildActivity(SvVideoPublicActivity.class, publishIntent)
                .setup().get();
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(publish, "mSign") != null);
        ((EditText) publish.findViewById(R.id.et_sv_content)).setText("新装修的后厨");
        publish.findViewById(R.id.bn_public).performClick();
        waitFor(() -> find(server, "svVideos", "VideoDesc", "新装修的后厨") != null);
        JsonObject video = find(server, "svVideos", "VideoDesc", "新装修的后厨");
        assertEquals("s-1001", video.get("JoinStoreId").getAsString());
        assertEquals("u-1001", video.get("UserId").getAsString());
        assertTrue(video.get("VideoPath").getAsString().contains("127.0.0.1"));
        waitFor(() -> "发布成功～".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecordingShorterThanTwoSecondsIsDropped() {
        TCVideoRecordActivity recorder = recorder(host());
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(recorder).getNextStartedActivity());
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadWithoutTheServicesSignatureIsRefused() throws Exception {
        final com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.TXPublishResult[] answer =
                new com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.TXPublishResult[1];
        com.pelmedor.shortvideo.videoupload.TXUGCPublish upload =
                new com.pelmedor.shortvideo.videoupload.TXUGCPublish(host(), "u-1001");
        upload.setListener(new com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
            }

            @Override
            public void onPublishComplete(com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.TXPublishResult r) {
                answer[0] = r;
            }
        });
        com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.TXPublishParam param =
                new com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.TXPublishParam();
        param.videoPath = VideoShopTestSupport.file("v.mp4", 64).getAbsolutePath();
        assertEquals(com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_SIGNATURE,
                upload.publishVideo(param));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_SIGNATURE,
                answer[0].retCode);
        assertEquals(3, server.collection("svVideos").size());
    }
}
