/*
 * Shows a store's recommended dishes in a horizontal list and opens an ordering web page for a
 * tapped dish after an access check. The full constructor inflates the layout, registers for
 * refresh events and sends a GET with the login token and app id as headers. The response fills
 * the list, or shows a placeholder image when the response reports no success; a null response or
 * a failed request hides the whole view. A refresh event repeats the same request. A tap records
 * its position; checkUserAccess then sends a user who is not logged in to the login screen and
 * opens the web view for the others.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreRecommendeDishesAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.utils.HttpUtils;
import com.jh.ordermealinterface.bean.EventBusRefreshCountBean;
import com.jh.ordermealinterface.bean.RecommendedDishesResponse;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.HashMap;
import java.util.List;

public class LiveStoreRecommendedDishesView extends ALiveStoreView implements LiveStoreRecommendeDishesAdapter.RecommendedDishesListOnItemClick {

    //请求接口
    public CommonHttpGetTask task;
    private String storeId;
    private Context context;

    /**
     * 标题布局
     */
    private TextView tvTitle;
    public LiveStoreRecommendedDishesView(Context context, String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }

    private int state;
    private String title;
    /**
     * title is stored before initView, which copies it into tvTitle. initView must also run before
     * initData, because the response callback writes to views that initView looks up.
     */
    public LiveStoreRecommendedDishesView(Context context, String storeId, String shopAppId, String title, int state, int type, int hight) {
        this(context, storeId);
        this.hight = hight;
        this.type = type;
        this.state = state;
        this.title = title;
        this.shopAppId = shopAppId;
        initView();
        initData();
    }

    /**
     * 商品集合数据
     */
    private LiveStoreRecommendeDishesAdapter liveStoreRecommendeDishesAdapter;
    private RecyclerView rlvRecommendedDishes;
    private TextView tv_no_data;
    /**
     * 回传数据
     */
    private RecommendedDishesResponse recommendedDishesResponses;
    /**
     * shopId
     */
    private String shopAppId;
    private ImageView iv_no_show_good_allow;

    /**
     * For a non-empty list, shows the list and hides the no-data text. The adapter is created and
     * attached on the first non-empty list; later lists go through setData. A null or empty list
     * only shows the no-data text.
     */
    private void setAdapterData(List<RecommendedDishesResponse.DataBean> objs) {
        if (objs != null && objs.size() > 0) {
            rlvRecommendedDishes.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);

            if (liveStoreRecommendeDishesAdapter == null) {
                liveStoreRecommendeDishesAdapter = new LiveStoreRecommendeDishesAdapter(context, objs, this);
                rlvRecommendedDishes.setAdapter(liveStoreRecommendeDishesAdapter);
            } else {
                liveStoreRecommendeDishesAdapter.setData(objs);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }


    private void initData() {
        getHttpData();
    }

    private void getHttpData() {
        // The token stays empty when reading or splitting the stored token message throws, for
        // example when it has fewer than four '@@'-separated parts. The exception is swallowed and
        // the request still goes out with an empty JH-Token header.
        String token = "";
        try {
            token = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[3];
        }catch (Exception e) {

        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("JH-Token", token);
        headerMap.put("JH-AppId", AppSystem.getInstance().getAppId());
        JHRequestSettingParam jhRequestSettingParam = new JHRequestSettingParam();
        jhRequestSettingParam.setHeaderMap(headerMap);
        StringBuffer stringBuffer = new StringBuffer();
        // Produces base URL + "?shopId=" + shopAppId + "&storeId=" + storeId.
        stringBuffer.append(HttpUtils.getNewRestaurantOrderMeal()).append("?shopId=").append(shopAppId).append("&storeId=").append(storeId);
        task = HttpRequestUtils.getHttpData(jhRequestSettingParam, stringBuffer.toString()
                , new ICallBack<RecommendedDishesResponse>() {
                    @Override
                    public void success(RecommendedDishesResponse obj) {
                        // Stored even when null or unsuccessful; onItemClick checks this field
                        // before any tap is handled.
                        recommendedDishesResponses = obj;
                        if (obj != null) {
                            // An unsuccessful response hides the list and shows one image instead.
                            // That image is the first item's picture with rounded corners of 6 if
                            // the item has one, otherwise the default drawable.
                            if (obj.isIsSuccess()) {
                                setAdapterData(obj.getData());
                                iv_no_show_good_allow.setVisibility(View.GONE);
                                rlvRecommendedDishes.setVisibility(View.VISIBLE);
                            } else {
                                iv_no_show_good_allow.setVisibility(View.VISIBLE);
                                rlvRecommendedDishes.setVisibility(View.GONE);
                                if (obj.getData() != null && obj.getData().size() > 0 && !TextUtils.isEmpty(obj.getData().get(0).getPicture())){
                                    JHImageLoader.with(context)
                                            .url(obj.getData().get(0).getPicture())
                                            .rectRoundCorner(6)
                                            .into(iv_no_show_good_allow);
                                } else {
                                    iv_no_show_good_allow.setImageResource(R.drawable.no_show_good_allow);
                                }
                            }
                        } else {
                            // A null response hides this whole view, the same as a failed request.
                            setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        setVisibility(View.GONE);
                    }
                }, RecommendedDishesResponse.class);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_recommended_dishes_view, this, true);
        rlvRecommendedDishes = findViewById(R.id.rlv_recommended_dishes);
        tv_no_data = findViewById(R.id.tv_no_data);
        tvTitle = findViewById(R.id.tv_title);
        iv_no_show_good_allow = findViewById(R.id.iv_no_show_good_allow);
        // The horizontal layout puts dishes in a row; the decoration adds 12dp, converted to
        // pixels, after each item.
        rlvRecommendedDishes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rlvRecommendedDishes.addItemDecoration(new SpacesItemDecoration(TextUtil.dp2px(context, 12)));
        // Paired with the unregister in onViewDestory, which must run for this view to stop
        // receiving refresh events.
        EventControler.getDefault().register(this);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null.
        tvTitle.setText(title + "");

    }

    /**
     * Delivered on the main thread by EventControler. Only events with isRefresh true re-run the
     * dish request, which replaces task.
     */
    public void onEventMainThread(EventBusRefreshCountBean event) {
        if (event.isRefresh()) {
            getHttpData();
        }
    }

    //生命周期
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
        if(task != null) {
            task.cancleTask();
        }
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // Ignores taps while no dish data is stored, so the access callback has a list to index
        // into.
        if (recommendedDishesResponses == null || recommendedDishesResponses.getData() == null || recommendedDishesResponses.getData().size() == 0) {
            return;
        }
        // Kept for the asynchronous access-check callback, which reads the dish id at this
        // position.
        this.position = position;
        checkUserAccess(ILoginService.getIntance().getLastUserId());
    }

    private void checkUserAccess(String userId) {
        // Users not logged in are sent to LoginActivity, and no access request is made.
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        StringBuilder sbPath = new StringBuilder();
        sbPath.append(HttpUtils.checkUserAccess())
                .append("?actionCode=2004")
                .append("&userId=")
                .append(userId)
                .append("&appId=")
                .append(AppSystem.getInstance().getAppId());

        // On a successful check, the ordering page URL is built from the configured
        // ChefCyMobileAddress base, shopAppId and the id of the dish at the stored position.
        HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
            @Override
            public void success(CheckAccessBean checkAccessBean) {
                // An unsuccessful check shows the server's message as a toast instead of opening
                // the page.
                if (checkAccessBean.isIsSuccess()) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(AddressConfig.getInstance().getAddress("ChefCyMobileAddress"));
                    buffer.append("orderingFood?hidjhnavigation=1&shopId=");
                    buffer.append(shopAppId);
                    buffer.append("&jhParams=[userId|appId]&jhWebView=1&selectProductId=");
                    buffer.append(recommendedDishesResponses.getData().get(position).getId());
                    JHWebViewData jHWebViewData = new JHWebViewData();
                    jHWebViewData.setUrl(buffer.toString());
                    jHWebViewData.setTitle("");
                    Log.e("ttt", buffer.toString());
                    // The web view starter is looked up by component name at run time; a null
                    // result leads to the "component not found" toast.
                    IStartJHWebViewActivity mineRedEnvelopeAimpl = (IStartJHWebViewActivity) ImplerControl
                            .getInstance().getImpl(
                                    JHWebviewConstants.COMPONENTNAME,
                                    "IStartJHWebViewActivity", null);
                    if (mineRedEnvelopeAimpl != null) {
                        mineRedEnvelopeAimpl.startJHWebViewActivity(
                                context, jHWebViewData, false);
                    } else {
                        BaseToastV.getInstance(context).showToastShort("未找到组件");
                    }
                } else {
                    BaseToast.getInstance(context, checkAccessBean.getMessage()).show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                Log.e("data", "失败权限");
                // A failed access request shows the request's error message.
                BaseToast.getInstance(context, errMsg).show();
            }
        }, CheckAccessBean.class);
    }

    /**
     * Adds a fixed right gap after every item, the last one included; the left, top and bottom
     * offsets stay zero.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {

            this.space = space;

        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                state) {

            outRect.right = space;
        }
    }
}
