/*
 * Builds a store's short-video section. On construction it inflates its layout, asks
 * GetStoreAccessPresenter whether the store holds the short-video benefit, and registers with
 * EventControler. If the access reply is enabled, it fetches the store's videos and shows at most
 * two in a two-column grid, with the total count in the title. Otherwise it shows an image that
 * opens a benefit-detail web page. Clicks start activities through an IStartPlayerActivity looked
 * up by component name, and like, comment, forward and play events patch the matching adapter item
 * in place.
 */
package com.jh.live.livegroup.singleview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.jh.live.livegroup.adapter.ShortVideoViewAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreViewLife;
import com.jh.live.livegroup.model.StoreVideoParams;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.GetStoreAccessPresenter;
import com.jh.live.personals.callbacks.GetStoreIsBuyAccessCallBack;
import com.jh.live.tasks.dtos.results.ResGetStoreAccess;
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

/**
 * 短视频精选
 */

public class ShortVideoView extends ALiveStoreView implements View.OnClickListener, ShortVideoViewAdapter.OnShortVideoViewListener, ILiveStoreViewLife ,GetStoreIsBuyAccessCallBack{
    /**
     * Used for inflating, image loading and starting activities; getSyswidthPixels casts it to
     * Activity, so it must be one.
     */
    public Context context;
    // 顶部模块信息数据源
    private LiveStoreDetailModel mModel;
    public String storeId;
    public String storeName;
    public String storeLogo;
    public String mStatus;
    /**
     * Passed unchanged to the ShortVideoViewAdapter constructor.
     */
    private boolean isNew;
    private View view;
    public TextView titleView;
    public RelativeLayout ll_root;
    public ImageView img_more;
    public TextView tv_more;
    /**
     * Set once in initView to half the usable screen width and used as the grid's column width.
     */
    int itemWidth = 0;
    public LinearLayout nineplace_content;
    public LinearLayout emptyVideoContainer;
    public LinearLayout moreContainer;
    public LinearLayout publishVideoContainer;
    public ImageView ivUnaccess;//不可用的时候使用
    /**
     * Measured width of the inflated view, used as the target width of the no-access image; it
     * stays 0 until the runnable posted in initView has run.
     */
    private int width;
    /**
     * String form of the short-video benefit code, sent in the access query and in the
     * benefit-detail URL.
     */
    private String  shortVideo;
    private ShortVideoViewAdapter mAdapter;
    private GridView nineplace_grid;
    /**
     * Access flag from the last access reply: 1 means the section is usable. It is also sent as
     * BenefitStatus in the benefit-detail URL.
     */
    private int isEnable;
    public ShortVideoView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The fields must be set before initView, which reads mStatus. mModel must not be null, since
     * its getters are called at once; hight and type are fields not declared in this class.
     */
    public ShortVideoView(Context context, LiveStoreDetailModel mModel, int hight, int type, String status, boolean isNew) {
        this(context);
        this.mModel = mModel;
        this.hight = hight;
        this.type = type;
        this.storeId = mModel.getStoreId();
        this.storeName = mModel.getStoreName();
        this.storeLogo = mModel.getStoreIcon();
        this.mStatus = status;
        this.isNew = isNew;
        initView();
        // Must follow initView, because checkAccess reads shortVideo, which is set at the end of
        // initView, and the access reply touches views found there.
        checkAccess();
        // Paired with the unregister in onViewDestory; without that call this view keeps receiving
        // VideoPriseBean events.
        EventControler.getDefault().register(this);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_short_view, this, true);
        titleView = (TextView) view.findViewById(R.id.title_view);
        ll_root = (RelativeLayout) view.findViewById(R.id.ll_root);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        img_more = (ImageView) view.findViewById(R.id.img_more);
        nineplace_content = (LinearLayout) view.findViewById(R.id.nineplace_content);
        emptyVideoContainer = (LinearLayout) view.findViewById(R.id.empty_video_container);
        publishVideoContainer = (LinearLayout) view.findViewById(R.id.publish_video_container);
        moreContainer = (LinearLayout) view.findViewById(R.id.more_container);
        nineplace_grid = (GridView) view.findViewById(R.id.nineplace_grid);
        ivUnaccess=(ImageView) view.findViewById(R.id.iv_short_video_unaccess);
        // Screen width minus one horizontal gap and the left padding counted twice, split into two
        // columns. For example, (1080 - 20 - 2*10) / 2 = 520.
        itemWidth = (getSyswidthPixels(context) - nineplace_grid.getRequestedHorizontalSpacing() - nineplace_grid.getPaddingLeft() * 2) / 2;
        nineplace_grid.setColumnWidth(itemWidth);
        moreContainer.setOnClickListener(this);
        publishVideoContainer.setOnClickListener(this);
        ivUnaccess.setOnClickListener(this);
        // A null or empty status falls back to the default section title, so the "(count)" suffix
        // always has a label.
        if (TextUtils.isEmpty(mStatus)) {
            mStatus = "视频专区";
        }
        titleView.setText(mStatus + "(0)");
        // getMeasuredWidth is 0 before layout, so the read is deferred until after the view has
        // been laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                width = view.getMeasuredWidth();
            }
        });
        shortVideo=String.valueOf(IntegralExchangeTypeContants.ShortVideo.getValue());
    }

    /**
     * The presenter reports back to this view through getAccessSuccess or getAccessError; loading
     * only starts from the success path.
     */
    private void checkAccess() {
        GetStoreAccessPresenter accessPresenter=new GetStoreAccessPresenter(this);
        accessPresenter.getStoreIsBuyAccess(shortVideo,storeId);
    }

    /*查询数据*/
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
                    // The grid shows only two items, so "more" appears only when getPageRow
                    // exceeds that. With 5 it is visible; with 2 it is hidden.
                    if (response.getPageRow() > 2) {
                        moreContainer.setVisibility(VISIBLE);
                    } else {
                        moreContainer.setVisibility(GONE);
                    }
                    emptyVideoContainer.setVisibility(GONE);
                    // The adapter is created once and reused on later loads; only its data is
                    // replaced.
                    if (mAdapter == null) {
                        mAdapter = new ShortVideoViewAdapter(context, isNew);
                        mAdapter.setOnShortVideoViewListener(ShortVideoView.this);
                    }
                    // Takes the first two items when there are more; subList is a view of the
                    // reply's list, not a copy.
                    mAdapter.setData(response.getData().size() > 2 ? response.getData().subList(0, 2) : response.getData());
                    nineplace_grid.setAdapter(mAdapter);
                    titleView.setText(mStatus + "(" + response.getPageRow() + ")");
                } else {
                    // Reached on a null reply, a failure flag, or null or empty data.
                    hide();
                    nineplace_content.setVisibility(GONE);
                    moreContainer.setVisibility(GONE);
                    emptyVideoContainer.setVisibility(VISIBLE);
                    titleView.setText(mStatus + "(0)");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                hide();
                titleView.setText(mStatus + "(0)");
                emptyVideoContainer.setVisibility(VISIBLE);
            }
        }, VodVideoResult.class);
    }

    public void hide() {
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

    /**
     * Undoes the registration made in the constructor.
     */
    @Override
    public void onViewDestory() {
        EventControler.getDefault().unregister(this);
    }

    /**
     * Reads the default display's width in pixels; throws ClassCastException if the context is not
     * an Activity.
     */
    public int getSyswidthPixels(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View view) {
        // Three targets: "more" opens the store's video list, "publish" opens recording, and the
        // no-access image opens the benefit page. For the first two, nothing happens if no
        // IStartPlayerActivity implementation is found.
        int id = view.getId();
        if (id == R.id.more_container) {
            IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance()
                    .getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
            if (iStartPlayerActivity != null) {
                iStartPlayerActivity.toStartVideoListForStoreActivity(context, storeId, storeName, storeLogo);
            }
        } else if (id == R.id.publish_video_container) {
            // Recording requires a logged-in user; otherwise the login screen is opened instead.
            if (ILoginService.getIntance().isUserLogin()) {
                IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance()
                        .getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
                if (iStartPlayerActivity != null) {
                    iStartPlayerActivity.toRecordVideoActivity(context, storeId, storeName, storeLogo);
                }
            } else {
                LoginActivity.startLogin(getContext());
            }
        }else if(id == R.id.iv_short_video_unaccess){
            goToBenefitDetail();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The player receives the whole converted adapter list, at most two items, with the tapped
        // position as the start index.
        IStartPlayerActivity iStartPlayerActivity = (IStartPlayerActivity) ImplerControl.getInstance()
                .getImpl(ShortVideoConstants.COMPONENTNAME, "IStartPlayerActivity", null);
        if (iStartPlayerActivity != null) {
            iStartPlayerActivity.toPlayerActivity(context, changeNetworkDatas(mAdapter.getData()), position, 1, "", storeId, storeName);
        }
    }

    /**
     * Converts reply items into player TCVideoInfo objects. It returns null for a null or empty
     * list and skips null entries, so the output can be shorter than the input.
     */
    public ArrayList<TCVideoInfo> changeNetworkDatas(List<VodVideoResult.DataBean> result) {
        ArrayList<TCVideoInfo> videoInfos = null;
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
                    if (videoUrl != null && !videoUrl.startsWith("https")) {
                        videoUrl = videoUrl.replaceFirst("^http", "https");
                    }
                    video.playurl = videoUrl;
                    // Filled with the current user's id, not the uploader's.
                    video.userid = ContextDTO.getCurrentUserId();
                    video.videoDesc = obj.getVideoDesc();
                    video.nickname = obj.getUserName();
                    video.frontcover = obj.getVideoCover();
                    video.userType =obj.getUserType();
                    //设置点赞 评论 转发数量
                    video.isPraise = obj.isIsLike();
                    video.praiseNum = obj.getLikeCounts();
                    video.joinStoreName = obj.getJoinStoreName();
                    video.commentCounts = obj.getCommentCounts();
                    video.forwardCounts = obj.getForwardCounts();
                    videoInfos.add(video);
                }
            }
        }
        return videoInfos;
    }

    /**
     * 接收点赞 评论 转发广播
     */
    public void onEventMainThread(VideoPriseBean event) {
        // No adapter means no videos have been shown yet, so there is nothing to update.
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            VodVideoResult.DataBean dataBean = mAdapter.getItem(i);
            // Assumes every item has a non-null id; the event id may be null, since equals handles
            // that.
            if (dataBean.getId().equals(event.getVideoId())) {
                if (event.getType() == 40) {
                    //转发后的数量
                    dataBean.setForwardCounts(event.getForwardCounts());
                } else if (event.getType() == 30) {
                    //评论后的数量
                    dataBean.setCommentCounts(event.getCommentCounts());
                } else if (event.getType() == 21 || event.getType() == 20) {
                    dataBean.setIsLike(event.isLike());
                    dataBean.setLikeCounts(event.getLikeCounts());
                } else if (event.getType() == 31) {
                    dataBean.setPlayCounts(dataBean.getPlayCounts() + 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void getAccessSuccess(ResGetStoreAccess.DataBean result) {
        isEnable=result.getIsEnable();
        // When access is enabled, the no-access image is hidden and loading starts. Any other
        // value shows the image from the reply, scaled to the measured width.
        if(isEnable==1){
            ivUnaccess.setVisibility(GONE);
            loadData(storeId);
        }else{
            ivUnaccess.setVisibility(VISIBLE);
            JHImageLoader.with(context).toAdaptWidth(width).url(result.getImageUrl()).into(ivUnaccess);
        }
    }

    @Override
    public void getAccessError(String ErrMsg) {

    }

    /**
     * Builds the benefit-detail URL from the "SignAddress" base, the store id, the benefit code
     * and the current access flag, then opens it in the web-view component. If no implementation
     * is found, it only prints to stderr.
     */
    private void goToBenefitDetail() {
        String siginUrl = AddressConfig.getInstance().getAddress("SignAddress");
        String url = siginUrl + "HMApp/OrgBenefit/StoreBenefitDetail?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&isHD=false&isEncrypt=False&needLogin=1&jhWebView=1&hidjhnavigation=1&storeId=" + storeId + "&BenefitCode=" + shortVideo + "&BenefitStatus=" + isEnable;
        IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (jhWebViewActivity != null) {
            jhWebViewActivity.startJHWebViewActivity(context, new JHWebViewData(url, ""),false);
        } else {
            System.err.println("start jhwebactivity error");
        }
    }
}
