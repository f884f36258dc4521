/* Stand-in for another component's implementation: the albums component's photo picker, handing back an image file. */
package com.jh.albumsinterface.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.comuploadinterface.interfaces.UpLoadDialogManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Register as ImplerControl ("jhalbums", "IStartAlbumsInterface"). There is no camera or gallery
 * here: each call "takes" one photo, a small PNG written into the app's cache folder
 * (cache/albums/), adds it to attrs.selectedPhoto and answers through the listener on the main
 * thread. With attrs.isAutoUpload the photo is first sent through the upload component
 * ("upload", "IUpLoadDialogManager"), and the PhotoModel gets the address the server answered.
 */
public class StartAlbumsImpl implements IStartAlbumsInterface {
    private static int taken;

    @Override
    public void showAlbumsDialog(final Context context, final AlbumsAttrs attrs, final IOnChoosePhotoFinishedListener listener) {
        if (context == null || attrs == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final String path;
        try {
            path = writePhoto(context, attrs);
        } catch (IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.choosePhotoCanceled();
                    }
                }
            });
            return;
        }
        if (attrs.isSingleChoose || attrs.max_choose_count == 1) {
            attrs.selectedPhoto.clear();
        }
        final PhotoModel photo = new PhotoModel();
        photo.setLocalPath(path);
        attrs.selectedPhoto.add(photo);
        if (!attrs.isAutoUpload) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.choosePhotoFinished(attrs);
                    }
                }
            });
            return;
        }
        upload(context, attrs, photo, listener);
    }

    private void upload(Context context, final AlbumsAttrs attrs, final PhotoModel photo,
                        final IOnChoosePhotoFinishedListener listener) {
        Object impl = ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        final IUpLoadDialogManager manager = impl instanceof IUpLoadDialogManager
                ? (IUpLoadDialogManager) impl : new UpLoadDialogManagerImpl();
        manager.initUploadDialog(context);
        manager.setUploadType(attrs.uploadType);
        if (!TextUtils.isEmpty(attrs.uploadUrl)) {
            manager.setUploadUrl(attrs.uploadUrl);
        }
        manager.setUploadResultListener(new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> successFiles) {
                for (UploadFileInfo file : successFiles) {
                    if (photo.getLocalPath().equals(file.getFileLocalPath())) {
                        photo.setWebPath(file.getFileNetUrl());
                        photo.setUploadSuccessed(!TextUtils.isEmpty(file.getFileNetUrl()));
                    }
                }
                if (listener != null) {
                    listener.choosePhotoFinished(attrs);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                attrs.selectedPhoto.remove(photo);
                if (listener != null) {
                    listener.choosePhotoCanceled();
                }
            }

            @Override
            public void onCancle() {
                attrs.selectedPhoto.remove(photo);
                if (listener != null) {
                    listener.choosePhotoCanceled();
                }
            }
        });
        List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();
        UploadFileInfo file = new UploadFileInfo();
        file.setFileLocalPath(photo.getLocalPath());
        file.setUploadFileType(UploadFileType.picture);
        file.setFileName(new File(photo.getLocalPath()).getName());
        files.add(file);
        manager.setCanceledOnTouchOutside(false);
        manager.addUploadFiles(files);
    }

    /** Writes a small picture (the requested size when one is set) and answers its path. */
    private static String writePhoto(Context context, AlbumsAttrs attrs) throws IOException {
        File dir = new File(context.getCacheDir(), "albums");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int n;
        synchronized (StartAlbumsImpl.class) {
            n = ++taken;
        }
        File file = new File(dir, "Img_" + System.currentTimeMillis() + "_" + n + ".png");
        int width = attrs.isPhotoZoom && attrs.takePhotoWidth > 0 ? Math.min(attrs.takePhotoWidth, 512) : 64;
        int height = attrs.isPhotoZoom && attrs.takePhotoHeight > 0 ? Math.min(attrs.takePhotoHeight, 512) : 64;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x4C, 0xAF, 0x50));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, paint);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
