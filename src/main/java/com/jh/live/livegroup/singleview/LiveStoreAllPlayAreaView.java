/*
 * Hosts a store's media area as a paged view: a live page first, then a video page and a picture
 * page only when the server sends items for them, with a horizontal tab bar kept in step with the
 * pager. The full constructor inflates the layout, wires the pager and tab listeners, then posts
 * one request; its callback builds the page views in setData. Child views get this object as their
 * listener and their index changes are passed on to an optional external list listener.
 * Full-screen changes from the players resize this view, its root and the pager, and lifecycle
 * calls are passed down to the child areas that exist.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveAllVideoTabAdapter;
import com.jh.live.livegroup.adapter.AllVideoTopAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreAllVideo;
import com.jh.live.livegroup.impl.ILiveStoreAllVideoList;
import com.jh.live.livegroup.impl.ILiveStorePlayList;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.livegroup.model.LiveStoreAllVideoParams;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.livegroup.videoview.TencentVideoPlayerView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.utils.DisplayUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.live.viewpager.ViewPager;
import com.jh.live.views.MaxRecyclerView;
import com.jh.live.views.NoScrollViewPager;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.pelmedor.commonlib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部视频
 */
public class LiveStoreAllPlayAreaView extends ALiveStoreView implements ILiveStoreAllVideo, ILiveStorePlayList {
    /**
     * Optional listener that receives tab clicks and index changes; each forward is skipped while
     * it is null.
     */
    private ILiveStoreAllVideoList videoListLis;
    private RelativeLayout rl_root;
    private MaxRecyclerView recyclerView;
    private LiveAllVideoTabAdapter liveAllVideoTabAdapter;
    private NoScrollViewPager viewPager;
    /**
     * Created lazily by addBindDetail, so getBindDetail returns null until the first add.
     */
    private ArrayList<LiveStoreDetailBasicView> mDetailModel;
    private LiveStoreAllVideoModel mLiveModel;
    private CommonHttpTask task;
    private Context context;
    /**
     * Screen width in pixels at construction; in full screen it becomes the height of this view,
     * its root and the pager.
     */
    private int firstWidth;
    /**
     * Normal pager height, 240dp, restored when full screen ends.
     */
    private int firstHeight;
    private ILivePlayerViewNewCallback mPlayCall;
    private LiveStoreVideoAreaViewNew liveStoreVideoAreaViewNew;
    private LiveStoreVideoLongAreaView liveStoreVideoLongAreaView;
    private LiveStoreVideoPicAreaView liveStoreVideoPicAreaView;
    private LiveStoreDirectBossView.IDirectBossViewCallBack dirctBoss;
    /**
     * Pages shown by the pager in order: the live area always at index 0, then the video area and
     * the picture area when present; setData clears and refills it.
     */
    private List<View> topViews = new ArrayList<>();
    private AllVideoTopAdapter adapter;

    public LiveStoreVideoAreaViewNew getLiveStoreVideoAreaViewNew() {
        return liveStoreVideoAreaViewNew;
    }

    public LiveStoreAllPlayAreaView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor builds the view. The fields must be set before initView, initData and
     * fillData run, and that order matters: initData uses the views found by initView, and
     * fillData's callback uses the tab adapter made in initData.
     */
    public LiveStoreAllPlayAreaView(Context context, int type, int height, LiveStoreDetailModel mModel, ILivePlayerViewNewCallback mPlayCall, LiveStoreDirectBossView.IDirectBossViewCallBack iDirectBossViewCallBack) {
        this(context);
        this.mPlayCall = mPlayCall;
        this.type = type;
        this.mModel = mModel;
        this.dirctBoss = iDirectBossViewCallBack;
        firstWidth = context.getResources().getDisplayMetrics().widthPixels;
        firstHeight = DisplayUtils.dip2px(context, 240);
        hight = DisplayUtils.dip2px(context, 240);
        initView();
        initData();
        fillData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_all_video_view, this, true);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);
        // Sets the pager height to the 240dp first height explicitly instead of leaving it to the
        // layout file.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, firstHeight);
        viewPager.setLayoutParams(layoutParams);
    }

    private LiveStoreDetailModel mModel;

    private void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Keeps the tab bar on the chosen page, ends every player in the video area, and
            // resumes the live area only on page 0, stopping it on any other page.
            @Override
            public void onPageSelected(int position) {
                if (liveAllVideoTabAdapter != null) {
                    liveAllVideoTabAdapter.setSelected(position);
                }
                stopVideoPlay();
                if (liveStoreVideoAreaViewNew != null) {
                    if (position == 0) {
                        liveStoreVideoAreaViewNew.onViewResume();
                    } else {
                        liveStoreVideoAreaViewNew.onViewStop();
                    }
                }
            }
        });
        // The tab adapter is created only once, before setData passes it titles.
        if (liveAllVideoTabAdapter == null) {
            liveAllVideoTabAdapter = new LiveAllVideoTabAdapter(context);
        }
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        recyclerView.setAdapter(liveAllVideoTabAdapter);
        // A tab click moves the pager and also tells the external listener, if one is set; the
        // pager's own page listener then runs the playback changes.
        liveAllVideoTabAdapter.setOnGridClck(new LiveAllVideoTabAdapter.OnGridClick() {
            @Override
            public void onItemClick(int position) {
                liveAllVideoTabAdapter.setSelected(position);
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                if (videoListLis != null) {
                    videoListLis.setCurrentItem(position);
                }
            }
        });
    }

    /**
     * Callback given to the child areas in place of mPlayCall. Only praise counts and full-screen
     * changes go on to mPlayCall; every other event is ignored here, and onKeyGoBack returns
     * false.
     */
    private ILivePlayerViewNewCallback mPlayCallAll = new ILivePlayerViewNewCallback() {

        //视频播放异常回调
        @Override
        public void playFailed() {

        }

        //视频播放成功回调
        @Override
        public void playSuccess() {

        }

        @Override
        public void onClickShare() {
        }

        @Override
        public void setPraiseNum(boolean isIncrease) {
            mPlayCall.setPraiseNum(isIncrease);

        }

        @Override
        public void gotoH5DetailActivity() {

        }

        @Override
        public void goBackFromLivePlayer() {
        }

        @Override
        public void getNewLiveUrl() {

        }

        @Override
        public boolean onKeyGoBack() {
            return false;
        }

        // Hides the tab bar in full screen and gives this view, its root and the pager the screen
        // width as height. On exit, this view and the root go back to hight and the pager to
        // firstHeight, both 240dp here.
        @Override
        public void changeFullScreen(boolean isFullScreen) {
            mPlayCall.changeFullScreen(isFullScreen);
            recyclerView.setVisibility(isFullScreen ? GONE : VISIBLE);
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) LiveStoreAllPlayAreaView.this.getLayoutParams();
            layout.height = isFullScreen ? firstWidth : hight;
            setLayoutParams(layout);

            RelativeLayout.LayoutParams layoutRoot = (RelativeLayout.LayoutParams) rl_root.getLayoutParams();
            layoutRoot.height = isFullScreen ? firstWidth : hight;
            rl_root.setLayoutParams(layoutRoot);

            ViewGroup.LayoutParams vp = viewPager.getLayoutParams();
            vp.height = isFullScreen ? firstWidth : firstHeight;
            viewPager.setLayoutParams(vp);
        }
    };

    public void setVideoListLis(ILiveStoreAllVideoList videoListLis) {
        this.videoListLis = videoListLis;
    }


    /**
     * Page 0 asks the live area; any other page, the picture page included, asks the video area.
     * It returns false when the area for that branch was never created.
     */
    public boolean onKeyGoBack() {
        if (viewPager.getCurrentItem() == 0) {
            if (liveStoreVideoAreaViewNew != null) {
                return liveStoreVideoAreaViewNew.onKeyGoBack();
            }
        } else {
            if (liveStoreVideoLongAreaView != null) {
                return liveStoreVideoLongAreaView.onKeyGoBack();
            }
        }
        return false;
    }

    /**
     * Needs mModel, so it must run after the constructor sets it. The task is kept so
     * onViewDestory can cancel it.
     */
    private void fillData() {
        LiveStoreAllVideoParams params = new LiveStoreAllVideoParams();
        params.setStoreId(mModel.getStoreId());
        params.setEquipmentStatus(mModel.getmStatus());
        params.setModelCode("playAreaCorner");
        task = HttpRequestUtils.postHttpData(params,
                HttpUtils.getStoreMaterArea(), new ICallBack<LiveStoreAllVideoModel>() {

                    @Override
                    public void success(LiveStoreAllVideoModel obj) {
                        // For this one fixed store id, the server's datas are replaced by three
                        // entries built here. The second and third are serialized copies of the
                        // first with a new id, title and video URL, so they keep its other
                        // settings (no auth, layType 2, liveLine 1, playType "3").
                        if (mModel.getStoreId().equalsIgnoreCase("33f87fea-3c52-4925-846b-2c030f0c88e9")) {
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
                            data.setVideoUrl("https://fileserver.example/FileServer.UI/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020043005%2F07650927-a08a-47c6-a124-5a42bc0c4f6f_android_five_0_d5bda21c-5152-45d2-8f52-670f6e010825.mp4");
                            mDatas.add(data);
                            // copy returns null if serialization fails, and the cast and setters
                            // below assume it succeeded.
                            LiveStoreVideoModel.Datas data1 = (LiveStoreVideoModel.Datas) LiveStoreAllPlayAreaView.copy(data);
                            data1.setLiveKeys(null);
                            data1.setLiveId("2");
                            data1.setLiveType(1);
                            data1.setEquipmentTitle("检查2");
                            data1.setVideoUrl("https://fileserver.example/FileServer.UI/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f9661%2F2020050707%2Fcdfcd006-129a-44f0-b3f3-be2cf1b845ff_android_five_0_c01e99a8-1a75-4f61-8295-6a4c54d03d91.mp4");
                            mDatas.add(data1);
                            LiveStoreVideoModel.Datas data2 = (LiveStoreVideoModel.Datas) LiveStoreAllPlayAreaView.copy(data1);
                            data2.setLiveKeys(null);
                            data2.setLiveId("3");
                            data2.setLiveType(1);
                            data2.setEquipmentTitle("检查3");
                            data2.setVideoUrl("https://fileserver.example/FileServer.UI/FileManage/GetFile?fileURL=29e54e46-3e17-4ca4-8f03-db71fb8f967d%2F2020050808%2Feaa2bd58-ec3d-4222-9bcd-2cf437be179a_58f4b8dd-ba7b-45fa-8504-820b9313bf6a.mp4");
                            mDatas.add(data2);
                            obj.setDatas(mDatas);
                        }

                        // mLiveModel is assigned only here. A failed first request leaves it null,
                        // and setData then hides the whole view.
                        mLiveModel = obj;
                        setData();
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        setData();
                    }
                }, LiveStoreAllVideoModel.class);
    }


    public List<LiveStoreDetailBasicView> getBindDetail() {
        return mDetailModel;
    }

    /**
     * Duplicates are not checked; the same view can be added more than once.
     */
    public void addBindDetail(LiveStoreDetailBasicView obj) {
        if (mDetailModel == null)
            mDetailModel = new ArrayList<>();
        mDetailModel.add(obj);
    }

    /**
     * Builds the pages from mLiveModel. Example: a non-empty video list and a null image list give
     * two pages and the titles "直播" and "视频", so the tab bar shows; with only the live page there
     * is one title and the bar is hidden.
     */
    private void setData() {
        if (mLiveModel == null) setVisibility(GONE);
        else {
            List<ResLiveStoreNewDetailDto.SectionTitles> sectionTitlesList = new ArrayList<>();
            topViews.clear();
            // A new live area is made on every call and gets this object as its listener for index
            // and URL changes.
            liveStoreVideoAreaViewNew = new LiveStoreVideoAreaViewNew(context, type, hight, mModel, mPlayCallAll, dirctBoss, mLiveModel, this);
            topViews.add(liveStoreVideoAreaViewNew);

            ResLiveStoreNewDetailDto.SectionTitles sectionTitles1 = new ResLiveStoreNewDetailDto.SectionTitles();
            sectionTitles1.setTitle("直播");
            sectionTitles1.setSelected(true);
            sectionTitlesList.add(sectionTitles1);

            // A child area is created only for a non-empty list, so the video and picture fields
            // stay null otherwise.
            if (mLiveModel.getVideoList() != null && mLiveModel.getVideoList().size() > 0) {
                liveStoreVideoLongAreaView = new LiveStoreVideoLongAreaView(context, mLiveModel.getVideoList(), this, mPlayCallAll);
                topViews.add(liveStoreVideoLongAreaView);
                ResLiveStoreNewDetailDto.SectionTitles sectionTitles2 = new ResLiveStoreNewDetailDto.SectionTitles();
                sectionTitles2.setTitle("视频");
                sectionTitles2.setSelected(false);
                sectionTitlesList.add(sectionTitles2);
            }
            if (mLiveModel.getImageList() != null && mLiveModel.getImageList().size() > 0) {
                liveStoreVideoPicAreaView = new LiveStoreVideoPicAreaView(context, mLiveModel.getImageList(), this);
                topViews.add(liveStoreVideoPicAreaView);
                ResLiveStoreNewDetailDto.SectionTitles sectionTitles3 = new ResLiveStoreNewDetailDto.SectionTitles();
                sectionTitles3.setTitle("图片");
                sectionTitles3.setSelected(false);
                sectionTitlesList.add(sectionTitles3);
            }

            // The pager adapter is made once with the topViews list and is set on the pager again
            // each time.
            if (adapter == null)
                adapter = new AllVideoTopAdapter(context, null, topViews);
            viewPager.setAdapter(adapter);
            // The first title is marked selected to match page 0.
            if (sectionTitlesList.size() > 1) {
                recyclerView.setVisibility(VISIBLE);
                liveAllVideoTabAdapter.refreshData(sectionTitlesList);
            } else {
                recyclerView.setVisibility(GONE);
            }

        }
    }


    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {
        if (liveStoreVideoAreaViewNew != null)
            liveStoreVideoAreaViewNew.onViewResume();
    }

    /**
     * Pauses the video area but stops the live area; onViewDestory stops the video area instead.
     */
    @Override
    public void onViewStop() {
        if (liveStoreVideoLongAreaView != null)
            liveStoreVideoLongAreaView.pausePlayVideo();
        if (liveStoreVideoAreaViewNew != null)
            liveStoreVideoAreaViewNew.onViewStop();
    }

    /**
     * Cancels the request started by fillData before tearing down the child areas.
     */
    @Override
    public void onViewDestory() {
        if (task != null) task.cancleTask();
        if (liveStoreVideoLongAreaView != null)
            liveStoreVideoLongAreaView.stopPlayVideo();
        if (liveStoreVideoAreaViewNew != null)
            liveStoreVideoAreaViewNew.onViewDestory();
    }

    /**
     * Needs setData to have created the video area; there is no null check. setPic below has the
     * same need for the picture area.
     */
    @Override
    public void changeVideo(int videoIndex) {
        liveStoreVideoLongAreaView.changeVideo(videoIndex);
    }

    /**
     * Hands the new live data to the live area, which setData must already have built.
     */
    @Override
    public void setChangeUrl(LiveStoreVideoModel.Datas newDate) {
        liveStoreVideoAreaViewNew.setChangeUrl(newDate);
    }

    @Override
    public void setPic(int picIndex) {
        liveStoreVideoPicAreaView.setPicIndex(picIndex);
    }

    /**
     * These three forwards go to the external listener only when one is set; otherwise they do
     * nothing.
     */
    @Override
    public void setLiveVideoIndex(String id) {
        if (videoListLis != null) {
            videoListLis.setLiveVideoIndex(id);
        }
    }

    @Override
    public void setVideoIndex(int videoIndex) {
        if (videoListLis != null) {
            videoListLis.setVideoIndex(videoIndex);
        }
    }

    @Override
    public void setPicIndex(int picIndex) {
        if (videoListLis != null) {
            videoListLis.setPicIndex(picIndex);
        }
    }

    /**
     * Only video area pages are touched: endLive runs on each player view that area reports.
     */
    private void stopVideoPlay() {
        for (View view : topViews) {
            if (view instanceof LiveStoreVideoLongAreaView) {
                ArrayList<TencentVideoPlayerView> videoViews = ((LiveStoreVideoLongAreaView) view).getVideoViews();
                for (int i = 0; i < videoViews.size(); i++) {
                    TencentVideoPlayerView videoView = videoViews.get(i);
                    videoView.endLive();
                }
            }
        }
    }

    /**
     * Deep copies an object by writing it to an in-memory object stream and reading it back, so
     * the object and everything it references must be Serializable. Any exception is printed and
     * null is returned.
     */
    public static Object copy(Object old) {
        Object clazz = null;
        try {
            //将对象写到流里
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(old);
            //从流里读回来
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            clazz = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }
}
