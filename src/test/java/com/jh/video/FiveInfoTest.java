/*
 * Exercises the monitor-video component that ImplerControl hands out under "MonitorVideoConstant":
 * starting a recording through MonitorVideoInterface, confirming pictures in PreviewActivity, and
 * the IVideoTool face check and image merge. setUp starts the StandInServer, signs in and grants
 * permissions before each test, and tearDown stops the server afterwards. Launched activities are
 * read off the host's shadow and built with Robolectric. Saved records are read back from the
 * server's collections and compared with what the callbacks report.
 */
package com.jh.video;

import static com.pelmedor.shortvideo.VideoShopTestSupport.find;
import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jh.component.getImpl.ImplerControl;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.video.activity.PreviewActivity;
import com.jh.video.activity.RecordedActivity;
import com.jh.video.utils.VideoFileUtils;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The five-info recording screen opens for a check; its photo is uploaded and saved; the face photo is taken without a face at the time limit. */
@RunWith(RobolectricTestRunner.class)
public class FiveInfoTest {
    /**
     * Started before each test and stopped after it; the recording test reads its "fiveInfos"
     * collection.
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

    /**
     * Writes a 40x30 single-colour bitmap under VideoFileUtils.DEFAULT_DIR with the given file
     * name and returns the path. The test fails here if saveZipBitmap returns false. The preview
     * test uses these files as its before, after and five-info pictures.
     */
    private static String picture(String name) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF336699);
        String path = VideoFileUtils.DEFAULT_DIR + name;
        assertTrue(VideoFileUtils.saveZipBitmap(null, path, b));
        return path;
    }

    @Test
    public void recordingOpensThenTheFivePhotoIsSaved() {
        // A one-element array lets the anonymous callback store the returned parameter where the
        // test can read it later.
        final FiveVideoReturnParam[] back = new FiveVideoReturnParam[1];
        OnFiveVideoBack onBack = new OnFiveVideoBack() {
            @Override
            public void setOnFiveVideoBack(FiveVideoReturnParam param) {
                back[0] = param;
            }

            @Override
            public void setBottomRightBack() {
            }
        };
        FragmentActivity host = host();
        FiveVideoStartParam param = new FiveVideoStartParam();
        // Only indexes 0 and 1 of fiveParam are given. The check after launch expects
        // startRecodeVideo to have supplied a non-null entry at index 2.
        param.setFiveMode(0);
        param.setFiveParam(new String[]{"", "晨检"});
        param.setBusinessTypeId("check-1");
        MonitorVideoInterface monitor = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        monitor.startRecodeVideo(host, param, onBack);
        // The wait uses peek, which leaves the intent in place so getNextStartedActivity can take
        // it on the next line.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent recording = shadowOf(host).getNextStartedActivity();
        assertEquals(RecordedActivity.class.getName(), recording.getComponent().getClassName());
        assertTrue(recording.getBooleanExtra("fiveParameter", false));
        // The static field RecordedActivity.mFiveVideoStartParam must already hold the parameters
        // before the activity itself is built.
        assertNotNull(RecordedActivity.mFiveVideoStartParam.getFiveParam()[2]);
        RecordedActivity recorder = Robolectric.buildActivity(RecordedActivity.class, recording).setup().get();
        // A non-zero height on the start button shows that layout has run before the test goes on.
        waitFor(() -> recorder.findViewById(com.video.monitor.R.id.rb_short_start).getHeight() > 0);

        // The preview is opened directly with a picture model (video false) built from files that
        // picture wrote, not from anything the recorder captured.
        PreviewModel model = new PreviewModel();
        model.setVideo(false);
        PreviewModel.PictureModel pictureModel = new PreviewModel.PictureModel();
        pictureModel.setLocalAfterUrl(picture("after.png"));
        pictureModel.setLocalBeforeUrl(picture("before.png"));
        List<AddFiveInfoParamsV2.FlLocationPathListBean> fives = new ArrayList<>();
        AddFiveInfoParamsV2.FlLocationPathListBean five = new AddFiveInfoParamsV2.FlLocationPathListBean();
        five.setLocalVideo(picture("five.png"));
        fives.add(five);
        pictureModel.setFiveVideos(fives);
        model.setPictureModel(pictureModel);
        PreviewActivity.startPreviewActivity(host, model);
        Intent previewIntent = shadowOf(host).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewIntent).setup().get();
        waitFor(() -> preview.findViewById(com.video.monitor.R.id.text_review).getHeight() > 0);
        // Confirming uploads the pictures and saves a record. The record must have FlType 1, the
        // signed-in user id, and a face image path on the local server, so the picture was
        // uploaded and not stored as a device path.
        preview.findViewById(com.video.monitor.R.id.iv_confirm).performClick();
        waitFor(() -> !server.collection("fiveInfos").isEmpty());
        JsonObject saved = server.collection("fiveInfos").get(0);
        assertEquals(1, saved.get("FlType").getAsInt());
        assertEquals("u-1001", saved.get("UserId").getAsString());
        assertTrue(saved.get("FlFaceImagePath").getAsString().startsWith("http://127.0.0.1"));
        // The OnFiveVideoBack callback comes after the save, and its save id must match the Id of
        // the record the server stored.
        waitFor(() -> back[0] != null);
        assertEquals(saved.get("Id").getAsString(), back[0].getSaveId());
        assertNotNull(find(server, "fiveInfos", "Id", back[0].getSaveId()));
    }

    @Test
    public void aPhotoGuideWithoutRulesShowsItsExplanation() {
        FragmentActivity host = host();
        FiveVideoStartParam param = new FiveVideoStartParam();
        param.setFiveMode(0);
        param.setFiveParam(new String[]{"", "晨检"});
        FiveVideoStartParam.PhotoGuideObj guide = new FiveVideoStartParam.PhotoGuideObj();
        guide.setTitle("拍摄说明");
        guide.setExplain("请拍摄后厨全景");
        param.setPhotoGuideObj(guide);
        // The guide has a title and an explanation but, per the test name, no rules;
        // setPhotoGuide(true) enables it.
        param.setPhotoGuide(true);
        MonitorVideoInterface monitor = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        monitor.startRecodeVideo(host, param, null);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Robolectric.buildActivity(RecordedActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Advances the main looper by two seconds, so posts delayed up to that long run before the
        // test looks for the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Both texts are searched for throughout the dialog's decor view, so they may sit in any
        // child view.
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(VideoShopTestSupport.shows(shown, "拍摄说明"));
        assertTrue(VideoShopTestSupport.shows(shown, "请拍摄后厨全景"));
    }

    /** Keeps the camera the app opened last, to hand it preview frames. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Set by every Camera.open call and replaced by the next one; being static, it keeps the
         * last camera after the test ends.
         */
        static Camera last;

        @Implementation
        protected static Camera open(int id) {
            // Delegates to ShadowCamera.open, so the camera behaves like Robolectric's usual
            // shadow camera and is only recorded here.
            last = ShadowCamera.open(id);
            return last;
        }
    }

    @Test
    @Config(shadows = OpenedCamera.class)
    public void withNoFaceThePhotoIsTakenAtTheTimeLimit() {
        // Registers camera 0 as front-facing, so the face check has a front camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Holds the second argument of onSuccess; the test waits for it to become 2.
        final int[] state = new int[1];
        IVideoTool tool = (IVideoTool) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "IVideoTool", null);
        tool.startFaceCheck(host(), new FrameLayout(RuntimeEnvironment.getApplication()), new OnFaceBack() {
            @Override
            public void onSuccess(Bitmap bitmap, int s) {
                state[0] = s;
            }
        });
        // Ten seconds of looper time pass before any frame arrives, which the test name ties to
        // the face check's time limit; OpenedCamera.last must already be set by then.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Camera.Size size = OpenedCamera.last.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame takes width*height*3/2 bytes; for a 640x480 preview that is 307200*3/2
        // = 460800. This one frame is expected to make the check deliver state 2.
        shadowOf(OpenedCamera.last).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        waitFor(() -> state[0] == 2);
    }

    @Test
    public void fiveImageCarriesTheFaceInItsCorner() {
        IVideoTool tool = (IVideoTool) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "IVideoTool", null);
        Bitmap back = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFFFF0000);
        // Merges a 40x40 red face onto a 400x300 background, with three caption strings and a
        // requested output size of 400 by 300.
        Bitmap merged = tool.mergeFiveImg(host(), back, face, new String[]{"2026-12-16 08:00", "晨检", "后厨"}, 400, 300);
        assertEquals(400, merged.getWidth());
        assertEquals(300, merged.getHeight());
        // The probe point is x = 400 - 400/40 - 50 = 340 and y = 400/40 + 5 = 15, near the
        // top-right corner, where the face's red must appear.
        assertEquals(0xFFFF0000, merged.getPixel(400 - 400 / 40 - 50, 400 / 40 + 5));
    }
}
