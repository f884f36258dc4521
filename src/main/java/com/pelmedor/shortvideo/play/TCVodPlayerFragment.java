/*
 * Plays short videos in a vertically swiped pager, where each page owns its own TXVodPlayer
 * supplied by VideoPageAdapter and the fragment keeps references to the current page's player,
 * progress bar, cover and cloud view. Those references are swapped by saveCurrentPageData whenever
 * a page settles. The list comes either from the fragment arguments (pageStatus 1) or from
 * VodPlayerPresenter: the location lookup calls back locationCallBack, which requests a page, and
 * requestVodVideoSuccess then replaces the list or appends new items that exitIds has not seen.
 * Like, comment and share requests return through requestVideoOptionsSuccess, which updates
 * counters and posts VideoPriseBean events on EventControler. Lifecycle and hidden-state callbacks
 * pause and resume the current player, and a Timer drives its progress bar.
 */
package com.pelmedor.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LogoutReAnonymousLoginEvent;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.integralinterface.contants.AddIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IShareResult;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.pelmedor.shortvideo.R;
import com.pelmedor.shortvideo.adapter.VideoPageAdapter;
import com.pelmedor.shortvideo.adapter.VideoPageAdapter.PlayerInfo;
import com.pelmedor.shortvideo.event.RefreshPriseEvent;
import com.pelmedor.shortvideo.event.VideoListEvent;
import com.pelmedor.shortvideo.login.TCUserMgr;
import com.pelmedor.shortvideo.mainui.TCMainActivity;
import com.pelmedor.shortvideo.network.callback.IVodVideoCallback;
import com.pelmedor.shortvideo.network.callback.PlayCountCallback;
import com.pelmedor.shortvideo.network.result.CommentsResult;
import com.pelmedor.shortvideo.network.result.PlayCountResponse;
import com.pelmedor.shortvideo.network.result.VideoOptionsResult;
import com.pelmedor.shortvideo.presenter.PlayCountPresenter;
import com.pelmedor.shortvideo.presenter.VodPlayerPresenter;
import com.pelmedor.shortvideo.utils.PraiseUtils;
import com.pelmedor.shortvideo.utils.ShareReflectionUtil;
import com.pelmedor.shortvideo.videorecord.PlayVideoProgressView;
import com.pelmedor.shortvideo.videorecord.TCVideoRecordActivity;
import com.pelmedor.shortvideo.views.CommentViewDialog;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.videopublish.VideoPriseBean;
import com.pelmedor.shortvideo.network.result.VodVideoResult;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXUGCBase;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 功能描述：短视频播放页面Fragment<br>
 */


public class TCVodPlayerFragment extends TCCheckVisibleFragment implements ITXVodPlayListener, View.OnClickListener, IVodVideoCallback, VideoPageAdapter.OnVideoListener, SwipeRefreshLayout.OnRefreshListener, IOnStateViewRefresh, PlayVideoProgressView.OnPlayVideoProgressListener, PlayCountCallback {

    private static final String TAG                 = "TCVodPlayerActivity";
    /**
     * Page number sent with each list request. It starts at 1, is set to 0 when the arguments
     * carry a list, is reset to 1 by onRefresh, is incremented when the last item is reached, and
     * is decremented after an empty load-more past page 1.
     */
    private              int    mCurrentPage        = 1;
    /**
     * Read by requestVodVideoSuccess and requestVodVideoFail to choose between replacing and
     * appending. onRefresh sets 1 and onPageSelected sets 2. The initial 1 makes the first
     * response after locationCallBack replace the list.
     */
    private              int    refreshBehavior     = 1; //列表的刷新行为-----1-->直接刷新,2-->上拉加载
    /**
     * Root view inflated in onCreateView. initViews finds every child view through it, so
     * inflation must come first.
     */
    private              View   v;
    private ImageView                          temCover;
    /**
     * Progress bar of the current page, set together with mTXVodPlayer in saveCurrentPageData. It
     * stays null until a page has been bound.
     */
    private PlayVideoProgressView mVideoProgress;
    /**
     * Flag reported by the adapter through isStopVideo(). While it is true, onResume leaves the
     * current player paused.
     */
    private boolean                                  isStopVideo    = false;
    /**
     * Set to false when a load-more returns nothing and back to true when one returns items. While
     * it is false, settling on the last item shows the last-video toast.
     */
    private boolean                                  isLoadMoreData = true;
    /**
     * Holds the fileids already in mTCLiveInfoList. Appended pages drop any item whose fileid is
     * in this set, so overlapping pages add no duplicate videos. It is seeded from the argument
     * list and cleared on a replacing refresh.
     */
    private Set<String>                              exitIds        = new HashSet<>();
    private VerticalViewPager      mVerticalViewPager;           //实现上下滑动的viewPager
    /**
     * Replaced by a new Timer on every startTimer call, which happens on each onResume, and
     * cancelled in onPause.
     */
    private Timer                  timer;                        //滚动条滚动的改变的定时器

    /**
     * The adapter holds this same list object. Code therefore clears and refills it in place and
     * then calls notifyDataSetChanged, and never assigns a new list.
     */
    private ArrayList<TCVideoInfo> mTCLiveInfoList;              //存储的数据源
    /**
     * Index of the current item. toPraiseVideo, toComment and toShare also set it to the acted-on
     * position, because the asynchronous handlers for like, comment and share results read and
     * update the item at this index.
     */
    private int                    mCurrentPosition;
    /**
     * Starts as the cloud view in the fragment layout. transformPage replaces it with the one
     * inside the page that settles at offset 0.
     */
    private TXCloudVideoView       mTXCloudVideoView;            //播放器Cloudview
    private VideoPageAdapter       mPagerAdapter;                // 批量播放器视图适配器
    /**
     * Set to 0 in initDatas, and initPlayerSDK moves the pager to it.
     */
    private int                    mInitTCLiveInfoPosition;      //开始加载的位置
    /**
     * Player of the current page only. onPlayEvent compares the sending player with it, because
     * offscreen pages kept by the pager also have live players that raise events.
     */
    private TXVodPlayer            mTXVodPlayer;                 //腾讯云播放器管理类
    /**
     * Counts onHiddenChanged calls. The first two calls only record the hidden flag, and later
     * calls also pause or resume.
     */
    private int                    exeOnHiddenChangedNum = 0;
    /**
     * Created once in initPhoneListener. saveCurrentPageData re-points its weak player reference
     * at each new current player, and onDestroy unregisters it with LISTEN_NONE.
     */
    private PhoneStateListener     mPhoneListener        = null;
    private ImageView              mIvCover;                     // 点击列表，单个视频承载初始封面的地方
    private CommentViewDialog      commentViewDialog;            //实现底部评论的弹出界面
    private String                 mActivityId;                  //活动的id
    private LinearLayout           empty;                        //数据为空显示视图
    private ProgressDialog         mProgressDialog;              //点击列表进入视频播放的进度条
    /**
     * Time of the last share counted as a forward. Share successes within 1500 ms of it send no
     * new request.
     */
    private long                   mLastShareVideo;              //防止用户重复点击分享视频，造成重复加分
    private VodPlayerPresenter     presenter;
    /**
     * Read from the arguments. When true, swipe-to-refresh stays disabled, both entry buttons are
     * hidden, the last-video toast is suppressed, and locationCallBack skips the list request.
     */
    private  boolean               isSinglePlay;
    ///////////分享界面///////////////
    private IshareView    shareView;                       //分享的自定义View
    private IShareDialog  shareDialog;                     //分享的dialog
    //////////////////////////////////////
    private SwipeRefreshLayout  refresh;                            //下拉刷新上拉加载的实现
    private ImageView           ivFirstPlaceHolder;                 //第一个占位图
    /**
     * State view that shows the no-data and no-network states. Its retry callbacks reach
     * refreshForNoData and refreshForNoNetWork.
     */
    private PbStateView         placeHolder;
    // 最后一次提示已是最后一条视频的时间戳
    private long mLastClickPubTS;
    /**
     * A non-empty store id makes onViewCreated show the recording entry and hide the list entry.
     * The id is sent with every list request and passed to the recording screen.
     */
    private String              mStoreId;
    private String mStoreName;
    // 暂停聚合视频播放的时间
    private long mLastStopVideo;

    // 页面状态，为1时直接展示传入的视频列表
    private int mPageStatus;
    /**
     * Reports a play of the current video. Success returns in requestPlayCountSuccess, which posts
     * a sync event.
     */
    private PlayCountPresenter playCountpresenter;
    /**
     * Opens TCMainActivity with the current list when clicked. Hidden for single play, for
     * pageStatus 1 and when a store id is present.
     */
    private FrameLayout flVideoList;
    /**
     * Opens video recording after a login check and a camera and microphone permission request.
     * Made visible only when a store id is present.
     */
    private FrameLayout flPublicVideo;

    /**
     * Creates a fragment with no arguments, so isFromActivity does nothing and the list loads only
     * through locationCallBack.
     */
    public static TCVodPlayerFragment getInstance() {
        return new TCVodPlayerFragment();
    }

    /**
     * @Title: getInstance
     * @Description: 获取当前fragment实例
     * @param: @param mTCLiveInfoList
     * @param: @param index 当前滚动到的item
     * @param: @param pageStatus 页面状态，为1时直接展示传入的视频列表
     * @param: @param activityId 活动Id
     * @param: @param storeId 门店id
     * @param: isSinglePlay 是否时单个视频播放
     * @param: @return
     * @return: TCVodPlayerFragment
     */
    public static TCVodPlayerFragment getInstance(ArrayList<TCVideoInfo> mTCLiveInfoList, int index, int pageStatus, String activityId, String storeId, String storeName, boolean isSinglePlay) {
        // Stores every parameter under the keys that isFromActivity reads back. pageStatus 1 makes
        // the given list show at once instead of being requested.
        TCVodPlayerFragment tcVodPlayerFragment = new TCVodPlayerFragment();
        Bundle b = new Bundle();
        b.putInt("pageStatus", pageStatus);
        b.putInt("index", index);
        b.putParcelableArrayList("tCLiveInfoList", mTCLiveInfoList);
        b.putString("activity_id", activityId);
        b.putString("store_id", storeId);
        b.putString("store_name", storeName);
        b.putBoolean("isSinglePlay", isSinglePlay);
        tcVodPlayerFragment.setArguments(b);
        return tcVodPlayerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, then sets up data, views, the pager position and the phone
        // listener, and reads the arguments last.
        v = inflater.inflate(R.layout.fragment_player, container, false);
        // 注册订阅者，用户点赞事件的接收
        EventControler.getDefault().register(this);
        //获取加载进度框
        mProgressDialog = ProgressDialogUtils.getDialog(getContext(), getString(R.string.common_loading));
        // Dismissed by isFromActivity when arguments exist. Otherwise it stays up until
        // requestVodVideoSuccess or requestVodVideoFail runs.
        mProgressDialog.show();
        // initDatas creates the list before initViews hands it to the adapter. initPlayerSDK and
        // isFromActivity both use views that initViews looks up, so they must follow it. initDatas
        // also starts the location request, and its callback reads isSinglePlay and mPageStatus,
        // which only isFromActivity sets.
        initDatas();
        initViews();
        initPlayerSDK();
        initPhoneListener();
        //延时500毫秒后再读取传入参数
        try {
            // Blocks the thread running onCreateView for the full 500 ms before the arguments are
            // read.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        isFromActivity();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so isSinglePlay and mStoreId already hold argument values. The
        // store-id check comes second and wins: with both set, the recording entry ends up
        // visible.
        if(isSinglePlay) {
            flVideoList.setVisibility(View.GONE);
            flPublicVideo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mStoreId)) {
            flVideoList.setVisibility(View.GONE);
            flPublicVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 功能描述：读取传入的参数，判断是否从活动页面跳转过来<br>
     */
    private void isFromActivity() {
        // A non-empty argument list sets mCurrentPage to 0 and seeds exitIds. The first load-more
        // then requests page 1 and drops the videos already passed in.
        Bundle b = getArguments();
        if (b != null) {
            mStoreId = b.getString("store_id");
            mStoreName = b.getString("store_name");
            mActivityId = b.getString("activity_id");
            mCurrentPosition = b.getInt("index", 0);
            mCurrentPosition = mCurrentPosition;
            List<TCVideoInfo> datas = b.getParcelableArrayList("tCLiveInfoList");
            if (datas != null && datas.size() > 0) {
                mCurrentPage = 0;
                for (int i = 0; i < datas.size(); i++) {
                    exitIds.add(datas.get(i).fileid);
                }
            }
            mPageStatus = b.getInt("pageStatus", 0);
            isSinglePlay = b.getBoolean("isSinglePlay",false);
            if(isSinglePlay) {
                // Turns off swipe-to-refresh at once, and onPageSelected keeps it off on every
                // later page.
                refresh.setEnabled(false);
            }
            // The event is built even when datas is null. Only pageStatus 1 feeds it to
            // onEventMainThread, which replaces the list and jumps to mCurrentPosition.
            VideoListEvent videoListEvent = new VideoListEvent(true, datas, mCurrentPosition);
            if (mPageStatus == 1) {
                flPublicVideo.setVisibility(View.GONE);
                flVideoList.setVisibility(View.GONE);
                ivFirstPlaceHolder.setVisibility(View.GONE);
                onEventMainThread(videoListEvent);
            }
            // Dismissed whenever arguments exist, including when no list was passed and a request
            // is still pending.
            mProgressDialog.dismiss();
        }
    }

    /**
     * 功能描述：电话状态监听<br>
     */
    private void initPhoneListener() {
        // mTXVodPlayer may still be null here. saveCurrentPageData replaces the listener's weak
        // reference with each new current player.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        }
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_CALL_STATE delivers onCallStateChanged, which mutes the player during ringing and
        // calls.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 功能描述：初始化数据<br>
     */
    private void initDatas() {
        // Keeps an existing list when the view is created again, so the data and the object the
        // adapter receives stay the same.
        if (mTCLiveInfoList == null) {
            mTCLiveInfoList = new ArrayList<>();
        }
        mInitTCLiveInfoPosition = 0;
        // Both presenters report back to this fragment, through IVodVideoCallback and
        // PlayCountCallback.
        presenter = new VodPlayerPresenter(getContext(), this);
        playCountpresenter = new PlayCountPresenter(getContext(), this);
        // In the normal (non-argument) case, the first list request is sent from locationCallBack
        // after this lookup finishes.
        presenter.requestLocation();
        TXUGCBase.getInstance().getLicenceInfo(getContext());
    }

    /**
     * 功能描述：初始化控件<br>
     */
    private void initViews() {
        ivFirstPlaceHolder = (ImageView) v.findViewById(R.id.player_iv_cover);
        flVideoList = (FrameLayout) v.findViewById(R.id.fl_video_list);
        flPublicVideo = (FrameLayout) v.findViewById(R.id.fl_public_video);
        empty = (LinearLayout) v.findViewById(R.id.patrol_list_empty);
        mTXCloudVideoView = (TXCloudVideoView) v.findViewById(R.id.player_cloud_view);
        refresh = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        placeHolder = (PbStateView) v.findViewById(R.id.place_view);
        refresh.setOnRefreshListener(this);
        flVideoList.setOnClickListener(this);
        flPublicVideo.setOnClickListener(this);
        // Retry taps on the no-data or no-network state end in onRefresh.
        placeHolder.setOnStateViewRefresh(this);
        //内容显示区域
        mVerticalViewPager = (VerticalViewPager) v.findViewById(R.id.vertical_view_pager);
        //评论底部弹出界面
        commentViewDialog = CommentViewDialog.getInstance(getContext());

        // Keeps up to two pages on each side alive, each with its own player. This is why
        // onPlayEvent filters events by player identity.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //下拉刷新只在第一条视频时响应
                if(isSinglePlay) {
                    refresh.setEnabled(false);
                }else {
                    // For example, position 0 enables swipe-to-refresh and position 3 disables it,
                    // so a downward swipe on later pages scrolls the pager instead of refreshing.
                    if (position >= 1) {
                        refresh.setEnabled(false);
                    } else {
                        refresh.setEnabled(true);
                    }
                }

                mCurrentPosition = position;
                Log.e("wlj","---onPageSelectP:"+mCurrentPosition);
                TXLog.i(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + String.valueOf(mTXVodPlayer));
                // mTXVodPlayer still refers to the player last bound by saveCurrentPageData. It is
                // rewound to 0 and paused, and its bar is reset before another page's player takes
                // over.
                if (mTXVodPlayer != null) {
                    mVideoProgress.setProgress(0);
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Load-more trigger. With 20 items, position 19 gives (19 + 1) % 20 == 0, so page
                // mCurrentPage + 1 is requested at size 20. After 20 more are appended, position
                // 39 triggers the next request. With a single item, every selection triggers one.
                if ((position + 1) % mTCLiveInfoList.size() == 0) {
                    // 滑动播放最后一条时再去加载更多
                    refreshBehavior = 2;
                    mCurrentPage = mCurrentPage + 1;
                    //请求后台最新的列表视频数据

                    presenter.requestVieoList(mCurrentPage, 20, mActivityId, "", mStoreId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // transformPage runs for every visible page on each scroll step. Offset 0 marks
                // the page that has settled in the centre, and it can match more than once for the
                // same page.
                if (position == 0) {
                    //重置当前页面的mTXCloudVideoView
                    ViewGroup viewGroup = (ViewGroup) page;
                    // Takes this page's own cloud view, then binds its player, progress bar and
                    // cover through saveCurrentPageData.
                    mTXCloudVideoView = (TXCloudVideoView) viewGroup.findViewById(R.id.player_cloud_view);
                    saveCurrentPageData(mCurrentPosition);
                    //下拉和上拉都不停提示
                    if ((mCurrentPosition + 1) % mTCLiveInfoList.size() == 0) {  // 滑到最后一条
                        //提示
                        if (!isLoadMoreData && !isSinglePlay && System.currentTimeMillis() - mLastClickPubTS > 2000) {
                            // Updating the timestamp limits the repeated offset-0 calls to one
                            // toast per 2000 ms.
                            mLastClickPubTS = System.currentTimeMillis();
                            BaseToastV.getInstance(getContext()).showToastShort(getString(R.string.sv_last_demo));
                        }
                    } else if (mCurrentPosition + 1 == mTCLiveInfoList.size()) {  // 下拉到最后一条
                        if (System.currentTimeMillis() - mLastClickPubTS > 2000) {
                            //提示
                            mLastClickPubTS = System.currentTimeMillis();
                            if(!isSinglePlay) {
                                BaseToastV.getInstance(getContext()).showToastShort(getString(R.string.sv_last_demo));
                            }
                        }
                    }
                }
            }
        });

        //页面滑动时候，保存当前页面信息的处理说明。
        mPagerAdapter = new VideoPageAdapter(getContext(), mTCLiveInfoList, this, this);
        // The fragment is passed as both adapter listeners. Like, comment, share, pause and
        // progress callbacks come back to its methods.
        mVerticalViewPager.setAdapter(mPagerAdapter);


    }

    /**
     * 功能描述: 视频列表数据更新的时候<br>
     */
    public void onEventMainThread(VideoListEvent videoListEvent) {

        // Only successful events are applied. The list is replaced in place, the pager jumps to
        // the event's position, and that page's player is bound at once rather than waiting for
        // transformPage.
        if (videoListEvent.ismSuccess()) {
            placeHolder.hideAllView();
            mTCLiveInfoList.clear();
            mTCLiveInfoList.addAll(videoListEvent.getmVideoList());
            mPagerAdapter.notifyDataSetChanged();
            mVerticalViewPager.setCurrentItem(videoListEvent.getmPosition());
            saveCurrentPageData(videoListEvent.getmPosition());
        }
    }

    /**
     * 功能描述：保存当前页面的播放器信息<br>
     * 参数说明：设置当前播放器的信息<br>
     */
    private void saveCurrentPageData(int position) {

        // 先去拿到当前页面的信息 --前提条件页面滑动的时候会将对应的View触发出来。
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(position);
        // When the adapter has no PlayerInfo for the position, nothing is rebound and the previous
        // page's references stay current.
        if (playerInfo != null) {
            playerInfo.txVodPlayer.resume();

            mIvCover = playerInfo.ivPlaceHolder;

            mTXVodPlayer = playerInfo.txVodPlayer;
            ((TXPhoneStateListener) mPhoneListener).mPlayer = new WeakReference<>(mTXVodPlayer);
            mVideoProgress = playerInfo.mVideoProgress;
            mVideoProgress.setOnPlayVideoProgressListener(this);
            playerInfo.ivPlayBtn.setVisibility(View.GONE);
            // The duration can still be 0 before playback is prepared. The timer fills the maximum
            // in later when it reads 0.
            mVideoProgress.setMaxDuration(mTXVodPlayer.getDuration());
            mVideoProgress.setProgress(0);
        }
    }

    public void checkToPause() {
        // isHiddenFragment is inherited from TCCheckVisibleFragment and is also set in
        // onHiddenChanged.
        if (isHiddenFragment) {
            TXLog.i(TAG, "onPause----checkToPause, event I FRAME, player = ");
            onPause();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (isHiddenFragment) {
            TXLog.i(TAG, "onPause----onVisibilityChanged, event I FRAME, player = ");
            onPause();
        }
    }

    private void initPlayerSDK() {
        // Only moves the pager to position 0 and sets up no player, because the list is usually
        // empty at this point.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    /**
     * 功能描述：恢复播放<br>
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing resumes while the fragment is hidden, and isStopVideo keeps a user-paused video
        // paused. The timer restarts in every case because onPause cancelled it.
        if (!isHiddenFragment && mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }

        if (!isHiddenFragment && mTXVodPlayer != null && !isStopVideo)
            mTXVodPlayer.resume();
        //启动播放定时器
        startTimer();
    }

    @Override
    public void onPause() {
        // Besides the system lifecycle, this is called directly when the fragment is hidden, when
        // a list comes back empty or fails, and from onPlayEvent.
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startTimer creates a new
            // one.
            timer.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        isHiddenFragment = hidden;

        exeOnHiddenChangedNum++;

        // For example, calls 1 and 2 only record the flag. From call 3 on, a hidden fragment
        // pauses and a shown one resumes.
        if (exeOnHiddenChangedNum > 2) {
            if (hidden)
                onPause();
            else
                onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPagerAdapter.onDestroy();
        // Stops the player of the current page and clears its last frame. The adapter's own
        // cleanup runs just before.
        stopPlay(true);
        mTXVodPlayer = null;
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE stops the call-state callbacks that started in initPhoneListener.
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
        EventControler.getDefault().unregister(this);
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == 2006) {
            // Resumes the current player, which need not be the player that sent this event.
            restartPlay();
        } else if (event == 2003) {

            // Marks the sender's page as begun even when it is not the current page, so a later
            // 2004 event there can clear its cover.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null)
                playerInfo.isBegin = true;

            // The I FRAME handling (hide cover, pause if hidden) applies only to the current
            // page's player.
            if (mTXVodPlayer == player) {

                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                if (mIvCover != null) {
                    mIvCover.setVisibility(View.GONE);
                }

                if (isHiddenFragment) {
                    onPause();
                }

                if (playerInfo.pos == 0 && temCover != null) {
                    temCover.setVisibility(View.GONE);
                }
            }
        } else if (event == 2013) {
            //只处理当前页面的播放器
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                // The prepared event resumes playback only for the current page, which leaves
                // preloaded offscreen players idle.
                mTXVodPlayer.resume();
            }
        } else if (event == 2004) {
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            // Covers are cleared on 2004 only after that page has received 2003, which sets
            // isBegin.
            if (playerInfo != null && playerInfo.isBegin) {
                if (mIvCover != null) {
                    mIvCover.setVisibility(View.GONE);
                }

                if (playerInfo.pos == 0 && temCover != null) {
                    temCover.setVisibility(View.GONE);
                }

                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {

            // Negative events are reported with uploadLogs only for the current player. desc stays
            // null for codes outside the listed cases, and the upload outcome is only logged.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                String desc = null;
                switch (event) {
                    case -2306:
                        desc = "获取点播文件信息失败";
                        break;
                    case -2305:
                        desc = "HLS解密key获取失败";
                        break;
                    case -2304:
                        desc = "h265解码失败";
                        break;
                    case -2303:
                        desc = "文件不存在";
                        break;
                    case -2302:
                        desc = "获取加速拉流地址失败";
                        break;
                    case -2301:
                        desc = "获取点播文件信息失败";
                        break;
                    default:
                        break;
                }
                TCUserMgr.getInstance().uploadLogs("vodplay", TCUserMgr.getInstance().getUserId(), event, desc, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Log.i(TAG, "onResponse");
                    }
                });
            }
        }


        // While the fragment is hidden and the current player still plays, event 2005 pauses it,
        // at most once per 500 ms.
        if (event == 2005 && isHiddenFragment && mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
            if (System.currentTimeMillis() - mLastStopVideo > 500) {
                mLastStopVideo = System.currentTimeMillis();
                onPause();
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    // 这个方法接收网络请求的返回结果
    @Override
    public void requestVodVideoSuccess(VodVideoResult vodVideoResult) {
        ivFirstPlaceHolder.setVisibility(View.GONE);
        //解析封装好的请求到的数据
        ArrayList<TCVideoInfo> videoInfos = presenter.changeNetworkDatas(vodVideoResult);
        // A replacing refresh clears the list and exitIds and moves to item 0 before new items are
        // added, so fresh results are never filtered against old ids.
        if (refreshBehavior == 1) {//当前处于刷新获取到最新的数据
            //控制刷新状态的显示与隐藏
            refresh.setRefreshing(false);
            //清除现有数据
            mTCLiveInfoList.clear();
            //item跳到第一个位置
            mVerticalViewPager.setCurrentItem(0);
            exitIds.clear();
        } else if (refreshBehavior == 2) {
            //当前位于上拉加载更多位置
            if (videoInfos.size() <= 0 && mCurrentPage > 1){
                BaseToastV.getInstance(getContext()).showToastShort("这是最后一个作品");
                // Rolls back the page counter after an empty load-more. For example, an empty page
                // 3 sets it to 2, and the next trigger asks for page 3 again.
                mCurrentPage--;
            }
        }

        if (videoInfos != null && videoInfos.size() > 0) {
            //空布局隐藏
            if (refreshBehavior == 1) {//刷新行为下的处理方式
                placeHolder.hideAllView();
            } else {
                isLoadMoreData = true;
                // Walks backwards so that removing by index does not skip the next element. For
                // example, 20 results with 5 known fileids append 15.
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    if (exitIds.contains(videoInfos.get(i).fileid)) {
                        videoInfos.remove(i);
                    }
                }
            }
            //装载请求到最新
            mTCLiveInfoList.addAll(videoInfos);
            for (TCVideoInfo info : videoInfos) {
                exitIds.add(info.fileid);
            }
        } else {
            //数据为空的处理说明
            if (refreshBehavior == 1) {//刷新行为下的处理方式
                // An empty replacing refresh shows the no-data state and pauses the current
                // player.
                placeHolder.setNoDataShow(true);
                onPause();
            } else {
                // An empty load-more keeps the list and flags that no more data exists, which
                // enables the last-video toast.
                isLoadMoreData = false;
            }
        }
        //通知刷新
        mPagerAdapter.notifyDataSetChanged();
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    // 请求失败时显示无网络或无数据的提示
    @Override
    public void requestVodVideoFail(boolean networkError, String info) {
        // On failure the state view shows no-network or no-data, and the current player is paused.
        // The spinner is stopped only for a replacing refresh.
        ivFirstPlaceHolder.setVisibility(View.GONE);
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        if (networkError) {
            placeHolder.setNoNetWorkShow(true);
        } else {
            placeHolder.setNoDataShow(true);
        }
        onPause();
        if (refreshBehavior == 1) {//刷新行为下
            refresh.setRefreshing(false);
        }
        if (mVideoProgress != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.hide();
            }
        }
    }

    @Override
    public void requestVideoOptionsSuccess(VideoOptionsResult videoOptionsResult, int type) {

        // 点赞取消点赞的返回值接受
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
        if (playerInfo != null) {
            VideoPriseBean event = new VideoPriseBean();
            event.setVideoId(mTCLiveInfoList.get(mCurrentPosition).fileid);
            // 点赞行为触发所需要更新的数据
            String desc = "";
            // 这里只去更改相关的操作按钮数字的变化，主要针对的是一些特定的操作评论，分享
            if (type == 30) {// 评论行为
                // Types 30 and 40 add one to the stored counter and redraw it. Types 20 and 21
                // forward the item's stored isPraise and praiseNum unchanged.
                if (playerInfo.tvComment != null) {
                    mTCLiveInfoList.get(mCurrentPosition).commentCounts = mTCLiveInfoList.get(mCurrentPosition).commentCounts + 1;
                    playerInfo.tvComment.setText(PraiseUtils.transPraiseFromat(mTCLiveInfoList.get(mCurrentPosition).commentCounts));
                    desc = "评论成功";
                    event.setType(30);
                    event.setCommentCounts(mTCLiveInfoList.get(mCurrentPosition).commentCounts);
                }
            } else if (type == 40) { // 转发行为
                if (playerInfo.tvShare != null) {
                    mTCLiveInfoList.get(mCurrentPosition).forwardCounts = mTCLiveInfoList.get(mCurrentPosition).forwardCounts + 1;
                    playerInfo.tvShare.setText(PraiseUtils.transPraiseFromat(mTCLiveInfoList.get(mCurrentPosition).forwardCounts));
                    desc = "分享成功";
                    event.setType(40);
                    event.setForwardCounts(mTCLiveInfoList.get(mCurrentPosition).forwardCounts);
                }
            } else if (type == 20) { // 点赞
                    desc = "点赞成功";
                    event.setType(20);
                    event.setLike(mTCLiveInfoList.get(mCurrentPosition).isPraise);
                    event.setLikeCounts(mTCLiveInfoList.get(mCurrentPosition).praiseNum);
            } else if (type == 21) { // 取消点赞
                event.setType(21);
                event.setLike(mTCLiveInfoList.get(mCurrentPosition).isPraise);
                event.setLikeCounts(mTCLiveInfoList.get(mCurrentPosition).praiseNum);
            }
            // 发送事件通知所有的点赞相关的按钮进行同步操作
            EventControler.getDefault().post(event);

            // The points dialog appears only when the request succeeded with data above 0. desc
            // selects which dialog, and an unlike leaves desc empty, so it shows none.
            if(videoOptionsResult.isIsSuccess() && videoOptionsResult.getData() >0) {
                IIntegralInterface inter = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                if(inter != null) {
                    if(desc.equals("评论成功")) {
                        //评论
                        inter.showIntegraltDialog(getContext()).showIntegralView(AddIntegralTypeContants.CommentShortVideo, null, null);
                    } else if(desc.equals("分享成功")) {
                        //分享
                        inter.showIntegraltDialog(getContext()).showIntegralView(AddIntegralTypeContants.ShareShortVideo, null, null);
                    } else if(desc.equals("点赞成功")) {
                        //点赞
                        inter.showIntegraltDialog(getContext()).showIntegralView(AddIntegralTypeContants.PraiseVideo, null, null);
                    }
                }
            }
        }
    }

    @Override
    public void requestCommentsSuccess(CommentsResult commentsResult) {

    }

    @Override
    public void requestVideoOptionFail(boolean networkError, String info) {

    }

    //定位完成后，加载第一次列表
    @Override
    public void locationCallBack(boolean success) {
        // Runs whatever the success flag is. For the normal flow it requests mCurrentPage (1, or 0
        // when arguments carried a list) with page size 20.
        if(!isSinglePlay&& mPageStatus == 0){
            presenter.requestVieoList(mCurrentPage, 20, mActivityId, "", mStoreId);
        }

    }

    @Override
    public void requestPlayCountSuccess(PlayCountResponse response, String videoId) {
        // On success it posts a type-31 event carrying only the video id, for subscribers to sync.
        if (response != null && response.isSuccess()) {
            VideoPriseBean event = new VideoPriseBean();
            event.setVideoId(videoId);
            event.setType(31);
            // 发送事件通知所有的点赞相关的按钮进行同步操作
            EventControler.getDefault().post(event);
        }
    }

    @Override
    public void requestPlayCountFail(boolean networkError, String info) {

    }

    /**
     * 功能描述: 点赞与取消点赞的操作说明请求<br>
     */
    @Override
    public void toPraiseVideo(boolean isPraise, int position) {
        mCurrentPosition = position;
        // 发送取消点赞与点赞的操作请求
        int behavior;
        // Both branches post a RefreshPriseEvent for the item before the request. Behavior 20 or
        // 21 then returns as the type in requestVideoOptionsSuccess.
        if (isPraise) {
            behavior = 20;
            EventControler.getDefault().post(new RefreshPriseEvent(mTCLiveInfoList.get(position), true, position));
        } else {
            behavior = 21;
            EventControler.getDefault().post(new RefreshPriseEvent(mTCLiveInfoList.get(position), true, position));
        }

        presenter.requestVideoOption(behavior, mTCLiveInfoList.get(position).fileid, "");
    }

    //记录是否暂停了视频
    @Override
    public void isStopVideo(boolean isPlayVideo) {
        // Stores the adapter's flag as given. onResume resumes playback only while it is false.
        isStopVideo = isPlayVideo;
    }

    /**
     * 功能描述: 处理评论<br>
     */
    @Override
    public void toComment(int position, String videoId) {
        mCurrentPosition = position;
        // On a comment result the listener shows the points dialog when data > 0, adds one to
        // commentCounts for the item at mCurrentPosition, and posts the new count as a type-30
        // event.
        commentViewDialog.setmOnCommentListener(new CommentViewDialog.OnCommentListener() {
            @Override
            public void toCommentSuccess(VideoOptionsResult videoOptionsResult, int type) {
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    // 触发所需要更新的数据
                    if(videoOptionsResult.isIsSuccess() && videoOptionsResult.getData() >0) {
                        IIntegralInterface inter = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
                        if(inter != null) {
                            //评论
                            inter.showIntegraltDialog(getContext()).showIntegralView(AddIntegralTypeContants.CommentShortVideo, null, null);
                        }
                    }
                    if (playerInfo.tvComment != null) {
                        mTCLiveInfoList.get(mCurrentPosition).commentCounts = mTCLiveInfoList.get(mCurrentPosition).commentCounts + 1;
                        playerInfo.tvComment.setText(PraiseUtils.transPraiseFromat(mTCLiveInfoList.get(mCurrentPosition).commentCounts));

                        // 触发所需要更新的数据
                        VideoPriseBean event = new VideoPriseBean();
                        event.setVideoId(mTCLiveInfoList.get(mCurrentPosition).fileid);
                        if (type == 30 && playerInfo.tvComment != null) {
                            event.setType(30);
                            event.setCommentCounts(mTCLiveInfoList.get(mCurrentPosition).commentCounts);
                        }
                        EventControler.getDefault().post(event);
                    }
                }
            }
        });
        commentViewDialog.showDialog(videoId);
    }

    /**
     * 功能描述: 分享视频<br>
     */
    @Override
    public void toShare(int position) {
        // initShareView(true) fetches the share dialog, and gotoShare fills and opens it for the
        // item at mCurrentPosition.
        mCurrentPosition = position;
        initShareView(true);
    }

    //下拉刷新，重新请求第一页数据
    @Override
    public void onRefresh() {
        // Page 1 with replacing behavior. requestVodVideoSuccess then clears the list, exitIds and
        // the pager position.
        refreshBehavior = 1;
        mCurrentPage = 1;
        presenter.requestVieoList(mCurrentPage, 20, mActivityId, "", mStoreId);
    }

    @Override
    public void refreshForNoData() {
        // Retried as a pull-to-refresh: page 1, and the response replaces the list.
        onRefresh();
    }

    @Override
    public void refreshForNoNetWork() {
        // Retries the same way as refreshForNoData.
        onRefresh();
    }

    /**
     * @ClassName TXPhoneStateListener
     * @Description 手机状态监听器，处理来电等电话状态
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        /**
         * Weak reference, so registering the listener with TelephonyManager does not keep the
         * player reachable.
         */
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Null when the listener was created before any page was bound, or once the player is
            // gone, so every case checks it.
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                // When the call ends the player is unmuted. It is muted while ringing and during a
                // call, and playback keeps its position.
                case TelephonyManager.CALL_STATE_IDLE: // 电话挂断或无来电
                    if (player != null)
                        player.setMute(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:// 有来电
                    if (player != null)
                        player.setMute(true);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:// 电话接通
                    if (player != null)
                        player.setMute(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPlayVideoProgress() {
        // Reports a play of the item at mCurrentPosition. A success posts a sync event in
        // requestPlayCountSuccess.
        playCountpresenter.requestPlayCount(mTCLiveInfoList.get(mCurrentPosition).fileid);
    }

    @Override
    public void onClick(View v) {
        // Recording needs a logged-in user and both camera and microphone permissions. A denial
        // does nothing, and a logged-out user is sent to login.
        if (v.getId() == R.id.fl_public_video) {
            //公共视频拍摄Onclick响应事件
            if(ILoginService.getIntance().isUserLogin()) {
                JHPermission.getInstance(getContext()).request(new PermissionOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).build(), new PermissionListener() {
                    @Override
                    public void onGranted() {
                        startActivity(TCVideoRecordActivity.getIntent(getContext(), mStoreId, mStoreName, "","",""));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
            } else {
                LoginActivity.startLogin(getContext());
            }
        } else if (v.getId() == R.id.fl_video_list) {
            //跳转到视频列表
            Intent in = new Intent(getContext(), TCMainActivity.class);
            // Sends the whole list, and under "index" it sends the page counter, not the current
            // position.
            in.putExtra("entity", mTCLiveInfoList);
            in.putExtra("index", mCurrentPage);
            startActivity(in);
        }
    }


    //启动定时器
    private void startTimer() {
        // Ticks every 500 ms after a 500 ms delay. Each tick updates the bar on the UI thread only
        // while the current player is playing.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mVideoProgress != null && mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fills in the maximum when saveCurrentPageData read a duration of 0
                            // before the player was prepared.
                            if (mVideoProgress.getmMaxDuration() == 0) {
                                mVideoProgress.setMaxDuration(mTXVodPlayer.getDuration());
                            }
                            mVideoProgress.setProgress(mTXVodPlayer.getCurrentPlaybackTime());
                        }
                    });

                }
            }
        },500, 500);
    }

    /**
     * 功能描述：初始化分享View<br>
     */
    private void initShareView(final boolean isShowAuto) {
        // The share element check runs first. On success the dialog is fetched, and it opens at
        // once when isShowAuto is true. On failure the message is shown as a toast.
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {

                //Activity is null or finishing
                if (checkThisIsDestory()) {
                    return;
                }

                // Looks up the share implementation by name. Without one, sharing silently does
                // nothing.
                IGetView igetView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
                if (igetView == null) {
                    return;
                }

                shareDialog = igetView.getShareDialog(getContext());

                shareView = shareDialog.getShareView();

                //空指针处理
                if (shareView != null) {
                    //设置分享title
                    shareView.setShareTopTitle("分享到");
                }
                if (shareView != null && isShowAuto) {
                    gotoShare();
                }
            }

            @Override
            public void faild(int elementType, String msg) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
            }
        });
    }

    /**
     * 功能描述：分享处理<br>
     */
    private void gotoShare() {
        if (shareView != null) {

            //不支持此方法，则弹出提示
            if (!ShareReflectionUtil.executeCheckSupportShare(shareView)) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("不支持此功能");
                return;
            }

            showShareLayout();

            shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
                @Override
                public String getShareShortUrlContent(String url, String imageUrl, String extraShareTitle, String extraShareAbstract, String extraShareContent, String shareAppName, int position) {
                    return ShareReflectionUtil.getShareShortUrlContent(extraShareTitle, url, extraShareTitle, extraShareAbstract, extraShareContent, shareAppName, position);
                }
            });
            // The default description is written into the list item itself, so later shares of the
            // same video reuse it.
            TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(mCurrentPosition);
            if (tcVideoInfo.videoDesc == null || tcVideoInfo.videoDesc.length() <= 0) {
                tcVideoInfo.videoDesc = "写点什么吧，让更多的人观看您的视频";
            }

            // 昵称为手机号时隐藏中间四位
            String nickName = tcVideoInfo.nickname;
            // Masks a phone-number nickname. For example, "13900001111" becomes "139****1111".
            // Names that do not start with "1" or are shorter than 11 characters stay as they are.
            if (!TextUtils.isEmpty(nickName) && nickName.startsWith("1") && nickName.length() >= 11) {
                nickName = nickName.substring(0, 3) + "****" + nickName.substring(7, nickName.length());
            }

            // The share link is built from the "FiveInfoAddress" configured address plus the
            // video's fileid.
            shareView.setShareContent(AddressConfig.getInstance().getAddress("FiveInfoAddress") + "ui/#/SharePage?VideoId=" + tcVideoInfo.fileid,
                    nickName + "发布的短视频，欢迎观看",
                    tcVideoInfo.videoDesc,
                    tcVideoInfo.frontcover,
                    "shareApp",
                    AppSystem.getInstance().getAPPName(),
                    new IShareResult() {
                        @Override
                        public void faild() {

                        }

                        @Override
                        public void success(String outAppId) {
                            // Counts a forward only if 1500 ms have passed since the last one. The
                            // result returns as type 40 in requestVideoOptionsSuccess.
                            if (System.currentTimeMillis() - mLastShareVideo > 1500) {
                                mLastShareVideo = System.currentTimeMillis();
                                presenter.requestVideoOption(40, mTCLiveInfoList.get(mCurrentPosition).fileid, "");
                            }
                        }

                        @Override
                        public void cancle() {

                        }
                    }, 0, 0);

            // When the share view asks for content again, the whole dialog setup is rebuilt and
            // shown.
            shareView.setShareContentEvent(new ShareContentEvent() {
                @Override
                public void getShareContent() {
                    initShareView(true);
                }
            });

        }
    }

    /**
     * 功能描述：显示分享布局<br>
     */
    private void showShareLayout() {
        if (shareView != null) {
            cancleButton cancleButton = new cancleButton() {
                @Override
                public void click() {
                    hideShareLayout();
                }
            };
            ShareReflectionUtil.executeSetGridViewAndSetCancleButton(shareView, cancleButton);

            // Toggles the dialog: a visible dialog is dismissed, a hidden one is shown.
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            } else {
                shareDialog.show();
            }
        }
    }

    /**
     * 功能描述：关闭分享布局<br>
     */
    private void hideShareLayout() {
        // Only a visible share view is hidden. It becomes GONE at once, then a 500 ms animation
        // slides it down by its own height.
        if (shareView != null && ((RelativeLayout) shareView).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) shareView).setVisibility(View.GONE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, ((RelativeLayout) shareView).getHeight());
            translateAnimation.setDuration(500);
            ((RelativeLayout) shareView).startAnimation(translateAnimation);
        }
    }

    /**
     * 功能描述：检验界面是否销毁状态<br>
     *
     * @return if Activity is null or is finishing, will return true
     */
    @SuppressLint("NewApi")
    private boolean checkThisIsDestory() {
        // Treats a missing context or a finishing activity as destroyed, which makes initShareView
        // stop.
        return getContext() == null || getActivity().isFinishing();
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        // After login or logout the list is reloaded from page 1 only when it already has items,
        // so an empty screen is left as it is.
        if(mTCLiveInfoList != null && mTCLiveInfoList.size() > 0) {
            onRefresh();
        }
    }

    public void onEventMainThread(LogoutReAnonymousLoginEvent event) {
        if(mTCLiveInfoList != null && mTCLiveInfoList.size() > 0) {
            onRefresh();
        }
    }
}
