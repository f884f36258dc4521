/*
 * Abstract Android view that drives a live or on-demand player (mLiveView, supplied by subclasses
 * in initLivePlayerView) through login, auth, network and play-button state. initView inflates the
 * layout, gives the view a fresh broadcast flag from shared preferences and builds the presenter.
 * setData or demandPlay then configures the player and marks data as set, which startLive requires
 * along with an auth result and a Wi-Fi/4G check. startLive shows the spinner and calls
 * startVideoLive, which picks a stream source from the live keys and type, sometimes through a
 * lookup callback, before mLiveView.startLive. Player callbacks update the overlays and forward to
 * the view callback, and a local broadcast receiver lets a 4G prompt start or stop this view.
 */
package com.jh.live.views;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.collect.manager.DataCollectManager;
import com.jh.common.login.ILoginService;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.ad.LiveStoreAdView;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.livegroup.model.GetWaterListModel;
import com.jh.live.livegroup.netreceive.DialogSingleView;
import com.jh.live.livegroup.netreceive.VideoReceiver;
import com.jh.live.models.LiveOperateNewModel;
import com.jh.live.personals.LiveOperateNewPresenter;
import com.jh.live.personals.callbacks.ILiveOperateCallback;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.interfaces.IDemandPlayViewCallback;
import com.jh.liveinterface.interfaces.ILivePlayerView;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.liveinterface.utils.EastLiveUtils;
import com.jh.liveinterface.utils.FluoriteLiveUtils;
import com.jh.liveinterface.utils.VideoUrlVerificationUtils;
import com.jh.liveinterface.verification.ReqFluoriteLive;
import com.jh.liveinterface.verification.ReqVideoUrlVerification;
import com.jh.liveinterface.verification.ResFluoritePlayUrlDto;
import com.jh.liveinterface.verification.ResGetPlayInfoByIpcId;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;
import com.jh.util.LogUtil;
import com.jh.util.NetUtils;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

public abstract class LivePlayerViewDetail extends LivePlayerViewBase implements View.OnClickListener,
		IPlayQPResultCallBack, IDemandPlayCallBack, ILiveOperateCallback,
		ILivePlayerView {

	/** 播放按钮点击间隔 */
	public static final long TIME_INTERVAL = 1000;

	private ImageView iv_play;
	private LiveOperateNewPresenter mPresenter;
	/**
	 * When true, the receiver and 4G dialog use the shared BROADCAST_FLAG instead of this view's
	 * own flag, and the play button broadcasts a start instead of starting this view directly.
	 */
	public boolean isShowAllLisener = false;
	private ImageView sdv_live_default_img;
	private ImageView lsdp_play_failed_img;
	private TextView lsdp_tv_nofile;
	private boolean mIsSupportBarrage = false;

	private boolean mIsSupportPlayBack = false;

	/** 代表是否在直播 */
	public boolean mIsOnLiving = false;

	/** 是否播放失败 */
	private boolean mIsPlayFailed = false;

	/** 是否已初始化播放信息 */
	private boolean mIsSetData = false;

	private int mTryStartNum = 0;

	private boolean isShow = true;

	/** 是否自动播放 */
	private boolean mIsAutoPlay = false;

	/**
	 * "storedetail" preferences holding the broadCastFlag counter and the isShut4g switch read by
	 * checkWifi.
	 */
	private SharedPreferences storeDetailPrefs;

	private boolean isShut4g;

	/** 判断直播还是点播的标识 */
	private boolean isDemand = false;
	private LinearLayout ll_watermark;
	private LiveAuthWatermarkNewView lawv_watermark;
	private VideoReceiver receive;

	private Context context;

	/**
	 * Stays -1 until initView replaces it with the next value of a persisted counter, so each view
	 * built gets its own id string for the receiver and the 4G dialog.
	 */
	private int broadCastFlag = -1;

	private int mFirstWidth;

	protected ILiveView mLiveView;

	private ILivePlayerViewNewCallback mViewCallback;

	/** 是否广告 */
	private boolean isPlayAd = false;
	/**
	 * Passed to mOnPlayVideo when the play button is tapped; -1 unless the positional setPlayVideo
	 * overload was used.
	 */
	private int mPosition = -1;
	/**
	 * Marks this view as an ad player, so a start broadcast makes the receiver call the listener
	 * with -1; mPosition is left unchanged.
	 */
	public void setPlayVideo(
			LiveStoreAdView.OnVideoPlayListener onPlayVideo) {
		this.isPlayAd = true;
		this.mOnPlayVideo = onPlayVideo;
	}
	/**
	 * Does not set isPlayAd, so with this listener a start broadcast neither starts the view nor
	 * calls the listener; only a tap on the play button reaches it, with this position.
	 */
	public void setPlayVideo(int position,
			LiveStoreAdView.OnVideoPlayListener onPlayVideo) {
		this.mPosition = position;
		this.mOnPlayVideo = onPlayVideo;
	}

	private com.jh.live.ad.LiveStoreAdView.OnVideoPlayListener mOnPlayVideo;
	private LinearLayout ll_load_progress;
	/**
	 * Last URL passed to setDefaultImg, stored even when the image is not loaded because playback
	 * is running.
	 */
	private String defaltUrl;
	/**
	 * Set by startLive only while isToCollect is true; collectTimeEnd reports the span from this
	 * time to now.
	 */
	private long mStartVideoTime = 0;
	private CollectVideo onCollectBack;
	private LinearLayout ll_mark;
	private TextView tv_logo,tv_logo_third;
	
	private ImageView img_logo,img_logo_third;

	public void setShowAll(boolean isShowAllLisener) {
		this.isShowAllLisener = isShowAllLisener;
	}

	public int getBroadCastFlag() {
		return broadCastFlag;
	}

	public LivePlayerViewDetail(Context context) {
		super(context);
		this.context = context;
	}

	public LivePlayerViewDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LivePlayerViewDetail(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	public LivePlayerViewDetail(Context context, LiveEnum.LiveType liveType) {
		super(context, liveType);
		this.context = context;
	}
	public LivePlayerViewDetail(Context context, LiveEnum.LiveType liveType,boolean isCustomWin) {
        super(context, liveType,isCustomWin);
        this.context = context;
    }



	/**
	 * Starts playback only if a player exists and autoplay was requested; startLive still applies
	 * its own guards.
	 */
	@Override
	protected void onHaveAuth() {

		if (mLiveView != null && mIsAutoPlay) {

			startLive();
		}

		// The watermark is created once and sized from rl_player_root, or from mAuthView while the
		// root has not been measured (width 0); the layout listener set in initView resizes it on
		// later passes.
		if (mIsCheckAuth) {
			if (lawv_watermark == null) {
				lawv_watermark = new LiveAuthWatermarkNewView(getContext());
				if(rl_player_root.getMeasuredWidth()==0){
					lawv_watermark.setWaterMarkContent(
							ILoginService.getIntance().getAccount(),
							mAuthView.getMeasuredWidth(),
							mAuthView.getMeasuredHeight());
				}else{
					lawv_watermark.setWaterMarkContent(
							ILoginService.getIntance().getAccount(),
							rl_player_root.getMeasuredWidth(),
							rl_player_root.getMeasuredHeight());
				}


				ll_watermark.addView(lawv_watermark);
			}

			ll_watermark.setVisibility(View.VISIBLE);
		} else {
			ll_watermark.setVisibility(View.GONE);
		}

	}

	/**
	 * Each failed auth state below stops playback and hides the play button, so nothing can be
	 * started until auth succeeds.
	 */
	@Override
	protected void onNoAuth() {

		stopLive();
		hideAllButton();
	}

	@Override
	protected void onNoLogin() {

		stopLive();
		hideAllButton();
	}

	@Override
	protected void onAuthError() {

		stopLive();
		hideAllButton();
	}

	/**
	 * Creates and registers the receiver only once while registered; the flag string is captured
	 * here, so setShowAll must be called before this to take effect.
	 */
	public void register4gReceive() {

		if (receive == null) {
			// A start broadcast goes to the ad listener when one is set and this is an ad view,
			// and otherwise starts this view; a stop broadcast always stops it.
			receive = new VideoReceiver(new VideoReceiver.OnReceiveCallBack() {

				@Override
				public void onPlayVideoState(boolean isStart) {

					if (isStart) {
						if(mOnPlayVideo!=null){
							if(isPlayAd){
								mOnPlayVideo.onPlayVideo(-1);
							}

						}else{
							startLive();
						}

					} else {
						stopLive();

					}

				}
			},
					isShowAllLisener ? VideoReceiver.BROADCAST_FLAG : broadCastFlag
							+ "");
			IntentFilter inentfilter = new IntentFilter(
					VideoReceiver.BROADCAST_ACTION);
			LocalBroadcastManager.getInstance(context).registerReceiver(receive,
					inentfilter);
		}
	}

	/**
	 * Clearing the field lets register4gReceive register a new receiver later.
	 */
	public void unRegisterReceive() {

		if (receive != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(receive);
			receive = null;
		}

	}

	@Override
	protected void initView(Context context) {

		// Each view increments the stored counter, e.g. the first view reads 0 and stores 1, the
		// next reads 1 and stores 2; commit writes synchronously, so the next view reads the new
		// value.
		storeDetailPrefs = getContext().getSharedPreferences("storedetail", Context.MODE_PRIVATE);
		broadCastFlag = storeDetailPrefs.getInt("broadCastFlag", 0);
		broadCastFlag++;
		storeDetailPrefs.edit().putInt("broadCastFlag", broadCastFlag).commit(); // 在进入视频前将值赋值上去

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.view_live_player_detail, this, true);
		rl_player_root = (RelativeLayout) mView
				.findViewById(R.id.rl_lsdp_player_root);
		sdv_live_default_img = (ImageView) mView.findViewById(R.id.lsdp_default_img);
		sdv_live_default_img.setVisibility(View.VISIBLE);

		lsdp_play_failed_img = (ImageView) mView
				.findViewById(R.id.lsdp_play_failed_img);
		lsdp_play_failed_img.setVisibility(View.GONE);
		rl_live_player = (RelativeLayout) mView.findViewById(R.id.rl_lsdp_player);

		iv_play = (ImageView) mView.findViewById(R.id.lsdp_iv_play);
		ll_load_progress = (LinearLayout) mView
				.findViewById(R.id.lsdp_ll_load_progress);
		ll_watermark = (LinearLayout) mView.findViewById(R.id.ll_watermark);


		ll_mark = (LinearLayout)mView.findViewById(R.id.ll_mark);
		lsdp_tv_nofile = (TextView) mView.findViewById(R.id.lsdp_tv_nofile);
		tv_logo = (TextView) mView.findViewById(R.id.tv_logo);
		tv_logo_third = (TextView) mView.findViewById(R.id.tv_logo_third);
		img_logo = (ImageView) mView.findViewById(R.id.img_logo);
		img_logo_third = (ImageView) mView.findViewById(R.id.img_logo_third);

		RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) rl_player_root
				.getLayoutParams();

		mFirstWidth = ViewUtils.getScreenWidth(context);
		// -1 is MATCH_PARENT, so the player root fills this view in both directions.
		rootParams.height = -1;
		rootParams.width = -1;
		rl_player_root.setLayoutParams(rootParams);
		// Any exception from adding the layout listener is swallowed, leaving the watermark at the
		// size set in onHaveAuth.
		try{
			rl_player_root.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							float mLayerWidth = rl_player_root.getWidth();
							float mTextWidth = rl_player_root.getHeight();
							// After every layout pass, the watermark is resized to the root's
							// current size once the watermark exists and the size is nonzero.
							if (mLayerWidth != 0 && mTextWidth != 0 && lawv_watermark!=null) {
								lawv_watermark.setWaterMarkContent(ILoginService
										.getIntance().getAccount(), (int) mLayerWidth,
										(int) mTextWidth);
							}
						}
					});
		}catch (Exception e){

		}

		// Runs after every view field is bound, so initLivePlayerView, the presenter and the click
		// listener see non-null views.
		initControlView();
	}



	/**
	 * 初始化窗口
	 *
	 */
	public void initControlView() {
		// Order: the subclass player view first, then the presenter and handler, then the
		// play-button listener.
		initLivePlayerView();
		initData();
		initListener();
	}

	private void initListener() {
		iv_play.setOnClickListener(this);
	}

	private void initData() {
		// The presenter is created here; setData and setLiveTypeAndPlayType call into it and so
		// need initView to have run.
		mPresenter = new LiveOperateNewPresenter(getContext(), this);
		mPresenter.initData();
		mHandler = new Handler();
	}

	/**
	 * 初始化直播視頻窗口
	 *
	 */
	public abstract void initLivePlayerView();

	/**
	 * Receives the start and end times in milliseconds of a watched span, reported by
	 * collectTimeEnd.
	 */
	public interface CollectVideo {
		public void toCollectVideo(long start, long end);
	}
	/**
	 * 停止直播
	 */
	public void stopLive() {
		// collectTimeEnd must run before mIsOnLiving is cleared, because it reports only while the
		// view is flagged as living. The spinner is hidden and the play button shown even when
		// there is no player.
		if (mLiveView != null) {
			collectTimeEnd();
			mIsOnLiving = false;
			mLiveView.endLive();
			 showDefaultImage();
		}
		if(ll_load_progress != null)
		{
			ll_load_progress.setVisibility(View.GONE);
		}
		if (iv_play != null)
		{
			iv_play.setVisibility(View.VISIBLE);
		}
	}

	public boolean isPlayer(){
		return mLiveView.isPlaying();
	}

	public boolean screenShot(String imagePath) {
		// Returns false unless a player exists and this view is flagged as living.
		if (null != mLiveView && mIsOnLiving) {
			return mLiveView.getSnapshot(imagePath);
		}
		return false;
	}

	@Override
	public void screenCompletion() {
		// Forwarded only when the callback is the on-demand variant; other callbacks get nothing.
		if (mViewCallback instanceof IDemandPlayViewCallback) {
			((IDemandPlayViewCallback) mViewCallback).screenCompletion();
		}
	}

	public void setBarrageAndPlayBack(boolean isSupportBarrage,
			boolean isSupportPlayBack) {
		this.mIsSupportBarrage = isSupportBarrage;
		this.mIsSupportPlayBack = isSupportPlayBack;

	}

	/**
	 * Stores the type and flags, registers this view as both result callbacks on params, passes
	 * store details to the presenter and reinitializes it, picks the default image (params'
	 * DefImgUrl before pic), and applies autoplay and params to the player through the factory. It
	 * does not start playback itself; onHaveAuth does when autoplay is on.
	 */
	public void setData(FactoryParamDto params, LiveEnum.LiveType type,
			boolean isSupportBarrage, boolean isSupportPlayBack, String pic,
			String shopAppId, String storeName, boolean isAutoPlay) {

		mLiveType = type;
		mIsSetData = true;
		mIsSupportBarrage = isSupportBarrage;
		mIsSupportPlayBack = isSupportPlayBack;

		params.setiPlayQPResultCallBack(this);
		params.setiPlayResultCallBack(this);
		mPresenter.setStoreName(storeName);
		mPresenter.setStoreId(params.getStoreId());
		mPresenter.setShopAppId(shopAppId);
		mPresenter.initData();

		if (params != null && !TextUtils.isEmpty(params.getDefImgUrl())) {
			setDefaultImg(params.getDefImgUrl());
		} else if (!TextUtils.isEmpty(pic)) {
			setDefaultImg(pic);
		}

		mIsAutoPlay = isAutoPlay;
		if (mLiveView != null) {
			mLiveView.setAutoPlay(isAutoPlay);
			LivePlayerFactory.setLiveViewParams(mLiveView, type, params);

		}

		// Watermark marks cached as JSON under "mark"; an empty value skips setMarkList. mLiveType
		// is already set above, so the mark filter sees the current type.
		String json = SharedPreferencesUtils.init(context, "mark").getString("mark");
		if(!TextUtils.isEmpty(json)) {
			GetWaterListModel dataBeans = GsonUtils.parseMessage(json, GetWaterListModel.class);
			setMarkList(dataBeans);
		}

	}

	/**
	 * Swaps the play button for the spinner without starting playback.
	 */
	public void initVideoDeloy(){
		if (iv_play.getVisibility() == View.VISIBLE) {
			iv_play.setVisibility(View.GONE);
		}

		if (ll_load_progress.getVisibility() == View.GONE) {
			ll_load_progress.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Shows the spinner and asks the player to play url from selectTime; homeBackPlay below does
	 * the same.
	 */
	public void selectTimtPlay(String url,int selectTime){
		Log.e("xxxxxxx",""+selectTime);
		if(mLiveView!=null){
			ll_load_progress.setVisibility(View.VISIBLE);
			mLiveView.demandSpecifiedTiem(url,true,selectTime);
		}
	}

	public void homeBackPlay(String url,int selectTime){
		Log.e("xxxxxxx",""+selectTime);
		if(mLiveView!=null){
			ll_load_progress.setVisibility(View.VISIBLE);
			mLiveView.demandSpecifiedTiem(url,true,selectTime);
		}
	}

	/**
	 * Returns 0 when there is no player.
	 */
	public long getCurrentTime(){
		long currentTime = 0;
        if(mLiveView!=null){
            currentTime = mLiveView.getCurrentPlayTime();
        }
        return currentTime;
    }

	public void setmIsAutoPlay(boolean mIsAutoPlay){
		this.mIsAutoPlay = mIsAutoPlay;
	}

	/**
	 * Sets up on-demand playback with barrage and playback disabled. isDemand copies the private
	 * isPlayBack field, which keeps its default false in this class, so setDemandUrl receives
	 * false.
	 */
	public void demandPlay(int nWidth, int nHeight, String url,
			boolean isAutoPlay) {

		mIsSetData = true;
		mIsSupportBarrage = false;
		mIsSupportPlayBack = false;
		isDemand = isPlayBack;
		setDemandDefaultImg();

		mIsAutoPlay = isAutoPlay;
		if (mLiveView != null) {
			mLiveView.setAutoPlay(isAutoPlay);
			// Sizes are applied when either is positive; e.g. 0 by 720 still calls initViewSize(0,
			// 720).
			if (nWidth > 0 || nHeight > 0) {
				mLiveView.initViewSize(nWidth, nHeight);
			}
			mLiveView.setPlayResultCallBack(this);
			mLiveView.setDemandUrl(url, isDemand);
		}
		// Unlike setData, autoplay starts right away, still subject to startLive's auth, data and
		// network guards.
		if (isAutoPlay) {
			startLive();
			hidePlayButtonView();
		}
	}

	/**
	 * Marks the view as living before swapping URLs, so startLive ignores further calls until
	 * stopLive or pauseLive clears the flag.
	 */
	public void changeLiveUrl(List<ResLiveKeysDto> resKeys, LiveEnum.LiveType type) {
		mIsOnLiving = true;
		if (mLiveView != null) {
			LivePlayerFactory.changeLiveUrl(mLiveView, type,
					resKeys);
		}
	}

	/**
	 * While living, only the URL is recorded, so the running video is not covered. The load size
	 * is the view's current size, which is 0 before the first layout.
	 */
	public void setDefaultImg(String url) {

		defaltUrl = url;
		if (mIsOnLiving) {
			return;
		}

		if (url != null) {
			Uri imageThumbnail = Uri.parse(url);
		}
		sdv_live_default_img.setVisibility(View.VISIBLE);
		JHImageLoader.with(context)
				.url(url)
				.override(sdv_live_default_img.getWidth(),
						sdv_live_default_img.getHeight())
				.placeHolder(R.drawable.live_store_defult_big_image).into(sdv_live_default_img);
	}

	@Override
	public void setILivePlayerViewCallback(ILivePlayerViewNewCallback callback) {
		mViewCallback = callback;
	}

	protected Handler mHandler;
	protected RelativeLayout rl_live_player;
	public boolean isToCollect=false;// 开启视频采集
	private boolean isPlayBack;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {

		stopLive();
		super.onDetachedFromWindow();
	}

	private long mLastClickTime = 0;

	LiveOperateNewModel model;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The network check comes before the debounce, so taps while offline do not update
		// mLastClickTime.
		if (v.getId() == R.id.lsdp_iv_play) {
			if (!NetUtils.isNetworkConnected(context)) {
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.errcode_network_unavailable),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 过滤重复操作
			long nowTime = System.currentTimeMillis();
			// Taps within TIME_INTERVAL of the last accepted tap are dropped; e.g. after a tap
			// accepted at 5000 ms, a tap at 5800 is ignored and one at 6001 is accepted.
			if (nowTime - mLastClickTime > TIME_INTERVAL) {
				mLastClickTime = nowTime;
				DataCollectManager.collectData("0x0022", "0x0046", null);
				// Stopping first clears mIsOnLiving so the startLive guard below can pass.
				if (mIsOnLiving) {
					stopLive();
				}
				// The broadcast carries the shared flag and start state true instead of starting
				// this view directly.
				if(isShowAllLisener){
					Intent intent = new Intent(VideoReceiver.BROADCAST_ACTION);
					intent.putExtra(VideoReceiver.BROADCAST_FLAG,
							VideoReceiver.BROADCAST_FLAG);
					intent.putExtra(VideoReceiver.BROADCAST_STATE, true);
					LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
				}else{
					if (mLiveView != null) {
						// A registered listener takes priority: it receives mPosition and this
						// view does not start itself.
						if(mOnPlayVideo!=null){
							mOnPlayVideo.onPlayVideo(mPosition);
						}else{
							hidePlayButtonView();
							startLive();
						}

					}
				}
			}
		}
	}

	/**
	 * Confirms the living state, clears the failure flag and removes the default image, failure
	 * image and spinner.
	 */
	@Override
	public void playSuccess() {
		this.mIsOnLiving = true;
		mIsPlayFailed = false;
		hidePlayButtonView();
		if (mViewCallback != null) {
			mViewCallback.playSuccess();
		}

		sdv_live_default_img.setVisibility(View.GONE);

		lsdp_play_failed_img.setVisibility(View.GONE);

		ll_load_progress.setVisibility(View.GONE);
	}

	/**
	 * Only with auth, so a view without auth keeps its auth overlay uncovered; showPlayButtonView
	 * below follows the same rule.
	 */
	private void showDefaultImage() {
		if(mIsHaveAuth){
			sdv_live_default_img.setVisibility(View.VISIBLE);
		}
	}

	protected void showPlayButtonView() {
		if(mIsHaveAuth){
			iv_play.setVisibility(View.VISIBLE);
		}
	}

	private void hidePlayButtonView() {
		iv_play.setVisibility(View.GONE);
	}

	/**
	 * Validity value copied from the live info; for type "2", "0" triggers a token request, and it
	 * is set to "1" when the token reply has no data.
	 */
	private String liveValid = "";
	public void startLive() {
		// Requires: not already living, a player, data set, and an auth result equal to
		// AUTH_HAVE_AUTH. If checkWifi fails nothing changes. The living flag is set before the
		// stream starts, so repeated calls do not start it twice.
		if(!mIsOnLiving && mLiveView!=null && mIsSetData && result == LiveAuthUtils.AUTH_HAVE_AUTH){
			if(checkWifi()){
				if(isToCollect) {
					mStartVideoTime = System.currentTimeMillis();
				}
				this.mIsOnLiving = true;
				if (iv_play.getVisibility() == View.VISIBLE) {
					iv_play.setVisibility(View.GONE);
				}

				if (ll_load_progress.getVisibility() == View.GONE) {
					ll_load_progress.setVisibility(View.VISIBLE);
				}

				// Ends any previous session before the new stream source is chosen.
				mLiveView.endLive();


				startVideoLive();
				lsdp_play_failed_img.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Collects keys by case-insensitive name; when a name repeats, the later value wins.
	 */
	public void startVideoLive(){
		String mac = "";
		String no = "";
		String liveType = "";
		String ezive_serial = "";
		String ezive_no = "";
		String appKey = "";
		String appSecret = "";
		String uid = "";
		String equipmentId = "";
		if (mLiveInfoDto != null && mLiveInfoDto.getLiveKeys() != null) {
			for (ResLiveKeysDto keys : mLiveInfoDto.getLiveKeys()) {
				if (keys.getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
					mac = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("jh_no")) {
					no = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("ezive_serial")){
					ezive_serial = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("ezive_no")){
					ezive_no = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("ezive_apk")){
					appKey = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("ezive_srt")){
					appSecret = keys.getKeyValue();
				} else if (keys.getKeyName().equalsIgnoreCase("ezive_uid")){
					uid = keys.getKeyValue();
				}
			}
			liveType = mLiveInfoDto.getLiveType() + "";
			equipmentId = mLiveInfoDto.getLiveId();
			liveValid = mLiveInfoDto.getLiveValid();
		}

		if(mLiveInfoDto != null && !TextUtils.isEmpty(mLiveInfoDto.getIpcId()) && !TextUtils.isEmpty(mLiveInfoDto.getRegion())){
			liveType = mLiveInfoDto.getLiveType() + "";
		}

		// Decision order: a non-empty direct video URL wins unless the type is "2"; then type "1";
		// type "100" looks up a stream by IPC id and region; type "2" goes through the token path;
		// any other type, including empty when there is no live info, goes to socket verification
		// with the serial and number keys.
		if (mLiveInfoDto != null && !TextUtils.isEmpty(mLiveInfoDto.getVideoUrl()) && !"2".equals(liveType)) {
			mLiveView.startLive();
		} else if("1".equals(liveType)){
			mLiveView.startLive();
		} else if("100".equals(liveType)){
			// When the reply or its data is null, nothing is started.
			EastLiveUtils.getLivePlayUrl(mLiveInfoDto.getIpcId(), mLiveInfoDto.getRegion(), new EastLiveUtils.GetLivePlayUrlListener() {
				@Override
				public void onGetLivePlayUrl(ResGetPlayInfoByIpcId obj) {
					if(obj != null && obj.getData() != null){
						Log.e("daixf",obj.getData().getRtmp());
						mLiveView.setVideoPath(obj.getData().getRtmp());
						mLiveView.startLive();
					}
				}
			});
		} else if ("2".equals(liveType)){
			if ("0".equals(liveValid)) {
				ReqFluoriteLive reqlive = new ReqFluoriteLive();
				reqlive.setAppKey(appKey);
				reqlive.setAppSecret(appSecret);
				reqlive.setEquipmentId(equipmentId);
				reqlive.setUid(uid);
				// Serial and number are joined with a colon, e.g. "A1" and "3" give "A1:3".
				reqlive.setSource(ezive_serial+":"+ezive_no);
				FluoriteLiveUtils.getLiveToken(reqlive, new FluoriteLiveUtils.FluoriteLiveRequestInterface() {
					@Override
					public void verificationRequestSuccess(ResFluoritePlayUrlDto.DataBean dataBean) {

						if(mLiveView!=null && dataBean != null) {
							mLiveView.setVideoPath(dataBean.getRtmp());
							mLiveView.startLive();
						}

						// A reply without data marks the live info invalid as "1" on both the
						// field and the DTO, so the next start skips the token request and calls
						// startLive directly.
						if (dataBean == null){
							liveValid = "1";
							mLiveInfoDto.setLiveValid(liveValid);
						}
					}

					@Override
					public void verificationRequestFailed(String message) {
						// Stopping resets the spinner and shows the play button again.
						stopLive();
						if (getContext() != null) {
							if (!TextUtils.isEmpty(message)) {
							} else {
							}
						}
					}
				});
			} else {
				mLiveView.startLive();
			}
		} else if(mPresenter != null) {
			ReqVideoUrlVerification req = new ReqVideoUrlVerification(mac, no,"", liveType);
			VideoUrlVerificationUtils.checkSocket(req, new VideoUrlVerificationUtils.VerificationRequestInterface() {
				@Override
				public void verificationRequestSuccess(String videoUrl) {
					if (mLiveView != null) {
						mLiveView.setVideoPath(videoUrl);
						mLiveView.startLive();
					}
				}

				@Override
				public void verificationRequestFailed(String errorMsg) {
					// Stopping resets the spinner and play button.
					stopLive();
				}
			});
		}
	}

	@Override
	public void playCompletion() {
		if (mViewCallback instanceof IDemandPlayViewCallback) {
			((IDemandPlayViewCallback) mViewCallback).playCompletion();
		}
	}

	@Override
	public void playCarlton() {
		if (mViewCallback instanceof IDemandPlayViewCallback) {
			((IDemandPlayViewCallback) mViewCallback).playCarlton();
		}
	}

	@Override
	public void setQPSuccess() {
	}

	@Override
	public void setQPFail(String errorMag) {
	}

	@Override
	public void setPraiseNum(boolean isPraise) {
	}

	@Override
	public void setPraiseResource(int resId) {
	}

	public void setNoErrorImg() {
		sdv_live_default_img.setVisibility(View.GONE);
	}
	public void setDemandDefaultImg(){
		sdv_live_default_img.setVisibility(View.VISIBLE);
		sdv_live_default_img.setImageResource(R.drawable.live_store_defult_big_image);
	}

	/**
	 * Records isShow, shows the default image and hides the play button.
	 */
	public void setErrorImg(int imgId, boolean isShow) {

		this.isShow = isShow;
		sdv_live_default_img.setVisibility(View.VISIBLE);
		hideAllButton();
	}

	/**
	 * The tag remembers the last loaded URL, so the same URL only reshows the image without
	 * loading it again.
	 */
	public void setPlayFailedImg(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		if (lsdp_play_failed_img.getTag() != null
				&& lsdp_play_failed_img.getTag().toString().equals(url)) {
			lsdp_play_failed_img.setVisibility(View.VISIBLE);
			return;
		}

		Uri imageThumbnail = url != null ? Uri.parse(url) : null;
		if (imageThumbnail != null) {
			lsdp_play_failed_img.setTag(url);
			JHImageLoader.with(context)
					.url(url)
					.override(lsdp_play_failed_img.getWidth(),
							lsdp_play_failed_img.getHeight())
					.into(lsdp_play_failed_img);
			lsdp_play_failed_img.setVisibility(View.VISIBLE);
		}
	}

	private void hideAllButton() {
		iv_play.setVisibility(View.GONE);
	}

	public void hidePlayButton() {
		iv_play.setVisibility(View.GONE);
	}

	public void setLiveTypeAndPlayType(int liveType, int playtype) {
		mPresenter.setLiveType(liveType);
		mPresenter.setPlayType(playtype);
	}

	/**
	 * Delegates to the eight-argument overload with empty strings for pic, shop app id and store
	 * name; the report fields are not used, so the default image can only come from params.
	 */
	@Override
	public void setData(FactoryParamDto params, LiveEnum.LiveType type,
			boolean isSupportBarrage, boolean isSupportPlayBack, String pic,
			String reportInfo, String reportTel, String storeName,
			boolean isAutoPlay) {
		setData(params, type, isSupportBarrage, isSupportPlayBack, "", "", "",
				isAutoPlay);
	}


	/**
	 * 检测4G播放
	 */
	public boolean checkWifi() {
		// Offline returns false with no prompt.
		if (!NetUtils.isNetworkConnected(getContext())) {
			// 网络没连接
			return false;
		}

		// With isShut4g stored as true any connected network plays. Otherwise a network type other
		// than "WIFI" shows the 4G dialog under the same flag string the receiver was registered
		// with, and returns false so startLive does nothing for now.
		isShut4g = storeDetailPrefs.getBoolean("isShut4g", false);
		if (!isShut4g
				&& !NetUtils.GetNetworkType(getContext())
				.equalsIgnoreCase("WIFI")) {// 当前不是wifi网络
			DialogSingleView
					.getInstance(
							getContext(),
							isShowAllLisener ? VideoReceiver.BROADCAST_FLAG
									: broadCastFlag + "").show4Gdialog();
			return false;
		} else {// 当前是wifi网络，不弹框
			return true;
		}
	}

	public void changView(ViewGroup view, Context context) {
		if (mLiveView != null) {
			mLiveView.changeView(view, context);
		}

	}

	/**
	 * Release is just a stop; the receiver stays registered until unRegisterReceive.
	 */
	public void release() {
		stopLive();
	}

	/**
	 * 暂停直播
	 *
	 */
	public void pauseLive() {
		// Unlike stopLive, this acts only while living, pauses rather than ends the player, and
		// does not bring back the default image.
		if (mLiveView != null && mIsOnLiving) {
			collectTimeEnd();
			mIsOnLiving = false;
			mLiveView.pauseLive();
		}
		if(ll_load_progress != null)
		{
			ll_load_progress.setVisibility(View.GONE);
		}
		if (iv_play != null){
			iv_play.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void playFail(String errorMag) {
		// Stops first, then marks the failure and asks the callback for a fresh URL.
		stopLive();
		mIsPlayFailed = true;
		if (mViewCallback != null) {
			mViewCallback.getNewLiveUrl();
		}
	}

	/**
	 * Affects only sessions started after this call, since mStartVideoTime is set in startLive.
	 */
	public void setCollectState(CollectVideo onCollectBack){
		isToCollect = true;
		this.onCollectBack = onCollectBack;
	}

	private void collectTimeEnd() {
		// Reports only while collection is on, the view is living and a callback exists.
		if(isToCollect && mIsOnLiving && onCollectBack!=null) {
			onCollectBack.toCollectVideo(mStartVideoTime, System.currentTimeMillis());
		}
	}

	/**
	 * 切换全屏处理logo
	 * @param isFullScreen
	 */
	public void changeFullScreen(boolean isFullScreen){
		// Both branches set the logo text to 10 and the logo image to 16 by 16 dp, so the result
		// is the same in either mode.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if(isFullScreen){
			tv_logo.setTextSize(10);
			layoutParams.height = DisplayUtils.dip2px(context,16);
			layoutParams.width = DisplayUtils.dip2px(context,16);
			img_logo.setLayoutParams(layoutParams);

		}else {
			tv_logo.setTextSize(10);
			layoutParams.height = DisplayUtils.dip2px(context,16);
			layoutParams.width = DisplayUtils.dip2px(context,16);
			img_logo.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Mark types 1 and 11 set own and third-party text, and 2 and 12 load own and third-party
	 * images; empty content is skipped, and a later entry of the same type overwrites an earlier
	 * one.
	 */
	public void setMarkList(GetWaterListModel markList) {
		LogUtil.newInstance(context,"daixf").error(""+mLiveType);
		if(markList!=null && markList.getWaterList()!=null && markList.getWaterList().size()>0){
			for (GetWaterListModel.WaterListBean markListBean : markList.getWaterList()) {
				if(markListBean.getMarkType() == 1) {
					if (!TextUtils.isEmpty(markListBean.getMarkContent())) {
						tv_logo.setVisibility(View.VISIBLE);
						tv_logo.setText(markListBean.getMarkContent());
					}
				}
				if(markListBean.getMarkType() == 2) {
					if (!TextUtils.isEmpty(markListBean.getMarkContent())) {
						img_logo.setVisibility(View.VISIBLE);
						JHImageLoader.with(context)
								.url(markListBean.getMarkContent())
								.scale(2)
								.into(img_logo);
					}
				}
				if(markListBean.getMarkType() == 11) {
					if (!TextUtils.isEmpty(markListBean.getMarkContent())) {
						tv_logo_third.setVisibility(View.VISIBLE);
						tv_logo_third.setText(markListBean.getMarkContent());
					}
				}
				if(markListBean.getMarkType() == 12) {
					if (!TextUtils.isEmpty(markListBean.getMarkContent())) {
						img_logo_third.setVisibility(View.VISIBLE);
						JHImageLoader.with(context)
								.url(markListBean.getMarkContent())
								.scale(2)
								.into(img_logo_third);
					}
				}
			}
			// After the loop, only one brand set stays visible: types 1 and 2 for the own logo, 11
			// and 12 for the third-party logo. A live type listed in the pelmedor list hides the
			// third-party marks; any other type hides the own marks.
			if(markList.getPelmedorList()!=null && markList.getPelmedorList().contains(mLiveType.getValue())){
				tv_logo_third.setVisibility(View.GONE);
				img_logo_third.setVisibility(View.GONE);
			}else {
				tv_logo.setVisibility(View.GONE);
				img_logo.setVisibility(View.GONE);
			}
		}
	}
}
