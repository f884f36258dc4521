/*
 * Abstract Android view that shows a live stream in a 16:9 box, with overlay controls for back,
 * share, praise, full screen, play and a network speed label. A subclass creates mLiveView in
 * initLivePlayerView. setData stores the parameters, passes them to LivePlayerFactory and calls
 * startLive, which reads source keys and starts the stream either directly or after a verification
 * request. Auth callbacks from the base class allow or stop playback and controls. Play result
 * callbacks clear the loader on success, or retry up to three times and then show the play button.
 * One Handler runs a once-per-second speed poll and hides the controls five seconds after they are
 * shown.
 */
package com.jh.live.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.personals.LiveOperatePresenter;
import com.jh.live.personals.callbacks.ILiveOperateCallback;
import com.jh.live.personals.callbacks.ILivePraiseCallback;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.interfaces.ILivePlayerViewCallback;
import com.jh.liveinterface.utils.FluoriteLiveUtils;
import com.jh.liveinterface.utils.VideoUrlVerificationUtils;
import com.jh.liveinterface.verification.ReqFluoriteLive;
import com.jh.liveinterface.verification.ReqVideoUrlVerification;
import com.jh.liveinterface.verification.ResFluoritePlayUrlDto;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 直播播放view
 */
public abstract class LivePlayerView extends LivePlayerViewBase implements
        View.OnClickListener, IPlayQPResultCallBack, IPlayResultCallBack,
        ILiveOperateCallback {
    private ImageView iv_return, iv_praise, iv_play, iv_share, iv_full_screen;
    private TextView tv_top_title, tv_load_speed;
    private LiveAuthWatermarkView lawv_watermark;
    private LinearLayout ll_load_progress,ll_watermark;
    private LinearLayout ll_praise_load_speed;
    private RelativeLayout rl_live_default_pic;
    private RelativeLayout rl_live_player;
    private ImageView sdv_live_default_img;
    protected ILiveView mLiveView;
    private View v_top_bg;
    private FactoryParamDto params;
    /**
     * Portrait height of the player, screen width * 9 / 16; changeFullScreen restores it when
     * leaving full screen.
     */
    private int mFirstHeight;
    private boolean mIsSupportBarrage = false, mIsSupportPlayBack = false;
    /**
     * The share button is shown only while this is true; setFullScreenData sets it to false.
     */
    private boolean mIsSupportShare = true;
    private ILivePlayerViewCallback mViewCallback;
    /**
     * mIsInitFullScreen marks a view opened directly in full screen, so back() goes back instead
     * of shrinking; mIsFullScreen is the current state, flipped at the end of changeFullScreen.
     */
    private boolean mIsInitFullScreen = false, mIsFullScreen = false;
    /**
     * Created in initData on the constructing thread, so both runnables run on that thread's
     * Looper; showControlView must not run before initData.
     */
    private Handler mHandler;
    private Runnable mRunnableHideControlView, mRunnableNetSpeed;
    private TextView tv_app_name;
    private LinearLayout ll_live_pic_bg;

    /**
     * While true, playSuccess ends the stream instead of showing it; startLive and the resume
     * method clear it.
     */
    private boolean mIsHomeKeyStop = false;
    /**
     * Set when playback is requested and cleared on stop or failure; it gates the speed poll,
     * setDefaultImg and playSuccess.
     */
    private boolean mIsOnLiving = false;

    private boolean mIsPlayFailed = false;

    private LiveOperatePresenter mPresenter;

    /**
     * startLive does nothing until setData has stored parameters.
     */
    private boolean mIsSetData = false;
    /**
     * Counts automatic restarts in playFail; only a play button click resets it to 0.
     */
    private int mTryStartNum = 0;
    /**
     * Read by onHaveAuth to decide whether to start playback as soon as auth is granted.
     */
    private boolean mIsAutoPlay = false;

    /**
     * The value "0" makes type "2" streams fetch their URL with a token request; that request sets
     * it to "1" when it returns no URL.
     */
    private String liveValid ="";//直播是否验证有效标志

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LivePlayerView(Context context,LiveEnum.LiveType mPlayerType) {
        super(context,mPlayerType);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_live_player, this, true);
        rl_player_root = (RelativeLayout) mView
                .findViewById(R.id.rl_player_root);
        ll_live_pic_bg = (LinearLayout) mView.findViewById(R.id.ll_live_pic_bg);
        tv_app_name = (TextView) mView.findViewById(R.id.tv_app_name);
        rl_live_default_pic = (RelativeLayout) mView.findViewById(R.id.rl_live_default_pic);
        sdv_live_default_img = (ImageView) mView.findViewById(R.id.sdv_live_default_img);
        rl_live_player = (RelativeLayout) mView.findViewById(R.id.rl_live_player);

        v_top_bg = mView.findViewById(R.id.v_top_bg);
        tv_top_title = (TextView) mView.findViewById(R.id.tv_top_title);
        iv_return = (ImageView) mView.findViewById(R.id.iv_return);
        iv_share = (ImageView) mView.findViewById(R.id.iv_share);
        ll_praise_load_speed = (LinearLayout) mView.findViewById(R.id.ll_praise_load_speed);
        iv_praise = (ImageView) mView.findViewById(R.id.iv_praise);
        tv_load_speed = (TextView) mView.findViewById(R.id.tv_load_speed);
        iv_full_screen = (ImageView) mView.findViewById(R.id.iv_full_screen);
        iv_play = (ImageView) mView.findViewById(R.id.iv_play);
        ll_load_progress = (LinearLayout) mView.findViewById(R.id.ll_load_progress);
        ll_watermark= (LinearLayout) mView.findViewById(R.id.ll_watermark);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_player_root
                .getLayoutParams();
        int mScreenWidth = ViewUtils.getScreenWidth(context);
        // 因播放器的宽高为16:9,此处初始化播放器高为宽的9:16
        mFirstHeight = mScreenWidth * 9 / 16;
        // For a 1080 px wide screen, integer division gives 1080 * 9 / 16 = 607 px.
        p.height = mFirstHeight;
        rl_player_root.setLayoutParams(p);

        initControlView();
    }

    /**
     * Order matters: the subclass player comes first, the controls are hidden, then initData
     * creates the presenter and Handler, and listeners are attached last so no click reaches a
     * null presenter.
     */
    public void initControlView() {
        initLivePlayerView();
        hideControlView();
        hideLiveSpeed();
        hidePlayButtonView();
        initData();
        initListener();
    }

    private void initListener() {
        rl_player_root.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_praise.setOnClickListener(this);
        iv_full_screen.setOnClickListener(this);
        iv_play.setOnClickListener(this);
    }

    /**
     * 初始化所需数据及线程
     */
    private void initData() {
        tv_app_name.setText(AppSystem.getInstance().getAPPName());
        // The presenter gets this view as its ILiveOperateCallback and reports praise state back
        // through setPraiseResource and setPraiseNum.
        mPresenter = new LiveOperatePresenter(getContext(), this);

        mPresenter.initData();
        mHandler = new Handler();
        mRunnableNetSpeed = new Runnable() {

            @Override
            public void run() {
                // The speed poll reposts itself every 1000 ms only while living and not failed.
                // Clearing the living flag or setting the failed flag ends the loop at its next tick;
                // playSuccess removes it.
                if (mIsOnLiving && !mIsPlayFailed) {
                    showLiveSpeed();
                    mHandler.postDelayed(mRunnableNetSpeed, 1000);
                }

            }
        };

        // Posted by showControlView with a 5000 ms delay.
        mRunnableHideControlView = new Runnable() {

            @Override
            public void run() {
                hideControlView();
            }
        };
    }

    /**
     * 返回键时的处理
     *
     * @return 全屏时切换并返回true
     */
    public boolean onKeyGoBack() {
        // Unlike back(), this shrinks the player even when it was opened in full screen, because
        // mIsInitFullScreen is not checked.
        boolean result = false;
        if (mIsFullScreen) {
            changeFullScreen();
            result = true;
        }
        return result;
    }

    /**
     * home键stop
     * <p>
     * stop后，只能手动播放或onResume后才会重新播放
     *
     */
    public void stopLiveForHomeKey() {
        // The flag is set before stopping, so a success callback that arrives late is ended
        // instead of shown.
        mIsHomeKeyStop = true;
        stopLive();
    }


    /**
     * home键Resume
     */
    public void stopLiveForHomeKeyOnResume() {
        mIsHomeKeyStop = false;
        // Restarts only if the most recent auth callback was onHaveAuth.
        if(isHaveAuth){
            startLive();
        }
    }

    /**
     * Set by the four auth callbacks; this is separate from the inherited mIsHaveAuth that gates
     * the controls.
     */
    private boolean isHaveAuth =false;
    /**
     * 停止播放
     */
    private void stopLive() {
        // With no player this does nothing. Clearing mIsOnLiving ends the speed poll at its next
        // tick.
        if (mLiveView != null) {
            mIsOnLiving = false;
            mLiveView.endLive();
        }
    }

    /**
     * 播放
     */
    public void startLive() {
        mIsHomeKeyStop = false;
        // Needs both a player and a prior setData; otherwise no flag, loader or poll changes.
        if (mLiveView != null && mIsSetData) {
            mIsOnLiving = true;
            ll_load_progress.setVisibility(View.VISIBLE);
            startVideoLive();
            showControlView();
            // The first speed reading comes after 1 s; playSuccess removes the pending poll.
            mHandler.postDelayed(mRunnableNetSpeed, 1000);
        }
    }

    /**
     * 直播播放
     */
    public void startVideoLive() {
        // address is never assigned, so the socket check always gets an empty address.
        String mac = "", no = "", address = "",ezive_serial="",ezive_no="",ezive_appKey="",ezive_src="",equipmentId="",uid = "";
        String  liveType ="";
        // mLiveInfoDto takes precedence over params. If neither has keys, nothing is started and
        // the living flag and loader set by startLive are cleared.
        if (mLiveInfoDto != null && mLiveInfoDto.getLiveKeys()!=null) {
            List<ResLiveKeysDto> liveKeyDto = mLiveInfoDto.getLiveKeys();
            for (ResLiveKeysDto keys : liveKeyDto) {
                // Unrecognised key names are ignored, and if a name repeats, its last value wins.
                if (keys.getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
                    mac = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("jh_no")) {
                    no = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_serial")) {
                    ezive_serial = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_no")) {
                    ezive_no = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_apk")) {
                    ezive_appKey = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_srt")) {
                    ezive_src = keys.getKeyValue();
                }else if (keys.getKeyName().equalsIgnoreCase("ezive_uid")) {
                    uid   = keys.getKeyValue();
                }
            }
            // The numeric live type is compared as text: "1" starts directly, "2" takes the token
            // path, and anything else goes through the socket check.
            liveType = mLiveInfoDto.getLiveType()+"";
            equipmentId = mLiveInfoDto.getLiveId();
            // liveValid is read only here, so on the params path it keeps its previous value, ""
            // at first, and type "2" then starts directly.
            liveValid = mLiveInfoDto.getLiveValid();

        }else if(params != null && params.getKeys() != null ){
            List<ResLiveKeysDto> liveKeyDto = params.getKeys();
            for (ResLiveKeysDto keys : liveKeyDto) {
                if (keys.getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
                    mac = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("jh_no")) {
                    no = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_serial")) {
                    ezive_serial = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_no")) {
                    ezive_no = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_apk")) {
                    ezive_appKey = keys.getKeyValue();
                } else if (keys.getKeyName().equalsIgnoreCase("ezive_srt")) {
                    ezive_src = keys.getKeyValue();
                }else if (keys.getKeyName().equalsIgnoreCase("ezive_uid")) {
                    uid   = keys.getKeyValue();
                }
            }
            liveType = params.getLiveType()+"";
        }else{
            mIsOnLiving = false;
            ll_load_progress.setVisibility(View.GONE);
            return;
        }


        if ("1".equals(liveType)) {
            // The player was already configured by LivePlayerFactory in setData, so no URL is set
            // here.
            mLiveView.startLive();
        } else if("2".equals(liveType)){
            // Only "0" triggers the token request; "", "1" or any other value starts the player
            // directly.
            if("0".equals(liveValid)){
                ReqFluoriteLive reqlive = new ReqFluoriteLive();
                reqlive.setAppKey(ezive_appKey);
                reqlive.setAppSecret(ezive_src);
                reqlive.setEquipmentId(equipmentId);
                reqlive.setUid(uid);
                // Joins serial and number with a colon, e.g. serial "A" and number "1" give "A:1".
                reqlive.setSource(ezive_serial+":"+ezive_no);
                FluoriteLiveUtils.getLiveToken(reqlive,new FluoriteLiveUtils.FluoriteLiveRequestInterface() {
                    @Override
                    public void verificationRequestSuccess(ResFluoritePlayUrlDto.DataBean videoUrl) {

                        // The RTMP URL is set before starting so the player opens the new source.
                        if (mLiveView != null ) {
                            if(videoUrl!=null) {
                                mLiveView.setVideoPath(videoUrl.getRtmp());
                                mLiveView.startLive();
                            }
                        }
                        // Marking the live as invalid in mLiveInfoDto makes the next
                        // startVideoLive skip the token request and start directly.
                        if(videoUrl==null){
                            liveValid = "1" ;//直播已经失效
                            mLiveInfoDto.setLiveValid(liveValid);
                        }
                    }

                    @Override
                    public void verificationRequestFailed(String errorCode) {
                        if (getContext() != null && !TextUtils.isEmpty(errorCode)) {
                        }
                        // Feeds into the same retry count as a player failure.
                        playFail(errorCode);
                    }

                });
            }else {
   				mLiveView.startLive();
            }
        }else {
            // The socket check is done only when a presenter exists; mac, no and liveType come
            // from the keys read above.
            if (mPresenter != null) {
                ReqVideoUrlVerification req = new ReqVideoUrlVerification(mac,
                        no, address, liveType);
                VideoUrlVerificationUtils.checkSocket(req, new VideoUrlVerificationUtils.VerificationRequestInterface()  {
                    @Override
                    public void verificationRequestSuccess(String videoUrl) {
                        if (mLiveView != null) {
                            // The verified URL replaces the player's path before starting.
                            mLiveView.setVideoPath(videoUrl);
                            mLiveView.startLive();
                        }
                    }

                    @Override
                    public void verificationRequestFailed(String errorCode) {
                        playFail(errorCode);
                    }
                });
            }
        }
    }

    /**
     * 设置全屏数据
     *
     * @param isSupportBarrage
     * @param isSupportPlayBack
     */
    public void setFullScreenData(FactoryParamDto params, LiveEnum.LiveType mPlayerType,
                                  boolean isSupportBarrage, boolean isSupportPlayBack, String pic) {
        // mIsInitFullScreen keeps back() from shrinking, and share is disabled for this view.
        mIsInitFullScreen = true;
        mIsFullScreen = true;
        mIsSupportShare = false;
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_player_root
                .getLayoutParams();
        showFullScreenView();
        iv_full_screen.setVisibility(View.GONE);
        // Screen width becomes the height and screen height the width, e.g. a 1080x1920 portrait
        // screen gives a 1920 wide by 1080 high player.
        p.height = ViewUtils.getScreenWidth(getContext());
        p.width = ViewUtils.getScreenHeight(getContext());
        rl_player_root.setLayoutParams(p);
        if (mLiveView != null) {
            mLiveView.initViewSize(p.width, p.height);
        }
        // Sizing is done before setData so the stream starts on the full-screen canvas.
        setData(params, mPlayerType, isSupportBarrage, isSupportPlayBack, pic);
    }

    /**
     * @param isSupportBarrage  是否可发送弹幕
     * @param isSupportPlayBack 是否可回放
     */
    public void setBarrageAndPlayBack(boolean isSupportBarrage, boolean isSupportPlayBack) {
        // Only stores the flags; playback is not affected here.
        mIsSupportBarrage = isSupportBarrage;
        mIsSupportPlayBack = isSupportPlayBack;
    }

    /**
     * 设置播放所需数据
     *
     * @param params            liveUrl地址, liveId ID
     * @param mPlayerType       直播类型
     * @param isSupportBarrage  是否可发送弹幕
     * @param isSupportPlayBack 是否可回放
     * @param pic               当直播无数据时的展示图
     */
    public void setData(FactoryParamDto params, LiveEnum.LiveType mPlayerType,
                        boolean isSupportBarrage, boolean isSupportPlayBack, String pic) {
        // Must be set before startLive at the end, or startLive returns without playing.
        mIsSetData = true;
        mIsSupportBarrage = isSupportBarrage;
        mIsSupportPlayBack = isSupportPlayBack;
        this.params = params;
        // Gwell 房间质量回调
        params.setiPlayQPResultCallBack(this);
        // Gwell 房间是否播放是功回调
        params.setiPlayResultCallBack(this);
        // 设置播放视频类型
        params.setLiveType(mPlayerType.getValue());
        // 赋值
        mPresenter.setLiveId(params.getLiveId());
        // initData runs again now that the presenter has the live id.
        mPresenter.initData();

        //返回直播标题，显示在标题控件
        tv_top_title.setText(params.getLiveName());
        // 初始化默认图片
        if (params != null && !TextUtils.isEmpty(params.getDefImgUrl())) {
            // A non-empty default image from params wins over the pic argument.
            setDefaultImg(params.getDefImgUrl() );
        } else {
            setDefaultImg( pic);
        }
        if (mLiveView != null) {
            // The player is configured with type and params before startLive reads the keys.
            LivePlayerFactory.setLiveViewParams(mLiveView, mPlayerType, params);
        }
        startLive();
    }

    /**
     * 更换播放源
     *
     * @param keys
     * @param mPlayerType
     */
    public void changeLiveUrl(List<ResLiveKeysDto> keys, LiveEnum.LiveType mPlayerType) {
        // The living flag is set without reposting the speed poll; the factory applies the new
        // keys to the current player.
        mIsOnLiving = true;
        if (mLiveView != null) {
            LivePlayerFactory.changeLiveUrl(mLiveView, mPlayerType, keys);
        }
    }

    /**
     * 设置默认图片
     *
     * @param url
     */
    public void setDefaultImg(String url) {
        // Ignored while living, so a placeholder never covers a running stream; an empty url hides
        // the placeholder.
        if (!mIsOnLiving) {
            if (TextUtils.isEmpty(url)) {
                rl_live_default_pic.setVisibility(View.GONE);
            } else {
                rl_live_default_pic.setVisibility(View.VISIBLE);
                String imageThumbnail =url;
                JHImageLoader.with( getContext()).url(imageThumbnail) .into( sdv_live_default_img);
            }
        }
    }

    /**
     * 设置view改变回调
     *
     * @param callback
     */
    public void setILivePlayerViewCallback(ILivePlayerViewCallback callback) {
        mViewCallback = callback;
    }

    @Override
    protected void onBackClick() {
        back();
    }

    /**
     * 如果播放器进入页面需自动播放，需要本方法的调用
     */
    @Override
    protected void onHaveAuth() {
        // Records auth first so a later home-key resume can restart playback.
        isHaveAuth =true;
        if (mLiveView != null) {
            if(mIsAutoPlay) {
                startLive();
            }
        }
        if (mIsCheckAuth) {
            // The watermark is created once, with the login account as text, and reused on later
            // calls.
            if (lawv_watermark == null) {
                lawv_watermark = new LiveAuthWatermarkView(getContext());
                lawv_watermark.setWaterMarkContent(ILoginService.getIntance().getAccount());
                ll_watermark.addView(lawv_watermark);
            }
            ll_watermark.setVisibility(View.VISIBLE);
        }else{
            ll_watermark.setVisibility(View.GONE);
        }
        showControlView();
    }

    @Override
    protected void onNoAuth() {
        // onNoAuth, onNoLogin and onAuthError are handled the same way: clear auth, stop, hide
        // buttons.
        isHaveAuth =false;
        stopLive();
        hideAllButton();
    }

    @Override
    protected void onNoLogin() {
        isHaveAuth =false;
        stopLive();
        hideAllButton();
    }

    @Override
    protected void onAuthError() {
        isHaveAuth =false;
        stopLive();
        hideAllButton();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Playback is stopped before the view leaves the window.
        stopLive();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Computed before back() because back() flips mIsFullScreen.
            boolean shrink = mIsFullScreen && !mIsInitFullScreen;
            back();
            // The key is reported as handled only when back() shrinks the player.
            return shrink;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks before the ids here are checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_return) {
            back();
        } else if (id == R.id.rl_player_root) {
            changeControlViewVisi();
        } else if (id == R.id.iv_share) {
            if (mViewCallback != null) {
                mViewCallback.onClickShare();
            }
        } else if (id == R.id.iv_praise) {
            mPresenter.livePraise();
        } else if (id == R.id.iv_full_screen) {
            changeFullScreen();
        } else if (id == R.id.iv_play) {
            // A manual play gives playFail a fresh set of three automatic retries.
            mTryStartNum = 0;
            if (mLiveView != null) {
                hidePlayButtonView();
                startLive();
            }
        }
    }

    /**
     * 切换全屏
     */
    private void changeFullScreen() {
        // mIsFullScreen flips only at the end, so the callback gets the old state: true means
        // leaving full screen.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rl_player_root
                .getLayoutParams();
        if (mIsFullScreen) {
            // 从全屏到1:1
            hideFullScreenView();
            if (mIsSupportShare && !mIsCheckAuth) {
                iv_share.setVisibility(View.VISIBLE);
            }
            iv_full_screen.setVisibility(View.VISIBLE);
            p.width = ViewUtils.getScreenWidth(getContext());
            p.height = mFirstHeight;
            if (lawv_watermark != null && lawv_watermark.getVisibility() == View.VISIBLE) {
                // The watermark layout follows the orientation: false for portrait, true for full
                // screen.
                lawv_watermark.changeHV(false);
            }
        } else {
            // 从1:1到全屏
            showFullScreenView();
            iv_share.setVisibility(View.GONE);
            iv_full_screen.setVisibility(View.GONE);
            p.height = ViewUtils.getScreenWidth(getContext());
            p.width = ViewUtils.getScreenHeight(getContext());
            if (lawv_watermark != null && lawv_watermark.getVisibility() == View.VISIBLE) {
                lawv_watermark.changeHV(true);
            }
        }
        rl_player_root.setLayoutParams(p);
        if (mLiveView != null) {
            // 提示播放器画布宽高变化
            mLiveView.initViewSize(p.width, p.height);
        }
        if (mViewCallback != null) {
            mViewCallback.changeFullScreen(mIsFullScreen);
        }
        // Toggled after the callback, as noted above.
        mIsFullScreen = mIsFullScreen ? false : true;
    }

    /**
     * 显示直播网络速度
     */
    private void showLiveSpeed() {
        // Uses the inherited mIsHaveAuth. showControlView returns early when the controls are
        // already visible, so each tick does not repost the hide.
        if (mLiveView != null && mIsHaveAuth) {
            String netSpeed = mLiveView.getNetSpeed();
            showControlView();
            tv_load_speed.setVisibility(View.VISIBLE);
            tv_load_speed.setText(netSpeed);
        }
    }

    /**
     * 隐藏直播网络速度
     */
    private void hideLiveSpeed() {
        tv_load_speed.setVisibility(View.GONE);
    }

    /**
     * 返回操作
     */
    private void back() {
        // 如果是全屏模式跳转到1:1
        if (mIsFullScreen && !mIsInitFullScreen) {
            // A view opened in full screen skips this branch and goes straight back.
            changeFullScreen();
        }
        // 如果是1:1模式执行返回
        else if (mViewCallback != null) {
            mViewCallback.goBackFromLivePlayer();
        }
    }

    /***
     * 改变播放器控制视图的显示状态
     */
    private void changeControlViewVisi() {
        // The return button's visibility is used as the marker for whether the controls are
        // showing.
        if (iv_return.getVisibility() == View.VISIBLE) {
            hideControlView();
        } else {
            showControlView();
        }
    }

    /**
     * 显示控制视图，5秒钟等待时间后自动隐藏
     */
    private void showControlView() {
        // Runs only when the controls are hidden and auth is held; each show posts a hide after 5
        // s.
        if (iv_return.getVisibility() != View.VISIBLE&&mIsHaveAuth) {
            iv_return.setVisibility(View.VISIBLE);
            if (mIsSupportShare && !mIsFullScreen && !mIsCheckAuth) {
                iv_share.setVisibility(View.VISIBLE);
            }
            ll_praise_load_speed.setVisibility(View.VISIBLE);
            // Praise is shown only when the presenter has a live id.
            if(TextUtils.isEmpty(mPresenter.getLiveId())){
                iv_praise.setVisibility(View.GONE);
            }else{
                iv_praise.setVisibility(View.VISIBLE);
            }
            // The speed label starts hidden on each show; the next poll tick makes it visible
            // again.
            tv_load_speed.setVisibility(View.GONE);
            if (mIsFullScreen) {
                showFullScreenView();
                iv_full_screen.setVisibility(View.GONE);
            } else {
                iv_full_screen.setVisibility(View.VISIBLE);
            }
            mHandler.postDelayed(mRunnableHideControlView, 5000);
        }
    }

    /**
     * 隐藏控制按钮
     *
     */
    private void hideControlView() {
        if (iv_return.getVisibility() != View.GONE) {
            iv_return.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            ll_praise_load_speed.setVisibility(View.GONE);
            iv_full_screen.setVisibility(View.GONE);
            // The top bar is hidden in either full-screen mode.
            if (mIsFullScreen || mIsInitFullScreen) {
                hideFullScreenView();
            }
        }
    }

    /**
     * 隐藏所有可见操作按钮
     */
    private void hideAllButton() {
        // The return button is left as it is, so the user can still leave after losing auth.
        iv_share.setVisibility(View.GONE);
        iv_praise.setVisibility(View.GONE);
        iv_full_screen.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        ll_praise_load_speed.setVisibility(View.GONE);
        if (mIsFullScreen || mIsInitFullScreen) {
            hideFullScreenView();
        }
    }

    /**
     * 显示VOD播放按钮
     */
    private void showPlayButtonView() {
        // The play button appears only with auth.
        if (mIsHaveAuth) {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 因一些异常隐藏播放按钮
     */
    private void hidePlayButtonView() {
        iv_play.setVisibility(View.GONE);
    }

    /**
     * 显示全屏显示 view
     */
    private void showFullScreenView() {
        v_top_bg.setVisibility(View.VISIBLE);
        tv_top_title.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏全屏显示 view
     */
    private void hideFullScreenView() {
        v_top_bg.setVisibility(View.GONE);
        tv_top_title.setVisibility(View.GONE);
    }

    public void setPraiseCallBack(ILivePraiseCallback praiseCallBack) {
        mPresenter.setPraiseCallBack(praiseCallBack);
    }

    /**
     * Gwell 房间是否播放回调
     */
    @Override
    public void playSuccess() {
        // A success is accepted only if playback is still wanted; after a stop or home key the
        // stream is ended instead.
        if (!mIsHomeKeyStop && mIsOnLiving) {
            // The failure flag is cleared, but the retry counter is not reset.
            mIsPlayFailed = false;
            ll_live_pic_bg.setVisibility(View.GONE);
            rl_live_default_pic.setVisibility(View.GONE);
            ll_load_progress.setVisibility(View.GONE);
            hideControlView();
            hideLiveSpeed();
            mHandler.removeCallbacks(mRunnableNetSpeed);
            hidePlayButtonView();
            if (mViewCallback != null) {
                mViewCallback.playSuccess();
            }
        } else {
            mLiveView.endLive();
        }
    }

    @Override
    public void playFail(String errorMag) {
        // Retry trace: failures with the counter at 0, 1 and 2 restart playback; the fourth
        // failure sees 3 and gives up.
        mIsOnLiving = false;
        mIsPlayFailed = true;
        if (mTryStartNum < 3) {
            mTryStartNum++;
            // 如果播放没有弹出errorMag，是不会进入此方法的，所以可以默认3后失败
            startLive();
        } else {
            if (mViewCallback != null) {
                // A new URL is requested only when a view callback is registered.
                mViewCallback.getNewLiveUrl();
            }
            // On giving up, the stream ends, the loader hides, and the play button and controls
            // appear for a manual retry.
            mLiveView.endLive();
            ll_load_progress.setVisibility(View.GONE);
            showPlayButtonView();
            showControlView();
        }
    }

    @Override
    public void setQPSuccess() {

    }

    @Override
    public void setQPFail(String errorMag) {

    }

    @Override
    public void setPraiseResource(int resId) {
        // Called by the presenter to show the praise state.
        iv_praise.setImageResource(resId);
    }

    @Override
    public void setPraiseNum(boolean isPraise) {

    }

    /**
     * Implementations set up mLiveView; while it is null, startLive and the play button do
     * nothing. It runs first in initControlView.
     */
    public abstract void initLivePlayerView();

    public void setAutoPlay(boolean isAuto){
        // Stored for onHaveAuth and passed on to the player if one exists.
        mIsAutoPlay =isAuto;
        if (mLiveView != null){
            mLiveView.setAutoPlay(isAuto);
        }
    }
}
