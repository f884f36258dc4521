/*
 * Full-screen activity that plays one video whose path arrives in the intent. onCreate reads the
 * path and calls initView, which shows a loading dialog, looks up an IBusinessLive implementation
 * through ImplerControl, adds its player view to the frame and starts playback. The playback
 * callbacks close the dialog on success or failure; if no implementation is found, the dialog is
 * closed and a toast is shown instead. A back button is laid over the player, and onDestroy ends
 * playback.
 */
package com.jh.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.liveinterface.businterface.IBusinessLive;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.video.monitor.R;

public class BrowseFiveVideoActivity extends JHFragmentActivity {

    private FrameLayout flVideoGroup;
    private ILiveView live;
    private String videoPath;
    private ProgressDialog progressDialog;
    /**
     * Static entry point; the "videoPath" extra key must match the one read in onCreate.
     */
    public static void toStartActivity(Context context,String videoPath){
        Intent in = new Intent(context, BrowseFiveVideoActivity.class);
        in.putExtra("videoPath", videoPath);
        context.startActivity(in);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is turned on for the window before the content is set, ahead of
        // the player view being added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_browse_five_video);
        flVideoGroup=findViewById(R.id.fl_video);
        videoPath=getIntent().getStringExtra("videoPath");
        initView();
    }
    /**
     * 显示加载中dialog
     */
    public void showProgressDialog() {
        // The dialog is created once and reused; the null check below also covers getDialog
        // returning null.
        if (progressDialog==null){
            progressDialog =  ProgressDialogUtils.getDialog(this,"加载中...");
        }
        if(progressDialog !=null &&!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 关闭加载中dialog
     */
    public void closeProgressDialog() {
        // Any exception from dismiss is printed and ignored, so playback callbacks that close the
        // dialog carry on.
        try {
            if (progressDialog!=null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        // The dialog stays up until playSuccess or playFail, or until the lookup below fails.
        showProgressDialog();
        IBusinessLive tencent = (IBusinessLive) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVETENCENTCOMCONTANTS, "IBusinessLive", null);
        if(tencent!= null){
            live = tencent.getVodPlayerView(this);
            // The player implementation is cast to View and fills the frame, so the back button
            // added later is drawn above it.
            flVideoGroup.addView((View) live,new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            live.setVideoPath(videoPath);
            // Only success and failure need handling here: both close the dialog, and failure also
            // shows the message it receives.
            live.setPlayResultCallBack(new IDemandPlayCallBack() {
                @Override
                public void playCompletion() {

                }

                @Override
                public void playCarlton() {

                }

                @Override
                public void screenCompletion() {

                }

                @Override
                public void playSuccess() {
                    closeProgressDialog();
                }

                @Override
                public void playFail(String errorMag) {
                    closeProgressDialog();
                    JHToastUtils.showShortToast(errorMag);
                }
            });
            // Playback starts only after the path and callback are set.
            live.startLive();
        }else {
            closeProgressDialog();
            JHToastUtils.showShortToast("不支持此功能");
        }

        // The back button is added in both branches, so the screen can be left even when no player
        // exists.
        ImageView  ivBack=new ImageView(this);
        ivBack.setBackgroundResource(R.drawable.live_return);
        // Size and margins come from dimension resources, cut to whole pixels by the int cast.
        FrameLayout.LayoutParams lp=  new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp20),
                (int) getResources().getDimension(R.dimen.dp20));
        lp.setMargins((int) getResources().getDimension(R.dimen.dp10),(int) getResources().getDimension(R.dimen.dp30),0,0);
        ivBack.setLayoutParams(lp);
        flVideoGroup.addView(ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // live stays null when no player implementation is available
        if (live != null) {
            // Stops playback when the activity is destroyed.
            live.endLive();
        }
    }
}
