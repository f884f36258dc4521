package com.pelmedor.shortvideo.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jh.common.upload.UploadClient;

import java.io.File;
import java.io.IOException;

/**
 * Uploads a recorded or picked video, and its cover picture, to the file server on a worker thread
 * and reports progress and the outcome (the files' addresses) to the listener on the main thread.
 * An upload needs the signature the short-video service issued; without one it is refused.
 */
public class TXUGCPublish {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String userId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private volatile boolean publishing;
    private volatile boolean cancelled;

    public TXUGCPublish(Context context, String userId) {
        this.userId = userId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload. 0 when it started; otherwise the error code, which the listener also gets
     * (no signature, no video file, an upload already running).
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        int error = 0;
        String desc = null;
        if (publishing) {
            error = TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR;
            desc = "an upload is running";
        } else if (param == null || TextUtils.isEmpty(param.signature)) {
            error = TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_SIGNATURE;
            desc = "no upload signature";
        } else if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            error = TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_VIDEOPATH;
            desc = "no video file";
        }
        if (error != 0) {
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = error;
            result.descMsg = desc;
            report(result);
            return error;
        }
        publishing = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                try {
                    File video = new File(param.videoPath);
                    final long total = video.length();
                    String name = TextUtils.isEmpty(param.fileName) ? video.getName() : param.fileName;
                    result.videoURL = UploadClient.upload(null, param.videoPath, name);
                    progress(total, total);
                    if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
                        result.coverURL = UploadClient.upload(null, param.coverPath, new File(param.coverPath).getName());
                    } else {
                        result.coverURL = "";
                    }
                    result.videoId = userId + "_" + name;
                    result.retCode = cancelled ? TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED : 0;
                    result.descMsg = cancelled ? "cancelled" : "";
                } catch (IOException e) {
                    result.retCode = TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED;
                    result.descMsg = e.getMessage();
                }
                publishing = false;
                report(result);
            }
        }).start();
        return 0;
    }

    public void canclePublish() {
        cancelled = true;
    }

    private void progress(final long done, final long total) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && total > 0) {
                    listener.onPublishProgress(done, total);
                }
            }
        });
    }

    private void report(final TXUGCPublishTypeDef.TXPublishResult result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }
}
