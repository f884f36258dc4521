/*
 * Shows a horizontally scrolling strip of a store's goods in the live-room page, plus a "more"
 * entry that opens the full list. The constructor inflates the layout, wires the click, then
 * starts a chain of three requests. getStoreAppId fetches the store's app id and a data string,
 * checkStoreAccess asks whether the store may show goods, and only then getData loads goods into
 * the RecyclerView. storeAppId and data are written by the first response and read by getData,
 * setData and the "more" click. Failures in the chain are silent and leave the inflated layout as
 * it is.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.activitys.LiveStoreGoodsListActivity;
import com.jh.live.adapters.LiveGoodsAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.tasks.dtos.requests.AppIdByStoreIdRequest;
import com.jh.live.tasks.dtos.requests.LiveGoodsResult;
import com.jh.live.tasks.dtos.results.AppIdByStoreIdResponse;
import com.jh.live.tasks.dtos.results.LiveGoodsBean;
import com.jh.live.tasks.dtos.results.LiveGoodsResponse;
import com.jh.live.utils.HttpUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 直播间商品橱窗
 */
public class LiveGoodsView extends ALiveStoreView {

    private Context context;
    private LinearLayout moreContainer;
    private RecyclerView recyclerView;
    private ImageView iv_no_show_good_allow;
    private TextView tv_no_data_tip;

    private String storeId;
    private String storeName;
    private String data;

    private TextView mSafeTitle;
    private String title;

    private String storeAppId;

    public LiveGoodsView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Order matters here. initView must run before initEvent, because the listener is set on
     * moreContainer, which exists only after inflation. Both must run before getStoreAppId, whose
     * callbacks touch the inflated views. The base-class type field takes safeType.
     */
    public LiveGoodsView(Context context, LiveStoreDetailModel mModel, int hight, int safeType, int type, String mSafeTitle) {
        this(context);
        this.storeId = mModel.getStoreId();
        this.storeName = mModel.getStoreName();
        this.hight = hight;
        this.type = safeType;
        initView(mSafeTitle);
        initEvent();
        getStoreAppId();
    }

    private void initEvent() {
        moreContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read when the tap happens, so a login made after this view was
                // built is picked up.
                checkUserAccess(ILoginService.getIntance().getLastUserId());
            }
        });
    }

    private void initView(String mSafeTitle) {
        LayoutInflater.from(context).inflate(R.layout.livestore_goods_view, this, true);
        this.mSafeTitle = (TextView) findViewById(R.id.title_view);
        moreContainer = (LinearLayout) findViewById(R.id.more_container);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iv_no_show_good_allow = (ImageView) findViewById(R.id.iv_no_show_good_allow);
        tv_no_data_tip = (TextView) findViewById(R.id.tv_no_data_tip);
        LinearLayoutManager levelLayoutManager = new LinearLayoutManager(context);
        levelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(levelLayoutManager);
        this.mSafeTitle.setText(mSafeTitle);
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

    }

    /**
     * 获取店铺AppId
     */
    private void getStoreAppId() {
        AppIdByStoreIdRequest requst = new AppIdByStoreIdRequest(storeId);
        HttpRequestUtils.postHttpData(requst, HttpUtils.getAppIdByStoreId(), new ICallBack<AppIdByStoreIdResponse>() {
            @Override
            public void success(AppIdByStoreIdResponse obj) {
                // Only a successful response continues the chain; otherwise storeAppId and data
                // stay null and no goods are requested.
                if (obj.isSuccess()) {
                    storeAppId = obj.getContent();
                    data = obj.getData();
                    checkStoreAccess(storeId);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, AppIdByStoreIdResponse.class);
    }

    private void checkStoreAccess(String storeId) {
        StringBuilder sbPath = new StringBuilder();
        // The query carries the fixed action code, the store id as given and the host app's id
        // from AppSystem.
        sbPath.append(HttpUtils.checkStoreAccess()).append("?").append("actionCode=2002").
                append("&").append("storeId=").append(storeId).append("&").append("appId="+AppSystem.getInstance().getAppId());
        HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
            @Override
            public void success(CheckAccessBean checkAccessBean) {
                // When access is granted, goods are requested with storeAppId from the first
                // response rather than with the store id.
                if (checkAccessBean.isIsSuccess()){
                    getData(storeAppId);
                }else{
                    // When access is refused, a placeholder image is shown instead of goods. It is
                    // the bundled drawable if the response's data is empty; otherwise data is
                    // loaded as an image URL with corners rounded by 6.
                    iv_no_show_good_allow.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(checkAccessBean.getData())){
                        iv_no_show_good_allow.setImageResource(R.drawable.no_show_good_allow);
                    }else {
                        JHImageLoader.with(context).url(checkAccessBean.getData()).rectRoundCorner(6).into(iv_no_show_good_allow);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, CheckAccessBean.class);
    }

    public void getData(String storeId) {
        StringBuffer buffer = new StringBuffer();
        // The passed id becomes the shop path segment under the configured "YJBTPAddress" base,
        // and page 1 is always requested, so only the first page appears here.
        buffer.append(AddressConfig.getInstance().getAddress("YJBTPAddress")).append("api/v1/Shops/").append(storeId).append("/WindowCommodities").append("?Page=").append(1);
        new LiveGoodsResult();
        HttpRequestUtils.getHttpData(buffer.toString(), new ICallBack<LiveGoodsResponse>() {
            @Override
            public void success(LiveGoodsResponse response) {
                // Visibility is only switched on, never off. A positive total reveals the "more"
                // entry and the list; zero or less shows the no-data tip instead.
                if (response.getTotal() > 0) {
                    moreContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    setData(response.getItems());
                } else {
                    tv_no_data_tip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, LiveGoodsResponse.class);
    }

    public void setData(List<LiveGoodsBean> body) {
        // A new adapter is built on each call from the items and the data string from the app-id
        // response, and it replaces any adapter already set.
        LiveGoodsAdapter infosAdapter = new LiveGoodsAdapter(context, body,data);
        infosAdapter.setOnItemClickListener(new ImageClickListener(recyclerView, body));
        recyclerView.setAdapter(infosAdapter);
    }

    class ImageClickListener implements LiveGoodsAdapter.OnItemClickListener {

        private RecyclerView recyclerView;
        private List<LiveGoodsBean> mPaths;

        public ImageClickListener(RecyclerView recyclerView, List<LiveGoodsBean> paths) {
            mPaths = paths;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }

    private void checkUserAccess(String userId) {
        // Without a login, the login screen opens and no access request is sent, so the user has
        // to tap again after logging in.
        if (!ILoginService.getIntance().isUserLogin()) {
            context.startActivity(new Intent(context,
                    LoginActivity.class));
        } else {
            StringBuilder sbPath = new StringBuilder();
            sbPath.append(HttpUtils.checkUserAccess()).append("?").append("actionCode=2005").
                    append("&").append("userId=").append(userId).append("&").append("appId="+AppSystem.getInstance().getAppId());
            HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
                @Override
                public void success(CheckAccessBean checkAccessBean) {
                    // A granted check opens the full goods list with the store's app id, the data
                    // string and the store name. A refusal shows the server message and a failure
                    // shows the error text, both as a toast.
                    if (checkAccessBean.isIsSuccess()) {
                        context.startActivity(LiveStoreGoodsListActivity.getIntent(context,storeAppId,data,storeName));
                    } else {
                        BaseToast.getInstance(context,checkAccessBean.getMessage()).show();
                    }
                }
                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    BaseToast.getInstance(context,errMsg).show();
                }
            }, CheckAccessBean.class);
        }
    }
}
