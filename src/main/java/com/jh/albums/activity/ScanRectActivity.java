/*
 * Runs a document scan. The camera app writes a photo to a timestamped file in the app's ".image"
 * folder. When it returns, crop keeps the middle of the photo, and the cropped file's path is
 * handed back under PIC_PATH. A cancelled shot or a failed crop returns RESULT_CANCELED. photoPath
 * survives activity recreation through the saved state, so the result can still find the photo.
 */
package com.jh.albums.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scans a document: takes a photo with the camera app, keeps the middle of it (the rectangle the
 * document fills, 90% of each side) and returns the cropped picture's path as "picPath".
 */
public class ScanRectActivity extends FragmentActivity {
    public static final String PIC_PATH = "picPath";
    private static final int REQUEST_CAMERA = 1;
    /**
     * The file the camera is told to write to; onActivityResult crops it.
     */
    private String photoPath;

    public static void startActForResult(Fragment fragment, String title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ScanRectActivity.class);
        intent.putExtra("title", title);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActForResult(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, ScanRectActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the camera, so it only restores the path and
        // does not launch a second capture.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            return;
        }
        File dir = new File(AppSystem.getInstance().getAppDirPath(), ".image");
        dir.mkdirs();
        photoPath = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, TextUtil.getUriForUri(this, Uri.fromFile(new File(photoPath))));
        // Lets the camera app write to the output address.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(camera, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "\u65e0\u6cd5\u6253\u5f00\u76f8\u673a", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancelled shot and a failed crop both end as RESULT_CANCELED.
        String cropped = resultCode == RESULT_OK ? crop(photoPath) : null;
        if (cropped == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(PIC_PATH, cropped);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** The middle 90% of the picture, written next to it; null when it cannot be read. */
    static String crop(String path) {
        // A missing path or file gives null, for example when the camera was closed without
        // saving.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Bitmap photo = BitmapFactory.decodeFile(path);
        if (photo == null) {
            return null;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        // Cuts a margin of a twentieth from each side, e.g. 4000x3000 starts at (200, 150) and is
        // 3600x2700; Math.max keeps each side at least 1 pixel.
        Bitmap rect = Bitmap.createBitmap(photo, w / 20, h / 20, Math.max(1, w - w / 10), Math.max(1, h - h / 10));
        // "scan_1.jpg" becomes "scan_1_rect.jpg"; a path without a ".jpg" ending just gets
        // "_rect.jpg" appended.
        String out = path.replaceAll("\\.jpg$", "") + "_rect.jpg";
        try {
            FileOutputStream os = new FileOutputStream(out);
            // Saved as JPEG at quality 90.
            rect.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
