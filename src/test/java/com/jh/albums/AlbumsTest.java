package com.jh.albums;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jh.albums.impl.AlbumsDialogImpl;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.jhpicture.imagealbum.PickOrTakeImageActivity;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.StandInServer;

/** VS17: the albums dialog: choosing a picture from the gallery, which is then uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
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
    public void chosenPictureIsUploadedAndHandedBack() throws Exception {
        FragmentActivity host = host();
        final AlbumsAttrs[] finished = new AlbumsAttrs[1];
        AlbumsAttrs attrs = new AlbumsAttrs();
        attrs.isAutoUpload = true;
        attrs.title = "上传照片";
        new AlbumsDialogImpl().showAlbumsDialog(host, attrs, new IOnChoosePhotoFinishedListener() {
            @Override
            public void choosePhotoFinished(AlbumsAttrs a) {
                finished[0] = a;
            }

            @Override
            public void choosePhotoCanceled() {
            }

            @Override
            public void cantTakePhoto(String s) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("AlbumsDialogFragment");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.tv_choose_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(PickOrTakeImageActivity.class.getName(), pick.getComponent().getClassName());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kitchen.jpg");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF88AA33);
        FileOutputStream out = new FileOutputStream(picture);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        Intent result = new Intent();
        result.putStringArrayListExtra(PickOrTakeImageActivity.EXTRA_RESULT, paths);
        dialog.onActivityResult(1, Activity.RESULT_OK, result);
        waitFor(() -> finished[0] != null);
        assertEquals(1, finished[0].selectedPhoto.size());
        assertTrue(finished[0].selectedPhoto.get(0).isUploadSuccessed());
        assertTrue(finished[0].selectedPhoto.get(0).getWebPath().startsWith("http://127.0.0.1"));
    }
}
