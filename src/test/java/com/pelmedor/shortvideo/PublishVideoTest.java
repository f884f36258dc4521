/*
 * Exercises publishing a short video for a store against a local server, through the record, pick,
 * preview and publish screens. Each test starts from setUp, which starts the server, signs in and
 * grants permissions. recorder() opens the record screen for store s-1001. Recording is driven by
 * clicking button1 twice with main-looper time advanced in between. The publish intent it produces
 * is fed to a Robolectric-built SvVideoPublicActivity, which must obtain an upload signature
 * (mSign) before it can publish. PhoneMediaStore supplies a single video to the local-video
 * picker, and the last test calls TXUGCPublish directly with no signature.
 */
package com.pelmedor.shortvideo;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.started;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.common.activity.SvVideoPublicActivity;
import com.pelmedor.shortvideo.presenter.PublicVideoPresenter;
import com.pelmedor.shortvideo.videoeditor.TCVideoPreprocessActivity;
import com.pelmedor.shortvideo.videonative.VideoScanActivity;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import standin.server.StandInServer;

/** Record or pick a video for a store and publish it; the service keeps it and lists it. */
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

    /**
     * Opens the record screen through the component lookup with store id s-1001, which later
     * assertions expect back in the publish intent's store_id extra, and returns the activity that
     * host started.
     */
    private TCVideoRecordActivity recorder(FragmentActivity host) {
        ((IStartPlayerActivity) ImplerControl.getInstance().getImpl("ShortVideo", "IStartPlayerActivity", null))
                .toRecordVideoActivity(host, "s-1001", "Riverside Noodle House", "");
        return started(host, TCVideoRecordActivity.class);
    }

    @Test
    public void recordedVideoIsUploadedAndPublishedForTheStore() {
        FragmentActivity host = host();
        TCVideoRecordActivity recorder = recorder(host);
        // The first click starts recording and the second stops it. Idling 3500 ms of main-looper
        // time advances the timer, which must read 00:03, so the half second left over is dropped.
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", ((TextView) recorder.findViewById(android.R.id.text1)).getText().toString());
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A long enough recording starts the publish screen. The intent is taken from the shadow
        // rather than launched, so the screen can be built with Robolectric below.
        Intent publishIntent = shadowOf(recorder).getNextStartedActivity();
        assertEquals(SvVideoPublicActivity.class.getName(), publishIntent.getComponent().getClassName());
        assertEquals("s-1001", publishIntent.getStringExtra("store_id"));

        final SvVideoPublicActivity publish = Robolectric.buildActivity(SvVideoPublicActivity.class, publishIntent)
                .setup().get();
        // The publish click is only tried once mSign is set, because the signature is fetched
        // after the screen is created.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(publish, "mSign") != null);
        ((EditText) publish.findViewById(R.id.et_sv_content)).setText("新装修的后厨");
        publish.findViewById(R.id.bn_public).performClick();
        waitFor(() -> find(server, "svVideos", "VideoDesc", "新装修的后厨") != null);
        JsonObject video = find(server, "svVideos", "VideoDesc", "新装修的后厨");
        assertEquals("s-1001", video.get("JoinStoreId").getAsString());
        assertEquals("u-1001", video.get("UserId").getAsString());
        // The only check on VideoPath is that it contains the loopback address.
        assertTrue(video.get("VideoPath").getAsString().contains("127.0.0.1"));
        waitFor(() -> "发布成功～".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theUploadSignatureIsTheOneTheServiceIssued() {
        final SvVideoPublicActivity publish = Robolectric.buildActivity(SvVideoPublicActivity.class,
                new Intent().putExtra("store_id", "s-1001")).setup().get();
        // mSign is private and is read by reflection. It must equal both the id of the first
        // svUploadSigns record on the server and the presenter's getSignature, so the activity and
        // its presenter hold the same issued signature.
        waitFor(() -> ReflectionHelpers.getField(publish, "mSign") != null);
        String issued = ReflectionHelpers.getField(publish, "mSign");
        assertEquals(issued, server.collection("svUploadSigns").get(0).get("Id").getAsString());
        assertEquals(issued, ((PublicVideoPresenter) ReflectionHelpers.getField(publish, "mPresenter")).getSignature());
    }

    @Test
    public void publishingWhileTheServiceIsUnreachableEndsTheWaitWithAMessage() {
        TCVideoRecordActivity recorder = recorder(host());
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        recorder.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent publishIntent = shadowOf(recorder).getNextStartedActivity();
        // Stopping the server before the publish screen is built makes the signature fetch on
        // creation fail.
        server.stop();
        final SvVideoPublicActivity publish = Robolectric.buildActivity(SvVideoPublicActivity.class, publishIntent)
                .setup().get();
        final android.app.Dialog loading = ReflectionHelpers.getField(publish, "mProgressDialog");
        // The failed fetch must both close the loading dialog and toast the no-network string
        // before publish is clicked.
        waitFor(() -> !loading.isShowing() && publish.getString(R.string.network_nonet).equals(ShadowToast.getTextOfLatestToast()));
        publish.findViewById(R.id.bn_public).performClick();
        // The publish click shows the loading dialog again at once. Idling the main looper
        // delivers the failure, which must close the dialog and toast a message starting with the
        // publish-failure text.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频发布失败"));
    }

    @Test
    public void aPickedLocalVideoGoesToThePublishScreenForTheStore() throws Exception {
        // The clip is 2048 bytes. Its path, name, 8000 ms duration and byte length go into
        // PhoneMediaStore.video before the provider is registered under MediaStore.AUTHORITY, so
        // the picker's query returns that row.
        File clip = VideoShopTestSupport.file("kitchen.mp4", 2048);
        PhoneMediaStore.video.put(MediaStore.Video.Media.DATA, clip.getAbsolutePath());
        PhoneMediaStore.video.put(MediaStore.Video.Media.DISPLAY_NAME, "kitchen.mp4");
        PhoneMediaStore.video.put(MediaStore.Video.Media.DURATION, 8000L);
        PhoneMediaStore.video.put(MediaStore.Video.Media.SIZE, clip.length());
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        TCVideoRecordActivity recorder = recorder(host());
        recorder.findViewById(android.R.id.button2).performClick();
        final VideoScanActivity scan = started(recorder, VideoScanActivity.class);
        final GridView grid = (GridView) scan.findViewById(R.id.main_gridVideo);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // Clicking the only grid item makes the picker copy the clip to mVideoOutputPath. The
        // copy's duration is registered with ShadowMediaMetadataRetriever so that the preview can
        // show 8000 ms as 00:08.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        String copy = ReflectionHelpers.getField(scan, "mVideoOutputPath");
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // peekNextStartedActivity does not remove the intent from the queue, so it is still there
        // for the started call below.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        TCVideoPreprocessActivity preview = started(scan, TCVideoPreprocessActivity.class);
        assertEquals("视频时长 00:08", ((TextView) preview.findViewById(android.R.id.text1)).getText().toString());
        preview.findViewById(android.R.id.button1).performClick();
        Intent publishIntent = shadowOf(preview).getNextStartedActivity();
        assertEquals(SvVideoPublicActivity.class.getName(), publishIntent.getComponent().getClassName());
        // The publish intent carries the copy's path, not the original clip's path, together with
        // the 8000 ms duration and the store id.
        assertEquals(copy, publishIntent.getStringExtra("path"));
        assertEquals(8000L, publishIntent.getLongExtra("duration", 0));
        assertEquals("s-1001", publishIntent.getStringExtra("store_id"));
    }

    /** The phone's media store holding one video: a query answers it in the columns asked for. */
    public static class PhoneMediaStore extends ContentProvider {
        /**
         * Static row data that a test fills before registering the provider. Every query reads
         * from it, and because it is static its values stay set for later tests in the same JVM
         * until they are overwritten.
         */
        static final ContentValues video = new ContentValues();

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded; there is nothing to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds a one-row cursor with exactly the requested columns, and any column missing
            // from video gets null. For example, asking for DATA and DURATION returns the clip
            // path and 8000L.
            MatrixCursor rows = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = video.get(columns[i]);
            }
            rows.addRow(row);
            return rows;
        }

        /**
         * The provider answers queries only: getType and insert return null, and delete and update
         * report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aRecordingShorterThanTwoSecondsIsDropped() {
        // Stopping after 500 ms of recording must start no activity and show only the too-short
        // toast.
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
        // The one-element array lets the anonymous listener hand its result back to the test
        // method.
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
        // publishVideo must return the invalid-signature code synchronously. After the main looper
        // is idled, the listener must receive the same code in retCode.
        assertEquals(com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_SIGNATURE,
                upload.publishVideo(param));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.pelmedor.shortvideo.videoupload.TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_SIGNATURE,
                answer[0].retCode);
        // The svVideos collection must still hold three records, the same count the all-stores
        // list loads in VideoListTest, so nothing was stored.
        assertEquals(3, server.collection("svVideos").size());
    }
}
