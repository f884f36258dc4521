/*
 * Lists the device's local videos in a grid and turns a tapped video into a generated clip that is
 * passed on to TCVideoPreprocessActivity. onCreate reads the store and activity extras and calls
 * initData. initData loads thumbnails on a worker thread and posts message 1 to the main-thread
 * handler, which fills the grid or shows the empty view. A tap checks the duration, may trim the
 * clip, and starts TXVideoEditer generation with this activity as listener. onGenerateComplete
 * then forwards the output path, the isCut flag and the store and activity extras; any result
 * coming back finishes this screen.
 */
package com.pelmedor.shortvideo.videonative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.common.utils.TCConstants;
import com.pelmedor.shortvideo.videoeditor.TCVideoEditerWrapper;
import com.pelmedor.shortvideo.videoeditor.TCVideoPreprocessActivity;
import com.pelmedor.shortvideo.videoeditor.utils.TCEditerUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoScanActivity extends JHFragmentActivity implements TXVideoEditer.TXVideoGenerateListener, View.OnClickListener {
    /**
     * Public key constant; this class itself never reads or writes it.
     */
    public static final String VIDEOBEAN = "VideoBean";

    private ImageView backView;
    private TextView nextView;
    private GridView gridVideo;
    private ArrayList<VideoBean> videoBeans;
    private VideoGridViewAdapter gridViewAdapter;
    private TXVideoEditer mTXVideoEditer;
    private String mVideoOutputPath;
    private ProgressDialog mCompleteProgressDialog;
    private View view;
    /**
     * Copied from the launching intent in onCreate and only re-sent, unchanged, to the preprocess
     * screen.
     */
    private String mActivityId,mActivityName,mStoreId,mStoreName,mStoreLogo;
    /**
     * Shared singleton that receives the new editer on each tap and the output's trim range on
     * success.
     */
    private TCVideoEditerWrapper wrapper;
    /**
     * Set per tap before generation starts and sent as the "video_cut" extra, so it must match the
     * last generated clip.
     */
    boolean isCut = false;

    /**
     * Static overload with parameters, so it does not replace the instance getIntent() that
     * onCreate calls; the extra keys must match the ones onCreate reads.
     */
    public static  Intent getIntent(Context mContext, String storeId, String storeName, String storeLogo, String activityId, String activityName){
        Intent intent = new Intent(mContext,VideoScanActivity.class);
        intent.putExtra("store_id",storeId);
        intent.putExtra("store_name",storeName);
        intent.putExtra("store_logo",storeLogo);
        intent.putExtra("activity_id",activityId);
        intent.putExtra("activity_name",activityName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_scan);
        backView = (ImageView) findViewById(R.id.back_view);
        nextView = (TextView) findViewById(R.id.next_view);
        gridVideo = (GridView) findViewById(R.id.main_gridVideo);
        view = findViewById(R.id.empty_view);
        backView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        gridViewAdapter = new VideoGridViewAdapter(this);
        gridVideo.setAdapter(gridViewAdapter);
        mActivityId=getIntent().getStringExtra("activity_id");
        mActivityName=getIntent().getStringExtra("activity_name");
        mStoreId=getIntent().getStringExtra("store_id");
        mStoreName=getIntent().getStringExtra("store_name");
        mStoreLogo=getIntent().getStringExtra("store_logo");
        initData();
    }

    /**
     * Starts the list empty so the handler sees an empty, non-null list if the worker adds nothing
     * before posting.
     */
    private void initData() {
        videoBeans = new ArrayList<VideoBean>();
        mCompleteProgressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        mCompleteProgressDialog.show();
        // The content-resolver query runs off the main thread; the grid is updated only through
        // the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Integer.MAX_VALUE is passed as the limit, so every video the helper returns
                    // is listed.
                    videoBeans.addAll(LocalVideoUtil.getVideoBeansThumbnail(VideoScanActivity.this, getContentResolver(), Integer.MAX_VALUE));
                } catch (Exception e) {
                    videoBeans = LocalVideoUtil.getVideoBeansThumbnail(VideoScanActivity.this, getContentResolver(), Integer.MAX_VALUE);
                }
                // Posted after the try/catch, so the dialog is dismissed even when loading threw
                // and the catch branch ran.
                handler.sendEmptyMessage(1);
            }
        }).start();
        gridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoBean videoBean = gridViewAdapter.getItem(position);
                TXVideoEditConstants.TXVideoInfo videoInfo = videoBean.getVideoInfo();
                // Falls back to reading the file's metadata when the bean holds no cached info.
                if (videoInfo == null) {
                    videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(videoBean.getVideoNativePath());
                }
                // Taps on entries with no readable info or an empty path do nothing.
                if (videoInfo == null || TextUtils.isEmpty(videoBean.getVideoNativePath())) {
                    return;
                }
                // Durations are in milliseconds: 3000 ms or less gets a toast, 3001 ms goes on.
                if (videoInfo.duration <= 3 * 1000) {
                    Toast.makeText(VideoScanActivity.this, "请选择3s以上的视频", Toast.LENGTH_SHORT).show();
                } else {
                    // Each accepted tap makes a fresh editer and registers it with the wrapper
                    // before any settings are applied.
                    wrapper = TCVideoEditerWrapper.getInstance();
                    mTXVideoEditer = new TXVideoEditer(VideoScanActivity.this);
                    wrapper.setEditer(mTXVideoEditer);
                    mCompleteProgressDialog.setMessage("处理中...");
                    mCompleteProgressDialog.show();
                    mTXVideoEditer.setVideoPath(videoBean.getVideoNativePath());
                    mTXVideoEditer.setVideoGenerateListener(VideoScanActivity.this);
                    mVideoOutputPath = TCEditerUtil.generateVideoPath();
                    // With a limit of L seconds, a source longer than L*1000 ms is cut to its
                    // first L*1000 ms; a source of exactly L*1000 ms is kept whole, with isCut
                    // false.
                    if (videoInfo.duration > TCConstants.VIDEO_CUT_FROM_TIME * 1000) {
                        isCut = true;
                        mTXVideoEditer.setCutFromTime(0, TCConstants.VIDEO_CUT_FROM_TIME * 1000);
                    } else {
                        isCut = false;
                    }
                    // 2: compressed output quality
                    mTXVideoEditer.generateVideo(2, mVideoOutputPath);
                }
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there even
     * though message 1 comes from the worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A non-empty list is handed to the adapter and shown; otherwise the grid is
                    // hidden and the empty view shown.
                    if (videoBeans != null && videoBeans.size() > 0) {
                        gridVideo.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                        gridViewAdapter.setList(videoBeans);
                        gridViewAdapter.notifyDataSetChanged();
                    } else {
                        gridVideo.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }
                    // The same dialog is later reused for generation, so it is dismissed only if
                    // still showing.
                    if (null != mCompleteProgressDialog && mCompleteProgressDialog.isShowing()) {
                        mCompleteProgressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen with RESULT_OK and an empty intent; returning false after finish
        // means the key is not passed to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a timestamped path "TXUGC_<name><yyyyMMdd_HHmmssSSS>.mp4" in a TXUGC folder on
     * external storage; with an empty name the name part is left out.
     */
    private String getCustomVideoOutputPath(String customFileName) {
        // 用时间戳命名，以免生成的视频名字重复
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String time = sdf.format(new Date(currentTime));
        String customSavePath = Environment.getExternalStorageDirectory() + File.separator + "TXUGC";
        File customSaveDir = new File(customSavePath);
        // mkdir creates only this single folder level, which is enough because the external
        // storage root itself already exists.
        if (null != customSaveDir && !customSaveDir.exists()) {
            customSaveDir.mkdir();
        }

        String outputPath;
        if (TextUtils.isEmpty(customFileName)) {
            outputPath = customSavePath + File.separator + "TXUGC_" + time + ".mp4";
        } else {
            outputPath = customSavePath + File.separator + "TXUGC_" + customFileName + time + ".mp4";
        }

        return outputPath;
    }

    @Override
    public void onGenerateProgress(float progress) {

    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Runs for both success and failure, so the dialog shown at tap time is always closed.
        mCompleteProgressDialog.dismiss();
        if (result.retCode == 0) {
            File file = new File(mVideoOutputPath);
            // A success code with no file on disk ends silently, with no toast and no navigation.
            if (!file.exists()) {
                return;
            }
            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(mVideoOutputPath);
            // The trim range is reset to the whole output, 0 to its duration in ms, because any
            // cut has already been applied during generation.
            wrapper.setCutterStartTime(0, videoInfo.duration);
            Intent intent = new Intent(this, TCVideoPreprocessActivity.class);
            intent.putExtra("key_video_editer_path", mVideoOutputPath);
            intent.putExtra("video_cut", isCut);
            intent.putExtra(TCConstants.VIDEO_NATIVE, true);
            intent.putExtra("activity_id",mActivityId);
            intent.putExtra("activity_name",mActivityName);
            intent.putExtra("store_id",mStoreId);
            intent.putExtra("store_name",mStoreName);
            intent.putExtra("store_logo",mStoreLogo);
            // Request code 1; onActivityResult finishes this screen whatever comes back.
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(this, result.descMsg, Toast.LENGTH_SHORT).show();
        }
        switch (result.retCode) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_view) {
            finish();
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
        } else if (id == R.id.next_view) {
            finish();
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes, so returning from the preprocess screen also
        // closes the picker.
        finish();
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any generation still running so no completion callback comes back after the screen
        // is hidden.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.cancel();
        }
    }
}
