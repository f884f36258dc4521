/*
 * Plays a video full screen from a URL and start position that openFullScreenActivity puts into
 * the launching intent. onCreate binds the views, starts playback, then installs the listeners.
 * The play icon and progress bar are toggled by those listeners: the bar shows while preparing or
 * buffering, and the icon shows after a pause, a completion or an error. The fields videoUrl and
 * playbackStopped are shared between the error listener and the play button, so a tap after an
 * error reloads the path instead of resuming. Back finishes the activity, and onDestroy suspends
 * the video view.
 */
package com.jh.qgpgoodscomponentnew.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.jh.fragment.JHFragmentActivity;
import com.pelmedor.commonlib.R;

public class FullScreenActivity extends JHFragmentActivity {

    private VideoView videoView;
    private ImageView iv_video_open,iv_back;
    /**
     * Intent extra keys, written by openFullScreenActivity and read back in setVideoViews, so both
     * sides must use the same constants.
     */
    private static String VIDEO_URL = "video_url";
    private static String VIDEO_POP = "video_pop";
    private ProgressBar pb_show;
    /**
     * Start offset in milliseconds, handed to VideoView.seekTo.
     */
    private int videoPosition;
    private String videoUrl = "";
    /**
     * Set by the error listener after stopPlayback, which leaves the view without a source; the
     * play button checks it to know a reload is needed.
     */
    private boolean playbackStopped;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        initView();
        setVideoViews();
        handleListener();
    }

    private void setVideoViews() {

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra(VIDEO_URL);
        videoPosition = intent.getIntExtra(VIDEO_POP, 0);
        videoView.setVideoPath(videoUrl);
        // Seeking before start makes playback begin at the caller's offset; a missing extra
        // defaults to 0, the beginning.
        videoView.seekTo(videoPosition);
        videoView.start();
        iv_video_open.setVisibility(View.GONE);
        // The bar stays up until onPrepared or a buffering-end info event hides it.
        pb_show.setVisibility(View.VISIBLE);
    }

    private void handleListener() {

        iv_video_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After an error the path must be set again, because a stopped VideoView has no
                // source; after a plain pause, start() resumes from the paused point.
                if (playbackStopped) {
                    playbackStopped = false;
                    videoView.setVideoPath(videoUrl);
                }
                videoView.start();
                iv_video_open.setVisibility(View.GONE);
                pb_show.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                pb_show.setVisibility(View.GONE);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps only pause a playing video; while paused, playback resumes only through the
                // play icon.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    iv_video_open.setVisibility(View.VISIBLE);
                }
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                // Any info code other than buffering start hides the bar, because buffering end
                // falls through to default. For example, a rendering-start event also clears it.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                        pb_show.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                    default:
                        pb_show.setVisibility(View.GONE);
                        break;

                }

                // Returning false reports the info as unhandled.
                return false;
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                iv_video_open.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                playbackStopped = true;
                // Returning false leaves the error unhandled, so VideoView goes on with its
                // default error handling after this stop.
                return false;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                iv_video_open.setVisibility(View.VISIBLE);

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    private void initView() {

        videoView = (VideoView) findViewById(R.id.vv_video);
        pb_show = (ProgressBar) findViewById(R.id.pb_show);
        iv_video_open = (ImageView) findViewById(R.id.iv_video_open);
        iv_back = (ImageView) findViewById(R.id.iv_back);
    }

    /**
     * Static launcher that packs the URL and the millisecond position into the intent that
     * setVideoViews reads.
     */
    public static void openFullScreenActivity(Context mContext, String videoUrl, int videoPosition) {

        Intent intent = new Intent(mContext, FullScreenActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        intent.putExtra(VIDEO_POP, videoPosition);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player held by the video view when the screen goes away.
        videoView.suspend();
    }
}
