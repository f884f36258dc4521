/*
 * Shows a store's live camera feeds as pages of HorizontalVideoView in a swipeable pager, with dot
 * indicators, a tap-toggled overlay of controls (report, praise, full screen, all videos, screen
 * cast) and an optional ad view laid over the pager. The constructor builds the views and wires
 * listeners, then initData asks for cast authority and payment status; that may load the ad, and
 * then getLivePlayerList fills the pager through refreshData. For users who are not white-listed
 * and not paying, each play goes through requestNwToplayVideo, a server check that returns whether
 * play is allowed and a time limit. cameraAuthorityCallBack then runs a one-second countdown on
 * handler that stops the current page when it reaches zero. The field position is the shared index
 * of the current page; lifecycle calls are forwarded to every page, and onViewDestory undoes the
 * receiver and event-bus registration made in initView.
 */
package com.jh.live.livegroup.singleview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.live.ad.IMapScreenView;
import com.jh.live.ad.IVideoViewImpl;
import com.jh.live.ad.LiveStoreAdView;
import com.jh.live.ad.MapScreenImp;
import com.jh.live.livegroup.adapter.VideoScrollerAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStorePlayList;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.model.ScreenShotVideoEvent;
import com.jh.live.livegroup.netreceive.DialogSingleView;
import com.jh.live.livegroup.videoview.HorizontalVideoView;
import com.jh.live.models.LiveOperateNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStorePraiseCallback;
import com.jh.live.tasks.dtos.results.ResLiveStoreReport;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.viewpager.ViewPager;
import com.jh.live.views.PhoneDialog;
import com.jh.live.views.ZoomViewPager;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import com.jh.liveinterface.interfaces.ICameraAuthorityCallBack;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.liveinterface.interfaces.IVideoView;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.pelmedor.commonlib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LiveStoreVideoAreaViewNew extends ALiveStoreView implements View.OnClickListener, LiveStoreAdView.OnAdLoadListener, LiveStoreAdView.OnVideoPlayListener, ICameraAuthorityCallBack, IMapScreenView.MapScreenAuthorityCallBack {
	/**
	 * Camera items shown as pages, taken from mLiveModel in refreshData; index i here matches
	 * index i in views.
	 */
	private List<LiveStoreVideoModel.Datas> mDatas;
	/**
	 * True when mModel.getWhereIn() is 0, 1 or 2 (set in initData); together with !isWhiteList and
	 * !isPayUser it sends plays through requestNwToplayVideo.
	 */
	private boolean isAstrciAd;
	private boolean isMapScreenAuthority = false;   //true 有权限
	/**
	 * True while the ad view covers the pager. It is set by loadAdView and cleared by
	 * toPlayerVideo or when the countdown ends; while it is true, page changes only record the new
	 * position.
	 */
	private boolean isShowAd = false;
	/**
	 * Copied from the server's isUpdate flag in the requestNwToplayVideo callback; gates
	 * play-count updates in requestPlayNum and onViewDestory.
	 */
	private boolean isRequestUpdateInter = false;
	/**
	 * Both start true, so the restricted path stays off until initData reads the white list and
	 * the payment callback reports otherwise.
	 */
	private boolean isWhiteList = true;
	private boolean isPayUser = true;
	/**
	 * Set when the default page is not the first and an ad may be showing, so the pager move to
	 * position waits until the ad ends; playVideo and toPlayerVideo then move the pager and clear
	 * the flag.
	 */
	private boolean changeIndexPlay = false;
	/**
	 * Makes the first requestVideoPlay call send type 0; every later call sends type 1.
	 */
	private boolean isFirstLoad = true;
	private String mStoreAppid = "";
	private IVideoView mVideoView;
	private IMapScreenView mMapScreenView;
	/**
	 * Login state at the last load, compared with the current state in refreshData and
	 * onViewResume to detect a login or logout.
	 */
	private boolean loginState;
	private List<HorizontalVideoView> views;
	private ILivePlayerViewNewCallback mPlayCall;
	private LiveStoreDetailModel mModel;
	private LiveStoreAllVideoModel mLiveModel;
	private boolean mIsLimitPlay;
	/**
	 * Seconds of play left for a limited play, taken from the server's videoDur.
	 */
	private int playCountTime;
	/**
	 * Index of the current page in both mDatas and views.
	 */
	private int position = 0;
	private SharedPreferences storeDetailPrefs;
	/**
	 * mHandler runs the delayed page starts and list notifications; the handler below only runs
	 * the play-time countdown.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Message 1 lowers playCountTime once a second and reposts itself until it reaches zero, then
	 * stops the current page. For example, videoDur 3 gives ticks leaving 2, 1, then 0, so the
	 * page stops at the third tick. The handler is nulled in onViewDestory, which stops later
	 * countdowns from starting.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				--playCountTime;
				if (playCountTime <= 0) {
					//时间到
					stopVideo();
					isShowAd = false;
				} else {
					handler.sendEmptyMessageDelayed(1, 1000);
				}
				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * Overlay inflated from view_live_detail; the control buttons are found inside it through
	 * findViewById on this view.
	 */
	private View waterView;
	private View imgReturn;
	private View imgReport;
	private boolean isShowWater = false;
	private ImageView imgPrase;
	private LiveOperateNewModel praiseModel;
	private View imgChangeScreen;
	private ILiveStorePlayList iLiveStoreLiveVideoList;
	private View imgAllVideo;
	private View imgScreen;
	private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;

	/**
	 * Page taps toggle the overlay only for layType 2, 5 or 6, and layTypes 5 and 6 also hide the
	 * full-screen and all-video buttons. The cast button shows only while the overlay is visible
	 * and cast authority was granted.
	 */
	private View.OnClickListener onViewpagerclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mModel.getLayType() == 2 || mModel.getLayType() == 5 || mModel.getLayType() == 6) {
				if (mModel.getLayType() == 5 || mModel.getLayType() == 6) {
					imgChangeScreen.setVisibility(View.GONE);
					imgAllVideo.setVisibility(View.GONE);
				}
				isShowWater = !isShowWater;
				waterView.setVisibility(isShowWater ? View.VISIBLE : View.GONE);
				if (isShowWater && isMapScreenAuthority) {
					imgScreen.setVisibility(View.VISIBLE);
				} else {
					imgScreen.setVisibility(View.GONE);
				}
			}
		}
	};

	public Context context;

	/**
	 * Keeps the context for inflation, receiver registration and the Activity cast in
	 * addClaimImageView.
	 */
	public LiveStoreVideoAreaViewNew(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The order matters: initView must run before initEvent, which attaches listeners to the
	 * buttons it finds, and initData runs last because it may reach refreshData, which uses
	 * mViewPager. firstWidth, the screen width, becomes the height in full screen, and
	 * firstHeight, 240dp, is the normal height. The first item's image URL is saved under
	 * "default_pic_net_url"; otherwise that key is overwritten with an empty string.
	 */
	public LiveStoreVideoAreaViewNew(Context context, int areaType, int height, LiveStoreDetailModel mModel, ILivePlayerViewNewCallback mPlayCall, LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss, LiveStoreAllVideoModel model, ILiveStorePlayList iLiveStorePlayList) {
		this(context);
		this.mPlayCall = mPlayCall;
		this.type = areaType;
		this.mModel = mModel;
		this.mLiveModel = model;
		this.iLiveStoreLiveVideoList = iLiveStorePlayList;
		this.dirctBoss = dirctBoss;
		firstWidth = context.getResources().getDisplayMetrics().widthPixels;
		firstHeight = DisplayUtils.dip2px(context, 240);
		hight = DisplayUtils.dip2px(context, 240);
		setBackgroundResource(R.drawable.live_store_defult_big_image);
		initVideoView();
		initView();
		initEvent();
		initData();
		if (model != null && model.getDatas() != null && model.getDatas().size() > 0 && model.getDatas().get(0) != null && !TextUtils.isEmpty(model.getDatas().get(0).getEquipmentImgUrl())) {
			SharedPreferencesUtils.init(context).putString("default_pic_net_url", model.getDatas().get(0).getEquipmentImgUrl());
		} else {
			SharedPreferencesUtils.init(context).putString("default_pic_net_url", "");
		}
	}

	/**
	 * When a pager move is pending, playVideo only moves the pager and clears the flag. Otherwise
	 * it updates the dots and starts the page at position, and the size check skips the start when
	 * position is past the last page.
	 */
	private void playVideo() {
		if (changeIndexPlay) {
			mViewPager.setCurrentItem(position);
			changeIndexPlay = false;
		} else {
			if (mLiveModel != null) {
				showOval(position, mLiveModel.getDatas().size());
				if (views != null && views.size() != 0 && views.size() - 1 >= position) {
					views.get(position).startVideo();
				}
			}
		}
	}

	/**
	 * Called by the countdown when playCountTime reaches zero; it expects views to be built and
	 * position to be in range.
	 */
	private void stopVideo() {
		views.get(position).stopVideo();
	}

	/**
	 * Records the login state used to detect login changes and creates the video and screen-cast
	 * implementations used by initData.
	 */
	private void initVideoView() {
		loginState = ILoginService.getIntance().isUserLogin();
		mVideoView = new IVideoViewImpl();
		mMapScreenView = new MapScreenImp();
	}

	/**
	 * The cast-authority and camera-stream requests are sent first. The payment check runs only
	 * for ad-eligible entry points when the user is not white-listed. Its callback saves the
	 * result as "user_pay" and loads the ad when the user is unpaid or the ad-pay channel flag is
	 * set, ads are enabled, a local image URL is stored and the play time is non-zero. loadAdView
	 * runs before getLivePlayerList, so isShowAd is already true when refreshData decides whether
	 * to start playback.
	 */
	private void initData() {
		mMapScreenView.requestMapScreenAuthority(getContext(), this);
		isAstrciAd = mModel.getWhereIn() == 1 || mModel.getWhereIn() == 0 || mModel.getWhereIn() == 2;
		mVideoView.requestStartCameraStream(getContext(), mModel.getStoreId());
		isWhiteList = SharedPreferencesUtils.init(getContext(), "sp_ad").getBoolean("user_white_list");
		final boolean adPayChannelKey = SharedPreferencesUtils.init(getContext(), "sp_ad").getBoolean("ad_pay_channel");
		if (mVideoView != null && isAstrciAd && !isWhiteList) {
			mVideoView.requestHasPayDevice(getContext(), mModel.getStoreId(), new IVideoView.DevicePayInterface() {
				@Override
				public void DevicePayCallback(boolean isValid) {
					isPayUser = isValid;
					SharedPreferencesUtils.init(getContext(), "sp_ad").putBoolean("user_pay", isPayUser);
					if ((!isPayUser || adPayChannelKey) && (SharedPreferencesUtils.init(getContext(), "sp_ad").getAdBoolean("ad_play_enable") && SharedPreferencesUtils.init(getContext(), "sp_ad").getString("local_img_url").length() > 0) && (SharedPreferencesUtils.init(getContext(), "sp_ad").getInt("ad_play_time") != 0)) {
						loadAdView();
					}
					getLivePlayerList();
				}
			});
		} else {
			getLivePlayerList();
		}
	}

	/**
	 * Builds one HorizontalVideoView per item, and position becomes the last item flagged default.
	 * For example, defaults at 1 and 3 give position 3, and no default keeps the previous value, 0
	 * at first. Every page gets the overlay tap listener, and a new adapter replaces the pager
	 * contents.
	 */
	private void refreshData() {
		mDatas = mLiveModel.getDatas();
		views = new ArrayList<HorizontalVideoView>();
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).isDefault()) {
				position = i;
			}
			View view = new HorizontalVideoView(context, mModel, mDatas.get(i));
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			views.add((HorizontalVideoView) view);
			view.setOnClickListener(onViewpagerclick);
		}

		mViewPager.setAdapter(new VideoScrollerAdapter(context, mModel, views));

		// Login state changed since the last load: the pager gets the new pages, each refreshed
		// with its item, and the selected one is restarted; the page listener is not added again.
		// The new state is then recorded so this branch runs once per change.
		if (loginState != ILoginService.getIntance().isUserLogin()) {
			for (int i = 0; i < mDatas.size(); i++) {
				HorizontalVideoView view = views.get(i);
				if (view != null) {
					view.refreshVideoView(mDatas.get(i));
				}
			}
			// Restricted users watching a liveType other than 1, 2 or 100 go through the server
			// check; everyone else plays directly.
			int liveType = mDatas.get(position).getLiveType();
			if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
				requestNwToplayVideo(position);
			} else {
				playVideo();
			}
			loginState = ILoginService.getIntance().isUserLogin();
		} else {
			if (mDatas == null && mDatas.size() == 0) {
				addClaimImageView(mModel.getStoreIcon());
			} else {
				// On the restricted path, a page change updates the dots, stops the old page,
				// resets the new page's progress and moves position, then requests play only after
				// the page reports camera authority. On the other path, the new page starts after
				// 600 ms and, unless setChangeUrl caused the change, its ipcId (or liveId when
				// ipcId is empty) is reported to the list after 200 ms. showOval runs before
				// position changes because it clears the old dot at position.
				mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(final int index) {
						if (!isShowAd) {
							int liveType = mDatas.get(index).getLiveType();
							if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
								showOval(index, mLiveModel.getDatas().size());
								views.get(position).stopVideo();
								views.get(index).initVideoPregress();
								position = index;
								views.get(position).isStartVideo(new ICameraAuthorityCallBack() {
									@Override
									public void cameraAuthorityCallBack(boolean isAuthority) {
										if (isAuthority) {
											requestNwToplayVideo(index);
										}
									}
								});
							} else {
								showOval(index, mLiveModel.getDatas().size());
								views.get(position).stopVideo();
								views.get(index).initVideoPregress();
								position = index;
								mHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										views.get(index).startVideo();
									}
								}, 600);
								if (!isFromVideoList) {
									mHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (iLiveStoreLiveVideoList != null) {
												String ipcId = mLiveModel.getDatas().get(index).getIpcId();
												String liveId = mLiveModel.getDatas().get(index).getLiveId();
												iLiveStoreLiveVideoList.setLiveVideoIndex(!TextUtils.isEmpty(ipcId) ? ipcId : liveId);
											}
										}
									}, 200);
								}
								isFromVideoList = false;
							}
						} else {
							views.get(index).initVideoPregress();
							position = index;
						}
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
				// This initial decision checks only isAstrciAd and liveType. When the default page
				// is not the first, moving the pager lets onPageSelected start it; on the ad path
				// the move is skipped while the ad shows and changeIndexPlay hands it to
				// toPlayerVideo. The first page plays at once unless the ad is showing.
				int liveType = mDatas.get(position).getLiveType();
				if (position != 0) {
					if (isAstrciAd && liveType != 1 && liveType != 2) {
						changeIndexPlay = true;
						if (!isShowAd) {
							mViewPager.setCurrentItem(position);
						}
					} else {
						mViewPager.setCurrentItem(position);
					}
				} else {
					if (isAstrciAd && liveType != 1 && liveType != 2) {
						if (!isShowAd) {
							playVideo();
						}
					} else {
						playVideo();
					}
				}
				// Registers this view on every page so that onPlayVideo and
				// cameraAuthorityCallBack receive the pages' play and authority events.
				if (isAstrciAd && liveType != 1 && liveType != 2) {
					reqgisterVideoListener();
				}
			}
		}

	}

	/**
	 * Deep-copies an object by writing it with Java serialization and reading it back. Any
	 * exception, for example NotSerializableException for an object graph that is not
	 * Serializable, is printed and null is returned.
	 */
	public static Object copy(Object old) {
		Object result = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(old);
			ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);
			result = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Null until loadAdView runs, so every use checks it first.
	 */
	private LiveStoreAdView mLiveStoreAdView;

	/**
	 * Sets isShowAd first so that refreshData holds back playback, hides the title, and adds the
	 * ad with the "ad_play_time" duration as the last child so it draws above the pager and
	 * overlay.
	 */
	private void loadAdView() {
		isShowAd = true;
		if (getmTitle() != null) {
			getmTitle().setVisibility(View.GONE);
		}
		mLiveStoreAdView = new LiveStoreAdView(context, SharedPreferencesUtils.init(getContext(), "sp_ad").getInt("ad_play_time"));
		mLiveStoreAdView.setmAdLoadListener(this);
		addView(mLiveStoreAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Runs only for users who are not white-listed and not paying, and only when index is in
	 * range. It reads the key at index 13, so items with 13 or fewer keys send nothing, and the
	 * update is sent only when the server enabled updates.
	 */
	private void requestPlayNum(int index) {
		if (!isWhiteList && !isPayUser && mDatas != null && mDatas.size() > 0 && mDatas.size() > index) {
			if (mDatas.get(index).getLiveKeys() != null && mDatas.get(index).getLiveKeys().size() > 13) {
				String sn = mDatas.get(index).getLiveKeys().get(13).getKeyValue();
				if (mVideoView != null && isRequestUpdateInter) {
					mVideoView.requestUpdatePlayNum(getContext(), mModel.getStoreId(), sn, true);
				}
			}
		}
	}

	/**
	 * The praise callback updates the parent's count and the icon. On failure the message is
	 * chosen in order: no network, then cancel failed if the store is currently praised, otherwise
	 * praise failed. The icon starts in the praised state when the stored state says so.
	 */
	private void initEvent() {
		imgReturn.setOnClickListener(this);
		imgReport.setOnClickListener(this);
		imgPrase.setOnClickListener(this);
		imgChangeScreen.setOnClickListener(this);
		imgAllVideo.setOnClickListener(this);
		imgScreen.setOnClickListener(this);
		praiseModel = new LiveOperateNewModel(new ILiveStorePraiseCallback() {

			@Override
			public void praiseSuccessed(boolean isPraise) {
				if (mPlayCall != null) {
					mPlayCall.setPraiseNum(isPraise);
				}
				if (isPraise) {
					imgPrase.setImageResource(R.drawable.live_store_praise_clicked);
				} else {
					imgPrase.setImageResource(R.drawable.live_store_praise_click);
				}
			}

			@Override
			public void praiseFailed(String msg, boolean isNoNetWork) {
				String message = "赞失败";
				if (isNoNetWork) {
					message = "无网络";
				} else if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
					message = "取消赞失败";
				}
				BaseToastV.getInstance(context).showToastShort(message);
			}
		});

		if (mModel.getStoreId() != null && praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
			imgPrase.setImageResource(R.drawable.live_store_praise_clicked);
		}
	}

	/**
	 * The pager is added before the overlay, so the overlay draws on top. The network receiver is
	 * registered only when none exists, and onViewResume repeats that check after destroy has
	 * cleared it. Registering with EventControler is what delivers ScreenShotVideoEvent to
	 * onEventMainThread.
	 */
	private void initView() {
		mViewPager = new ZoomViewPager(context, null);
		addView(mViewPager, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		waterView = LayoutInflater.from(context).inflate(R.layout.view_live_detail, null);
		waterView.setVisibility(View.GONE);
		addView(waterView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		imgReturn = this.findViewById(R.id.btn_return);
		imgReport = this.findViewById(R.id.img_iv_report);
		imgPrase = (ImageView) this.findViewById(R.id.img_iv_praise);
		imgChangeScreen = this.findViewById(R.id.img_full_screen);
		imgAllVideo = this.findViewById(R.id.img_all_video);
		imgScreen = this.findViewById(R.id.img_screen);
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(netWorkStateReceiver, filter);
		}
		EventControler.getDefault().register(this);
	}

	/**
	 * Forwards creation to each page once the pages exist.
	 */
	@Override
	public void onViewCreate() {
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				((HorizontalVideoView) view).onViewCreate();
			}
		}
	}

	/**
	 * For restricted users, a login change reloads the list. Otherwise, for each page that reports
	 * playing, the page at position is played again, through the server check when the liveType
	 * requires it. All pages then get the resume call, and the network receiver is registered
	 * again when it is missing.
	 */
	@Override
	public void onViewResume() {
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.onViewResume();
		}
		if(isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser) {
			if (loginState != ILoginService.getIntance().isUserLogin()) {
				getLivePlayerList();
			}else{
				if (views != null) {
					for (int i = 0; i < views.size(); i++) {
						if (views.get(i).isPlay()) {
							int liveType = mDatas.get(position).getLiveType();
							if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
								requestNwToplayVideo(position);
							} else {
								playVideo();
							}
						}
					}
				}
			}
		}
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				((HorizontalVideoView) view).onViewResume();
			}
		}
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(netWorkStateReceiver, filter);
		}
	}

	/**
	 * Forwards the stop to the ad and to every page; the countdown and receiver stay active.
	 */
	@Override
	public void onViewStop() {
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.onViewStop();
		}
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				((HorizontalVideoView) view).onViewStop();
			}
		}
	}

	/**
	 * Forwards destruction to the pages, cancels the HTTP task, unregisters and nulls the
	 * receiver, and clears pending countdown messages. Nulling handler keeps
	 * cameraAuthorityCallBack from starting a new countdown afterwards. Restricted users also
	 * report the end of play (empty serial, false) when updates were enabled, and send a
	 * concurrency request for mStoreAppid when ads are configured. The event bus is unregistered
	 * last.
	 */
	@Override
	public void onViewDestory() {
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				View view = views.get(i);
				((HorizontalVideoView) view).onViewDestory();
			}
		}
		if (task != null) {
			task.cancleTask();
		}

		if (netWorkStateReceiver != null) {
			context.unregisterReceiver(netWorkStateReceiver);
			netWorkStateReceiver = null;
		}
		if (handler != null) {
			handler.removeMessages(1);
			handler = null;
		}

		if (mLiveStoreAdView != null && mLiveStoreAdView.getHandler() != null) {
			mLiveStoreAdView.getHandler().removeMessages(1);
		}

		if (mVideoView != null && !isWhiteList && !isPayUser) {
			if (isRequestUpdateInter) {
				mVideoView.requestUpdatePlayNum(getContext(), mModel.getStoreId(), "", false);
			}

			if (SharedPreferencesUtils.init(getContext(), "sp_ad").getAdBoolean("ad_play_enable") && SharedPreferencesUtils.init(getContext(), "sp_ad").getString("local_img_url").length() > 0 && SharedPreferencesUtils.init(getContext(), "sp_ad").getInt("ad_play_time") != 0 && mStoreAppid != null) {
				if (mStoreAppid.length() > 0 && !mStoreAppid.equals("00000000-0000-0000-0000-000000000000")) {
					mVideoView.requestAppConcurrencyNum(getContext(), mStoreAppid);
				}
			}
		}
		EventControler.getDefault().unregister(this);
	}

	private LinearLayout ovalLayout;
	private ViewPager mViewPager;

	/**
	 * size is the selected index and total the page count, so nothing is drawn for 0 or 1 pages.
	 * The first call builds total dots, each 6dp wide with 6dp side margins and 14dp from the
	 * bottom. Later calls only switch the highlight from the dot at position to the dot at size,
	 * so callers must call this before changing position.
	 */
	public void showOval(int size, int total) {
		if (total > 1) {
			if (ovalLayout == null) {
				ovalLayout = new LinearLayout(context);
				RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutP.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutP.setMargins(0, 0, 0, dp2px(context, 14));
				ovalLayout.setLayoutParams(layoutP);
				for (int i = 0; i < total; i++) {
					View doView = new View(context);
					int width = dp2px(context, 6);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
					params.rightMargin = width;
					params.leftMargin = width;
					doView.setLayoutParams(params);
					if (i == size) {
						doView.setBackgroundResource(R.drawable.bg_livestore_oval_press);
					} else {
						doView.setBackgroundResource(R.drawable.bg_livestore_oval_normal);
					}
					ovalLayout.addView(doView);
				}
				addView(ovalLayout);
			} else {
				ovalLayout.getChildAt(position).setBackgroundResource(R.drawable.bg_livestore_oval_normal);
				ovalLayout.getChildAt(size).setBackgroundResource(R.drawable.bg_livestore_oval_press);
			}
		}
	}

	/**
	 * Screenshots the current page; it returns false before any pages are built.
	 */
	public boolean screenShot(String imageDir) {
		if (views != null) {
			return views.get(position).screenShot(imageDir);
		}
		return false;
	}

	/**
	 * Set by setChangeUrl so that the page selection it triggers is not reported back to the list;
	 * each selection clears it again.
	 */
	private boolean isFromVideoList = false;

	/**
	 * Items are matched by ipcId when the given item has both ipcId and region, and by liveId
	 * otherwise, ignoring case. The first match moves the pager, and with no match nothing
	 * changes.
	 */
	public void setChangeUrl(LiveStoreVideoModel.Datas data) {
		if (mLiveModel != null) {
			List<LiveStoreVideoModel.Datas> obj = mLiveModel.getDatas();
			for (int i = 0; obj != null && i < obj.size(); i++) {
				LiveStoreVideoModel.Datas item = obj.get(i);
				if (!TextUtils.isEmpty(data.getIpcId()) && !TextUtils.isEmpty(data.getRegion())) {
					if (data.getIpcId().equalsIgnoreCase(item.getIpcId())) {
						isFromVideoList = true;
						mViewPager.setCurrentItem(i);
						break;
					}
				} else {
					if (data.getLiveId().equalsIgnoreCase(item.getLiveId())) {
						isFromVideoList = true;
						mViewPager.setCurrentItem(i);
						break;
					}
				}
			}
		}
	}

	private ArrayList<LiveStoreDetailView> mDetailModel;

	/**
	 * Creates the list on the first add; getBindDetail returns null until then.
	 */
	public void addBindDetail(LiveStoreDetailView obj) {
		if (mDetailModel == null) {
			mDetailModel = new ArrayList<LiveStoreDetailView>();
		}
		mDetailModel.add(obj);
	}

	public List<LiveStoreDetailView> getBindDetail() {
		return mDetailModel;
	}

	private boolean isFullScreen = false;

	/**
	 * Consumes the back key only to leave full screen; otherwise it returns false and the caller
	 * handles back.
	 */
	public boolean onKeyGoBack() {
		if (isFullScreen) {
			changeFullScreen();
			return true;
		}
		return false;
	}

	/**
	 * 停止播放并显示播放按钮
	 */
	public void stopLiveAndShowPlay(){
		if (views != null) {
			views.get(position).stopLiveAndShowPlay();
		}
	}

	@Override
	public void onClick(View v) {
		Log.e("zhiayd", "onClick");
		if (v.getId() == R.id.btn_return) {
			changeFullScreen();
		} else if (v.getId() == R.id.img_iv_report) {
			goToReport();
		} else if (v.getId() == R.id.img_iv_praise) {
			goToPraise();
		} else if (v.getId() == R.id.img_full_screen) {
			changeFullScreen();
		} else if (v.getId() == R.id.img_all_video) {
			LiveStoreVideoListActivity.startVideoListActivity(context, mModel.getStoreName(), mModel.getStoreId(), mModel.getStoreIcon(), 0, 1);
			if (isFullScreen) {
				changeFullScreen();
			}
		} else if (v.getId() == R.id.img_screen) {
			if (mMapScreenView != null) {
				mMapScreenView.sendMapScreen(getContext(), mModel, mDatas.get(position));
			}
		}
	}

	public int firstWidth;
	public int firstHeight;

	/**
	 * The parent is notified first, then the current page. This view and the pager are resized to
	 * the screen width in full screen or to 240dp otherwise; on a 1080px-wide screen the
	 * full-screen height is 1080px. In full screen, praise and report are hidden and return is
	 * shown.
	 */
	private void changeFullScreen() {
		Log.e("zhaiyd", "changeFullScreen--" + isFullScreen);
		isFullScreen = !isFullScreen;
		if (mPlayCall != null) {
			mPlayCall.changeFullScreen(isFullScreen);
		}
		views.get(position).changeFullScreen(isFullScreen);
		ViewGroup.LayoutParams layout = getLayoutParams();
		layout.height = (isFullScreen ? firstWidth : firstHeight);
		setLayoutParams(layout);
		ViewGroup.LayoutParams vp = mViewPager.getLayoutParams();
		vp.height = (isFullScreen ? firstWidth : firstHeight);
		mViewPager.setLayoutParams(vp);
		imgPrase.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		imgReport.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		imgReturn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
	}

	/**
	 * The offline image, layType and business hours (only when non-empty) are copied into mModel
	 * before the pages are built, because each HorizontalVideoView is given mModel. An empty list
	 * shows the store-icon placeholder instead. The list's store icon is used only when the detail
	 * model lacks one, and the default background is removed once the pages exist.
	 */
	protected void getLivePlayerList() {
		mModel.setLiveOfflineImage(mLiveModel.getLiveOfflineImage());
		mModel.setLayType(mLiveModel.getLayType());
		if (!TextUtils.isEmpty(mLiveModel.getBusinessHours())) {
			mModel.setBusinessHours(mLiveModel.getBusinessHours());
		}
		if (mLiveModel.getDatas() == null || mLiveModel.getDatas().size() <= 0) {
			addClaimImageView(mModel.getStoreIcon());
		} else {
			if (TextUtils.isEmpty(mModel.getStoreIcon())) {
				mModel.setStoreIcon(mLiveModel.getStoreIcon());
			}
			refreshData();
			setBackground(null);
		}
	}
	
	/**
	 * While the ad shows, the placeholder is inserted below the last child, which is the ad, so
	 * the ad stays on top; with no children it is not added at all. An empty URL shows the error
	 * image. A URL is loaded only on API 17 or later and only while the Activity is not destroyed,
	 * and context is cast to Activity for that check.
	 */
	public void addClaimImageView(String url) {
		setBackground(null);
		View v = LayoutInflater.from(context).inflate(R.layout.livestore_simpleimageview, null);
		ImageView image = (ImageView) v.findViewById(R.id.store_img);
		TextView laytypename = (TextView) v.findViewById(R.id.text_laytype_name);
		laytypename.setVisibility(View.GONE);
		v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if(isShowAd){
			if(getChildCount() > 0)
			addView(v, getChildCount() - 1);
		}else{
			addView(v);
		}
		if (TextUtils.isEmpty(url)) {
			JHImageLoader.with(context).url(R.drawable.live_store_error).into(image);
		} else {
			if(Build.VERSION.SDK_INT >= 17){
				if (!((Activity)context).isDestroyed()) {
					JHImageLoader.with(context).placeHolder(R.drawable.live_store_error).url(url).into(image);
				}
			}
		}
	}

	/**
	 * True when the model's shop app id, trimmed, equals the running app's id ignoring case; false
	 * when it is empty.
	 */
	public boolean getIsShop() {
		return TextUtils.isEmpty(mModel.getShopAppId()) ? false : mModel.getShopAppId().trim().equalsIgnoreCase(AppSystem.getInstance().getAppId());
	}

	/**
	 * EventControler delivers screenshot events here; an empty path is ignored.
	 */
	public void onEventMainThread(ScreenShotVideoEvent event) {
		if (event != null && !TextUtils.isEmpty(event.getShotPath())) {
			screenShotVideo(event.getShotPath());
		}
	}

	/**
	 * Passes the path to the boss-view callback, which uses it as the screenshot target.
	 */
	private void screenShotVideo(String path) {
		if (dirctBoss != null) {
			dirctBoss.onDirectClick(path);
		}
	}

	/**
	 * When the supervise implementation exists, it needs a network connection and a logged-in
	 * user, otherwise it opens login. The path points to jhDirectBoss/direct.jpg on external
	 * storage; an old file is deleted so the screenshot writes a fresh one, and when storage is
	 * not mounted an empty path is still passed on. Without the implementation, report info is
	 * fetched and a dialog opens only when both info and phone number are present; a failed
	 * request shows nothing.
	 */
	public void goToReport() {
		ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
		if (superviseInte != null) {
			if(!NetStatus.hasNet(context)){
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
				return;
			}
			if (!ILoginService.getIntance().isUserLogin()) {
				context.startActivity(new Intent(context, LoginActivity.class));
			} else {
				String imageDir = "";
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhDirectBoss/";
					File file = new File(imageDir);
					if (!file.exists()) {
						file.mkdir();
					}
					imageDir += "direct.jpg";
					File jpgfile = new File(imageDir);
					if (jpgfile.exists()) {
						jpgfile.delete();
					}
				}
				screenShotVideo(imageDir);
				superviseInte.startDirectBossActivity(context, 273, mModel.getAppId(), mModel.getStoreId(), mModel.getShopAppId(), mModel.getLatitude(), mModel.getLongitude(), imageDir);
			}
		} else {
			HttpUtil.getHttpDatas(new HttpUtil.RequstJuBao(mModel.getShopAppId()), HttpUtils.getLiveStoreReportInfo(), new ICallBack<ResLiveStoreReport>() {
				@Override
				public void success(ResLiveStoreReport obj) {
					if (obj.getIsSuccess()) {
						DataCollectManager.collectData("0x0022", "0x0052", null);
						boolean completeInfo = !TextUtils.isEmpty(obj.getReportInfo()) && !TextUtils.isEmpty(obj.getReportTel()) ? true : false;
						if (completeInfo) {
							showNormalDialog(obj.getReportTel(), obj.getReportInfo());
						} else {
							Toast.makeText(getContext(), "暂无举报信息", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getContext(), "暂无举报信息", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void fail(String errMsg, boolean isNoNetWork) {

				}
			}, ResLiveStoreReport.class);
		}
	}

	/**
	 * A collection event is recorded according to the current praise state, then praise is
	 * toggled; the outcome arrives in the callback set in initEvent.
	 */
	public void goToPraise() {
		if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
			DataCollectManager.collectData("0x0022", "0x0049", null);
		} else {
			DataCollectManager.collectData("0x0022", "0x0048", null);
		}
		praiseModel.liveStorePraise(mModel.getStoreId());
	}

	/**
	 * Hides the ad and restores the title; isShowAd stays set until toPlayerVideo runs.
	 */
	@Override
	public void onAdLoadFinish() {
		
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.setVisibility(View.GONE);
		}
		if (getmTitle() != null) {
			getmTitle().setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void toPlayerVideo() {   //广告播放结束后播放直播
		// Clearing the flag first lets onPageSelected start pages again when a pending pager move
		// is applied below.
		isShowAd = false;

		if (changeIndexPlay) {
			mViewPager.setCurrentItem(position);
			changeIndexPlay = false;
		} else {
			if(mDatas != null){
				if(position < mDatas.size() && position >= 0){
					int liveType = mDatas.get(position).getLiveType();
					if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
						requestNwToplayVideo(position);
					} else {
						playVideo();
					}
				}
			}
		}
	}

	/**
	 * The positive button dials the reported number; the negative button only closes the dialog.
	 */
	private void showNormalDialog(final String tel, String info) {
		CommonDialogBuilder normalDialog = new CommonDialogBuilder(getContext());
		normalDialog.setMessage("举报餐厅：" + mModel.getStoreName() + "\n" + info + "\n" + tel);
		normalDialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PhoneDialog.callMethods(getContext(), tel);
			}
		});
		normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		normalDialog.show();
	}

	@Override
	public void onPlayVideo(int position) {
		if (position == -1) {
			position = this.position;
		}
		if(mDatas != null){
			if(position < mDatas.size() && position >= 0){
				int liveType = mDatas.get(position).getLiveType();
				if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
					requestNwToplayVideo(this.position);
				} else {
					playVideo();
				}
			}
		}
	}

	private CommonHttpTask task;

	/**
	 * Requests after the first send type 1. When play is allowed, the page starts after 600 ms
	 * and, unless the change came from the list, the selection is reported after 200 ms. When play
	 * is refused, the current page stops, position moves to index, and the ad view, if any,
	 * reappears with a limit notice while the page's play button is hidden.
	 */
	private void requestNwToplayVideo(final int index) { //请求视频播放接口
		String sn = "";
		if (mVideoView != null) {
			if (mDatas != null && mDatas.size() > index) {
				if (mDatas.get(index).getLiveKeys() != null) {
					LiveStoreVideoModel.Datas datas = mDatas.get(index);
					for (ResLiveKeysDto key : mDatas.get(index).getLiveKeys()) {
						// The serial comes from the last "p2p_serialnumber" or "ezive_serial" key,
						// skipped for items with layType 2; it may stay empty.
						if (null != datas && datas.getLayType() != 2 && key.getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
							sn = key.getKeyValue();
						} else if (null != datas && datas.getLayType() != 2 && key.getKeyName().equalsIgnoreCase("ezive_serial")) {
							sn = key.getKeyValue();
						}
					}
				}
			}
			int type;
			if (isFirstLoad) {
				type = 0;
			} else {
				type = 1;
			}
			mVideoView.requestVideoPlay(getContext(), mModel.getStoreId(), sn, type, new IVideoView.VideoPlayInterface() {
				@Override
				public void videoPlayCallback(String storeAppid, boolean canPlay, boolean isLimitPlay, boolean isUpdate, int videoDur) {
					mStoreAppid = storeAppid;
					isFirstLoad = false;
					isRequestUpdateInter = isUpdate;
					playCountTime = videoDur;
					if (canPlay) {
						mIsLimitPlay = isLimitPlay;
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								views.get(index).startVideo();
							}
						}, 600);
						if (!isFromVideoList) {
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (iLiveStoreLiveVideoList != null) {
										iLiveStoreLiveVideoList.setLiveVideoIndex(!TextUtils.isEmpty(mLiveModel.getDatas().get(index).getIpcId()) ? mLiveModel.getDatas().get(index).getIpcId() : mLiveModel.getDatas().get(index).getLiveId());
									}
								}
							}, 200);
						}
						isFromVideoList = false;
					} else {
						views.get(position).stopVideo();   //停止播放
						position = index;
						if (mLiveStoreAdView != null) {
							mLiveStoreAdView.setVisibility(View.VISIBLE);
						}
						views.get(position).hidePlayButton();  //隐藏播放按钮
						if (mLiveStoreAdView != null) {
							mLiveStoreAdView.addTextView("可看视频受限");
						}
					}
				}
			});
		}
	}

	/**
	 * Runs once a page reports camera authority. For limited plays, pending ticks are removed
	 * before a new one is posted, so only one countdown chain runs; the play count for position is
	 * then reported.
	 */
	@Override
	public void cameraAuthorityCallBack(boolean isAuthority) {
		if (isAuthority) {
			if (mIsLimitPlay && handler != null) {
				handler.removeMessages(1);
				handler.sendEmptyMessageDelayed(1, 1000);
			}
			requestPlayNum(position);
		}
	}

	/**
	 * Called only on the ad-eligible path from refreshData, so pages outside it never call back
	 * into onPlayVideo or cameraAuthorityCallBack.
	 */
	private void reqgisterVideoListener() {
		for (int i = 0; i < views.size(); i++) {
			HorizontalVideoView view = views.get(i);
			if (view != null) {
				view.setPlayVideo(this);
				view.setmCameraAuthorityCallBack(this);
			}
		}
	}

	/**
	 * Created and registered in initView or onViewResume; it is nulled after unregistering so that
	 * resume can register it again.
	 */
	private NetWorkStateReceiver netWorkStateReceiver; // 网络状态监听

	/**
	 * Acts only when Wi-Fi is disconnected, mobile data is connected and the "isShut4g" preference
	 * is false. In that case, if the current page is playing, it is stopped with its play button
	 * shown, and a toast and a dialog appear. The preferences are loaded once and reused.
	 */
	public class NetWorkStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("网络状态发生变化");
			//获取手机的连接服务管理器，这里是连接管理器类
			ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			//WIFI
			NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			//移动数据
			NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if (!wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {

				if (storeDetailPrefs == null) {
					storeDetailPrefs = getContext().getSharedPreferences("storedetail", Context.MODE_PRIVATE);
				}
				boolean isShut4g = storeDetailPrefs.getBoolean("isShut4g", false);
				if (!isShut4g) {
					//正在播放视频时才显示提示
					if (views != null && views.size() > position && views.get(position).getVideoIsPlaying()) {
						views.get(position).stopLiveAndShowPlay();
						Toast.makeText(getContext(), views.get(position).getBroadCastFlag() + "---" + position, Toast.LENGTH_SHORT).show();
						//彈窗
						DialogSingleView.getInstance(context, views.get(position).getBroadCastFlag() + "").show4Gdialog();
					}
				}
			}
		}
	}

	/**
	 * Checks an inclusive range within one day. For 09:30-21:00, 09:29 and 21:01 are out, while
	 * 09:30 and 21:00 are in. A range that crosses midnight, such as 22:00-02:00, matches no time,
	 * because no hour is both at least 22 and at most 2.
	 */
	private boolean checkHourMinute(int curH, int curM, int startH, int startM, int endH, int endM) {
		return curH >= startH && curH <= endH && (curH != startH || curM >= startM) && (curH != endH || curM <= endM);
	}

	/**
	 * 判断当前时间在是否在营业时间内
	 */
	public boolean checkBusinessTime(String time) {
		// An empty string counts as closed.
		if (TextUtils.isEmpty(time)) {
			return false;
		} else {
			Calendar rightNow = Calendar.getInstance();
			int curH = rightNow.get(Calendar.HOUR_OF_DAY);
			int curM = rightNow.get(Calendar.MINUTE);
			try {
				String[] times;
				// Ranges are comma-separated "HH:mm-HH:mm" pieces, and pieces without exactly one
				// dash are skipped. For "09:00-12:00,14:00-18:00" at 15:10, the second range
				// matches and true is returned. A parse error is caught outside the loop, so it
				// ends the check with false even when later ranges would match.
				if (time.contains(",")) {
					times = time.trim().split(",");
				} else {
					times = new String[] { time.trim() };
				}

				for (int i = 0; i < times.length; i++) {
					String[] t = times[i].split("-");
					if (t.length == 2) {
						String[] sT = t[0].trim().split(":");
						String[] eT = t[1].trim().split(":");
						boolean result = checkHourMinute(curH, curM, Integer.valueOf(sT[0].trim()), Integer.valueOf(sT[1].trim()), Integer.valueOf(eT[0].trim()), Integer.valueOf(eT[1].trim()));
						if (result) {
							return true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Stores the cast authority that the overlay tap listener reads when deciding whether to show
	 * the cast button.
	 */
	@Override
	public void mapScreenAuthority(boolean isAuthority) {
		isMapScreenAuthority = isAuthority;
	}

}
