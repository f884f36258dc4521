/*
 * Shows a photo-guide dialog built from FiveVideoStartParam: title, explanation, HTML rules, a
 * picture or video thumbnail, and optional spoken reading of the explanation. Call order is
 * construction (the one-argument constructor registers the voice component), then initView to
 * inflate and bind, then show(View) to size the content and auto-start speech. playStatus follows
 * the voice state (0 stopped, 1 playing, 2 paused). Dismissing the dialog, or the voice finishing,
 * calls stopAudio. Tapping the thumbnail opens a picture or video viewer found through
 * ImplerControl.
 */
package com.jh.video.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.LiveTenConstants;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.liveinterface.interfaces.ImgAndVideoCallback;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.VoiceController;
import com.video.monitor.R;

import java.util.ArrayList;

public class MonitorPlainDialog extends Dialog implements IVoicePlayInterface {
    private View dialogView;
    private Context context;
    private DisplayMetrics display;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private ImageView imgAudio;
    private ImageView imgSrc;
    private ImageView imgVideo;
    private TextView textTitle;
    private FiveVideoStartParam startParam;
    private View rlt_content;
    private int viewWidth;
    private int viewHeight;

    public MonitorPlainDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public MonitorPlainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only this constructor registers the voice. With the other constructors voiceControl stays
     * null and every audio method does nothing.
     */
    public MonitorPlainDialog(Context context) {
        this(context, R.style.Dialog_Plaint);
        this.context = context;
        registerVoice();
    }
    private VoiceController voiceControl;
    /**
     * Resets the speaker icon and playStatus before stopping the voice control.
     */
    public void stopAudio(){
        if (voiceControl != null) {
            playStatus = 0;
            if (imgAudio != null) {
                imgAudio.setImageResource(R.mipmap.icon_notcan_audioing);
            }
            voiceControl.onStopSpeak();
        }
    }

    public void rusumeAudio(){
        if (voiceControl != null) {
            voiceControl.onSpeakBegin();
            playStatus = 1;
        }
    }

    public void PauseAudio(){
        if (voiceControl != null) {
            voiceControl.onSpeakPaused();
            playStatus = 2;
        }
    }

    /**
     * Shows the active speaker icon and starts speaking playStr from the beginning.
     */
    public void startAudio(String playStr){
        if (voiceControl != null) {
            if (imgAudio != null) {
                imgAudio.setImageResource(R.mipmap.icon_can_audioing);
            }
            voiceControl.onStart(playStr);
            playStatus = 1;
        }
    }

    public void release(){
        if (voiceControl != null) {
            voiceControl.unRegister();
        }
    }

    public void initView(View v, FiveVideoStartParam startParam){
        this.startParam = startParam;
        // Content is the screen width minus 74dp, at a 300:436 width-to-height ratio. Example:
        // 1080 px at density 3 gives 1080-222 = 858 wide and 858*436/300 = 1246 high.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(context, 74);
        viewHeight = viewWidth * 436 / 300; // 高宽比例
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_monitor_plain_layout, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
        initDialogView(dialogView);
        // Back press and outside touch also stop the voice, not just the confirm button.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopAudio();
            }
        });
    }

    /**
     * Applies the size from initView once the dialog is showing. Speech starts automatically only
     * when voice tips are on and there is explanation text.
     */
    public void show(View v){
        super.show();
        if (rlt_content != null) {
            ViewGroup.LayoutParams layoutParams = rlt_content.getLayoutParams();
            layoutParams.height = viewHeight;
            layoutParams.width = viewWidth;
            rlt_content.setLayoutParams(layoutParams);
        }
        if(startParam != null && startParam.getPhotoGuideObj() != null
                && startParam.getPhotoGuideObj().getVoiceTips()
                && startParam.getPhotoGuideObj().getExplain() != null){
            startAudio(startParam.getPhotoGuideObj().getExplain());
        }
    }

    private void initDialogView(View view) {
        rlt_content = view.findViewById(R.id.rlt_content);
        imgSrc = (ImageView) view.findViewById(R.id.img_src);
        imgVideo = (ImageView) view.findViewById(R.id.img_video);
        textView1 = (TextView)view.findViewById(R.id.textview_01);
        textView2 = (TextView)view.findViewById(R.id.textview_02);
        textView3 = (TextView)view.findViewById(R.id.textview_03);
        imgAudio = (ImageView) view.findViewById(R.id.img_audio_state);

        // Image height is 176:261 of the screen width minus 114dp.
        ViewGroup.LayoutParams layoutParams = imgSrc.getLayoutParams();
        int widthFlag = context.getResources().getDisplayMetrics().widthPixels - TextUtil.dp2px(context ,114);

        layoutParams.height =  widthFlag*176/261;

        imgSrc.setLayoutParams(layoutParams);

        // Empty listener that consumes clicks on the content area.
        rlt_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.text_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Opens the explanation media as a picture or a video, according to isImage.
        imgSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(startParam.getPhotoGuideObj().getIsImage()){
                    startVideoAndPicturen(true,startParam.getPhotoGuideObj().getExplainPhoto());
                }else {
                    startVideoAndPicturen(false,startParam.getPhotoGuideObj().getExplainPhoto());
                }
            }
        });

        textTitle = (TextView) view.findViewById(R.id.text_title);
        if(startParam != null && startParam.getPhotoGuideObj() != null){
            TextUtil.setTextViewValue(textView1,startParam.getPhotoGuideObj().getExplain(),"");
            String laws = startParam.getPhotoGuideObj().getLaws();
            textView2.setText(Html.fromHtml(laws == null ? "" : laws));
            // textView3 is shown only when the rules text is not empty.
            if(TextUtils.isEmpty(textView2.getText())){
                textView3.setVisibility(View.GONE);
            }else{
                textView3.setVisibility(View.VISIBLE);
            }
            TextUtil.setTextViewValue(textTitle,startParam.getPhotoGuideObj().getTitle(),"");
            String url = startParam.getPhotoGuideObj().getExplainPhoto();
            // The image is loaded only for a non-empty URL marked as an image. Otherwise the video
            // marker stays visible over imgSrc.
            if(!TextUtils.isEmpty(url) && startParam.getPhotoGuideObj().getIsImage()) {
                imgVideo.setVisibility(View.GONE) ;
                JHImageLoader.with(context).url(url).scale(2).into(imgSrc);
            } else{
                imgVideo.setVisibility(View.VISIBLE);
            }

            imgAudio.setVisibility(startParam.getPhotoGuideObj().getVoiceTips() ? View.VISIBLE : View.GONE);
            if(startParam.getPhotoGuideObj().getVoiceTips()) {
                imgAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (startParam != null && startParam.getPhotoGuideObj() != null
                                && startParam.getPhotoGuideObj().getExplain() != null) {

                            // Acts as a toggle: a stopped or paused state (0 or 2) restarts speech
                            // from the beginning, and playing stops it.
                            if(playStatus != 1){
                                startAudio(startParam.getPhotoGuideObj().getExplain());
                            }else {
                                stopAudio();
                            }
                        }
                    }
                });
            }
        }
    }

    public void dismissDialog(){
        super.dismiss();
        stopAudio();
    }

    public void startVideoAndPicturen(boolean isPicture,String url){
        // The viewer callback is resolved once and cached. If it cannot be resolved, the click
        // does nothing.
        if(callback == null){
            callback = (ImgAndVideoCallback)ImplerControl.getInstance().getImpl(LiveTenConstants.LIVETENCONTANTS,
                               "ImgAndVideoCallback", null);
        }
        if(callback != null){
            ArrayList<ImgAndVideo> list = new ArrayList<ImgAndVideo>();
            ImgAndVideo imgAndVideo = new ImgAndVideo();
            // Type 1 is a picture with an image URL, and type 2 is a video with a video URL.
            imgAndVideo.setType(isPicture ? 1 : 2);
            if(isPicture){
                imgAndVideo.setImageUrl(url);
            }else{
                imgAndVideo.setVideoUrl(url);
            }
            list.add(imgAndVideo);
            callback.startImgAndVideoActivity(context,list,false);
        }

    }

    private ImgAndVideoCallback callback;
    /**
     * Registers this dialog as the listener, so playCompleted arrives when speech ends.
     */
    private void registerVoice() {
        IVoiceControllerInterface mIgetYozoController = (IVoiceControllerInterface)
                ImplerControl.getInstance().getImpl("VoiceAnnouncementComponent",
                        "IVoiceControllerInterface", null);
        if (mIgetYozoController != null) {
            voiceControl = mIgetYozoController.registerVoiceControl(context, this);
        }
    }

    int playStatus = 0; // 0停止，1正在播放，2暂停
    @Override
    public void playCompleted() {
        stopAudio();
    }
}
