/*
 * Shows a two-column grid of up to four short videos for one chef user and opens the video player
 * from it. initLoadData stores the chef and store ids and hides the view. It inflates the layout
 * if no constructor did, then requests page 1 of size 4. A non-empty success fills the adapter and
 * shows the grid, and a full page of 4 also enables the title as a link to the chef's full video
 * list. Tapping a video converts the adapter's data into player models and passes the tapped
 * position to the player component. Like, comment, forward and play events arrive through
 * EventControler and update the matching cached item in place.
 */
package com.jh.live.chefin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.chefin.adapter.CheckInfoVideoViewAdapter;
import com.jh.live.livegroup.impl.ILiveStoreViewLife;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.videopublish.VideoPriseBean;
import com.pelmedor.shortvideo.network.request.VodVideoParams;
import com.pelmedor.shortvideo.network.result.VodVideoResult;
import com.pelmedor.shortvideointerface.constants.ShortVideoConstants;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 厨师短视频列表
 */
public class ChefInfoShortVideoView extends LinearLayout implements View.OnClickListener, CheckInfoVideoViewAdapter.OnShortVideoViewListener,ILiveStoreViewLife {

    /**
     * Created on the first non-empty load and reused afterwards. onItemClick reads its data, and
     * grid items exist only after it is set.
     */
    private CheckInfoVideoViewAdapter mAdapter;
    /**
     * Pixel width of one grid column, computed in initView from the screen width.
     */
    int itemWidth = 0;
    private View view;
    private GridView nineplace_grid;
    private ImageView right_more;
    public LinearLayout nineplace_content,chef_video_title;
    /**
     * storeId and storeName are passed on to the player; userId is the chef whose videos are
     * queried and whose full list the title opens.
     */
    public String storeId;
    public String storeName;
    public String userId,userIcon;

    public ChefInfoShortVideoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ChefInfoShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChefInfoShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // initView runs once, from the one-argument constructor or else from initLoadData. It
        // inflates the layout into this view and registers for events, and onViewCreate registers
        // once more.
        EventControler.getDefault().register(this);
        view = LayoutInflater.from(context).inflate(R.layout.view_chefinfo_short_view, this, true);

        nineplace_content = (LinearLayout)view.findViewById(R.id.nineplace_content);
        chef_video_title = (LinearLayout)view.findViewById(R.id.chef_video_title);
        right_more = (ImageView)view.findViewById(R.id.right_more);
        nineplace_grid = (GridView)view.findViewById(R.id.nineplace_grid);
        // Splits the screen between two columns: screen width minus one horizontal spacing minus
        // the left padding counted for both sides, halved. For example, a 1080 px screen with 20
        // px spacing and 30 px padding gives (1080 - 20 - 60) / 2 = 500.
        itemWidth = (getSyswidthPixels(context) - nineplace_grid.getRequestedHorizontalSpacing() - nineplace_grid.getPaddingLeft() * 2) / 2;
        nineplace_grid.setColumnWidth(itemWidth);
        chef_video_title.setOnClickListener(this);
        // The title stays unclickable until a load returns a full page.
        chef_video_title.setClickable(false);
    }

    /**
     * Set by the one-argument constructor or by initLoadData. The XML constructors leave it null
     * until initLoadData runs, which must happen before initView uses it.
     */
    public Context context;

    /**
     * 初始化并加载数据
     *
     * @param context 上下文
     * @param storeId 门店id
     */
    public void initLoadData(Context context, String storeId, String storeName,String userIcon,String userId) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.userId = userId;
        this.userIcon = userIcon;
        // The context is assigned before initView so that the layout inflater and the screen-width
        // lookup have it.
        this.context = context;
        // Stays hidden unless the load returns at least one video.
        this.setVisibility(GONE);
        // A null view means no inflation has happened yet, as with the XML constructors.
        if (view == null) {
            initView();
        }
        loadData(storeId);
    }


    public void loadData(String storeId) {
        // The queried user is the chef (userId), while setUserId carries the logged-in viewer.
        // Only the first page of 4 videos is requested.
        VodVideoParams params = new VodVideoParams();
        params.setQueryUserId(userId);
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"));
        params.setPageIndex(1);
        params.setPageSize(4);
        params.setUserId(ILoginService.getIntance().getLastUserId());

        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // The request time is the device's current local time, formatted with the "yyyy-MM-dd
        // HH:mm:ss" pattern.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        params.setRequestData(time);

        HttpUtil.getHttpDatas(params, HttpUtils.getChefVideoList(), new ICallBack<VodVideoResult>() {

            @Override
            public void success(VodVideoResult response) {
                // The grid is shown only when the response exists, reports success and has a
                // non-empty data list; any other case hides the whole view.
                if (response != null && response.isIsSuccess() &&
                        response.getData() != null && response.getData().size() > 0) {
                    setVisibility(VISIBLE);
                    nineplace_content.setVisibility(VISIBLE);
                    // Because the page size is 4, getting 4 back means a full page, which shows
                    // the more arrow and enables the title link. Fewer than 4 hides the arrow and
                    // disables the title again.
                    if (response.getData().size() >= 4) {
                        right_more.setVisibility(VISIBLE);
                        chef_video_title.setClickable(true);
                    }else {
                        right_more.setVisibility(GONE);
                        chef_video_title.setClickable(false);
                    }
                    if (mAdapter == null) {
                        mAdapter = new CheckInfoVideoViewAdapter(context);
                        mAdapter.setOnShortVideoViewListener(ChefInfoShortVideoView.this);
                    }
                    mAdapter.setData(response.getData());
                    // The adapter is set on the grid after each successful load, including reloads
                    // with an existing adapter.
                    nineplace_grid.setAdapter(mAdapter);
                }else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setVisibility(GONE);
            }
        }, VodVideoResult.class);
    }

    @Override
    public void onViewCreate() {
        EventControler.getDefault().register(this);
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);
    }


    /**
     * mContext must be an Activity, because it is cast to get the window manager; any other
     * Context throws ClassCastException.
     */
    public int getSyswidthPixels(Context mContext) {

        DisplayMetrics dm = new DisplayMetrics();

        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;

    }



    @Override
    public void onClick(View v) {
        // Only the title is handled, and it receives clicks only after a full page has loaded.
        switch (v.getId()){
            case R.id.chef_video_title:
                IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl
                        .getInstance().getImpl(ShortVideoConstants.COMPONENTNAME,
                                "IStartPlayerActivity", null);
                if (iStartPlayerActivity != null) {
                    iStartPlayerActivity.toStartPublicAvActivity(context,userId);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl
                .getInstance().getImpl(ShortVideoConstants.COMPONENTNAME,
                        "IStartPlayerActivity", null);
        if (iStartPlayerActivity != null) {
            // The whole adapter list is converted on each tap, and the tapped grid position is
            // passed with it. The player also receives storeId and storeName.
            iStartPlayerActivity.toPlayerActivity(context,changeNetworkDatas(mAdapter.getData()),position,1,"",storeId,storeName);
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. Null entries are skipped, which
     * moves every later item down one index in the result.
     */
    public ArrayList<TCVideoInfo> changeNetworkDatas(List<VodVideoResult.DataBean> result) {
        ArrayList<TCVideoInfo> videoInfos;
        if (result == null || result.size() <= 0) {
            videoInfos = null;
        } else {
            videoInfos = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                VodVideoResult.DataBean obj = result.get(i);
                if (obj == null)
                    continue;
                TCVideoInfo video = new TCVideoInfo();


                video.review_status = 1;
                video.headpic=obj.getUserHeadIcon();
                video.fileid = obj.getId();
                String videoUrl = obj.getVideoPath();
                if (!videoUrl.startsWith("https")) {
                    videoUrl = videoUrl.replaceFirst("http", "https");
                }
                video.playurl = videoUrl;
                // userid is set to the current logged-in user, not to the video's author; the
                // author is described by headpic and nickname.
                video.userid = ContextDTO.getCurrentUserId();
                video.videoDesc = obj.getVideoDesc();
                video.nickname = obj.getUserName();
                video.frontcover = obj.getVideoCover();
                video.userType = obj.getUserType();
                video.isPraise = obj.isIsLike();
                video.praiseNum = obj.getLikeCounts();
                video.joinStoreName = obj.getJoinStoreName();
                video.commentCounts = obj.getCommentCounts();
                video.forwardCounts = obj.getForwardCounts();
                videoInfos.add(video);
            }
        }
        return videoInfos;

    }

    /**
     * Finds the first cached video whose id matches the event and updates only the counter the
     * type selects. It then refreshes the grid and stops. Types outside those listed change
     * nothing but still trigger a refresh.
     */
    public void onEventMainThread(VideoPriseBean event) {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            VodVideoResult.DataBean dataBean = mAdapter.getItem(i);
            if (!dataBean.getId().equals(event.getVideoId())) {
                continue;
            }
            if (event.getType() == 40) {//转发
                dataBean.setForwardCounts(event.getForwardCounts());
            } else if (event.getType() == 30) {//评论
                dataBean.setCommentCounts(event.getCommentCounts());
            } else if (event.getType() == 21 || event.getType() == 20) {//点赞
                dataBean.setIsLike(event.isLike());
                dataBean.setLikeCounts(event.getLikeCounts());
            } else if (event.getType() == 31) {//播放数量
                // A play event carries no count here; the cached play count is simply increased by
                // one, so 7 becomes 8.
                dataBean.setPlayCounts(dataBean.getPlayCounts()+1);
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
    }
}
