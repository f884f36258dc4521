/*
 * Shows a demo-area screen built from a ChangeMapCommonData event. toStartActivity posts the event
 * as sticky and passes lat and lng as extras. onCreate reads the extras and registers for sticky
 * events, and delivery of the event triggers initView. initView stacks a title bar, a video view,
 * an area detail view and a flattened annotation list inside a LiveStoreCFView, and ties the
 * title's state to scrolling past the video. Full-screen changes from the player hide or restore
 * every non-video view, while resume and pause are forwarded to the video view.
 */
package com.jh.live.demon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhtool.utils.JHActivityUtils;
import com.jh.live.demon.inter.IDemonInterface;
import com.jh.live.demon.persent.LiveDemonPersent;
import com.jh.live.demon.view.LiveDemonDetailView;
import com.jh.live.demon.view.LiveDemonListView;
import com.jh.live.demon.view.LiveDemonTitleView;
import com.jh.live.demon.view.LiveStoreDemonVideoView;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.viewgroups.LiveStoreCFView;
import com.jh.live.livegroup.viewgroups.LiveStoreHeaderViewGroup;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveDemonListActivity extends JHBaseFragmentActivity implements IDemonInterface.IView , ILivePlayerViewNewCallback {
    private LinearLayout mContentView;
    private IDemonInterface.IPersent persent;
    /**
     * The stacked views in display order; changeFullScreen walks this list, so it must have been
     * built by initView first.
     */
    List<ALiveStoreView> views;
    private LiveStoreCFView cfView;
    private LiveStoreDemonVideoView video;
    private ChangeMapCommonData event;
    private String mLat,mLng;
    /**
     * The event goes through the event bus as a sticky post, not as an extra, so the activity
     * still receives it when it registers after startup.
     */
    public static void toStartActivity(Context context, String lat, String lng,ChangeMapCommonData event) {
        Intent intent = new Intent(context,LiveDemonListActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        EventControler.getDefault().postSticky(event);
        context.startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ChangeMapCommonData eventData){
        // Unregisters on the first delivery so that later sticky posts of the same type do not
        // build the views a second time. A null event leaves the screen empty.
        EventControler.getDefault().unregister(this);
        event = eventData;
        if (event != null){
            initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with ActivityOutDown in finish.
        JHActivityUtils.ActivityInUp(this);
        super.onCreate(savedInstanceState);
        mContentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_live_demo_list, null, false);
        setContentView(mContentView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        persent = new LiveDemonPersent(this,this);
        initData();
        // Registration comes last because a sticky delivery can call initView, which needs
        // mContentView and the lat and lng already set.
        EventControler.getDefault().registerSticky(this);
    }

    @Override
    public void finish() {
        super.finish();
        JHActivityUtils.ActivityOutDown(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    private void initData() {
        mLat = getIntent().getStringExtra("lat");
        mLng = getIntent().getStringExtra("lng");
    }

    private void initView() {
        views = new ArrayList<>();
        //标题栏
        final LiveDemonTitleView title = new LiveDemonTitleView(this, -2, -3);
        title.setOnSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDemonSearchListActivity.toStartActivity(LiveDemonListActivity.this,event,mLat,mLng);
            }
        });
        views.add(title);
        // Without content, only the title is added and video stays null.
        if (event != null && event.getContent() != null){
            ChangeMapCommonData.ContentBean content = event.getContent();
            //视频
            video = new LiveStoreDemonVideoView(this,3, -2,this,null,content.getDemoAreaInfo());
            views.add(video);
            //区县详情
            if (content.getDemoAreaInfo() != null){
                LiveDemonDetailView detailView = new LiveDemonDetailView(this,-2,3,content.getDemoAreaInfo(),mLat,mLng,event.getDetailTitle());
                views.add(detailView);
            }
            //列表
            if (content.getMapAnnotationInfoList() != null && content.getMapAnnotationInfoList().size() > 0){
                List<ChangeMapCommonData.MapAnnotationInfoListBean> datas = content.getMapAnnotationInfoList();
                List<ChangeMapCommonData.MapAnnotationListBean> dataArrs = new ArrayList<>();
                // Each entry's annotation list is flattened into one list for LiveDemonListView;
                // entries without a list are skipped.
                for (ChangeMapCommonData.MapAnnotationInfoListBean data : datas){
                    List<ChangeMapCommonData.MapAnnotationListBean> dataArr = data.getMapAnnotationList();
                    if (dataArr != null){
                        dataArrs.addAll(dataArr);
                    }
                }
                if (dataArrs.size() > 0){
                    LiveDemonListView list = new LiveDemonListView(this,-2,3,dataArrs,mLat,mLng,0);
                    views.add(list);
                }
            }
        }

        // LiveStoreCFView receives the views in the order they were added: title, video, detail,
        // list.
        cfView = new LiveStoreCFView(this, views, false, null);
        cfView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView.addView(cfView);
        // Scroll progress relative to the video header is passed to the title, which updates its
        // state from that value.
        cfView.bingTitleView(video, new LiveStoreHeaderViewGroup.HeadScrollListener() {
            @Override
            public void onScrollListener(int per, int scollY) {
                title.setTitleState(per);
            }
        });
    }

    @Override
    public void setPraiseNum(boolean need) {

    }

    @Override
    public void gotoH5DetailActivity() {

    }

    @Override
    public void playFailed() {

    }

    @Override
    public boolean onKeyGoBack() {
        return false;
    }

    @Override
    public void goBackFromLivePlayer() {

    }

    @Override
    public void playSuccess() {

    }

    @Override
    public void onClickShare() {

    }

    @Override
    public void getNewLiveUrl() {

    }

    /**
     * Every view except the video is hidden on entering full screen. On leaving, each one gets
     * back the visibility kept in its visiblayt field, not plain VISIBLE.
     */
    @Override
    public void changeFullScreen(final boolean isFullScreen) {
        for (int i = 0; i < views.size(); i++) {
            ALiveStoreView v = views.get(i);
            if (v != video){
                v.setVisibility(isFullScreen ? View.GONE : v.visiblayt);
            }
        }
        cfView.setTabFalse(isFullScreen ? View.GONE : View.VISIBLE);
        if (!isFullScreen){
            // On leaving full screen, the container scrolls back to the video after 300 ms,
            // reading its positions once the restored views have been laid out again. The target
            // is the video's top plus its parent's top, which gives its offset within the
            // container.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFullScreen) {//还原全屏
                        cfView.setMyScrollTo(video.getTop()+((ViewGroup)video.getParent()).getTop());
                    }
                }
            }, 300);
        }
        // Scrolling is locked while in full screen so the container cannot move away from the
        // video.
        cfView.setScrollable(isFullScreen ? false : true);
        // The base activity receives the negated flag: false when entering full screen and true
        // when leaving it.
        changeActivityFullScreen(isFullScreen ? false : true);
    }
    /**
     * Calls the base activity's changeFullScreen explicitly, because the same name here dispatches
     * to this class's override.
     */
    private void changeActivityFullScreen(boolean isFullScreen){
        super.changeFullScreen(isFullScreen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // video is created only once the event with content has arrived, so it can still be null
        // here.
        if (video != null){
            video.onViewResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video != null){
            video.onViewStop();
        }
    }
}
