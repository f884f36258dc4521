/*
 * Builds and runs the live-video area of a store detail screen: it fetches the store's video
 * entries, makes one HorizontalVideoView page per entry inside a swipeable pager, and plays the
 * selected page. The six-argument constructor runs initVideoView, initView, initEvent and initData
 * in that order. initData may first ask whether the user paid for a device, then fetches the list
 * and may overlay an ad view. Restricted entries play only after requestNwToplayVideo gets
 * permission from the video service, and a one-second handler countdown stops limited playback.
 * The fields position, mDatas, views, isShowAd and changeIndexPlay are shared by the page
 * listener, the ad callbacks and the lifecycle hooks.
 */
package com.jh.qgpgoodscomponentnew.view;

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
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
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

//直播区
public class QGPLiveStoreVideoAreaView extends ALiveStoreView implements ILiveStoreVideo, View.OnClickListener, LiveStoreAdView.OnAdLoadListener, LiveStoreAdView.OnVideoPlayListener, ICameraAuthorityCallBack, IMapScreenView.MapScreenAuthorityCallBack {

    /**
     * Context from the constructor, used for inflating, toasts and receiver registration;
     * addClaimImageView casts it to Activity, so it must be one there when an icon URL is given on
     * API 17 or later.
     */
    public Context context;
    /**
     * Height used in full screen; the constructor sets it to -1, the value of
     * ViewGroup.LayoutParams.MATCH_PARENT, so full screen fills the parent.
     */
    public int firstWidth;
    /**
     * Normal height, screen width times 9 / 16 with integer division; a 1080 px wide screen gives
     * 9720 / 16 = 607.
     */
    public int firstHeight;
    /**
     * Last successful list response, set only in the getLivePlayerList success callback; while it
     * is null, playVideo and setChangeUrl do nothing.
     */
    private LiveStoreVideoModel mLiveModel;
    private ViewPager mViewPager;
    private View imgReturn, imgChangeScreen, imgAllVideo;
    private View imgReport;
    private ImageView imgPrase;
    private CommonHttpTask task;
    /**
     * Index of the current page in both mDatas and views; refreshData sets it to the default
     * entry, and page selection and denied playback move it.
     */
    private int position = 0;
    /**
     * Same list as mLiveModel.getDatas(); entry i matches views.get(i).
     */
    private List<LiveStoreVideoModel.Datas> mDatas;
    private LiveOperateNewModel praiseModel;
    private List<HorizontalVideoView> views;
    private LinearLayout ovalLayout;
    /**
     * Posts the delayed starts and list notifications; built with no looper argument, so it runs
     * on the thread that created this view.
     */
    private Handler mHandler = new Handler();
    private LiveStoreDetailModel mModel;
    private ArrayList<LiveStoreDetailView> mDetailModel;
    private LiveStoreVideoModel.Datas mLiveStoreDatas;
    private NetWorkStateReceiver netWorkStateReceiver;
    private SharedPreferences storeDetailPrefs;
    /**
     * Login state when last checked; a difference from the current state makes refreshData take
     * its early-refresh path and makes onViewResume fetch the list again.
     */
    private boolean loginState;//登录状态
    private IVideoView mVideoView;
    private IMapScreenView mMapScreenView;
    /**
     * True when whereIn is 0, 1 or 2; it is one of the conditions for the restricted playback
     * path.
     */
    private boolean isAstrciAd;//18+画面活动
    private LiveStoreAdView mLiveStoreAdView;
    private boolean mIsLimitPlay;//是否是受限逻辑
    private boolean isMapScreenAuthority = false;//街景交互权限（true：有街景交互权限）
    private boolean isShowAd = false;//是否播放广告
    /**
     * Copied from the isUpdate flag of the requestVideoPlay callback; requestPlayNum and
     * onViewDestory report play counts only while it is true.
     */
    private boolean isRequestUpdateInter = false;//是否需要关闭播放，减少账号并发数
    private boolean isWhiteList = true;//是否是白名单 白名单用户多路直播 不走交互
    /**
     * Starts true, so no ad or restriction applies until the device payment callback in initData
     * sets the real value.
     */
    private boolean isPayUser = true;//是否是付费用户 用户为非付费用户时请求广告，非付费用户默认播放广告；付费用户不请求广告
    /**
     * Set when the default entry is not the first page and a restricted start must wait; the next
     * playVideo or toPlayerVideo moves the pager instead of playing, and the page listener does
     * the start.
     */
    private boolean changeIndexPlay = false;//切换锚点
    /**
     * Makes the first requestVideoPlay call send type 0 and every later one send type 1.
     */
    private boolean isFirstLoad = true;
    /**
     * Seconds left for limited playback, taken from videoDur and counted down by handler.
     */
    private int playCountTime;
    /**
     * Store app id returned by requestVideoPlay, used when releasing the app-level concurrency in
     * onViewDestory.
     */
    private String mStoreAppid = "";
    /**
     * Countdown for limited playback: message 1 arrives each second and lowers playCountTime. With
     * videoDur 3, the counter goes 2 and reposts, 1 and reposts, then 0 and stops the video.
     * onViewDestory sets it to null.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message 1 is handled; others fall through to return false.
            if (msg.what == 1) {
                playCountTime--;
                if (playCountTime <= 0) {
                    // Time is up: stop the current page and clear the ad flag so later page
                    // changes play again.
                    stopVideo();
                    isShowAd = false;
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });

    /**
     * Sets only the context; the full setup needs the six-argument constructor.
     */
    public QGPLiveStoreVideoAreaView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        if (changeIndexPlay) {
            mViewPager.setCurrentItem(position);
            changeIndexPlay = false;
        } else if (mLiveModel != null) {
            showOval(position, mLiveModel.getDatas().size());
            if (views == null || views.size() == 0 || views.size() - 1 < position) {
                return;
            }
            views.get(position).startVideo();
        }
    }

    /**
     * Expects views to be built and position in range; nothing here checks them.
     */
    private void stopVideo() {
        views.get(position).stopVideo();
    }

    /**
     * Takes the first login snapshot and creates the video and street-view services; initData uses
     * both, so this must run first.
     */
    private void initVideoView() {
        loginState = ILoginService.getIntance().isUserLogin();
        mVideoView = new IVideoViewImpl();
        mMapScreenView = new MapScreenImp();
    }

    /**
     * The order of the init calls matters: initEvent sets listeners on views that initView finds,
     * and initData needs the services from initVideoView.
     */
    public QGPLiveStoreVideoAreaView(Context context, int type, int height, LiveStoreDetailModel mModel, ILivePlayerViewNewCallback playCall, LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss) {
        this(context);
        this.mPlayCall = playCall;
        this.type = type;

        this.mModel = mModel;
        this.dirctBoss = dirctBoss;

        firstWidth = -1;
        // 16:9 area based on the screen width.
        firstHeight = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        hight = firstHeight;
        // Placeholder background until entries load; getLivePlayerList clears it on success, and
        // addClaimImageView clears it when there are none.
        setBackgroundResource(R.drawable.live_store_defult_big_image);
        initVideoView();
        initView();
        initEvent();
        initData();
    }

    /**
     * Starts the street-view permission request, flags the restricted store case and fetches the
     * video list. For restricted, non-whitelisted users the list is fetched only inside the device
     * payment callback, so isPayUser is known before refreshData runs.
     */
    private void initData() {
        mMapScreenView.requestMapScreenAuthority(getContext(), this);
        isAstrciAd = mModel.getWhereIn() == 1 || mModel.getWhereIn() == 0 || mModel.getWhereIn() == 2;//18+活动判断
        mVideoView.requestStartCameraStream(getContext(), mModel.getStoreId());
        // Whitelist flag kept in the sp_ad preferences; a whitelisted user skips the payment check
        // and all restrictions.
        isWhiteList = SharedPreferencesUtils.init(getContext(), "sp_ad").getBoolean("user_white_list");
        boolean adPayChannelKey = SharedPreferencesUtils.init(getContext(), "sp_ad").getBoolean("ad_pay_channel");
        if (mVideoView != null && isAstrciAd && !isWhiteList) {
            Log.e("ttttt", "18+======" + mModel.getStoreId());
            mVideoView.requestHasPayDevice(getContext(), mModel.getStoreId(), new IVideoView.DevicePayInterface() {
                @Override
                public void DevicePayCallback(boolean isValidn) {
                    isPayUser = isValidn;
                    // Stores the payment result for other readers of sp_ad.
                    SharedPreferencesUtils.init(getContext(), "sp_ad").putBoolean("user_pay", isPayUser);
                    getLivePlayerList();
                    // Shows the ad when the user is not paying or the ad channel flag is set, and
                    // ads are enabled with a non-empty image URL and a non-zero play time.
                    // loadAdView sets isShowAd, which holds playback until toPlayerVideo clears
                    // it.
                    if ((!isPayUser || adPayChannelKey) && SharedPreferencesUtils.init(getContext(), "sp_ad").getAdBoolean("ad_play_enable") && SharedPreferencesUtils.init(getContext(), "sp_ad").getString("local_img_url").length() > 0 && SharedPreferencesUtils.init(getContext(), "sp_ad").getInt("ad_play_time") != 0) {
                        loadAdView();
                    }
                }
            });
        } else {
            getLivePlayerList();
        }
    }

    /**
     * True while a page change comes from setChangeUrl; it stops that change from being reported
     * back to videoListLis, and is reset after each change.
     */
    private boolean isFromVideoList = false;

    /**
     * Receives the current entry id each time the shown video changes, unless the change came from
     * the list itself.
     */
    public void setVideoListLis(ILiveStoreVideoList videoListLis) {
        this.videoListLis = videoListLis;
    }

    private ILiveStoreVideoList videoListLis;

    /**
     * Rebuilds one page per entry and sets a new adapter on each call. With an unchanged login it
     * adds the page listener and starts the default entry; with a changed login it refreshes and
     * plays at once and returns early.
     */
    private void refreshData() {
        mDatas = mLiveModel.getDatas();
        views = new ArrayList<>();
        // position ends at the last entry marked default; with none marked it keeps its previous
        // value, 0 at first.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isDefault()) {
                position = i;
            }
            HorizontalVideoView view = new HorizontalVideoView(context, mModel, mDatas.get(i));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            views.add(view);
            // Page taps go to onViewpagerclick, which toggles the street-view button for some
            // layTypes.
            view.setOnClickListener(onViewpagerclick);
        }

        mViewPager.setAdapter(new VideoScrollerAdapter(context, mModel, views));

        // When login state changed since the last check, the freshly built views go to the pager,
        // are refreshed and played at once, and this returns before the page listener is added
        // again. loginState is updated so the next refresh takes the full path.
        if (loginState != ILoginService.getIntance().isUserLogin()) {
            for (int i = 0; i < mDatas.size(); i++) {
                HorizontalVideoView horizontalVideoView = views.get(i);
                if (horizontalVideoView != null) {
                    horizontalVideoView.refreshVideoView(mDatas.get(i));
                }
            }
            int liveType = mDatas.get(position).getLiveType();
            // Entries with liveType 1, 2 or 100, and any whitelisted or paying user, play
            // directly; the rest need the permission request.
            if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
                requestNwToplayVideo(position);
            } else {
                playVideo();
            }
            loginState = ILoginService.getIntance().isUserLogin();
            return;
        }

        if (mDatas == null && mDatas.size() == 0) {
            addClaimImageView(mModel.getStoreIcon());
            return;
        } else {
            // During an ad, a new page only resets its progress and updates position. Otherwise
            // the old page stops, the new one resets, and position moves; the dots must update
            // before position changes because showOval clears the dot at the old position.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int arg0) {
                    if (!isShowAd) {
                        //获取当前点位置的视频类型
                        int liveType = mDatas.get(arg0).getLiveType();
                        // Restricted path: the page is asked first whether it can start, and only
                        // a yes sends the permission request for this index.
                        if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {//18+用户播放
                            showOval(arg0, mLiveModel.getDatas().size());
                            views.get(position).stopVideo();
                            views.get(arg0).initVideoPregress();
                            position = arg0;
                            views.get(position).isStartVideo(new ICameraAuthorityCallBack() {//判断是否可以播放，不可以则不请求数据
                                @Override
                                public void cameraAuthorityCallBack(boolean isAuthority) {
                                    if (isAuthority) {  //可以播放直播，请求鉴权逻辑
                                        requestNwToplayVideo(arg0);

                                    }
                                }
                            });
                        } else {//其他类型播放 18+白名单用户播放
                            showOval(arg0, mLiveModel.getDatas().size());
                            views.get(position).stopVideo();
                            views.get(arg0).initVideoPregress();
                            position = arg0;
                            // Unrestricted path: the new page starts 600 ms after selection.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    views.get(arg0).startVideo();
                                }
                            }, 600);
                            // Reports the new entry to the list 200 ms later, unless the list
                            // caused this change.
                            if (!isFromVideoList) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //切换视频更改相关上层控件
                                        if (videoListLis != null) {
                                            // The ipcId is reported when present, else the liveId.
                                            String ipcId = mLiveModel.getDatas().get(arg0).getIpcId();
                                            String liveId = mLiveModel.getDatas().get(arg0).getLiveId();
                                            videoListLis.setLiveVideoIndex(!TextUtils.isEmpty(ipcId) ? ipcId : liveId);
                                        }
                                    }
                                }, 200);


                            }
                            isFromVideoList = false;
                        }
                    } else {
                        // No playback while the ad shows; toPlayerVideo starts the page once the
                        // ad ends.
                        views.get(arg0).initVideoPregress();
                        position = arg0;
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
            //默认第一次进入的逻辑
            int liveType = mDatas.get(position).getLiveType();
            // A non-zero default is reached by moving the pager, which fires onPageSelected and
            // starts playback there. During an ad, restricted entries only set changeIndexPlay so
            // toPlayerVideo moves the pager later.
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
                    //直接播放视频
                    if (!isShowAd) {
                        playVideo();
                    }
                } else {
                    playVideo();
                }
            }

            // Lets every page call back onPlayVideo and cameraAuthorityCallBack, which drive the
            // permission request and countdown.
            if (isAstrciAd && liveType != 1 && liveType != 2) {
                reqgisterVideoListener();
            }
        }

    }

    /**
     * 用于深拷贝
     *
     * @param old 拷贝的对象
     * @return 新的对象
     */
    public static Object copy(Object old) {
        Object clazz = null;
        try {
            // 写入字节流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(old);
            // 分配内存，写入原始对象，生成新对象
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 返回生成的新对象
            clazz = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clazz;

    }

    /**
     * 加载广告逻辑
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
     * 请求账号并发
     */
    private void requestPlayNum(int index) {
        if (!isWhiteList && !isPayUser && mDatas != null && mDatas.size() > 0 && mDatas.size() > index
                && mDatas.get(index).getLiveKeys() != null && mDatas.get(index).getLiveKeys().size() > 13) {
            String sn = mDatas.get(index).getLiveKeys().get(13).getKeyValue();
            if (mVideoView != null && isRequestUpdateInter) {//是否需要关闭播放，减少账号并发数
                mVideoView.requestUpdatePlayNum(getContext(), mModel.getStoreId(), sn, true);//18+用户
            }
        }
    }

    /**
     * Needs initView first, since it sets click handlers on the found buttons. The praise model
     * reports results through the callback below.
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
        // Shows the praised icon at start when the store is already praised.
        if (mModel.getStoreId() != null && praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
            imgPrase.setImageResource(R.drawable.live_store_praise_clicked);
        }
    }

    /**
     * Street-view button, shown or hidden by onViewpagerclick and handled in onClick.
     */
    private View imgScreen;
    /**
     * Flipped on each page tap when layType is 2, 5 or 6.
     */
    private boolean isShowWater = false;

    /**
     * Adds the pager, then the inflated detail layout on top. The control buttons are found on
     * this view after that layout is added, so their ids must come from it.
     */
    private void initView() {
        mViewPager = new ZoomViewPager(context, null);
        addView(mViewPager, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        waterView = LayoutInflater.from(context).inflate(R.layout.view_live_detail, null);
        waterView.setVisibility(View.GONE);
        addView(waterView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        imgReturn = findViewById(R.id.btn_return);
        imgReport = findViewById(R.id.img_iv_report);
        imgPrase = (ImageView) findViewById(R.id.img_iv_praise);
        imgChangeScreen = findViewById(R.id.img_full_screen);
        imgAllVideo = findViewById(R.id.img_all_video);
        imgScreen = findViewById(R.id.img_screen);
        // Registers the network receiver once; onViewDestory unregisters it and sets it to null,
        // which lets onViewResume register a new one.
        if (netWorkStateReceiver == null) {
            // 实例化过滤器
            netWorkStateReceiver = new NetWorkStateReceiver();
            IntentFilter filter = new IntentFilter();
            //添加过滤的Action值
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netWorkStateReceiver, filter);
        }


    }

    @Override
    public void onViewCreate() {
        if (views != null) {
            for (int j = 0; j < views.size(); j++) {
                views.get(j).onViewCreate();
            }
        }
    }

    @Override
    public void onViewResume() {
        if (mLiveStoreAdView != null) {
            mLiveStoreAdView.onViewResume();
        }
        if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser) {//非付费用户登录情况，变为付费用户，重新请求视频数据接口
            if (loginState != ILoginService.getIntance().isUserLogin()) {
                //重新请求视频数据
                getLivePlayerList();
            } else {
                //获取当前点位置的视频类型
                if (views != null) {
                    for (int i = 0; i < views.size(); i++) {
                        if (views.get(i).isPlay()) {
                            int liveType = mDatas.get(position).getLiveType();
                            if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
                                //请求帐号鉴权和并发数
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
            for (int j = 0; j < views.size(); j++) {
                views.get(j).onViewResume();
            }
        }
        // Registers the receiver again if a destroy removed it.
        if (netWorkStateReceiver == null) {
            // 实例化过滤器
            netWorkStateReceiver = new NetWorkStateReceiver();
            IntentFilter filter = new IntentFilter();
            //添加过滤的Action值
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
            for (int j = 0; j < views.size(); j++) {
                views.get(j).onViewStop();
            }
        }
    }

    @Override
    public void onViewDestory() {
        if (views != null) {
            for (int j = 0; j < views.size(); j++) {
                views.get(j).onViewDestory();
            }
        }

        if (task != null) {
            task.cancleTask();
        }

        if (netWorkStateReceiver != null) {
            context.unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }

        if (handler != null) {//释放资源-Handler
            handler.removeMessages(1);
            // Setting handler to null makes cameraAuthorityCallBack skip the countdown after
            // destroy.
            handler = null;
        }

        if (mLiveStoreAdView != null && mLiveStoreAdView.getHandler() != null) {
            mLiveStoreAdView.getHandler().removeMessages(1);
        }

        // Sends an empty serial with false to release this user's play count, but only when the
        // last permission reply asked for updates.
        if (mVideoView != null && !isWhiteList && !isPayUser) {
            if (isRequestUpdateInter) {//是否需要关闭播放，减少账号并发数
                //释放视频请求并发数接口，避免多次请求接口导致播放失败
                mVideoView.requestUpdatePlayNum(getContext(), mModel.getStoreId(), "", false);
            }
            //广告退出进程时请求并发用户
            if (SharedPreferencesUtils.init(getContext(), "sp_ad").getAdBoolean("ad_play_enable") && SharedPreferencesUtils.init(getContext(), "sp_ad").getString("local_img_url").length() > 0 && SharedPreferencesUtils.init(getContext(), "sp_ad").getInt("ad_play_time") != 0
                    && mStoreAppid != null && mStoreAppid.length() > 0 && !mStoreAppid.equals("00000000-0000-0000-0000-000000000000")) {
                mVideoView.requestAppConcurrencyNum(getContext(), mStoreAppid);
            }
        }
    }

    /**
     * size is the index of the dot to highlight. The first call with more than one entry builds
     * total dots of 6 dp with 6 dp side margins, 14 dp above the bottom. Later calls clear the dot
     * at position and highlight size, so position must still hold the old page: with 3 entries,
     * position 0 and size 2, dot 0 turns normal and dot 2 turns pressed.
     */
    public void showOval(int size, int total) {
        if (total > 1) {
            if (ovalLayout == null) {
                ovalLayout = new LinearLayout(context);
                RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
     * Delegates to the current page; false when no pages exist yet.
     */
    public boolean screenShot(String imageDir) {
        if (views != null) {
            return views.get(position).screenShot(imageDir);
        } else {
            return false;
        }
    }

    //某个列表点击跳转到该video播放
    @Override
    public void setChangeUrl(LiveStoreVideoModel.Datas data) {
        if (mLiveModel != null) {
            mLiveStoreDatas = data;
            List<LiveStoreVideoModel.Datas> obj = mLiveModel.getDatas();
            for (int i = 0; obj != null && i < obj.size(); i++) {
                if (!TextUtils.isEmpty(data.getIpcId()) && !TextUtils.isEmpty(data.getRegion())) {
                    if (data.getIpcId().equalsIgnoreCase(obj.get(i).getIpcId())) {
                        isFromVideoList = true;
                        mViewPager.setCurrentItem(i);
                        return;
                    }
                } else {
                    if (data.getLiveId().equalsIgnoreCase(obj.get(i).getLiveId())) {
                        isFromVideoList = true;
                        mViewPager.setCurrentItem(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Creates the list on first use; duplicates are kept.
     */
    public void addBindDetail(LiveStoreDetailView obj) {
        if (mDetailModel == null) {
            mDetailModel = new ArrayList<>();
        }
        mDetailModel.add(obj);

    }

    public List<LiveStoreDetailView> getBindDetail() {
        return mDetailModel;
    }

    private boolean isFullScreen = false;

    /**
     * Returns true when the back key was used to leave full screen, false to let the caller handle
     * it.
     */
    public boolean onKeyGoBack() {
        if (isFullScreen) {
            changeFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Stops only the current page; does nothing before pages exist.
     */
    public void stopLiveAndShowPlay() {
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
            // Opens the full video list and leaves full screen first if active.
            LiveStoreVideoListActivity.startVideoListActivity(context, mModel.getStoreName(), mModel.getStoreId(), mModel.getStoreIcon(), 0, 1);
            if (isFullScreen) {
                changeFullScreen();
            }
        } else if (v.getId() == R.id.img_screen) {
            //增加街景逻辑 传递值
            if (mMapScreenView != null) {
                // Sends the current entry to the street-view service; needs mDatas loaded.
                mMapScreenView.sendMapScreen(getContext(), mModel, mDatas.get(position));
            }
        }
    }

    /**
     * Toggles full screen and tells the player callback. Both this view and the pager get height
     * -1 (match parent) in full screen or the 16:9 height otherwise. Praise and report hide in
     * full screen and return shows.
     */
    private void changeFullScreen() {
        Log.e("zhaiyd", "changeFullScreen--" + isFullScreen);
        isFullScreen = !isFullScreen;
        if (mPlayCall != null) {
            mPlayCall.changeFullScreen(isFullScreen);
        }
        ViewGroup.LayoutParams layout = getLayoutParams();
        layout.height = isFullScreen ? firstWidth : firstHeight;
        setLayoutParams(layout);
        ViewGroup.LayoutParams vp = mViewPager.getLayoutParams();
        vp.height = isFullScreen ? firstWidth : firstHeight;
        mViewPager.setLayoutParams(vp);
        imgPrase.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        imgReport.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        imgReturn.setVisibility(!isFullScreen ? View.GONE : View.VISIBLE);

    }

    /**
     * Starts the async list request, keeping the task so onViewDestory can cancel it. A failed
     * request or a response without success changes nothing. Success stores the model, copies
     * offline image, layType and business hours into the store model, then shows either the store
     * image or the video pages.
     */
    protected void getLivePlayerList() {
        HttpUtil.Requst requst = new HttpUtil.Requst(mModel.getStoreId(), mModel.getmStatus());
        task = HttpUtil.getHttpDatas(requst, HttpUtils.getLiveStoreLiveDetail(), new ICallBack<LiveStoreVideoModel>() {

            @Override
            public void success(LiveStoreVideoModel obj) {
                if (obj.getIsSuccess()) {
                    if (mModel != null && !TextUtils.isEmpty(mModel.getStoreId())
                            && mModel.getStoreId().equalsIgnoreCase("33f87fea-3c52-4925-846b-2c030f0c88e9")) {
                        ArrayList<LiveStoreVideoModel.Datas> mDatas = new ArrayList<>();
                        LiveStoreVideoModel.Datas data = new LiveStoreVideoModel.Datas();
                        data.setNeedAuth(false);
                        data.setLayType(2);
                        data.setLiveId("1");
                        data.setLiveType(1);
                        data.setEquipmentTitle("检查1");
                        data.setLiveLine(1);
                        data.setPlayType("3");
                        data.setLiveKeys(null);
                        data.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020043005%2F07650927-a08a-47c6-a124-5a42bc0c4f6f_android_five_0_d5bda21c-5152-45d2-8f52-670f6e010825.mp4");
                        mDatas.add(data);

                        // Each entry is a serialized copy of the previous one, so changing its id,
                        // title and URL leaves the earlier entry as it was.
                        LiveStoreVideoModel.Datas data1 = (LiveStoreVideoModel.Datas) copy(data);
                        data1.setLiveKeys(null);
                        data1.setLiveId("2");
                        data1.setLiveType(1);
                        data1.setEquipmentTitle("检查2");
                        data1.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020050707%2Fcdfcd006-129a-44f0-b3f3-be2cf1b845ff_android_five_0_c01e99a8-1a75-4f61-8295-6a4c54d03d91.mp4");

                        mDatas.add(data1);

                        LiveStoreVideoModel.Datas data2 = (LiveStoreVideoModel.Datas) copy(data1);
                        data2.setLiveKeys(null);
                        data2.setLiveId("3");
                        data2.setLiveType(1);
                        data2.setEquipmentTitle("检查3");
                        data2.setVideoUrl("https://fileserver.example/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d%2F2020050808%2Feaa2bd58-ec3d-4222-9bcd-2cf437be179a_58f4b8dd-ba7b-45fa-8504-820b9313bf6a.mp4");
                        mDatas.add(data2);
                        obj.setDatas(mDatas);
                    }

                    mLiveModel = obj;
                    mModel.setLiveOfflineImage(obj.getLiveOfflineImage());
                    mModel.setLayType(obj.getLayType());
                    //营业时间取后端的
                    if (!TextUtils.isEmpty(obj.getBusinessHours())) {
                        mModel.setBusinessHours(obj.getBusinessHours());
                    }
                    // A null or empty list shows the store image instead of pages.
                    if (obj.getDatas() == null || obj.getDatas() != null && obj.getDatas().size() <= 0) {
                        addClaimImageView(mModel.getStoreIcon());
                    } else {
                        // Keeps an existing store icon and only fills it from the response when
                        // empty.
                        if (TextUtils.isEmpty(mModel.getStoreIcon())) {
                            mModel.setStoreIcon(obj.getStoreIcon());
                        }
                        refreshData();
                        setBackground(null);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }

        }, LiveStoreVideoModel.class);
    }

    private ILivePlayerViewNewCallback mPlayCall;

    /**
     * Shows the store image in place of videos. While an ad shows, the image is inserted below the
     * last child, the ad view, so the ad stays on top; with no children nothing is added. An empty
     * URL loads the error drawable. Otherwise loading happens only on API 17 or later and while
     * the Activity is not destroyed.
     */
    public void addClaimImageView(String url) {
        setBackground(null);
        View v = LayoutInflater.from(context).inflate(R.layout.livestore_simpleimageview, null);
        ImageView image = (ImageView) v.findViewById(R.id.store_img);
        TextView textTips = (TextView) v.findViewById(R.id.text_laytype_name);
        textTips.setVisibility(View.GONE);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if (isShowAd) {
            if (getChildCount() > 0) {
                addView(v, getChildCount() - 1);
            }
        } else {
            addView(v);
        }

        if (TextUtils.isEmpty(url)) {
            JHImageLoader.with(context).url(R.drawable.live_store_error).into(image);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Activity 未销毁时才加载图片
                if (!((Activity) context).isDestroyed()) {
                    JHImageLoader.with(context).placeHolder(R.drawable.live_store_error).url(url).into(image);
                }
            }
        }
    }

    /**
     * Reacts to connectivity broadcasts: when Wi-Fi is disconnected and mobile data is connected,
     * the current playing page stops and a mobile-data dialog opens. This is skipped when the
     * storedetail preference isShut4g is true.
     */
    public class NetWorkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("网络状态发生变化");
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // WiFi 断开、移动网络连接时提示
            if (wifiNetworkInfo != null && !wifiNetworkInfo.isConnected() && dataNetworkInfo != null && dataNetworkInfo.isConnected()) {
                if (storeDetailPrefs == null) {
                    storeDetailPrefs = getContext().getSharedPreferences(
                            "storedetail", Context.MODE_PRIVATE);
                }
                boolean isShut4g = storeDetailPrefs.getBoolean("isShut4g", false);
                // Checks the page count first so a change before pages exist, or a stale position,
                // is ignored.
                if (!isShut4g && views != null && views.size() > position && views.get(position).getVideoIsPlaying()) {
                    views.get(position).stopLiveAndShowPlay();
                    Toast.makeText(getContext(), views.get(position).getBroadCastFlag() + "---" + position, Toast.LENGTH_SHORT).show();
                    DialogSingleView.getInstance(context, views.get(position).getBroadCastFlag() + "").show4Gdialog();
                }
            }
        }
    }

    /**
     * True when the store's shop app id, trimmed, equals the running app's id ignoring case; an
     * empty shop app id gives false.
     */
    public boolean getIsShop() {
        if (TextUtils.isEmpty(mModel.getShopAppId())) {
            return false;
        }
        return mModel.getShopAppId().trim().equalsIgnoreCase(AppSystem.getInstance().getAppId());
    }

    private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;

    /**
     * With the supervise implementation available, it needs network and login, prepares a
     * screenshot path, and opens its report activity with request code 273. Without it, report
     * contact info is fetched and shown in a dialog. A failed fetch does nothing.
     */
    public void goToReport() {
        ISuperviseInterfacce superviseInte = (ISuperviseInterfacce) ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS,
                "ISuperviseInterfacce", null);

        if (superviseInte != null) {
            if (!NetStatus.hasNet(context)) {
                BaseToastV.getInstance(context).showToastShort("无网络连接，请检查网络！");
                return;
            }
            if (!ILoginService.getIntance().isUserLogin()) {
                Intent startLoginIntent = new Intent(context, LoginActivity.class);
                context.startActivity(startLoginIntent);
                return;
            }
            // Stays empty when external storage is not mounted, and the empty path is passed on.
            String imageDir = "";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //在SD卡上创建文件夹需要权限：android.permission.WRITE_EXTERNAL_STORAGE
                //创建jhDirectBoss文件夹，存放截图
                imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhDirectBoss/";
                File file = new File(imageDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                // Fixed file name such as <external storage>/jhDirectBoss/direct.jpg; the old file
                // is deleted so a new screenshot can take its place.
                imageDir += "direct" + ".jpg";
                File jpgfile = new File(imageDir);
                if (jpgfile.exists()) {
                    jpgfile.delete();
                }
            }
            if (dirctBoss != null) {
                dirctBoss.onDirectClick(imageDir);
            }
            superviseInte.startDirectBossActivity(context, 273, mModel.getAppId(), mModel.getStoreId(),
                    mModel.getShopAppId(), mModel.getLatitude(), mModel.getLongitude(), imageDir);
        } else {
            HttpUtil.getHttpDatas(new HttpUtil.RequstJuBao(mModel.getShopAppId()), HttpUtils.getLiveStoreReportInfo(), new ICallBack<ResLiveStoreReport>() {

                @Override
                public void success(ResLiveStoreReport obj) {
                    if (obj.getIsSuccess()) {
                        DataCollectManager.collectData("0x0022", "0x0052", null);
                        // The dialog opens only when both the info text and the phone number are
                        // non-empty; otherwise a no-info toast is shown.
                        boolean flag = !TextUtils.isEmpty(obj.getReportInfo()) && !TextUtils.isEmpty(obj.getReportTel());
                        if (flag) {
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
     * Logs one of two events by the current praise state, then toggles the praise; the result
     * arrives in praiseSuccessed or praiseFailed from initEvent.
     */
    public void goToPraise() {
        if (praiseModel.checkStoreIsPraise(mModel.getStoreId())) {
            DataCollectManager.collectData("0x0022", "0x0049", null);
        } else {
            DataCollectManager.collectData("0x0022", "0x0048", null);
        }
        praiseModel.liveStorePraise(mModel.getStoreId());
    }

    @Override
    public void onAdLoadFinish() {
        if (mLiveStoreAdView != null) {
            mLiveStoreAdView.setVisibility(GONE);
        }
        if (getmTitle() != null) {
            getmTitle().setVisibility(VISIBLE);
        }
    }

    @Override
    public void toPlayerVideo() {
        isShowAd = false;
        if (changeIndexPlay) {
            mViewPager.setCurrentItem(position);
            changeIndexPlay = false;
        } else {
            if (mDatas != null && position < mDatas.size() && position >= 0) {
                int liveType = mDatas.get(position).getLiveType();
                if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
                    //请求帐号鉴权和并发数
                    requestNwToplayVideo(position);
                } else {
                    playVideo();
                }
            }
        }
    }

    /**
     * Shows store name, info and phone; the call button dials the number and cancel only closes.
     */
    private void showNormalDialog(final String tel, String info) {
        final CommonDialogBuilder normalDialog = new CommonDialogBuilder(getContext());
        normalDialog.setMessage("举报餐厅：" + mModel.getStoreName() + "\n" + info + "\n" + tel);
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
    public void onPlayVideo(int index) {
        if (index == -1) {
            index = position;
        }
        if (mDatas != null && index < mDatas.size() && index >= 0) {
            //切换视频逻辑
            int liveType = mDatas.get(index).getLiveType();
            if (isAstrciAd && mVideoView != null && !isWhiteList && !isPayUser && liveType != 1 && liveType != 2 && liveType != 100) {
                //请求帐号鉴权和并发数
                requestNwToplayVideo(position);
            } else {
                playVideo();
            }
        }
    }

    /**
     * 请求视频接口，播放
     */
    private void requestNwToplayVideo(final int index) {
        String sn = "";
        if (mVideoView != null) {
            if (mDatas != null && mDatas.size() > index && mDatas.get(index).getLiveKeys() != null) {
                LiveStoreVideoModel.Datas datas = mDatas.get(index);
                List<ResLiveKeysDto> dto;
                dto = mDatas.get(index).getLiveKeys();
                for (ResLiveKeysDto keys : dto) {
                    // Keys are ignored when the entry's layType is 2. If both serial keys are
                    // present, the one appearing later in the list wins. sn stays empty when none
                    // match.
                    if (datas != null && datas.getLayType() != 2 && keys.getKeyName().equalsIgnoreCase("p2p_serialnumber")) {
                        sn = keys.getKeyValue();
                        continue;
                    }
                    if (datas != null && datas.getLayType() != 2 && keys.getKeyName().equalsIgnoreCase("ezive_serial")) {
                        sn = keys.getKeyValue();
                    }
                }
            }
            // 0 on the first request of this view's life, 1 for every later one.
            int type;
            if (isFirstLoad) {
                type = 0;
            } else {
                type = 1;
            }
            mVideoView.requestVideoPlay(getContext(), mModel.getStoreId(), sn, type, new IVideoView.VideoPlayInterface() {
                @Override
                public void videoPlayCallback(String storeAppid, boolean canPlay, boolean isLimitPlay, boolean isUpdate, int videoDur) {//判断是否可以播放 是相应的逻辑
                    // The reply values are saved before the allowed check, so the countdown,
                    // play-count reporting and destroy cleanup use them even when playback is
                    // denied.
                    mStoreAppid = storeAppid;
                    isFirstLoad = false;
                    isRequestUpdateInter = isUpdate;
                    playCountTime = videoDur;
                    if (canPlay) {//可以播放

                        // Tells cameraAuthorityCallBack whether to run the countdown for this
                        // start.
                        mIsLimitPlay = isLimitPlay;
                        //直接播放视频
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
                                    //切换视频更改相关上层控件
                                    if (videoListLis != null) {
                                        videoListLis.setLiveVideoIndex(!TextUtils.isEmpty(mLiveModel.getDatas().get(index).getIpcId()) ? mLiveModel.getDatas().get(index).getIpcId() : mLiveModel.getDatas().get(index).getLiveId());
                                    }
                                }
                            }, 200);
                        }
                        isFromVideoList = false;

                    } else {//不可以播放 展示UI逻辑
                        views.get(position).stopVideo();
                        position = index;
                        if (mLiveStoreAdView != null) {
                            mLiveStoreAdView.setVisibility(View.VISIBLE);
                        }
                        views.get(position).hidePlayButton();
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
        if (isAuthority) {
            if (mIsLimitPlay && handler != null) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);//每一秒回调一次
            }
            requestPlayNum(position);//账号并发逻辑
        }
    }

    /**
     * Expects views built; sets this view as both callbacks on every page.
     */
    private void reqgisterVideoListener() {
        for (int i = 0; i < views.size(); i++) {
            HorizontalVideoView horizontalVideoView = views.get(i);
            if (horizontalVideoView != null) {
                horizontalVideoView.setPlayVideo(this);
                horizontalVideoView.setmCameraAuthorityCallBack(this);
            }
        }
    }

    private View waterView;
    /**
     * Only layTypes 2, 5 and 6 react to taps; 5 and 6 also hide the full screen and all-video
     * buttons. The street-view button shows only when the toggle is on and street-view permission
     * was granted.
     */
    private View.OnClickListener onViewpagerclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mModel.getLayType() == 2 || mModel.getLayType() == 5 || mModel.getLayType() == 6) {
                if (mModel.getLayType() == 5 || mModel.getLayType() == 6) {
                    imgChangeScreen.setVisibility(View.GONE);
                    imgAllVideo.setVisibility(GONE);
                }
                isShowWater = !isShowWater;
                if (isShowWater && isMapScreenAuthority) {
                    imgScreen.setVisibility(View.VISIBLE);
                } else {
                    imgScreen.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Both ends are inclusive to the minute. For 20:00-00:00 at 23:30, endH becomes 24 and 23 lies
     * in 20..24 and equals neither end, so true. For 00:01-06:00 at 00:00, startH is 0 so endH
     * stays 6, but curH equals startH and 0 < 1, so false.
     */
    private boolean checkHourMinute(int curH, int curM, int startH, int startM, int endH, int endM) {
        // An end hour of 0 after a later start hour means midnight at the end of the same day.
        if (endH == 0 && startH > 0) {
            endH = 24;
        }
        return (curH >= startH && curH <= endH) && (curH != startH || curM >= startM) && (curH != endH || curM <= endM);
    }

    /**
     * Checks the device's local time against comma-separated HH:mm-HH:mm ranges and returns true
     * at the first match. Ranges without exactly one dash are skipped. A part without a colon or
     * with a non-number throws, which is printed, ends the loop and returns false.
     */
    public boolean checkBusinessTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        // 格式示例：00:01-06:00,08:00-12:00,14:00-18:00,20:00-00:00
        Calendar rightNow = Calendar.getInstance();
        int curH = rightNow.get(Calendar.HOUR_OF_DAY);
        int curM = rightNow.get(Calendar.MINUTE);
        try {
            String[] times = null;
            if (time.contains(",")) {
                times = time.trim().split(",");
            } else {
                times = new String[]{time.trim()};
            }
            for (int i = 0; i < times.length; i++) {
                String[] range = times[i].split("-");
                if (range.length == 2) {
                     String[] start = range[0].trim().split(":");
                     String[] end = range[1].trim().split(":");
                    if (checkHourMinute(curH, curM, Integer.valueOf(start[0].trim()), Integer.valueOf(start[1].trim()), Integer.valueOf(end[0].trim()), Integer.valueOf(end[1].trim()))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void mapScreenAuthority(boolean isAuthority) {
        isMapScreenAuthority = isAuthority;
    }

}
