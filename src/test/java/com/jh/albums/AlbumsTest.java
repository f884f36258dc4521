package com.jh.albums;

import static com.pelmedor.shortvideo.VideoShopTestSupport.host;
import static com.pelmedor.shortvideo.VideoShopTestSupport.picked;
import static com.pelmedor.shortvideo.VideoShopTestSupport.picture;
import static com.pelmedor.shortvideo.VideoShopTestSupport.shows;
import static com.pelmedor.shortvideo.VideoShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.shortvideo.VideoShopTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The albums dialog, as the app's callers reach it: choosing a picture from the gallery, which is then uploaded. */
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
        AlbumsAttrs attrs = new AlbumsAttrs();
        attrs.isAutoUpload = true;
        attrs.title = "上传照片";
        final AlbumsAttrs[] finished = show(host, attrs);
        android.view.View sheet = host.getSupportFragmentManager().findFragmentByTag("AlbumsDialogFragment").getView();
        assertTrue(shows(sheet, "上传照片") && shows(sheet, "拍照") && shows(sheet, "取消"));
        VideoShopTestSupport.choosePicture(host);
        waitFor(() -> finished[0] != null);
        assertEquals(1, finished[0].selectedPhoto.size());
        assertTrue(finished[0].selectedPhoto.get(0).isUploadSuccessed());
        assertTrue(finished[0].selectedPhoto.get(0).getWebPath().startsWith("http://127.0.0.1"));
    }

    @Test
    public void galleryOnlyDialogUploadsThePickedPicture() throws Exception {
        FragmentActivity host = host();
        AlbumsAttrs attrs = new AlbumsAttrs();
        attrs.isAutoUpload = true;
        attrs.dialogType = AlbumsContants.AlbumsDialogType.Choose;
        final AlbumsAttrs[] finished = show(host, attrs);
        Intent pick = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, picked(picture().getAbsolutePath()));
        waitFor(() -> finished[0] != null);
        assertEquals(1, finished[0].selectedPhoto.size());
        assertTrue(finished[0].selectedPhoto.get(0).isUploadSuccessed());
    }

    @Test
    public void aPickWithoutAPathIsLeftOutAndTheOthersAreUploaded() throws Exception {
        FragmentActivity host = host();
        AlbumsAttrs attrs = new AlbumsAttrs();
        attrs.isAutoUpload = true;
        final AlbumsAttrs[] finished = show(host, attrs);
        VideoShopTestSupport.click(host.getSupportFragmentManager().findFragmentByTag("AlbumsDialogFragment").getView(), "从相册选择");
        Intent pick = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, picked("", picture().getAbsolutePath()));
        waitFor(() -> finished[0] != null);
        assertEquals(1, finished[0].selectedPhoto.size());
        assertTrue(finished[0].selectedPhoto.get(0).isUploadSuccessed());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("AlbumsDialogFragment"));
    }

    private static AlbumsAttrs[] show(FragmentActivity host, AlbumsAttrs attrs) {
        final AlbumsAttrs[] finished = new AlbumsAttrs[1];
        ((IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null))
                .showAlbumsDialog(host, attrs, new IOnChoosePhotoFinishedListener() {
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
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("AlbumsDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return finished;
    }
}
