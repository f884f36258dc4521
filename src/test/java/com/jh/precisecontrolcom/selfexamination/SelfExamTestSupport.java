package com.jh.precisecontrolcom.selfexamination;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckJson;
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.video.view.CameraView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** What the selfexam tests share: the server stand-in, the signed-in user, waiting, screens and texts. */
public final class SelfExamTestSupport {

    public interface Condition {
        boolean holds();
    }

    private SelfExamTestSupport() {
    }

    public static StandInServer startServer() {
        return StandInServer.start(StandInServer.configuredPort());
    }

    public static void signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (the server's replies come back on it). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** A plain activity to start screens from, as a menu or another component's screen would. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host started last, created and shown. */
    public static <T extends Activity> T started(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first visible TextView under root whose text contains part, or null. */
    public static TextView text(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String part) {
        return text(activity.getWindow().getDecorView(), part) != null;
    }

    /** The phone's cameras in the tests: each camera the app opens is kept, so that a test can show it a face and a frame. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        static final List<Camera> OPENED = new ArrayList<Camera>();

        @Implementation
        protected static Camera open(int cameraId) {
            Camera camera = ShadowCamera.open(cameraId);
            OPENED.add(camera);
            return camera;
        }

        /** A back and a front camera. */
        public static void install() {
            OPENED.clear();
            for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                info.facing = facing;
                ShadowCamera.addCameraInfo(facing, info);
            }
        }

        /** Every camera still open sees a face (when the app watches for one) and gives a preview frame. */
        static void look() {
            for (Camera camera : new ArrayList<Camera>(OPENED)) {
                ShadowCamera shadow = shadowOf(camera);
                if (shadow.isReleased()) {
                    continue;
                }
                try {
                    java.lang.reflect.Field f = Camera.class.getDeclaredField("mFaceListener");
                    f.setAccessible(true);
                    Camera.FaceDetectionListener faces = (Camera.FaceDetectionListener) f.get(camera);
                    if (faces != null) {
                        faces.onFaceDetection(new Camera.Face[]{new Camera.Face()}, camera);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadow.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            }
        }
    }

    /**
     * Takes a photo on the app's camera screen as a user does: the camera's surface comes up, the shutter is
     * tapped, the front camera sees the user's face; waits, as time passes, until done holds.
     */
    public static void shoot(Activity screen, Condition done) {
        GLSurfaceView.Renderer surface = (GLSurfaceView.Renderer) find(screen.getWindow().getDecorView(), CameraView.class);
        if (surface != null && Cameras.OPENED.isEmpty()) {
            surface.onSurfaceCreated(null, null);
        }
        screen.findViewById(com.jh.commonlib.precisecontrolcom.R.id.self_photobtn).performClick();
        for (int i = 0; i < 60; i++) {
            Cameras.look();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (done.holds()) {
                return;
            }
        }
        waitFor(done);
    }

    /** The first view under root of the type, or null. */
    public static View find(View root, Class<? extends View> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some visible TextView under root shows exactly text. */
    public static boolean showsExactly(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsExactly(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the list row holding the text containing part (the nearest clickable view up to the row). */
    public static void clickRow(View root, String part) {
        View v = text(root, part);
        if (v == null) {
            throw new AssertionError("no row shows " + part);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View
                && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until the activity shows a text containing part. */
    public static void waitShown(final Activity activity, final String part) {
        try {
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return shows(activity, part);
                }
            });
        } catch (AssertionError e) {
            StringBuilder texts = new StringBuilder();
            texts(activity.getWindow().getDecorView(), texts, "");
            throw new AssertionError(activity.getClass().getSimpleName() + " does not show " + part + "; it shows:\n" + texts);
        }
    }

    private static void texts(View v, StringBuilder out, String indent) {
        out.append(indent).append(v.getClass().getSimpleName()).append(v.getVisibility() == View.VISIBLE ? "" : "(hidden)")
                .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) {
            out.append(" '").append(((TextView) v).getText()).append('\'');
        }
        if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null) {
            out.append(" items=").append(((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount());
        }
        out.append('\n');
        if (v instanceof ViewGroup && indent.length() < 40) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** Waits until the sheet shows count submitted rectification photos (the item's visible rv_update_img list). */
    public static void waitPhotos(final Activity sheet, final int count) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                View v = sheet.findViewById(com.jh.commonlib.precisecontrolcom.R.id.rv_update_img);
                return v != null && v.isShown() && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null
                        && ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * Keeps, in the app's local store, a taken result of the store's check item whose guides' photos wait in the
     * given upload state (1 waiting, 3 uploaded), each photo at its path (the local file, or the uploaded address).
     */
    public static void keepResult(String storeId, String optionId, int uploadStatus, String... photos) {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseManager.initializeInstance(app);
        OptionUtils.getInstance().setStoreId(storeId);
        Gson gson = new Gson();
        OptionCheck check = gson.fromJson("{\"InspectOptionId\":\"" + optionId
                + "\",\"Text\":\"按要求拍照\",\"Order\":\"1\",\"InspectMethod\":\"1\","
                + "\"OptionTaskId\":\"ot-" + optionId + "\",\"ClassificationId\":\"cls-1\"}", OptionCheck.class);
        OptionCheckDao checks = OptionCheckDao.getInstantion(app);
        checks.clearDataByInspectOptionId(optionId);
        OptionCheckJson json = OptionCheckDao.getOPtionCheckJson(check, "0");
        json.setIsPhotoFinish("1");
        checks.InsertOneToTable(json, "0");
        OptionGuideDao guides = OptionGuideDao.getInstantion(app);
        guides.clearDataFromTable(optionId);
        for (int i = 0; i < photos.length; i++) {
            OptionGuide guide = new OptionGuide(optionId + "-g" + (i + 1),
                    "照片" + (i + 1), "a-1001", "", "" + (i + 1), optionId, uploadStatus == 3 ? "" : photos[i], uploadStatus == 3 ? photos[i] : "");
            guide.setUploadStatus(uploadStatus);
            guide.setPicType(1);
            guides.InsertOneToTable(guide, "1");
        }
        FiveLocationDataUpUtils.inspectOptionIds.clear();
    }

    /** The record of the collection whose field equals value, or null. */
    public static JsonObject find(StandInServer server, String collection, String field, String value) {
        List<JsonObject> records = server.collection(collection);
        for (JsonObject r : records) {
            if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }
}
