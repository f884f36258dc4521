/*
 * Hosts a live-video player, created by a subclass in initLivePlayerView as mLiveView, and the
 * overlay drawn over it: a default image, a failure image, a loading bar, a title bar and the
 * snapshot, record, full-screen and play buttons. Callers pass parameters through setData or one
 * of the setFullScreenData methods. These store the FactoryParamDto, register this view for play
 * results, configure the player through LivePlayerFactory and may start playback at once.
 * startLive leads to startVideoLive, which starts the player either directly or after a URL check.
 * Results come back through playSuccess and playFail, and playFail retries a limited number of
 * times. The flags mIsOnLiving and mIsHomeKeyStop are shared by these steps, so a result that
 * arrives after a stop ends the stream instead of showing it.
 */
package com.jh.patrol.storelive.view;

import android.app.Activity;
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

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.contants.LiveEnum.LiveType;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.interfaces.ILivePlayerView;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.liveinterface.utils.VideoUrlVerificationUtils;
import com.jh.liveinterface.verification.ReqVideoUrlVerification;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.patrol.storelive.callback.PatrolLiveReturnCallback;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.patrol.storelive.presenter.LiveOperateNewPresenter;
import com.jh.patrol.storelive.util.DisplayUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.utils.StatusBarUtils;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.io.File;
import java.util.List;

/**
 * Subclasses only have to create mLiveView. All overlay state and the play flow live here.
 */
public abstract class LivePlayerViewNew extends RelativeLayout implements View.OnClickListener,
		IPlayQPResultCallBack, IPlayResultCallBack, IBaseViewCallback, ILivePlayerView {

	private ImageView sdv_live_default_img;
	private Runnable mRunnableNetSpeed;
	private ImageView iv_play;
	private ImageView lsdp_play_failed_img;
	private Context mContext;
	private TextView tv_top_title;
	private LinearLayout ll_load_progress;
	/**
	 * Created in initData. Used to post the delayed hiding of the controls.
	 */
	protected Handler mHandler;
	/**
	 * Hides the controls, including the return button. showControlView(true) posts it 5 seconds
	 * ahead.
	 */
	protected Runnable mRunnableHideControlView;
	protected LiveType mLiveType = LiveType.ALI;/*直播平台类型*/
	private LiveOperateNewPresenter mPresenter;/*业务逻辑处理类*/
	private RelativeLayout rl_player_root;
	protected RelativeLayout rl_live_player;
	/**播放控制组件-顶部*/
	private View v_top_bg;
	protected ImageView iv_return;// 返回
	/**播放控制组件-底部*/
	protected ImageView lsdp_iv_luxiang;// 录像
	protected ImageView lsdp_iv_luxiang_stop;// 录像
	
	protected ImageView lsdp_iv_paizhao;// 拍照
	protected TextView lsdp_iv_title;// 标题
	protected ImageView iv_full_screen;// 全屏

	/**
	 * inflate with attachToRoot true returns the root, so this holds this view.
	 */
	private View mView;/*当前视图*/
	private ILivePlayerViewNewCallback mViewCallback;/*组件业务接口回调*/

	/**初始播放器高度*/
	private int mFirstHeight;
	// 是否支持弹幕
	private boolean mIsSupportBarrage = false;
	// 是否支持回放
	private boolean mIsSupportPlayBack = false;
	// 是否首次直接全屏点播
	private boolean mIsInitFullScreen = false;
	// 是否全屏播放
	private boolean mIsFullScreen = false;

	/**
	 * Set when playback is stopped from outside. A late playSuccess then ends the stream, and a
	 * late URL check failure is ignored.
	 */
	private boolean mIsHomeKeyStop = false;
	/**是否在播直播视频*/
	private boolean mIsOnLiving = false;
	/**是否播放失败*/
	private boolean mIsPlayFailed = false;
	/**
	 * startLive does nothing until setData has run once.
	 */
	private boolean mIsSetData = false;
	/**尝试重新连接视频的次数*/
	private int mTryStartNum = 0;

	/**
	 * Marks that a playing stream was stopped by one of the stop methods, so that
	 * stopLiveForHomeKeyOnResume restarts it once.
	 */
	private boolean isCanStart;
	private PatrolLiveReturnCallback patrolLiveReturnCallback;
	/**
	 * Keeps the last non-null parameters. setData and startVideoLive read this field, not their
	 * own arguments.
	 */
	FactoryParamDto params = null;
	/**
	 * When false, tapping the player no longer toggles the controls. Only setErrorImg changes it.
	 */
	private boolean isShow = true;
	/**
	 * Set from outside through changeVideoUi. It chooses the record icon and which value a record
	 * click sends.
	 */
	boolean isRecording = false;

	public LivePlayerViewNew(Context context) {
		super(context);
		initView(context);
	}

	public LivePlayerViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LivePlayerViewNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The type is assigned before initView, so the subclass's initLivePlayerView can already read
	 * mLiveType.
	 */
	public LivePlayerViewNew(Context context, LiveType type) {
		super(context);
		this.mLiveType = type;
		initView(context);
	}

	/**
	 * Inflates the layout, caches the child views and fixes the player height. It then builds the
	 * player and the controls.
	 */
	private void initView(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.patrol_view_live_player_new, this, true);
		rl_player_root = (RelativeLayout) mView.findViewById(R.id.rl_lsdp_player_root);
		sdv_live_default_img = (ImageView) mView.findViewById(R.id.lsdp_default_img);//自定义加载图片
		sdv_live_default_img.setVisibility(View.VISIBLE);
		//加载失败图
		lsdp_play_failed_img = (ImageView) mView.findViewById(R.id.lsdp_play_failed_img);
		lsdp_play_failed_img.setVisibility(View.GONE);

		rl_live_player = (RelativeLayout) mView.findViewById(R.id.rl_lsdp_player);
		/** 播放控制组件-顶部 */
		v_top_bg = mView.findViewById(R.id.lsdp_top_bg);
		tv_top_title = (TextView) mView.findViewById(R.id.lsdp_tv_top_title);
		iv_return = (ImageView) mView.findViewById(R.id.lsdp_iv_return);
		/** 播放控制组件-底部 */
		lsdp_iv_luxiang = (ImageView)mView. findViewById(R.id.lsdp_iv_luxiang);
		lsdp_iv_luxiang_stop = (ImageView)mView. findViewById(R.id.lsdp_iv_luxiang_stop);
		lsdp_iv_paizhao = (ImageView) mView.findViewById(R.id.lsdp_iv_paizhao);

		iv_full_screen = (ImageView) mView.findViewById(R.id.lsdp_iv_full_screen);

		iv_play = (ImageView) mView.findViewById(R.id.lsdp_iv_play);
		lsdp_iv_title=(TextView)mView.findViewById(R.id.lsdp_iv_title);
		ll_load_progress = (LinearLayout)mView. findViewById(R.id.lsdp_ll_load_progress);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_player_root.getLayoutParams();
		int width = ViewUtils.getScreenWidth(context);
		// Starts at a 16:9 height. For a 1080 px wide screen, 1080*9/16 = 607, because integer
		// division drops the .5.
		mFirstHeight = width * 9 / 16;
		params.height = mFirstHeight;
		rl_player_root.setLayoutParams(params);
		initControlView();
	}

	public void initControlView(){
		// This runs inside the superclass constructor, so field initializers of a subclass have
		// not run yet when initLivePlayerView is called.
		initLivePlayerView();
		// Hides the buttons but leaves the return button visible. It needs no handler, so it can
		// run before initData.
		hideControlView(false);
		// Must run before any showControlView(true), because that call posts to mHandler.
		initData();
		initListener();
	}

	public void setPatrolLiveReturnCallback(PatrolLiveReturnCallback mPatrolLiveReturnCallback){
		this.patrolLiveReturnCallback=mPatrolLiveReturnCallback;
	}

	/**
	 * Every click is dispatched by view id in onClick.
	 */
	private void initListener() {
		/**设置全局触摸监听*/
		rl_player_root.setOnClickListener(this);/**播放视图触摸*/
		iv_return.setOnClickListener(this);/**顶部返回*/

		lsdp_iv_luxiang.setOnClickListener(this);/**底部录像*/
		lsdp_iv_paizhao.setOnClickListener(this);/**底部拍照*/
		iv_full_screen.setOnClickListener(this);/**底部全屏*/

		iv_play.setOnClickListener(this);
		lsdp_iv_title.setOnClickListener(this);
		lsdp_iv_luxiang_stop.setOnClickListener(this);
	}

	private void initData() {
		mPresenter = new LiveOperateNewPresenter(getContext(), this);
		mHandler = new Handler();

		mRunnableHideControlView = new Runnable() {

			@Override
			public void run() {
				// 隐藏时 不进行耗时操作
				hideControlView(true);
			}
		};
	}

	/**
	 * 初始化播放组件
	 */
	public abstract void initLivePlayerView();

	/**
	 * Returns true when it used the back press to leave full screen. Unlike back(), it does this
	 * even after setFullScreenData.
	 */
	public boolean onKeyGoBack() {
		if (mIsFullScreen) {
			changeFullScreen();
			return true;
		}
		return false;
	}

	/**
	 * 当Home键按下时停止播放视频
	 */
	public void stopLiveForHomeKey() {
		// Acts only while something is playing. Otherwise isCanStart stays false and the resume
		// call does not restart anything.
		if (mLiveView != null && mLiveView.isPlaying()) {
			mIsHomeKeyStop = true;
			stopLive();
			isCanStart = true;
		}
	}

	/**
	 * Same stop as stopLiveForHomeKey, but it also brings back the play button and the default
	 * image.
	 */
	public void stopLiveAndShowPlay() {
		if (mLiveView != null && mLiveView.isPlaying()) {
			mIsHomeKeyStop = true;
			stopLive();
			isCanStart = true;
			showPlayButtonView();
			showDefaultImage();
		}
	}

	/**
	 * 当重新进入页面当时候开始播放视频
	 */
	public void stopLiveForHomeKeyOnResume() {
		// Restarts only once per stop, because the flag is cleared again right after.
		if (isCanStart) {
			mIsHomeKeyStop = false;
			startLive();
			isCanStart = false;
		}
	}

	protected ILiveView mLiveView;

	/**
	 * 结束播放
	 */
	private void stopLive() {
		// Clearing mIsOnLiving before endLive makes late playSuccess callbacks and URL check
		// failures drop out.
		if (mLiveView != null) {
			// 防止离开页面时 还去返回视频解析地址
			mIsOnLiving = false;
			mLiveView.endLive();
		}
	}

	/**
	 * Needs both a player and earlier data. It shows the loading bar, starts the stream and shows
	 * the controls with a 5 second auto-hide.
	 */
	public void startLive() {
		mIsHomeKeyStop = false;
		if (mLiveView != null && mIsSetData) {
			mIsOnLiving = true;
			ll_load_progress.setVisibility(View.VISIBLE);
			startVideoLive();
			lsdp_play_failed_img.setVisibility(View.GONE);
			showControlView(true);
			mHandler.postDelayed(mRunnableNetSpeed, 1000);
		}
	}
	/**
	 * Collects the serial, number and live type from the key list by case-insensitive name. If a
	 * name occurs twice, the last value wins.
	 */
	public void startVideoLive(){

		String mac = "";
		String no = "";
		String liveType = "";
		// With no params or no keys, nothing is started and the living flag and progress bar set
		// by startLive are cleared.
		if(params!=null && params.getKeys()!=null && params.getKeys().size()>0){
			List<ResLiveKeysDto> keys_list = params.getKeys();
			for (ResLiveKeysDto keys : keys_list) {
				if(keys.getKeyName().equalsIgnoreCase("p2p_serialnumber")){
					mac = keys.getKeyValue();
				}else if(keys.getKeyName().equalsIgnoreCase("jh_no")){
					no = keys.getKeyValue();
				}else if(keys.getKeyName().equalsIgnoreCase("liveType")){
					liveType = keys.getKeyValue();
				}
			}
			// If no liveType key is present, it falls back to the numeric type from the
			// parameters, turned into a string, for example 3 becomes "3".
			if(TextUtils.isEmpty(liveType)){
				liveType = ""+params.getLiveType();
			}

			// Live types "1" and "2" start directly with the URL already set on the player. Every
			// other type first resolves a play URL through checkSocket, and playback starts only
			// when that succeeds. A failure is handled like a play failure.
			if("1".equals(liveType) || "2".equals(liveType)){
				mLiveView.startLive();
				return;	
			}

			if(mPresenter!=null){
				ReqVideoUrlVerification req = new ReqVideoUrlVerification(mac, no, "",liveType);
				VideoUrlVerificationUtils.checkSocket(req, new VideoUrlVerificationUtils.VerificationRequestInterface() {
					@Override
					public void verificationRequestSuccess(final String url) {
						// After the URL is set, the player reports its result through the
						// callbacks registered in setData.
						if (mLiveView!= null) {
							mLiveView.setVideoPath(url);
							mLiveView.startLive();
						}
					}

					@Override
					public void verificationRequestFailed(final String url) {
						// A failed check counts only while playback is still wanted and not
						// stopped from outside. It then enters the retry path of playFail.
						if (mIsOnLiving && !mIsHomeKeyStop) {
							playFail(url);
						}
					}
				});
			}
		}else{
			mIsOnLiving = false;
			ll_load_progress.setVisibility(View.GONE);
		}
	}
	/**
	 * 开发直接播放并全屏 全新视频的时候候需要调用
	 * 
	 * @param params
	 *            直播参数类
	 * @param type
	 *            厂商类型
	 * @param isBarrage
	 *            是否支持弹幕
	 * @param isBack
	 *            是否支持回放
	 * @param pic
	 *            默认图片
	 */
	public void setFullScreenData(FactoryParamDto params, LiveType type,
			boolean isBarrage, boolean isBack, String pic) {
		// A null argument keeps the earlier parameters. setData dereferences this.params, so some
		// parameters must have been set at least once.
		if(params!=null){
			this.params = params;
		}
		mIsInitFullScreen = true;
		mIsFullScreen = true;
		// 修改播放器高度和宽度
		LayoutParams params2 = (LayoutParams) rl_player_root
				.getLayoutParams();
		showFullScreenView();
		iv_full_screen.setVisibility(View.GONE);
		// Width and height are swapped to fill a landscape screen. A 1080x1920 portrait screen
		// gives a player 1920 wide and 1080 tall.
		params2.height = ViewUtils.getScreenWidth(getContext());
		params2.width = ViewUtils.getScreenHeight(getContext());
		rl_player_root.setLayoutParams(params2);
		if (mLiveView != null) {
			mLiveView.initViewSize(params2.width, params2.height);
		}

		// Passes back the report values the presenter already holds and always plays
		// automatically.
		setData(params, type, isBarrage, isBack, pic,
				mPresenter.getReportInfo(), mPresenter.getReportTel(),
				mPresenter.getStoreName(), true);
	}

	/**
	 * 开发直接播放并全屏 全新视频的时候候需要调用
	 *
	 * @param params
	 *            直播参数类
	 * @param type
	 *            厂商类型
	 * @param isBarrage
	 *            是否支持弹幕
	 * @param isBack
	 *            是否支持回放
	 * @param pic
	 *            默认图片
	 */
	public void setFullScreenDataNew(FactoryParamDto params, LiveType type,
								  boolean isBarrage, boolean isBack, String pic) {
		// Same as setFullScreenData, but the player keeps its current size and the snapshot button
		// and title are hidden too.
		if(params!=null){
			this.params = params;
		}
		mIsInitFullScreen = true;
		mIsFullScreen = true;
		// 保持播放器当前高度和宽度
		LayoutParams params2 = (LayoutParams) rl_player_root
				.getLayoutParams();
		showFullScreenView();
		iv_full_screen.setVisibility(View.GONE);
		lsdp_iv_paizhao.setVisibility(View.GONE);
		lsdp_iv_title.setVisibility(View.GONE);
		rl_player_root.setLayoutParams(params2);
		if (mLiveView != null) {
			mLiveView.initViewSize(params2.width, params2.height);
		}

		setData(params, type, isBarrage, isBack, pic,
				mPresenter.getReportInfo(), mPresenter.getReportTel(),
				mPresenter.getStoreName(), true);
	}

	/**
	 * 设置是否支持弹幕和回放
	 * 
	 * @param isBarrage
	 * @param isBack
	 */
	public void setBarrageAndPlayBack(boolean isBarrage, boolean isBack) {
		mIsSupportBarrage = isBarrage;
		mIsSupportPlayBack = isBack;
	}
	
	@Override
	public void setData(final FactoryParamDto params, LiveType type,// 上一页传递的公共参数
			boolean isBarrage,// 是否支持弹幕
			boolean isBack,// 是否支持回放
			final String pic,// 默认图片
			String reportInfo,// 举报
			String reportTel,// 举报电话
			String storeName,
			boolean isAutoPlay// 是否自动播放
	) {
		// A null argument keeps the previous parameters, as in the full-screen setters.
		if(params!=null){
			this.params = params;
		}
		mIsSetData = true;
		// 开启弹幕
		mIsSupportBarrage = isBarrage;
		// 放像
		mIsSupportPlayBack = isBack;
		// Registers this view so the player's results arrive at playSuccess and playFail.
		this.params.setiPlayQPResultCallBack(this);
		this.params.setiPlayResultCallBack(this);

		mPresenter.setStoreId(this.params.getStoreId());
		mPresenter.setReportInfo(reportInfo);
		mPresenter.setReportTel(reportTel);
		mPresenter.setStoreName(storeName);

		tv_top_title.setText(this.params.getLiveName());
		lsdp_iv_title.setText(this.params.getLiveName());

		// The default image URL inside the parameters wins over pic. If it is empty, pic is used.
		if (params != null && !TextUtils.isEmpty(params.getDefImgUrl())) {
			setDefaultImg(params.getDefImgUrl());
		} else {
			setDefaultImg(pic);
		}

		// The player is configured before startLive below, so the first start uses these
		// parameters.
		if (mLiveView != null) {
			mLiveView.setAutoPlay(isAutoPlay);
			LivePlayerFactory.setLiveViewParams(mLiveView, type , params);
		}

		// With auto-play, the controls are hidden at once. Otherwise they stay visible with no
		// timer.
		if (isAutoPlay) {
			// 开启自动播放
			startLive();
			hidePlayButtonView();
			hideControlView(true);
		} else {
			showControlView(false);
		}
	}

	/**
	 * 切换直播地址
	 * 
	 * @param resKeys
	 *            切换平台需要的参数
	 * @param type
	 *            切换的厂商类型
	 */
	public void changeLiveUrl(List<ResLiveKeysDto> resKeys, LiveType type) {
		// Marks the view as playing, so setDefaultImg will no longer cover the stream and late
		// results are handled.
		mIsOnLiving = true;
		LivePlayerFactory.changeLiveUrl(mLiveView, type, resKeys);
	}

	/**
	 * 外部调用：设置默认图
	 * @param url
	 */
	public void setDefaultImg(String url){
		// Skipped while playing, so a thumbnail never covers a running stream. The URL passes
		// through DisplayUtils.urlReplaceHttps first.
		if(!mIsOnLiving){
			sdv_live_default_img.setVisibility(View.VISIBLE);
			String imageThumbnail = DisplayUtils.urlReplaceHttps(url);
			JHImageLoader.with(mContext)
					.url(imageThumbnail)
					.scale(2).placeHolder(R.drawable.patrol_store_defult_big_image).
					error(R.drawable.patrol_store_defult_big_image).into(sdv_live_default_img);
		}
	}

	public void setILivePlayerViewCallback(ILivePlayerViewNewCallback callback) {
		mViewCallback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the stream when the view leaves the window, before the superclass detaches it.
		stopLive();
		super.onDetachedFromWindow();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The key is reported as handled only when back() shrinks the player.
			boolean shrink = mIsFullScreen && !mIsInitFullScreen;
			back();
			return shrink;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.lsdp_iv_return) {
			back();

		} else if (i == R.id.rl_lsdp_player_root) {
			changeControlViewVisi();
		} else if (i == R.id.lsdp_iv_paizhao) {
			 getLivePicture();
		} else if (i == R.id.lsdp_iv_full_screen) {
			changeFullScreen();
		} else if (i == R.id.lsdp_iv_luxiang_stop) {
			// When not recording, it only asks the callback to start; isRecording turns true later
			// through changeVideoUi(true). When recording, it asks for a stop and clears the flag
			// at once.
			if(!isRecording){
				patrolLiveReturnCallback.getLiveVideo(true);
			}else {
				patrolLiveReturnCallback.getLiveVideo(false);
				isRecording = false ;
				showOrHiddenReconding();
			}
		} else if (i == R.id.lsdp_iv_luxiang) {

		} else if (i == R.id.lsdp_iv_play) {
			// 是否属于整合直播组件，不属于的话只能跳H5
			if(LivePlayerFactory.isIntegrateLiveComponent(mPresenter.getLiveType())) {
				// IEMU counts as an integrated component, yet it still opens the H5 page instead
				// of playing here.
				if (mPresenter.getLiveType() != LiveType.IEMU.getValue()) {
					// A manual replay gets a fresh set of three automatic retries.
					mTryStartNum = 0;
					if (mLiveView != null) {
						hidePlayButtonView();
						startLive();
					}
				} else {
					if (mViewCallback != null) {
						mViewCallback.gotoH5DetailActivity();
					}
				}
			}else{
				if (mViewCallback != null) {
					mViewCallback.gotoH5DetailActivity();
				}

			}
		} else if (i == R.id.lsdp_iv_title) {

		}
	}


	public boolean getScreenFile(String path){
		// Delegates to the player. mLiveView must exist.
		return mLiveView.getSnapshot(path);
	}

	/**
	 * Called from outside when recording starts or stops, to sync the flag and the icon.
	 */
	public void changeVideoUi(boolean statusCode) {
		if (statusCode){
			isRecording = true;
			showOrHiddenReconding();
		}else {
			isRecording = false;
			showOrHiddenReconding();
		}

	}

	/**
	 * Counts snapshot file checks across the delayed calls of getScreenShot. It goes back to zero
	 * once a result is reported.
	 */
	int num=0;
	/**
	 * Reports an empty path when the stream is not playing or the snapshot call fails. It does
	 * nothing if there is no player.
	 */
	private void getLivePicture() {
		if(mLiveView !=null){
			if (!mLiveView.isPlaying()) {
				patrolLiveReturnCallback.getLivePicture("");
			}else {
				String filepath= PatrolViewUtil.createImagePath(mContext);
				boolean imageResult = mLiveView.getSnapshot(filepath);

				if(imageResult){
					getScreenShot(filepath);
				} else {
					patrolLiveReturnCallback.getLivePicture("");
				}
			}
		}
	}

	// 截图文件未生成时每200ms重试，最多4次
	private void getScreenShot(final String filePath) {
		// Trace: the first check sets num to 1. While the file is missing or empty, each retry
		// runs 200 ms later while num < 4. After the fourth failed check, the next tick reports ""
		// and resets. That is at most four checks, about 800 ms.
		File file = new File(filePath);
		num++;
		if (file==null||!file.exists() || file.length()<=0) {

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (num <4){
						getScreenShot(filePath);
					}
					else {
						patrolLiveReturnCallback.getLivePicture("");
						num=0;

					}
				}
			},200);
		}else {
			patrolLiveReturnCallback.getLivePicture(filePath);
			num=0;
		}
	}

	/** 播放控制组件回调实现 */
	public void changeFullScreen() {
		// Reads mIsFullScreen before flipping it, so both branches and the callback see the old
		// state.
		LayoutParams params = (LayoutParams) rl_player_root.getLayoutParams();

		if (mIsFullScreen) {
			// 全屏变半屏
			hideFullScreenView();
			// The cast requires the hosting Context to be an Activity.
			StatusBarUtils.control((Activity) getContext(), true);
			lsdp_iv_luxiang.setVisibility(View.GONE);
			iv_full_screen.setVisibility(View.GONE);
			params.width = ViewUtils.getScreenWidth(getContext());
			// Back to the 16:9 height worked out in initView.
			params.height = mFirstHeight;

		} else {
			// 半屏变全屏
			showFullScreenView();
			StatusBarUtils.control((Activity) getContext(), false);
			lsdp_iv_luxiang.setVisibility(View.GONE);
			lsdp_iv_title.setVisibility(View.GONE);
			iv_full_screen.setVisibility(View.VISIBLE);
			lsdp_iv_paizhao.setVisibility(View.VISIBLE);
			params.height = ViewUtils.getScreenWidth(getContext());
			params.width = ViewUtils.getScreenHeight(getContext());
		}
		rl_player_root.setLayoutParams(params);
		if (mLiveView != null) {
			mLiveView.initViewSize(params.width, params.height);
		}
		/** 各个监听接口 */
		if (mViewCallback != null) {
			mViewCallback.changeFullScreen(mIsFullScreen);
		}
		// The flip happens after the callback and before showOrHiddenReconding, so that method
		// already sees the new state.
		mIsFullScreen = !mIsFullScreen;
		showOrHiddenReconding();
	}

	// 全屏显示 录像图标
	private void showOrHiddenReconding() {
		// Only in full screen are the record and snapshot buttons shown. The icon follows
		// isRecording.
		if(lsdp_iv_luxiang_stop !=null ) {
			if (mIsFullScreen) {
				lsdp_iv_luxiang_stop.setVisibility(View.VISIBLE);
				lsdp_iv_paizhao.setVisibility(View.VISIBLE);
				if (isRecording) {
					lsdp_iv_luxiang_stop.setImageResource(R.drawable.patrol_store_luxiangzhong); //图片样式
				} else {
					lsdp_iv_luxiang_stop.setImageResource(R.drawable.patrol_store_luxiang);
				}
				iv_full_screen.setVisibility(View.GONE);
			} else {
				lsdp_iv_luxiang_stop.setVisibility(View.GONE);
			}
		}
	}

	private void back() {
		// Shrinks only players that went full screen by toggling. Players started full screen hand
		// the back press to the window callback.
		if (mIsFullScreen && !mIsInitFullScreen) {
			changeFullScreen();
			// Asks the callback to stop recording but leaves isRecording unchanged. The icon is
			// refreshed by the earlier changeFullScreen.
			if(isRecording){
				patrolLiveReturnCallback.getLiveVideo(false);
			}

		} else {
			// 窗口回调
			if (mViewCallback != null) {
				mViewCallback.goBackFromLivePlayer();
			}
		}
	}
	
	private void changeControlViewVisi() {
		if(isShow) {
			// 编写改变控制界面
			if (iv_return.getVisibility() == View.VISIBLE) {
				hideControlView(true);
			} else {
				showControlView(true);
			}
		}
	}

	/***
	 * 显示播放控制组件
	 * 
	 * @param needhide
	 *            :是否需要延时隐藏
	 */
	protected void showControlView(boolean needhide) {
		iv_return.setVisibility(View.VISIBLE);

		// In half screen the snapshot and full-screen buttons come back. The separate record
		// button stays hidden in every mode.
		if (!mIsFullScreen) {
			lsdp_iv_luxiang.setVisibility(View.GONE);
			lsdp_iv_paizhao.setVisibility(View.VISIBLE);
			iv_full_screen.setVisibility(View.VISIBLE);
		}
		showOrHiddenReconding();

		if (!mIsInitFullScreen) {
			lsdp_iv_title.setVisibility(View.VISIBLE);
		} else {
			lsdp_iv_title.setVisibility(View.GONE);
		}

		if (mIsFullScreen) {
			showFullScreenView();
			lsdp_iv_luxiang.setVisibility(View.GONE);
			iv_full_screen.setVisibility(View.GONE);
		} else {
			iv_full_screen.setVisibility(View.VISIBLE);
		}

		if (needhide) {
			// 5s隐藏控制view
			mHandler.removeCallbacks(mRunnableHideControlView);
			mHandler.postDelayed(mRunnableHideControlView, 5 * 1000);
		}
	}

	/***
	 * 隐藏播放控制组件
	 * 
	 * @param ignoreToolBar
	 *            :是否同时隐藏返回按钮
	 */
	protected void hideControlView(boolean ignoreToolBar) {
		// Does nothing when the return button is already gone. After a hide with ignoreToolBar
		// false it stays visible, so the next call still runs.
		if (iv_return.getVisibility() != View.GONE) {
			if (ignoreToolBar) {
				iv_return.setVisibility(View.GONE);
			}

			lsdp_iv_luxiang.setVisibility(View.GONE);
			lsdp_iv_title.setVisibility(View.GONE);
			lsdp_iv_paizhao.setVisibility(View.GONE);
			iv_full_screen.setVisibility(View.GONE);

			// The full-screen title bar is hidden along with the buttons.
			if (mIsFullScreen || mIsInitFullScreen) {
				hideFullScreenView();
			}
		}
	}

	/**显示默认大图*/
	private void showDefaultImage() {
		sdv_live_default_img.setVisibility(View.VISIBLE);
	}

	/**显示播放显示按钮*/
	private void showPlayButtonView() {
		iv_play.setVisibility(View.VISIBLE);
	}

	/**隐藏播放显示按钮*/
	private void hidePlayButtonView() {
		iv_play.setVisibility(View.GONE);
	}

	/**显示全屏标题（切入全屏展示）*/
	private void showFullScreenView() {
		v_top_bg.setVisibility(View.VISIBLE);
		tv_top_title.setVisibility(View.VISIBLE);
	}

	/**隐藏全屏标题（切入全屏隐藏）*/
	private void hideFullScreenView() {
		v_top_bg.setVisibility(View.GONE);
		tv_top_title.setVisibility(View.GONE);
	}

	@Override
	public void playSuccess() {
		// 提前在播放详情页面中切换了go主页面 Home键方式，则不显示播放成功效果，直接停止播放
		if (mIsHomeKeyStop || !mIsOnLiving) {
			// The result came after a stop, so the stream is ended instead of shown. mLiveView
			// must exist.
			mLiveView.endLive();
		} else {
			mIsPlayFailed = false;
			sdv_live_default_img.setVisibility(View.GONE);
			/**隐藏进度框*/
			ll_load_progress.setVisibility(View.GONE);
			/**隐藏控制组件*/
			hideControlView(true);
			/** 隐藏播放按钮 */
			hidePlayButtonView();
			if (mViewCallback != null) {
				mViewCallback.playSuccess();
			}
		}
	}

	@Override
	public void playFail(String errorMag) {//播放失败
		mIsOnLiving = false;
		mIsPlayFailed = true;
		// Trace: with a count of 0, 1 or 2 it restarts and increments. So the fourth failure in a
		// row gives up, asks for a new URL, ends the stream and shows the play button.
		if (mTryStartNum < 3) {
			mTryStartNum++;
			startLive();
		} else {
			if (mViewCallback != null) {
				mViewCallback.getNewLiveUrl();
			}
			mLiveView.endLive();
			ll_load_progress.setVisibility(View.GONE);
			showPlayButtonView();
			showControlView(true);
		}
	}

	@Override
	public void setQPSuccess() {
		
	}

	@Override
	public void setQPFail(String errorMag) {
		
	}


	/**
	 * 外部加载失败调用，显示加载失败的图片
	 * @param imgId :图片资源ID（int型）
	 * @param isShow :是否允许点击切换控制组件显示
	 */
	public void setErrorImg(int imgId, boolean isShow){
		// Disables tap toggling when isShow is false, and shows the given drawable in place of the
		// default image.
		this.isShow = isShow;
		sdv_live_default_img.setVisibility(View.VISIBLE);
		sdv_live_default_img.setImageResource(imgId);
		hideAllButton();
	}

	public void setPlayFailedImg(String url) {
		if(!TextUtils.isEmpty(url)) {
			// The tag holds the last loaded URL, so showing the same URL again only makes the
			// image visible without loading it again.
			if ((lsdp_play_failed_img.getTag()!=null&& lsdp_play_failed_img.getTag().toString().equals(url))) {
				lsdp_play_failed_img.setVisibility(View.VISIBLE);
			} else {
				String image = DisplayUtils.urlReplaceHttps(url);
				// If the URL conversion yields null, nothing is shown and the buttons stay as they
				// are.
				if(image==null){
					return ;
				}
				lsdp_play_failed_img.setTag(url);
				JHImageLoader.with(mContext)
						.url(image)
						.scale(1).placeHolder(R.drawable.patrol_store_defult_big_image).
						error(R.drawable.patrol_store_defult_big_image).into(lsdp_play_failed_img);
				lsdp_play_failed_img.setVisibility(View.VISIBLE);

			}
			hideAllButton();

		}
	}
	/**
	 * Leaves the return and record buttons untouched.
	 */
	private void hideAllButton() {
		lsdp_iv_paizhao.setVisibility(View.GONE);
		iv_full_screen.setVisibility(View.GONE);
		iv_play.setVisibility(View.GONE);
		lsdp_iv_title.setVisibility(View.GONE);
	}

	public void setLiveTypeAndPlayType(int liveType, int playtype) {
		// The presenter's live type decides, in onClick, between playing here and opening the H5
		// page.
		mPresenter.setLiveType(liveType);
		mPresenter.setPlayType(playtype);
	}

	public boolean ismIsOnLiving() {
		return mIsOnLiving;
	}

	/**
	 * Overriding this flag changes whether setDefaultImg runs and whether late play results are
	 * accepted.
	 */
	public void setmIsOnLiving(boolean mIsOnLiving) {
		this.mIsOnLiving = mIsOnLiving;
	}

}
