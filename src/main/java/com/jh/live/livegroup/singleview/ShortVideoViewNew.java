/*
 * Shows a store's short videos as a horizontal strip, but only when a store access check allows
 * it. The full constructor inflates the layout, sets up the RecyclerView and click handlers, asks
 * GetStoreAccessPresenter whether the short-video benefit is enabled, and registers this view on
 * the EventControler bus. getAccessSuccess either loads the videos over HTTP or shows an image
 * that opens a benefit web page. Loaded items are turned into TCVideoInfo lists for the player
 * component, and VideoPriseBean events update counters in the adapter's data. onViewDestory must
 * run to release the bus registration taken in the constructor.
 */
package com.jh.live.livegroup.singleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.contants.IntegralExchangeTypeContants;
import com.jh.live.livegroup.adapter.ShortVideoViewNewAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreViewLife;
import com.jh.live.livegroup.model.StoreVideoParams;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.GetStoreAccessPresenter;
import com.jh.live.personals.callbacks.GetStoreIsBuyAccessCallBack;
import com.jh.live.tasks.dtos.results.ResGetStoreAccess;
import com.jh.live.utils.DeviceUtils;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideointerface.bean.TCVideoInfo;
import com.pelmedor.shortvideo.videopublish.VideoPriseBean;
import com.pelmedor.shortvideo.network.result.VodVideoResult;
import com.pelmedor.shortvideointerface.constants.ShortVideoConstants;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoViewNew extends ALiveStoreView implements View.OnClickListener, ILiveStoreViewLife, GetStoreIsBuyAccessCallBack {
    public LinearLayout emptyVideoContainer;
    public LinearLayout publishVideoContainer;
    public TextView titleView;
    public ImageView img_more;
    public LinearLayout nineplace_content;
    public Context context;
    public RelativeLayout ll_root;
    public String storeId;
    public String storeName;
    public String storeLogo;
    /**
     * Title text passed in as status; it falls back to "视频专区" when empty, and loadData appends a
     * count in brackets.
     */
    public String mStatus;
    private View view;
    private RecyclerView rlv_content;
    private ShortVideoViewNewAdapter mAdapter;
    private LiveStoreDetailModel mModel;
    public ImageView ivUnaccess;
    /**
     * Measured width of the inflated view, set by a posted runnable; it stays 0 until layout has
     * run and is the target width for the unaccess image.
     */
    private int width;
    /**
     * Last access flag from getAccessSuccess, where 1 means enabled; it is also sent as
     * BenefitStatus in the benefit URL and stays 0 if no access result arrives.
     */
    private int isEnable;
    /**
     * Benefit code string from IntegralExchangeTypeContants.ShortVideo, used both for the access
     * check and for the benefit URL.
     */
    private String shortVideo;
    int itemWidth = 0;

    /**
     * Only stores the context; the views, adapter and bus registration come from the five-argument
     * constructor.
     */
    public ShortVideoViewNew(Context context) {
        super(context);
        this.context = context;
    }

    public ShortVideoViewNew(Context context, LiveStoreDetailModel mModel, int hight, int type, String status) {
        this(context);
        this.mModel = mModel;
        this.hight = hight;
        this.type = type;
        storeId = mModel.getStoreId();
        storeName = mModel.getStoreName();
        storeLogo = mModel.getStoreIcon();
        mStatus = status;
        // initView must run first: setListener uses rlv_content, and checkAccess sends shortVideo,
        // which are both assigned in initView.
        initView();
        setListener();
        checkAccess();
        EventControler.getDefault().register(this);
    }
    private void setListener() {
        rlv_content.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data; loadData fills it through setNewData after a successful
        // response.
        mAdapter = new ShortVideoViewNewAdapter(null, context);
        rlv_content.setAdapter(mAdapter);
        // Adds 10dp of space to the right of every item, the last one included.
        rlv_content.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dip2px(context, 10)));
        rlv_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The player component is looked up at click time, and nothing happens if it is
                // absent. The whole adapter list is converted, so the player can page through it
                // starting at the tapped position.
                IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance().getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
                if (iStartPlayerActivity != null) {
                    iStartPlayerActivity.toPlayerActivity(context, changeNetworkDatas(mAdapter.getData()), position, 1, "", storeId, storeName);

                }
            }
        });
    }
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_short_view_new, this, true);
        titleView = (TextView) view.findViewById(R.id.title_view);
        ll_root = (RelativeLayout) view.findViewById(R.id.ll_root);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        nineplace_content = (LinearLayout) view.findViewById(R.id.nineplace_content);
        emptyVideoContainer = (LinearLayout) view.findViewById(R.id.empty_video_container);
        publishVideoContainer = (LinearLayout) view.findViewById(R.id.publish_video_container);
        rlv_content= (RecyclerView) view.findViewById(R.id.rlv_content);
        ivUnaccess = (ImageView) view.findViewById(R.id.iv_short_video_unaccess);
        img_more.setOnClickListener(this);
        publishVideoContainer.setOnClickListener(this);
        ivUnaccess.setOnClickListener(this);
        if (TextUtils.isEmpty(mStatus)) {
            mStatus = "视频专区";
        }
        titleView.setText(mStatus);

        // Posting defers the read until after a layout pass, so getMeasuredWidth returns a real
        // value; an access result that arrives earlier still sees width 0.
        view.post(new Runnable() {
            @Override
            public void run() {
              width = view.getMeasuredWidth();
            }
        });

        shortVideo = String.valueOf(IntegralExchangeTypeContants.ShortVideo.getValue());
    }

    private void checkAccess() {
        GetStoreAccessPresenter accessPresenter = new GetStoreAccessPresenter(this);
        accessPresenter.getStoreIsBuyAccess(shortVideo, storeId);
    }

    /**
     * Requests the store's videos for the current app and user. A successful, non-empty response
     * shows the strip and the "more" button. A failure, a null body or an empty list shows the
     * empty and publish containers, sets the count to 0 and hides the section.
     */
    public void loadData(String storeId) {
        StoreVideoParams params = new StoreVideoParams();
        params.setAppId(AppSystem.getInstance().getAppId());
        params.setJoinStoreId(storeId);
        params.setUserId(ContextDTO.getCurrentUserId());
        HttpUtil.getHttpDatas(params, HttpUtils.getShortVideoForByStoreId(), new ICallBack<VodVideoResult>() {
            @Override
            public void success(VodVideoResult response) {

                if (response != null && response.isIsSuccess() && response.getData() != null && response.getData().size() > 0) {
                    nineplace_content.setVisibility(VISIBLE);
                    img_more.setVisibility(View.VISIBLE);
                    emptyVideoContainer.setVisibility(View.GONE);
                    publishVideoContainer.setVisibility(View.GONE);
                    mAdapter.setNewData(response.getData());
                    // The count comes from getPageRow, not from the list size. For example, "视频专区"
                    // with a pageRow of 12 gives "视频专区(12)".
                    titleView.setText(mStatus + "(" + response.getPageRow() + ")");
                } else {
                    nineplace_content.setVisibility(View.GONE);
                    img_more.setVisibility(View.GONE);
                    emptyVideoContainer.setVisibility(View.VISIBLE);
                    publishVideoContainer.setVisibility(View.VISIBLE);
                    titleView.setText(mStatus + "(" + 0 + ")");
                    // hide() sets the whole section to GONE through setThisVisibility, after the
                    // empty-state containers have been switched on.
                    hide();
                }
            }

            @Override
            public void fail(String s, boolean b) {
                nineplace_content.setVisibility(View.GONE);
                img_more.setVisibility(View.GONE);
                emptyVideoContainer.setVisibility(View.VISIBLE);
                publishVideoContainer.setVisibility(View.VISIBLE);
                titleView.setText(mStatus + "(" + 0 + ")");
                hide();
            }
        }, VodVideoResult.class);
    }

    public void hide() {
        setThisVisibility(GONE);
    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
        // Balances the register call in the constructor; without it the event bus would keep
        // delivering VideoPriseBean events to this view.
        EventControler.getDefault().unregister(this);
    }

    /**
     * 空心分割线
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
        }
    }

    /**
     * The context must be an Activity, because the cast throws ClassCastException for other
     * contexts; the result is the display width in pixels.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Handles three clicks by view id: the "more" list, publishing a video (login required)
        // and the unaccess image.
        int i = v.getId();
        if (i == R.id.img_more) {//更多
            IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance().getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
            if (iStartPlayerActivity != null) {
                iStartPlayerActivity.toStartVideoListForStoreActivity(context, storeId, storeName,storeLogo);
            }
        } else if (i == R.id.publish_video_container) { // 发布视频
            // Publishing needs a logged-in user; otherwise the login screen opens, and the publish
            // action is not resumed from here.
            if (ILoginService.getIntance().isUserLogin()) {
                IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance().getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
                if (iStartPlayerActivity != null) {
                    iStartPlayerActivity.toRecordVideoActivity(context,storeId, storeName,storeLogo);
                }
            } else {
                LoginActivity.startLogin(getContext());
            }
        } else if (i == R.id.iv_short_video_unaccess) {//未授权
            goToBenefitDetail();
        }
    }

    /**
     * Maps server items to the player's TCVideoInfo. A null or empty input returns null, not an
     * empty list. Null entries are skipped, which can shift indices compared with the adapter
     * list. review_status is fixed at 1, and userid is the current user rather than the video's
     * author.
     */
    public ArrayList<TCVideoInfo> changeNetworkDatas(List<VodVideoResult.DataBean> result) {
        ArrayList<TCVideoInfo> videoInfos;
        if (result != null && result.size() > 0) {
            videoInfos = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                VodVideoResult.DataBean obj = result.get(i);
                if (obj != null) {
                    TCVideoInfo video = new TCVideoInfo();
                    video.review_status = 1;
                    video.headpic = obj.getUserHeadIcon();
                    video.fileid = obj.getId();
                    String videoUrl = obj.getVideoPath();
                    if (videoUrl != null && videoUrl.startsWith("http") && !videoUrl.startsWith("https")) {
                        videoUrl = "https" + videoUrl.substring(4);
                    }
                    video.playurl = videoUrl;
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
        } else {
            videoInfos = null;
        }
        return videoInfos;
    }

    /**
     * Updates the first adapter item whose id equals the event's video id. Type 40 sets forwards,
     * 30 sets comments, 20 or 21 set the like state and count, and 31 adds one play. Any other
     * type still refreshes the list, and the loop stops after the first match.
     */
    public void onEventMainThread(VideoPriseBean event) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            VodVideoResult.DataBean dataBean = mAdapter.getItem(i);
            // Calls equals on the item's id, so every item in the adapter needs a non-null id.
            if (dataBean.getId().equals(event.getVideoId())) {
                if (event.getType() == 40) {
                    dataBean.setForwardCounts(event.getForwardCounts());
                } else if(event.getType() == 30){
                    dataBean.setCommentCounts(event.getCommentCounts());
                }else if(event.getType() == 21 || event.getType() == 20){
                    dataBean.setIsLike(event.isLike());
                    dataBean.setLikeCounts(event.getLikeCounts());
                }else if(event.getType() == 31){
                    dataBean.setPlayCounts(dataBean.getPlayCounts() + 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public void getAccessSuccess(ResGetStoreAccess.DataBean result) {
        isEnable = result.getIsEnable();
        if(isEnable == 1){
            ivUnaccess.setVisibility(View.GONE);
            loadData(storeId);
        }else{
            ivUnaccess.setVisibility(View.VISIBLE);
            // Sizes the image to the measured view width, which is 0 if layout has not finished
            // yet.
            JHImageLoader.with(context).toAdaptWidth(width).url(result.getImageUrl()).into(ivUnaccess);
        }
    }

    @Override
    public void getAccessError(String ErrMsg) {

    }

    /**
     * 跳转未授权详情
     */
    private void goToBenefitDetail() {
        // Builds the benefit detail address from the configured SignAddress, the store id, the
        // short-video benefit code and the current isEnable value; the jhParams bracket list is
        // passed as literal text.
        String url = AddressConfig.getInstance().getAddress("SignAddress") + "HMApp/OrgBenefit/StoreBenefitDetail?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&isHD=false&isEncrypt=False&needLogin=1&jhWebView=1&hidjhnavigation=1&storeId=" + storeId
                + "&BenefitCode=" + shortVideo
                + "&BenefitStatus=" + isEnable;
        IStartJHWebViewActivity iStart = (IStartJHWebViewActivity) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        // If the web view component cannot be found, the click only prints a message to stderr.
        if (iStart != null) {
            iStart.startJHWebViewActivity(context, new JHWebViewData(url, ""), false);
        } else {
            System.err.println("start jhwebactivity error");
        }
    }

}
