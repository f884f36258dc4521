/* Stand-in for the Tencent short-video (UGC) SDK (plain; no camera here): com.tencent.ugc.TXUGCRecord. */
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A recorder without a camera: startRecord notes the paths and the start time, and the time
 * recorded goes to the listener each second while it records; stopRecord writes
 * the video file (no frames: an empty file) and a one-colour cover picture to them and reports
 * the result, with the time recorded, to the listener on the main thread.
 */
public class TXUGCRecord {
    private static TXUGCRecord instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXRecordCommon.ITXVideoRecordListener listener;
    private String videoPath;
    private String coverPath;
    private long startedAt = -1;
    private boolean previewing;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (startedAt >= 0 && listener != null) {
                listener.onRecordProgress(getRecordDuration());
                main.postDelayed(this, 1000);
            }
        }
    };

    private TXUGCRecord(Context context) {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord(context);
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        previewing = true;
        return 0;
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public boolean switchCamera(boolean isFront) {
        return previewing;
    }

    public int startRecord(String videoPath, String coverPath) {
        if (startedAt >= 0) {
            return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        }
        if (videoPath == null || videoPath.length() == 0) {
            return TXRecordCommon.START_RECORD_ERR_VIDEO_PATH_IS_EMPTY;
        }
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        startedAt = SystemClock.elapsedRealtime();
        main.postDelayed(progress, 1000);
        return TXRecordCommon.START_RECORD_OK;
    }

    /** Milliseconds recorded so far (0 when not recording). */
    public long getRecordDuration() {
        return startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt;
    }

    public int stopRecord() {
        if (startedAt < 0) {
            return -1;
        }
        final long duration = getRecordDuration();
        startedAt = -1;
        main.removeCallbacks(progress);
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        try {
            write(videoPath, null);
            if (coverPath != null && coverPath.length() > 0) {
                Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                cover.eraseColor(0xFF333333);
                write(coverPath, cover);
            }
            result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            result.descMsg = "";
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = e.getMessage();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecordProgress(duration);
                    listener.onRecordComplete(result);
                }
            }
        });
        return 0;
    }

    public void release() {
        listener = null;
        previewing = false;
        startedAt = -1;
    }

    private static void write(String path, Bitmap picture) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (picture != null) {
                picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } finally {
            out.close();
        }
    }
}
