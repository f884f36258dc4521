/*
 * Builds a centred spinner with a caption at the bottom, and each preview call runs one download
 * on a new thread through a shared OkHttp client. The body is streamed into localUrl plus ".part"
 * and renamed onto localUrl only after the whole body is written. The result is then posted to the
 * main looper, where the callback set by setDownloadCallback gets downloadComplete or
 * downloadFail.
 */
package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.intelligentcommunicate.interfaces.IDownloadFileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The panel shown while an attachment downloads for preview: it fetches the link into the local
 * path and then tells the IDownloadFileCallback (on the main thread).
 */
public class AttachPreviewUtils extends FrameLayout {
    /**
     * One static client serves every panel, so its connections and threads are shared: 15 s to
     * connect, 60 s of silence allowed on each read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    /**
     * Bound to the main looper, so the callbacks run on the UI thread and not on the download
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView text;
    private IDownloadFileCallback downloadCallback;

    public AttachPreviewUtils(Context context) {
        this(context, null);
    }

    public AttachPreviewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(bar, barParams);
        text = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(text, textParams);
    }

    public void setDownloadCallback(IDownloadFileCallback callback) {
        this.downloadCallback = callback;
    }

    /** Downloads link to localUrl; attachType only names what is fetched ("3" a video). */
    public void preview(final String localUrl, final String link, String attachType) {
        text.setText("3".equals(attachType) ? "正在下载视频..." : "正在下载文件...");
        // Each call starts its own thread, so two calls on one panel run in parallel and both
        // report to the same callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(link, localUrl);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the result arrives, so a callback set after
                        // preview started still gets the result; with none set, the result is
                        // dropped.
                        if (downloadCallback != null) {
                            if (ok) {
                                downloadCallback.downloadComplete(localUrl);
                            } else {
                                downloadCallback.downloadFail();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean download(String link, String localUrl) {
        // A null link or path fails at once, without touching the network.
        if (link == null || localUrl == null) {
            return false;
        }
        File target = new File(localUrl);
        // The bytes go to this sibling file first, so localUrl holds a file only once its whole
        // body has been written.
        File part = new File(localUrl + ".part");
        Response response = null;
        try {
            File dir = target.getParentFile();
            // The result of mkdirs is not checked; if the folder still cannot be made, opening the
            // output stream throws an IOException and the method returns false.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            response = CLIENT.newCall(new Request.Builder().url(link).build()).execute();
            // A non-2xx answer such as a 404 counts as a failure, and no file is written.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the body, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            // Returns false if the rename fails.
            return part.renameTo(target);
        } catch (IOException | RuntimeException e) {
            // Removes the partly written temporary file after an error.
            part.delete();
            return false;
        } finally {
            if (response != null) {
                // Closing the response releases its connection back to the shared client, on
                // success and on failure.
                response.close();
            }
        }
    }
}
