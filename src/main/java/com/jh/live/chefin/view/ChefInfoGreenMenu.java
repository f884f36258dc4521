/*
 * Shows a horizontal strip of recommended dishes for one shop and cook, and lets the user open a
 * chosen dish in a web view. Nothing is built by the constructors; initAndLoadData inflates the
 * layout, registers for refresh events and starts the fetch, and the view stays hidden until a
 * response arrives. A dish click stores its position, checks login, then asks the server whether
 * the user has access. Only after that asynchronous check does it build the ordering URL from the
 * stored position. The owner must call onViewDestory to cancel the pending fetch and unregister
 * from events.
 */
package com.jh.live.chefin.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreRecommendeDishesAdapter;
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

public class ChefInfoGreenMenu extends LinearLayout implements LiveStoreRecommendeDishesAdapter.RecommendedDishesListOnItemClick {
    /**
     * Holds the latest fetch result. onItemClick and the access-check callback both read it, and
     * each refresh replaces it.
     */
    private RecommendedDishesResponse recommendedDishesResponses;
    private LiveStoreRecommendeDishesAdapter liveStoreRecommendeDishesAdapter;
    private RecyclerView rlvRecommendedDishes;
    private TextView tvTitle;
    /**
     * Only the newest fetch is kept here, since each refresh overwrites it; onViewDestory cancels
     * just that one.
     */
    public CommonHttpGetTask task;
    private String storeId;
    private String shopAppId;
    private String storeAppId;
    private String cookUserId;
    private Context context;
    /**
     * -1 means no dish has been clicked. It is written on click and read only when the access
     * check returns, so a second click before that response changes which dish opens.
     */
    private int tempPosition = -1;

    public ChefInfoGreenMenu(Context context) {
        super(context);
        this.context = context;
    }

    public ChefInfoGreenMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChefInfoGreenMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Each call sets the ids, hides the view, inflates the layout again and registers for events
     * again, then fetches.
     */
    public void initAndLoadData(Context context, String storeId, String shopAppId,String storeAppId,String cookUserId) {
        this.storeId = storeId;
        this.context = context;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
        this.cookUserId = cookUserId;
        setVisibility(GONE);
        initView();
        initData();
    }


    /**
     * A null list leaves the adapter unchanged. The first non-null list creates the adapter with
     * this view as its click listener, and later lists only swap its data.
     */
    private void setAdapterData(List<RecommendedDishesResponse.DataBean> objs) {
        if (objs != null) {
            if (liveStoreRecommendeDishesAdapter == null) {
                liveStoreRecommendeDishesAdapter = new LiveStoreRecommendeDishesAdapter(context, objs, this);
                rlvRecommendedDishes.setAdapter(liveStoreRecommendeDishesAdapter);
            } else {
                liveStoreRecommendeDishesAdapter.setData(objs);
            }
        }
    }

    private void initData() {
        getHttpData();

    }

    private void getHttpData() {
        String token = "";
        try {
            // The token is the fourth "@@"-separated field of the stored token message, so
            // "a@@b@@c@@d" gives "d". Any exception, such as too few fields, leaves the empty
            // string and the request is still sent.
            token = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[3];
        } catch (Exception ex) {

        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("JH-Token", token);
        headerMap.put("JH-AppId", shopAppId);
        StringBuffer stringBuffer = new StringBuffer();
        // The query uses storeAppId as shopId, not storeId. For example, with S1 and C1 the URL
        // ends "?shopId=S1&cookId=C1", while the header carries shopAppId.
        stringBuffer.append(HttpUtils.getNewRestaurantOrderMeal())
                .append("?shopId=")
                .append(storeAppId)
                .append("&cookId=")
                .append(cookUserId);
        JHRequestSettingParam settingParam = new JHRequestSettingParam();
        settingParam.setHeaderMap(headerMap);
        task = HttpRequestUtils.getHttpData(settingParam, stringBuffer.toString(), new ICallBack<RecommendedDishesResponse>() {
            @Override
            public void success(RecommendedDishesResponse obj) {
                recommendedDishesResponses = obj;
                // Any non-null response makes the strip visible, even when its data list is null;
                // setAdapterData then ignores that null list.
                if (obj != null) {
                    setVisibility(VISIBLE);
                    setAdapterData(obj.getData());
                } else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setVisibility(GONE);
            }
        }, RecommendedDishesResponse.class);

    }


    private void initView() {
        // Inflating with attach set to true puts the layout's children directly under this
        // LinearLayout, which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.livestore_recommended_chef_view, this, true);
        rlvRecommendedDishes = (RecyclerView) findViewById(R.id.rlv_recommended_dishes);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlvRecommendedDishes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Converts 10 dp to pixels and uses it as the right-side gap for each item.
        rlvRecommendedDishes.addItemDecoration(new SpacesItemDecoration(TextUtil.dp2px(context, 10)));
        // Registration is undone only in onViewDestory.
        EventControler.getDefault().register(this);

    }

    /**
     * EventControler delivers EventBusRefreshCountBean posts here; a refetch happens only when
     * isRefresh is true.
     */
    public void onEventMainThread(EventBusRefreshCountBean event) {
        if (event.isRefresh()) {
            getHttpData();
        }
    }

    public void onViewDestory() {
        if (task != null) {
            task.cancleTask();
        }
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        // Clicks are ignored until a response with at least one dish has loaded.
        if (recommendedDishesResponses != null && recommendedDishesResponses.getData() != null
                && recommendedDishesResponses.getData().size() != 0) {
            tempPosition = position;
            checkUserAccess(ILoginService.getIntance().getLastUserId());
        }
    }


    private void checkUserAccess(String userId) {
        // Login is checked before any request; a logged-out user is sent to LoginActivity and the
        // click is dropped.
        if (!ILoginService.getIntance().isUserLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        StringBuilder sbPath = new StringBuilder();
        // Builds a query with the fixed actionCode=2004, the given userId and the app id taken
        // from AppSystem.
        sbPath.append(HttpUtils.checkUserAccess()).append("?actionCode=2004&userId=").append(userId).append("&appId=").append(AppSystem.getInstance().getAppId());
        HttpRequestUtils.getHttpData(sbPath.toString(), new ICallBack<CheckAccessBean>() {
            @Override
            public void success(CheckAccessBean checkAccessBean) {
                if (checkAccessBean.isIsSuccess()) {
                    //开通了权限
                    List<RecommendedDishesResponse.DataBean> data = recommendedDishesResponses == null
                            ? null : recommendedDishesResponses.getData();
                    // The position is checked against the current data because a refresh may have
                    // replaced the list while the access check was pending. For example, position
                    // 5 against a new 3-item list returns without doing anything.
                    if (data == null || tempPosition < 0 || tempPosition >= data.size()) {
                        return;
                    }
                    StringBuffer buffer = new StringBuffer();
                    // The ordering page address comes from the "ChefCyMobileAddress" config entry.
                    // selectProductId is the id of the dish at the stored position.
                    buffer.append(AddressConfig.getInstance().getAddress("ChefCyMobileAddress"))
                            .append("orderingFood?hidjhnavigation=1")
                            .append("&shopId=")
                            .append(storeAppId)
                            .append("&jhParams=[userId|appId]")
                            .append("&jhWebView=1")
                            .append("&selectProductId=")
                            .append(data.get(tempPosition).getId());
                    JHWebViewData jHWebViewData = new JHWebViewData();
                    jHWebViewData.setUrl(buffer.toString());
                    jHWebViewData.setTitle("");
                    // The web view is started through a component looked up by name; if the lookup
                    // returns null, a toast is shown instead.
                    IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl
                            .getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                                    "IStartJHWebViewActivity", null);
                    if (jhWebViewActivity != null) {
                        jhWebViewActivity.startJHWebViewActivity(context, jHWebViewData, false);
                    } else {
                        BaseToastV.getInstance(context).showToastShort("未找到组件");
                    }
                } else {
                    // When access is refused, the server's own message is shown.
                    BaseToast.getInstance(context, checkAccessBean.getMessage()).show();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                Log.e("data", "失败权限");
                BaseToast.getInstance(context, errMsg).show();
            }
        }, CheckAccessBean.class);
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right edge gets the gap, so each item, including the last, is followed by
            // the spacing and nothing is added on the left.
            outRect.right = space;
        }
    }
}
