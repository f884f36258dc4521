/*
 * Shows a store's live cameras as swipeable full-width players inside a frame, with an overlay of
 * report, praise, full-screen, video-list and map-split buttons. The constructor sizes the area to
 * a 16:9 strip and builds the pager and overlay. It then asks for map-split and camera-stream
 * authority, checks pay status for non-white-listed users when isAstrciAd holds, and fetches the
 * live list; the response drives refreshData, which builds one HorizontalVideoView per entry and
 * starts the default one. For gated users most live types play only after requestNwToplayVideo
 * gets server approval, and the handler counts down any time limit. Lifecycle calls are forwarded
 * to every page, and a connectivity receiver stops playback when only mobile data is connected.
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
import com.jh.live.livegroup.impl.ILiveStoreVideo;
import com.jh.live.livegroup.impl.ILiveStoreVideoList;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.netreceive.DialogSingleView;
import com.jh.live.livegroup.videoview.HorizontalVideoView;
import com.jh.live.models.LiveOperateNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStorePraiseCallback;
import com.jh.live.tasks.dtos.results.ResLiveStoreReport;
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

/**
 * 餐厅详情直播控件
 */
public class LiveStoreVideoAreaView extends ALiveStoreView implements
		ILiveStoreVideo, View.OnClickListener, LiveStoreAdView.OnAdLoadListener,
		LiveStoreAdView.OnVideoPlayListener, ICameraAuthorityCallBack,
		IMapScreenView.MapScreenAuthorityCallBack {

	/**
	 * Created as a ZoomViewPager in initView; its pages are the HorizontalVideoView list built in
	 * refreshData.
	 */
	private ViewPager mViewPager;
	// 关闭按钮
	private View imgReturn;

	// 聚报
	private View imgReport;

	// 视频列表
	private View imgAllVideo;

	// 地图分屏
	private View imgScreen;

	// 点赞
	private ImageView imgPrase;
	/**
	 * Index of the current page, shared by views and mDatas. refreshData sets it to the default
	 * entry and page selection moves it. Play, stop, screenshot and map-split act on it, and
	 * showOval reads it to clear the previously selected dot.
	 */
	private int position = 0;
	/**
	 * Runs the delayed start (600 ms) and video-list notification (200 ms) runnables.
	 */
	private Handler mHandler = new Handler();
	private IVideoView mVideoView;
	private CommonHttpTask task;
	private LiveStoreVideoModel mLiveModel;
	private LiveStoreVideoModel.Datas mLiveStoreDatas;
	/**
	 * Parallel to mDatas: views.get(i) plays mDatas.get(i), so both lists must keep the same order
	 * and size.
	 */
	private List<HorizontalVideoView> views;
	private List<LiveStoreVideoModel.Datas> mDatas;
	/**
	 * Loaded lazily by the network receiver to read the "isShut4g" switch.
	 */
	private SharedPreferences storeDetailPrefs;
	private IMapScreenView mMapScreenView;
	private ILiveStoreVideoList videoListLis;
	/**
	 * Written by the mapScreenAuthority callback; imgScreen is shown only when this and the
	 * overlay are both on.
	 */
	private boolean isMapScreenAuthority = false;
	private View waterView;
	/**
	 * True from loadAdView until toPlayerVideo or the countdown ends; while it is set, page
	 * selection only resets progress and moves position without starting playback.
	 */
	private boolean isShowAd = false;
	/**
	 * Copied from the play-approval callback; gates every requestUpdatePlayNum call.
	 */
	private boolean isRequestUpdateInter = false;
	/**
	 * Defaults to true, so the pay and ad gates stay off until the "sp_ad" preference says the
	 * user is not white-listed.
	 */
	private boolean isWhiteList = true;
	/**
	 * Defaults to true and is replaced by the DevicePayCallback result; it is only checked when
	 * the user is not white-listed.
	 */
	private boolean isPayUser = true;
	private boolean isAstrciAd;
	/**
	 * Set from the approval callback; when true, cameraAuthorityCallBack starts the countdown
	 * handler.
	 */
	private boolean mIsLimitPlay;
	/**
	 * Set when the default entry is not the first page in the ad path, so the pager move waits
	 * until the ad ends (toPlayerVideo) or playVideo runs; it is cleared once the move is made.
	 */
	private boolean changeIndexPlay = false;
	/**
	 * Makes the first approval request send fvs 0 and every later one send 1; it is cleared in the
	 * approval callback.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Store app id returned by the approval callback; onViewDestory uses it for the concurrency
	 * request when it passes that method's checks.
	 */
	private String mStoreAppid = "";
	private View imgChangeScreen;

	/**
	 * Seconds of playback left for a limited play; loaded from the approval callback's playTime.
	 */
	private int playCountTime;
	private LinearLayout ovalLayout;
	public Context context;

	// 限时播放倒计时，到时停止视频
	private Handler handler = new Handler(new Handler.Callback() {

		// Each message 1 removes one second. With playTime 3, the first tick (sent 1 s after
		// authority) leaves 2 and re-sends, the next leaves 1, and the third reaches 0, which
		// stops the current page and clears isShowAd, about 3 s after start.
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				playCountTime = playCountTime - 1;
				if (playCountTime <= 0) {
					stopVideo();
					isShowAd = false;
				} else {
					handler.sendEmptyMessageDelayed(1, 1000);
				}
			}
			// Returning false lets Handler.handleMessage also run; it does nothing because Handler
			// is not subclassed here.
			return false;
		}
	});

	/**
	 * Toggled by taps on a page; it drives waterView, the button overlay.
	 */
	private boolean isShowWater = false;
	private LiveOperateNewModel praiseModel;
	/**
	 * Only layouts 2, 5 and 6 react to page taps. 5 and 6 also hide the full-screen and all-videos
	 * buttons on every tap, and the map-split button follows the overlay only when authority was
	 * granted.
	 */
	private View.OnClickListener onViewpagerclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (mModel.getLayType() == 2
					|| mModel.getLayType() == 5
					|| mModel.getLayType() == 6) {

				if (mModel.getLayType() == 5
						|| mModel.getLayType() == 6) {
					imgChangeScreen.setVisibility(View.GONE);
					imgAllVideo.setVisibility(View.GONE);
				}

				isShowWater = !isShowWater;
				waterView.setVisibility(isShowWater ? VISIBLE : GONE);
				if (isShowWater && isMapScreenAuthority) {
					imgScreen.setVisibility(VISIBLE);
				} else {
					imgScreen.setVisibility(GONE);
				}

			}

		}
	};

	/**
	 * Stores the context only; the full constructor calls this and then does the rest of the
	 * setup.
	 */
	public LiveStoreVideoAreaView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 构造函数
	 */
	public LiveStoreVideoAreaView(Context context, int type, int h,
			LiveStoreDetailModel model, ILivePlayerViewNewCallback mCall,
			LiveStoreDirectBossView.IDirectBossViewCallBack mDirectBossCall) {
		// mModel and the callbacks must be set before the init calls, because initEvent and
		// initData read mModel immediately.
		this(context);
		mPlayCall = mCall;
		this.type = type;
		this.mModel = model;
		this.dirctBoss = mDirectBossCall;
		firstWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The strip is 9/16 of screen width with integer division, e.g. width 1080 gives 9720 / 16
		// = 607 px.
		firstHeight = (firstWidth) * 9 / 16;
		hight = firstHeight;
		setBackgroundResource(R.drawable.live_store_defult_big_image);
		// Order matters: initVideoView creates the objects initData calls, initView finds the
		// buttons that initEvent wires, and initData starts the requests whose callbacks touch
		// those views.
		initVideoView();
		initView();
		initEvent();
		initData();
	}

	/**
	 * With changeIndexPlay set, this only moves the pager to position and clears the flag.
	 * Otherwise it refreshes the dots and starts the current page, but only if views holds that
	 * index.
	 */
	private void playVideo() {
		if (changeIndexPlay) {
			mViewPager.setCurrentItem(position);
			changeIndexPlay = false;
		} else {
			if (mLiveModel != null) {
				showOval(position, mLiveModel.getDatas().size());
				if (views != null && views.size() != 0
						&& views.size() - 1 >= position) {
					views.get(position).startVideo();
				}
			}
		}

	}

	/**
	 * Assumes views is built and position is valid; the countdown handler calls it when time runs
	 * out.
	 */
	private void stopVideo() {
		views.get(position).stopVideo();
	}

	private boolean loginState;
	/**
	 * @Fields mDetailModel : 直播详情图层
	 */
	private ArrayList<LiveStoreDetailView> mDetailModel;

	public int firstWidth;

	public int firstHeight;

	/**
	 * @method 初始化控件
	 */
	private void initVideoView() {
		// Snapshot of the login state; refreshData and onViewResume compare it with the current
		// state to detect a login or logout since the last load.
		loginState = ILoginService.getIntance().isUserLogin();
		mVideoView = new IVideoViewImpl();
		mMapScreenView = new MapScreenImp();
	}

	/**
	 * @method 初始化数据
	 */
	private void initData() {
		// 地图分屏权限
		mMapScreenView.requestMapScreenAuthority(getContext(), this);

		// whereIn values 0, 1 and 2 switch on the ad and pay gating used throughout the class.
		isAstrciAd = mModel.getWhereIn() == 1
				|| mModel.getWhereIn() == 0
				|| mModel.getWhereIn() == 2;

		mVideoView.requestStartCameraStream(getContext(), mModel.getStoreId());
		// Both flags come from the "sp_ad" preferences, read once per construction.
		isWhiteList = SharedPreferencesUtils.init(getContext(), "sp_ad")
				.getBoolean("user_white_list");
		final boolean adPayChannelKey = SharedPreferencesUtils.init(
				getContext(), "sp_ad").getBoolean("ad_pay_channel");
		// Only non-white-listed users in the ad path wait for the pay check. Its callback stores
		// user_pay, fetches the list, and adds the ad overlay when the user does not pay or
		// ad_pay_channel is set, and ads are enabled with a non-empty image URL and a non-zero
		// play time.
		if (mVideoView != null && isAstrciAd && !isWhiteList) {
			mVideoView.requestHasPayDevice(getContext(), mModel.getStoreId(),
					new IVideoView.DevicePayInterface() {

						@Override
						public void DevicePayCallback(boolean isValidn) {
							isPayUser = isValidn;
							SharedPreferencesUtils.init(getContext(), "sp_ad")
									.putBoolean("user_pay", isPayUser);
							// 获取视频数据
							getLivePlayerList();
							if ((!isPayUser || adPayChannelKey)
									&& SharedPreferencesUtils
											.init(getContext(), "sp_ad")
											.getAdBoolean("ad_play_enable")
									&& SharedPreferencesUtils
											.init(getContext(), "sp_ad")
											.getString("local_img_url").length() > 0
									&& SharedPreferencesUtils
											.init(getContext(), "sp_ad")
											.getInt("ad_play_time") != 0) {
								loadAdView();

							}
						}
					});
		} else {
			// White-listed users and other entry points load the list at once with no ad.
			getLivePlayerList();
		}
	}

	public void setVideoListLis(ILiveStoreVideoList listener) {
		this.videoListLis = listener;
	}

	/**
	 * @method 更新直播布局
	 */
	private void refreshData() {
		// Rebuilds all pages from mLiveModel, which the list callback assigns before calling here.
		mDatas = mLiveModel.getDatas();
		views = new ArrayList<HorizontalVideoView>();
		for (int i = 0; i < mDatas.size(); i++) {
			// The last entry marked default wins; with defaults at 1 and 3, position ends at 3.
			if (mDatas.get(i).isDefault()) {
				position = i;
			}
			HorizontalVideoView view = new HorizontalVideoView(context, mModel,
					mDatas.get(i));
			view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			views.add(view);
			view.setOnClickListener(onViewpagerclick);

		}

		mViewPager.setAdapter(new VideoScrollerAdapter(context, mModel,
				views));// 设置adapter
		// After a login change it refreshes each page with its entry and starts the current one
		// through the same gate used elsewhere, then stores the new login state.
		if (loginState != ILoginService.getIntance().isUserLogin()) {
			for (int i = 0; i < mDatas.size(); i++) {
				HorizontalVideoView view = views.get(i);
				if (view != null) {
					view.refreshVideoView(mDatas.get(i));
				}
			}
			int liveType = mDatas.get(position).getLiveType();
			// This gate, repeated across the class, sends non-white-listed, non-paying users in
			// the ad path to server approval unless the live type is 1, 2 or 100; all other cases
			// play directly.
			if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser
					&& liveType != 1 && liveType != 2 && liveType != 100) {

				requestNwToplayVideo(position);
			} else {
				playVideo();
			}
			loginState = ILoginService.getIntance().isUserLogin();

		} else {
			// 如果没有数据，显示logo图
			if (mDatas == null && mDatas.size() == 0) {
				addClaimImageView(mModel.getStoreIcon());
			} else {
				mViewPager
						.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

							@Override
							public void onPageSelected(final int index) {
								// While the ad covers the player, a page change only resets
								// progress and records the index.
								if (!isShowAd) {
									int liveType = mDatas.get(index)
											.getLiveType();
									if (isAstrciAd && mVideoView != null
											&& !isWhiteList && !isPayUser
											&& liveType != 1 && liveType != 2
											&& liveType != 100) {
										// showOval runs before position is updated because it
										// clears the dot at the old position.
										showOval(index, mLiveModel.getDatas()
												.size());
										views.get(position).stopVideo();
										views.get(index).initVideoPregress();
										position = index;
										// Playback starts only if the page reports camera
										// authority and the server then approves the index.
										views.get(position).isStartVideo(
												new ICameraAuthorityCallBack() {

													@Override
													public void cameraAuthorityCallBack(
															boolean isAuthority) {
														if (isAuthority)
															requestNwToplayVideo(index);
													}
												});

									} else {
										showOval(index, mLiveModel.getDatas()
												.size());
										// 切换视频时候重置进度条
										// 切换时停止上一个后播放当前
										views.get(position).stopVideo();
										views.get(index).initVideoPregress();
										position = index;

										// The next page starts 600 ms after the previous one is
										// stopped.
										mHandler.postDelayed(new Runnable() {

											@Override
											public void run() {
												views.get(index).startVideo();
											}
										}, 600);
										// 如果不是从点击时间显示列表过来的，切换位置就通知更新列表
										if (!isFromVideoList) {
											mHandler.postDelayed(
													new Runnable() {
														@Override
														public void run() {
															if (videoListLis != null) {
																String id = mLiveModel
																		.getDatas()
																		.get(index)
																		.getIpcId();
																String liveid = mLiveModel
																		.getDatas()
																		.get(index)
																		.getLiveId();
																// The list is told the ipc id when it is non-empty,
																// otherwise the live id.
																videoListLis
																		.setLiveVideoIndex(!TextUtils
																				.isEmpty(id) ? id
																				: liveid);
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
							public void onPageScrolled(int arg0,
									float arg1, int arg2) {
							}

							@Override
							public void onPageScrollStateChanged(int arg0) {
							}
						});
				// A non-first default entry needs a pager move. In the ad path changeIndexPlay
				// records it, and the move is made now only if no ad is showing.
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
					// On the first page no move is needed, so playback starts directly, except in
					// the ad path while the ad is showing.
					if (isAstrciAd && liveType != 1 && liveType != 2) {
						if (!isShowAd) {
							playVideo();
						}
					} else {
						playVideo();
					}
				}
				// Only in the ad path with live type other than 1 or 2 do pages report play clicks
				// and camera authority back to this class.
				if (isAstrciAd && liveType != 1 && liveType != 2) {
					reqgisterVideoListener();
				}
			}

		}
	}

	/**
	 * 对象的深拷贝
	 * 
	 * 通过序列化实现对象的深拷贝
	 */
	public static Object copy(Object old) {
		// Copies by serializing to memory and reading back, so old and everything it reaches must
		// be Serializable. Any exception is printed and null is returned, which callers cast
		// without checking.
		Object clazz = null;
		ByteArrayOutputStream baos;
		ObjectOutputStream oos;
		ByteArrayInputStream bais;
		ObjectInputStream ois;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(old);
			bais = new ByteArrayInputStream(baos.toByteArray());
			ois = new ObjectInputStream(bais);
			clazz = ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clazz;
	}

	private LiveStoreAdView mLiveStoreAdView;

	/**
	 * Marks the ad as showing, hides the title and adds the ad on top of the pager with the stored
	 * play time; onAdLoadFinish later hides it.
	 */
	private void loadAdView() {
		isShowAd = true;
		if (getmTitle() != null) {
			getmTitle().setVisibility(View.GONE);
		}
		mLiveStoreAdView = new LiveStoreAdView(context,
				SharedPreferencesUtils.init(getContext(), "sp_ad").getInt(
						"ad_play_time"));
		mLiveStoreAdView.setmAdLoadListener(this);
		addView(mLiveStoreAdView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Reports a play only for non-white-listed, non-paying users whose entry has more than 13 live
	 * keys, sending the value at index 13, and only when the server allowed updates.
	 */
	private void requestPlayNum(int index) {
		if (!isWhiteList && !isPayUser && mDatas != null && mDatas.size() > 0
				&& mDatas.size() > index
				&& mDatas.get(index).getLiveKeys() != null
				&& mDatas.get(index).getLiveKeys().size() > 13) {
			String sn = mDatas.get(index).getLiveKeys().get(13).getKeyValue();
			if (mVideoView != null && isRequestUpdateInter)
				mVideoView.requestUpdatePlayNum(getContext(),
						mModel.getStoreId(), sn, true);
		}

	}

	/**
	 * 初始化事件
	 */
	private void initEvent() {
		// Every button routes through onClick.
		imgReturn.setOnClickListener(this);
		imgReport.setOnClickListener(this);
		imgPrase.setOnClickListener(this);
		imgChangeScreen.setOnClickListener(this);
		imgAllVideo.setOnClickListener(this);
		imgScreen.setOnClickListener(this);
		// The callback updates the shared praise count through mPlayCall and swaps the icon to
		// match the new state.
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

				// The toast names a network failure first; otherwise it reports a failed un-praise
				// if the store is marked praised, else a failed praise.
				String str = "赞失败";
				if (isNoNetWork) {
					str = "无网络";
				} else {
					if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
						str = "取消赞失败";
					}
				}
				BaseToastV.getInstance(context).showToastShort(str);
			}

		});
		// Shows the praised icon at start-up when the store is already marked praised.
		if (mModel.getStoreId() != null) {
			if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
				imgPrase.setImageResource(R.drawable.live_store_praise_clicked);
			}
		}

	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// The pager is added first so the overlay added next draws above it; findViewById only
		// finds the buttons because the overlay is already a child.
		mViewPager = new ZoomViewPager(context, null);
		addView(mViewPager, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		waterView = LayoutInflater.from(context).inflate(
				R.layout.view_live_detail, null);
		waterView.setVisibility(GONE);
		addView(waterView, new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		imgReturn = findViewById(R.id.btn_return);
		imgReport = findViewById(R.id.img_iv_report);
		imgPrase = (ImageView) findViewById(R.id.img_iv_praise);
		imgChangeScreen = findViewById(R.id.img_full_screen);
		imgAllVideo = findViewById(R.id.img_all_video);
		imgScreen = findViewById(R.id.img_screen);
		// The receiver is registered here and again in onViewResume if it is null, and
		// unregistered in onViewDestory, so at most one is registered.
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(netWorkStateReceiver, filter);
		}
	}

	@Override
	public void onViewCreate() {
		// Pages exist only after the list has loaded, so lifecycle calls before that do nothing to
		// them.
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				views.get(i).onViewCreate();
			}
		}
	}

	@Override
	public void onViewResume() {
		// The ad view gets the resume first so its own timer continues.
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.onViewResume();
		}
		if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser) {
			// In the gated case a login change reloads the whole list. Otherwise the current entry
			// goes back through the gate once for each page that reports isPlay.
			if (loginState != ILoginService.getIntance().isUserLogin()) {

				// 获取视频数据
				getLivePlayerList();

			} else {

				if (views != null) {
					for (int i = 0; i < views.size(); i++) {
						if (views.get(i).isPlay()) {

							int liveType = mDatas.get(position).getLiveType();
							if (isAstrciAd && mVideoView != null
									&& !isWhiteList && !isPayUser
									&& liveType != 1 && liveType != 2
									&& liveType != 100) {

								requestNwToplayVideo(position);

							} else
								playVideo();

						}
					}
				}
			}
		}
		// Every page is resumed, not only the current one.
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				views.get(i).onViewResume();
			}
		}
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(netWorkStateReceiver, filter);
		}
	}

	@Override
	public void onViewStop() {
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.onViewStop();
		}
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				views.get(i).onViewStop();
			}
		}
	}

	@Override
	public void onViewDestory() {
		// Pages are destroyed first, then the list request is cancelled and the receiver removed.
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				views.get(i).onViewDestory();
			}
		}
		if (task != null) {
			task.cancleTask();
		}
		if (netWorkStateReceiver != null) {
			context.unregisterReceiver(netWorkStateReceiver);
			netWorkStateReceiver = null;
		}

		// The countdown handler is nulled, so a later cameraAuthorityCallBack skips the countdown.
		if (handler != null) {
			handler.removeMessages(1);
			handler = null;
		}

		if (mLiveStoreAdView != null && mLiveStoreAdView.getHandler() != null) {
			mLiveStoreAdView.getHandler().removeMessages(1);
		}
		// 结束播放更新计费接口
		if (mVideoView != null && !isWhiteList && !isPayUser) {
			if (isRequestUpdateInter)
				mVideoView.requestUpdatePlayNum(getContext(),
						mModel.getStoreId(), "", false);
			if (SharedPreferencesUtils.init(getContext(), "sp_ad")
					.getAdBoolean("ad_play_enable")
					&& SharedPreferencesUtils.init(getContext(), "sp_ad")
							.getString("local_img_url").length() > 0
					&& SharedPreferencesUtils.init(getContext(), "sp_ad")
							.getInt("ad_play_time") != 0
					&& mStoreAppid != null
					&& mStoreAppid.length() > 0
					&& !mStoreAppid.equals("00000000-0000-0000-0000-000000000000"))
				mVideoView.requestAppConcurrencyNum(getContext(), mStoreAppid);

		}
	}

	public void showOval(int index, int count) {
		// No dots are drawn for zero or one entry.
		if (count <= 1) {
			return;
		}
		// The first call builds one dot per entry with index highlighted. Each dot is 6 dp with 6
		// dp margins on both sides, so each takes 18 dp. Later calls only move the highlight from
		// position to index.
		if (ovalLayout == null) {
			ovalLayout = new LinearLayout(context);

			RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutP.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutP.setMargins(0, 0, 0, dp2px(context, 14));
			ovalLayout.setLayoutParams(layoutP);
			for (int i = 0; i < count; i++) {
				View doView = new View(context);
				int width = dp2px(context, 6);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						width, width);
				params.rightMargin = width;
				params.leftMargin = width;
				// 选中当前位置的圆点
				doView.setLayoutParams(params);
				if (i == index) {
					doView.setBackgroundResource(R.drawable.bg_livestore_oval_press);
				} else {
					doView.setBackgroundResource(R.drawable.bg_livestore_oval_normal);
				}

				ovalLayout.addView(doView);
			}
			addView(ovalLayout);

		} else {
			ovalLayout.getChildAt(position).setBackgroundResource(
					R.drawable.bg_livestore_oval_normal);
			ovalLayout.getChildAt(index).setBackgroundResource(
					R.drawable.bg_livestore_oval_press);
		}
	}

	/**
	 * 屏幕截图
	 */
	public boolean screenShot(String imageDir) {
		if (views != null) {
			// Captures the current page; false when pages were never built.
			return views.get(position).screenShot(imageDir);
		}
		return false;
	}

	/**
	 * @method 接收传递过来的播放数据
	 * @param data
	 */
	@Override
	public void setChangeUrl(LiveStoreVideoModel.Datas data) {
		// Selects the page whose ipc id matches, when the given entry has an ipc id and region, or
		// else whose live id matches. isFromVideoList stops the selection from being echoed back
		// to the list, and nothing changes when no entry matches.
		if (mLiveModel != null) {
			mLiveStoreDatas = data;
			List<LiveStoreVideoModel.Datas> obj = mLiveModel.getDatas();
			if (obj != null) {
				for (int i = 0; i < obj.size(); i++) {
					if (!TextUtils.isEmpty(data.getIpcId())
							&& !TextUtils.isEmpty(data.getRegion())) {
						if (data.getIpcId().equalsIgnoreCase(
								obj.get(i).getIpcId())) {
							isFromVideoList = true;
							mViewPager.setCurrentItem(i);
							break;
						}
					} else {
						if (data.getLiveId().equalsIgnoreCase(
								obj.get(i).getLiveId())) {
							isFromVideoList = true;
							mViewPager.setCurrentItem(i);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * @method 添加 直播详情图层
	 * @param obj
	 *            直播详情图层
	 */
	public void addBindDetail(LiveStoreDetailView obj) {
		// The list is created on first add, so getBindDetail returns null until then.
		if (mDetailModel == null) {
			mDetailModel = new ArrayList<LiveStoreDetailView>();
		}
		mDetailModel.add(obj);
	}

	/**
	 * @method 获取直播详情图层
	 * @return List<LiveStoreDetailView>
	 */
	public List<LiveStoreDetailView> getBindDetail() {
		return mDetailModel;
	}

	private boolean isFromVideoList = false;
	private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;
	private LiveStoreDetailModel mModel;
	private ILivePlayerViewNewCallback mPlayCall;

	private boolean isFullScreen = false;

	/**
	 * @method 返回键退出全屏模式
	 */

	public boolean onKeyGoBack() {
		// Back leaves full screen and reports it handled; otherwise the caller handles back.
		if (isFullScreen) {
			changeFullScreen();
			return true;
		}
		return false;
	}

	/**
	 * @method 停止直播
	 */
	public void stopLiveAndShowPlay() {
		// Acts on the current page only; does nothing before pages exist.
		if (views != null) {
			views.get(position).stopLiveAndShowPlay();
		}

	}

	@Override
	public void onClick(View v) {
		Log.e("VideoAreaLog", "onClick");
		// The return and full-screen buttons both toggle full screen; the all-videos button opens
		// the list and also leaves full screen.
		if (v.getId() == R.id.btn_return) {
			changeFullScreen();
		} else if (v.getId() == R.id.img_iv_report) {
			goToReport();
		} else if (v.getId() == R.id.img_iv_praise) {
			goToPraise();
		} else if (v.getId() == R.id.img_full_screen) {
			changeFullScreen();
		} else if (v.getId() == R.id.img_all_video) {
			LiveStoreVideoListActivity.startVideoListActivity(context,
					mModel.getStoreName(), mModel.getStoreId(),
					mModel.getStoreIcon(), 0, 1);
			if (isFullScreen) {
				changeFullScreen();
			}
		} else if (v.getId() == R.id.img_screen) {
			// Sends the store and the current entry for the map split.
			if (mMapScreenView != null)
				mMapScreenView.sendMapScreen(getContext(), mModel,
						mDatas.get(position));
		}
	}

	/**
	 * @method 切换全屏
	 */
	private void changeFullScreen() {
		Log.e("VideoAreaLog", "changeFullScreen--" + isFullScreen);

		// Toggles the height between firstHeight and firstWidth, e.g. 607 and 1080 px for a 1080
		// px screen. Frame and pager change together, and mPlayCall hears of the change first.
		isFullScreen = !isFullScreen;
		if (mPlayCall != null) {
			mPlayCall.changeFullScreen(isFullScreen);
		}
		ViewGroup.LayoutParams layout = getLayoutParams();
		int h = isFullScreen ? firstWidth : firstHeight;
		layout.height = h;
		setLayoutParams(layout);

		ViewGroup.LayoutParams vp = mViewPager.getLayoutParams();
		vp.height = h;
		mViewPager.setLayoutParams(vp);

		// In full screen only the return button stays visible.
		imgPrase.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		imgReport.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		imgReturn.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);

	}

	/**
	 * 获取直播列表
	 */
	protected void getLivePlayerList() {
		// Requests the live list for the store id and status; task is kept so onViewDestory can
		// cancel it.
		HttpUtil.Requst requst = new HttpUtil.Requst(mModel.getStoreId(),
				mModel.getmStatus());
		task = HttpUtil
				.getHttpDatas(
						requst,
						HttpUtils.getLiveStoreLiveDetail(),
						new ICallBack<LiveStoreVideoModel>() {
							@Override
							public void success(LiveStoreVideoModel obj) {

								if (obj.getIsSuccess()) {
									// For this one store id the server list is replaced by three
									// entries built here; the second and third are deep copies, so
									// they keep the first entry's remaining fields.
									if (mModel
											.getStoreId()
											.equalsIgnoreCase(
													"33f87fea-3c52-4925-846b-2c030f0c88e9")) {
										ArrayList<LiveStoreVideoModel.Datas> mDatas = new ArrayList<LiveStoreVideoModel.Datas>();
										LiveStoreVideoModel.Datas data = new LiveStoreVideoModel.Datas();
										data.setNeedAuth(false);
										data.setLayType(2);
										data.setLiveId("1");
										data.setLiveType(1);
										data.setEquipmentTitle("检查1");
										data.setLiveLine(1);
										data.setPlayType("3");
										data.setLiveKeys(null);
										data.setVideoUrl("https://fileserver.example/GetFile?fileURL=demo_video_1.mp4");
										mDatas.add(data);

										LiveStoreVideoModel.Datas data2 = (LiveStoreVideoModel.Datas) copy(data);
										data2.setLiveKeys(null);
										data2.setLiveId("2");
										data2.setLiveType(1);
										data2.setEquipmentTitle("检查2");
										data2.setVideoUrl("https://fileserver.example/GetFile?fileURL=demo_video_2.mp4");
										mDatas.add(data2);

										LiveStoreVideoModel.Datas data3 = (LiveStoreVideoModel.Datas) copy(data2);
										data3.setLiveKeys(null);
										data3.setLiveId("3");
										data3.setLiveType(1);
										data3.setEquipmentTitle("检查3");
										data3.setVideoUrl("https://fileserver.example/GetFile?fileURL=demo_video_3.mp4");
										mDatas.add(data3);
										obj.setDatas(mDatas);
									}

									// Stored before refreshData, which reads it.
									mLiveModel = obj;
									// 设置离线图
									mModel.setLiveOfflineImage(obj
											.getLiveOfflineImage());
									// The layout type reaches mModel here, and onViewpagerclick
									// reads it from there.
									mModel.setLayType(obj.getLayType());
									if (!TextUtils.isEmpty(obj
											.getBusinessHours()))
										mModel.setBusinessHours(obj
												.getBusinessHours());
									// An empty list shows the store logo instead of players.
									if (obj.getDatas() != null
											&& obj.getDatas().size() > 0) {
										if (TextUtils.isEmpty(mModel
												.getStoreIcon()))
											mModel.setStoreIcon(obj
													.getStoreIcon());
										refreshData();
										setBackground(null);
									} else {
										addClaimImageView(mModel.getStoreIcon());

									}
								}
							}

							// Failures are ignored, so the area keeps its default background.
							@Override
							public void fail(String errMsg, boolean isNoNetWork) {

							}

						}, LiveStoreVideoModel.class);
	}

	/**
	 * @method 加载默认图片
	 * @param logo
	 */
	public void addClaimImageView(String logo) {
		// While the ad is showing, the logo view is inserted below the topmost child so the ad
		// stays on top; with no children it is not added at all.
		setBackground(null);
		LayoutInflater mlivestore = LayoutInflater.from(context);
		View v = mlivestore.inflate(R.layout.livestore_simpleimageview, null);
		ImageView image = ((ImageView) v.findViewById(R.id.store_img));
		((TextView) v.findViewById(R.id.text_laytype_name))
				.setVisibility(View.GONE);
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		if (isShowAd) {
			if (getChildCount() > 0)
				addView(v, getChildCount() - 1);
		} else {
			addView(v);
		}

		// An empty logo shows the error image. Otherwise the logo loads only on API 17+ and while
		// the hosting Activity is alive, which requires the context to be an Activity.
		if (TextUtils.isEmpty(logo)) {
			JHImageLoader.with(context).url(R.drawable.live_store_error)
					.into(image);
		} else {
			if (Build.VERSION.SDK_INT >= 17) {
				if (!((Activity) context).isDestroyed()) {
					JHImageLoader.with(context)
							.placeHolder(R.drawable.live_store_error).url(logo)
							.into(image);
				}
			}
		}
	}

	public boolean getIsShop() {
		// True when the store's shop app id, trimmed and case-insensitive, equals this app's id.
		if (!TextUtils.isEmpty(mModel.getShopAppId())) {
			return mModel.getShopAppId().trim()
					.equalsIgnoreCase(AppSystem.getInstance().getAppId());
		}
		return false;
	}

	/**
	 * 跳转到聚报界面
	 */
	public void goToReport() {
		// When the supervise module is present, reporting needs a network connection and a login.
		// Otherwise the store's report contact is fetched and shown in a dialog.
		ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl
				.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS,
						"ISuperviseInterfacce", null);
		if (superviseInte != null) {
			if (!NetStatus.hasNet(context)) {
				BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
				return;
			}
			if (ILoginService.getIntance().isUserLogin()) {
				String imageDir = "";
				// Without mounted external storage the path stays empty and is still passed on.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					imageDir = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/jhDirectBoss/";
					File file = new File(imageDir);
					if (!file.exists()) {
						file.mkdir();
					}
					imageDir = imageDir + "direct.jpg";
					File jpgfile = new File(imageDir);
					// An old picture is deleted so the screenshot written through dirctBoss is
					// fresh.
					if (jpgfile.exists()) {
						jpgfile.delete();
					}
				}
				if (dirctBoss != null) {
					dirctBoss.onDirectClick(imageDir);
				}
				superviseInte.startDirectBossActivity(context,
						273, mModel.getAppId(),
						mModel.getStoreId(), mModel.getShopAppId(),
						mModel.getLatitude(), mModel.getLongitude(), imageDir);
			} else {
				// Not logged in: the login screen opens and no report starts.
				context.startActivity(new Intent(context, LoginActivity.class));
			}
		} else {
			HttpUtil.getHttpDatas(new HttpUtil.RequstJuBao(mModel
					.getShopAppId()), HttpUtils.getLiveStoreReportInfo(),
					new ICallBack<ResLiveStoreReport>() {

						@Override
						public void success(ResLiveStoreReport obj) {
							if (obj.getIsSuccess()) {
								DataCollectManager.collectData(
										"0x0022",
										"0x0052", null);
								boolean isDise = false;
								// The dialog needs both text and phone number; otherwise a
								// no-information toast is shown.
								if (!TextUtils.isEmpty(obj.getReportInfo())
										&& !TextUtils.isEmpty(obj
												.getReportTel())) {
									isDise = true;
								}
								if (isDise) {
									showNormalDialog(obj.getReportTel(),
											obj.getReportInfo());
								} else {
									Toast.makeText(getContext(), "暂无举报信息",
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(getContext(), "暂无举报信息",
										Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void fail(String errMsg, boolean isNoNetWork) {

						}
					}, ResLiveStoreReport.class);
		}

	}

	/**
	 * 根据返回状态判断是否已经点赞
	 */
	public void goToPraise() {
		// The event code reflects the state before the toggle; the result arrives through the
		// praise callback set up in initEvent.
		if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
			DataCollectManager.collectData(
					"0x0022", "0x0049", null);
		} else {
			DataCollectManager.collectData(
					"0x0022", "0x0048", null);

		}
		praiseModel.liveStorePraise(mModel.getStoreId());
	}

	@Override
	public void onAdLoadFinish() {
		// Only hides the ad; isShowAd is cleared by toPlayerVideo.
		if (mLiveStoreAdView != null) {
			mLiveStoreAdView.setVisibility(View.GONE);
		}
		if (getmTitle() != null) {
			getmTitle().setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void toPlayerVideo() {
		// Ends the ad phase, then makes any deferred page move or plays the current entry through
		// the gate.
		isShowAd = false;

		if (changeIndexPlay) {
			mViewPager.setCurrentItem(position);
			changeIndexPlay = false;
		} else {
			if (mDatas != null && position < mDatas.size() && position >= 0) {
				int liveType = mDatas.get(position).getLiveType();
				if (isAstrciAd && mVideoView != null && !isWhiteList
						&& !isPayUser && liveType != 1 && liveType != 2
						&& liveType != 100) {

					requestNwToplayVideo(position);

				} else
					playVideo();
			}
		}

	}

	/**
	 * 显示举报对话框
	 */
	private void showNormalDialog(final String tel, String info) {
		CommonDialogBuilder normalDialog = new CommonDialogBuilder(getContext());
		// The message lists store name, report text and phone; the positive button dials the
		// number.
		normalDialog.setMessage("举报餐厅：" + mModel.getStoreName() + "\n" + info
				+ "\n" + tel);
		normalDialog.setPositiveButton("拨打",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PhoneDialog.callMethods(getContext(), tel);
					}
				});
		normalDialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		normalDialog.show();

	}

	@Override
	public void onPlayVideo(int position) {
		// -1 means the current page. The index is bounds-checked, but the server check is made for
		// this.position.
		if (position == -1) {
			position = this.position;
		}
		if (mDatas != null && position < mDatas.size() && position >= 0) {
			int liveType = mDatas.get(position).getLiveType();
			if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser
					&& liveType != 1 && liveType != 2 && liveType != 100) {

				requestNwToplayVideo(this.position);

			} else
				playVideo();
		}

	}

	private void requestNwToplayVideo(final int index) {

		// sn stays empty when there are no keys or the entry has layout 2; otherwise it takes the
		// value of the last key named p2p_serialnumber or ezive_serial.
		String sn = "";
		if (mVideoView != null) {
			if (mDatas != null && mDatas.size() > index
					&& mDatas.get(index).getLiveKeys() != null) {
				LiveStoreVideoModel.Datas datas = mDatas.get(index);
				for (ResLiveKeysDto keys : mDatas.get(index).getLiveKeys()) {
					if (datas != null && datas.getLayType() != 2
							&& keys.getKeyName().equalsIgnoreCase(
									"p2p_serialnumber")) {
						sn = keys.getKeyValue();
					} else if (datas != null
							&& datas.getLayType() != 2
							&& keys.getKeyName().equalsIgnoreCase(
									"ezive_serial"))
						sn = keys.getKeyValue();

				}
			}
			int fvs = 0;
			if (!isFirstLoad) {
				fvs = 1;
			}
			mVideoView.requestVideoPlay(getContext(), mModel.getStoreId(), sn,
					fvs, new IVideoView.VideoPlayInterface() {

						@Override
						public void videoPlayCallback(String appid,
								boolean canPlay, boolean isLimitPlay,
								boolean isUpdate, int playTime) {
							// Appid, update flag and play time are stored whether or not play is
							// allowed.
							mStoreAppid = appid;
							isFirstLoad = false;
							isRequestUpdateInter = isUpdate;
							playCountTime = playTime;
							// When approved, the page starts after 600 ms and the list is notified
							// after 200 ms unless the selection came from it. position is not
							// changed here; callers set it.
							if (canPlay) {
								mIsLimitPlay = isLimitPlay;
								mHandler.postDelayed(new Runnable() {

									@Override
									public void run() {
										views.get(index).startVideo();
									}
								}, 600);
								// 如果不是从点击时间显示列表过来的，切换位置就通知更新列表
								if (!isFromVideoList) {
									mHandler.postDelayed(new Runnable() {

										@Override
										public void run() {
											if (videoListLis != null)
												videoListLis.setLiveVideoIndex(!TextUtils.isEmpty(mLiveModel
														.getDatas().get(index).getIpcId()) ? mLiveModel
														.getDatas().get(index).getIpcId() : mLiveModel
														.getDatas().get(index).getLiveId());
										}
									}, 200);
								}
								isFromVideoList = false;
							} else {
								// When refused, the old page stops, position moves to index, and
								// the ad view returns with a restricted-viewing note while the
								// page's play button is hidden.
								views.get(position).stopVideo();
								position = index;
								if (mLiveStoreAdView != null) {
									mLiveStoreAdView
											.setVisibility(View.VISIBLE);
								}
								views.get(position).hidePlayButton();
								// 提示可看视频受限
								if (mLiveStoreAdView != null) {
									mLiveStoreAdView.addTextView("可看视频受限");
								}
							}
						}
					});
		}
	}

	@Override
	public void cameraAuthorityCallBack(boolean isAuthority) {

		// Pending ticks are removed before a new one is sent, so repeated authority calls never
		// run two countdowns.
		if (isAuthority) {
			if (mIsLimitPlay && handler != null) {
				handler.removeMessages(1);
				handler.sendEmptyMessageDelayed(1, 1000);
			}
			requestPlayNum(position);
		}

	}

	/*
	 * 注册点击播放按钮监听
	 */
	private void reqgisterVideoListener() {
		// Each page reports play clicks and camera authority to this class.
		for (int i = 0; i < views.size(); i++) {
			HorizontalVideoView view = views.get(i);
			if (view != null) {
				view.setPlayVideo(this);
				view.setmCameraAuthorityCallBack(this);
			}
		}
	}

	public class NetWorkStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("网络状态发生变化");
			ConnectivityManager connMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取WIFI网络的连接情况
			NetworkInfo wifiNetworkInfo = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// 获取移动网络的连接情况
			NetworkInfo dataNetworkInfo = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Acts only when Wi-Fi is reported disconnected and mobile data connected; a null
			// NetworkInfo for either skips it.
			if (wifiNetworkInfo != null && !wifiNetworkInfo.isConnected()
					&& dataNetworkInfo != null
					&& dataNetworkInfo.isConnected()) {
				if (storeDetailPrefs == null) {
					storeDetailPrefs = getContext().getSharedPreferences(
							"storedetail",
							Context.MODE_PRIVATE);
				}
				boolean isShut4g = storeDetailPrefs.getBoolean("isShut4g", false);
				// Unless "isShut4g" is set, a playing current page is stopped and a toast and the
				// mobile-data dialog keyed by its broadcast flag are shown.
				if (!isShut4g && views != null
						&& views.size() > position
						&& views.get(position).getVideoIsPlaying()) {

					// 停止当前的，弹出提示框提示正在使用移动网络
					views.get(position).stopLiveAndShowPlay();
					Toast.makeText(getContext(),
							views.get(position).getBroadCastFlag() + "---"
									+ position, Toast.LENGTH_SHORT).show();

					DialogSingleView.getInstance(context,
							views.get(position).getBroadCastFlag() + "")
							.show4Gdialog();
				}
			}
		}
	}

	private NetWorkStateReceiver netWorkStateReceiver;

	private boolean checkHourMinute(int curH, int curM, int startH, int startM,
			int endH, int endM) {

		// Both ends are inclusive. For 09:00-21:30, 21:30 passes while 21:31 and 08:59 fail. A
		// range past midnight such as 22:00-02:00 never passes, since the hour cannot be both at
		// least 22 and at most 2.
		return curH >= startH && curH <= endH && !(curH == startH && curM < startM)
				&& !(curH == endH && curM > endM);
	}

	public boolean checkBusinessTime(String times) {
		// Takes comma-separated "HH:mm-HH:mm" ranges and returns true on the first range that
		// contains the current time. Parts without exactly one dash are skipped. For
		// "09:00-14:00,17:00-21:00", 18:05 gives true and 15:10 false. A bad number or missing
		// colon throws, is printed, and gives false.
		boolean result = false;
		if (TextUtils.isEmpty(times)) {
			return result;
		}
		Calendar rightNow = Calendar.getInstance();
		int curH = rightNow.get(Calendar.HOUR_OF_DAY);
		int curM = rightNow.get(Calendar.MINUTE);
		try {

			String[] businessHours = null;
			if (times.contains(","))
				businessHours = times.trim().split(",");
			else {
				businessHours = new String[] { times.trim() };
			}
			for (int i = 0; i < businessHours.length; i++) {
				String[] t = businessHours[i].split("-");
				if (t.length == 2) {
					String[] sTime = t[0].trim().split(":");
					String[] eTime = t[1].trim().split(":");
					result = checkHourMinute(curH, curM,
							Integer.valueOf(sTime[0].trim()),
							Integer.valueOf(sTime[1].trim()),
							Integer.valueOf(eTime[0].trim()),
							Integer.valueOf(eTime[1].trim()));
					if (result) {
						return result;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public void mapScreenAuthority(boolean isAuthority) {
		// Read when the overlay is toggled; it does not change imgScreen until the next page tap.
		isMapScreenAuthority = isAuthority;
	}
}
