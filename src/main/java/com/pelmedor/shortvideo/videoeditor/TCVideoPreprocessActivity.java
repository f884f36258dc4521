/*
 * Reads the video path and the cut flag from its intent. It takes the length from the shared
 * editor wrapper's kept range, or from the file's own info when no range is set. The screen is
 * built in code: a preview that fills the free space, a length label and a next button. The screen
 * joins the shared activity list on create and leaves it on destroy.
 */
package com.pelmedor.shortvideo.videoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.fragment.JHFragmentActivity;
import com.pelmedor.shortvideo.common.activity.SvVideoPublicActivity;
import com.pelmedor.shortvideo.common.utils.TCConstants;
import com.pelmedor.shortvideo.common.utils.TCUtils;
import com.pelmedor.shortvideo.utils.ActivityManager;
import com.pelmedor.shortvideo.videoeditor.utils.TCEditerUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

/**
 * Shows the picked (and, when too long, cut) video before it is published: its first frame and
 * length. Next writes the cover picture and opens the publish screen with the video, cover, length
 * and the store or activity it is for.
 */
public class TCVideoPreprocessActivity extends JHFragmentActivity {
    private String videoPath;
    private long duration;
    private Bitmap cover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstace().addActivity(this);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        boolean cut = getIntent().getBooleanExtra("video_cut", false);
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        TCVideoEditerWrapper wrapper = TCVideoEditerWrapper.getInstance();
        // With no cut range set, both times are 0, so this gives 0 and the file's own length is
        // used below; a range of 2000 to 17000 ms gives 15000.
        duration = wrapper.getCutterEndTime() - wrapper.getCutterStartTime();
        // When no info is read, the preview stays empty and the length is whatever the range gave.
        if (info != null) {
            cover = info.coverImage;
            if (duration <= 0) {
                duration = info.duration;
            }
        }
        if (cut) {
            // A cut video never shows more than VIDEO_CUT_FROM_TIME seconds, converted here to
            // milliseconds.
            duration = Math.min(duration, TCConstants.VIDEO_CUT_FROM_TIME * 1000L);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (cover != null) {
            preview.setImageBitmap(cover);
        }
        // Height 0 with weight 1 lets the preview take the height left over after the label and
        // the button.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView length = new TextView(this);
        length.setId(android.R.id.text1);
        length.setText("\u89c6\u9891\u65f6\u957f " + TCUtils.formattedTime(duration)
                + (cut ? "\uff08\u5df2\u622a\u53d6\u524d" + TCConstants.VIDEO_CUT_FROM_TIME + "\u79d2\uff09" : ""));
        root.addView(length);
        Button next = new Button(this);
        next.setId(android.R.id.button1);
        next.setText("\u4e0b\u4e00\u6b65");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });
        root.addView(next);
        setContentView(root);
    }

    private void toPublish() {
        // Without the file there is nothing to publish, so the user gets a short notice and stays
        // on this screen.
        if (videoPath == null || !new File(videoPath).isFile()) {
            Toast.makeText(this, "\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
            return;
        }
        // saveCover returns null when there is no cover or it cannot be written, and that null is
        // passed on as the cover path.
        String coverPath = TCEditerUtil.saveCover(cover, videoPath);
        Intent intent = new Intent(this, SvVideoPublicActivity.class);
        intent.putExtra(TCConstants.VIDEO_RECORD_VIDEPATH, videoPath);
        intent.putExtra(TCConstants.VIDEO_RECORD_COVERPATH, coverPath);
        intent.putExtra(TCConstants.VIDEO_RECORD_DURATION, duration);
        intent.putExtra(TCConstants.VIDEO_RECORD_TYPE, TCConstants.VIDEO_RECORD_TYPE_PLAY);
        // These five values pass straight through from this screen's intent; any that are absent
        // go on as null.
        for (String key : new String[]{"activity_id", "activity_name", "store_id", "store_name", "store_logo"}) {
            intent.putExtra(key, getIntent().getStringExtra(key));
        }
        startActivity(intent);
        // The screen does not finish itself here; it stays in the activity list until it is
        // destroyed or closed through finishAll.
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstace().removeActivity(this);
    }
}
