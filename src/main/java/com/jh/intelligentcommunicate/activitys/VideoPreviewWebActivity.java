/*
 * Starts an activity that plays one local video file. startActivity puts the file path into the
 * intent, and onCreate builds a black frame with a centred VideoView and starts playback with a
 * media controller when a path was passed.
 */
package com.jh.intelligentcommunicate.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

/**
 * Plays a downloaded video attachment.
 */
public class VideoPreviewWebActivity extends Activity {
    private static final String EXTRA_PATH = "videoPath";

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, such as an application
     * context, because Android needs a new task to start an activity from outside one.
     */
    public static void startActivity(Context context, String localPath) {
        Intent intent = new Intent(context, VideoPreviewWebActivity.class);
        intent.putExtra(EXTRA_PATH, localPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // With a null or empty path nothing is played, and only the black frame is shown.
        if (!TextUtils.isEmpty(path)) {
            video.setMediaController(new MediaController(this));
            video.setVideoURI(Uri.fromFile(new File(path)));
            video.start();
        }
    }
}
