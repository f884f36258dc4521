/*
 * Shows a store's featured dishes in a horizontal RecyclerView and hides the whole view when they
 * cannot be shown. The constructor runs initView, initViewOper and initData in that order.
 * getHttpData posts the store id. If the reply is successful and has dishes, setAdapterData
 * creates the adapter once and then starts getStoreAppId. That second request fills storeAppId and
 * data, which are passed to the adapter and used to build the web URLs opened by the two order
 * buttons. onViewDestory cancels whichever of the two tasks exist.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreGreenMenuAdapter;
import com.jh.live.adapters.LiveStoreSetMenuAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.menuManager.imp.ImenuManagerImp;
import com.jh.live.models.GreensMenuModel;
import com.jh.live.tasks.dtos.requests.AppIdByStoreIdRequest;
import com.jh.live.tasks.dtos.requests.ReqGetGreenMenuDto;
import com.jh.live.tasks.dtos.results.AppIdByStoreIdResponse;
import com.jh.live.tasks.dtos.results.ResGetGreenMenuDto;
import com.jh.live.utils.DeviceUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * 描述：特色菜单
 */
public class LiveStoreSetMenuView extends ALiveStoreView {
    /**
     * Set only by the two-argument constructor. It is used to inflate the layout, size the buttons
     * and start other components.
     */
    private Context context;
    private ImageView btnMore;
    private TextView textMore;

    private TextView btnFrom;

    private GridView gridView;
    /**
     * Created at most once, by setAdapterData.
     */
    private LiveStoreSetMenuAdapter liveStoreSetMenuAdapter;
    private LiveStoreGreenMenuAdapter adapter;
    private String storeId;
    private TextView orderBtn;
    private TextView myOrderBtn;
    private RecyclerView rlvGreenMenu;
    /**
     * Only compared with 5 when opening the supplier information screen.
     */
    private int state;
    public CommonHttpTask appIdTask;
    public CommonHttpTask task;

    /**
     * storeAppId and data start as null and are set only when getStoreAppId succeeds. The order
     * buttons read both fields when tapped, so a tap before then appends them while still null.
     */
    private String storeAppId;
    private String data;

    public LiveStoreSetMenuView(Context context,String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }

    /**
     * hight and type are fields of ALiveStoreView. initView must run before initViewOper, which
     * attaches listeners to the views initView looks up.
     */
    public LiveStoreSetMenuView(Context context,String storeId,int state,int type, int hight) {
        this(context,storeId);
        this.hight = hight;
        this.type = type;
        this.state = state;
        initView();
        initViewOper();
        initData();
    }

    private void setAdapterData(List<GreensMenuModel> objs) {
        // Only the first call with a non-null list creates the adapter and starts the app id
        // lookup. Later calls do nothing, so the dishes are never replaced.
        if (liveStoreSetMenuAdapter == null && objs != null) {
            liveStoreSetMenuAdapter = new LiveStoreSetMenuAdapter(context,objs);
            rlvGreenMenu.setAdapter(liveStoreSetMenuAdapter);
            getStoreAppId();
        }
    }

    private void initData() {
        getHttpData();
    }

    private void getHttpData() {
        ReqGetGreenMenuDto requst = new ReqGetGreenMenuDto(storeId);
        task = HttpRequestUtils.postHttpData(requst, HttpUtils.getLiveStoreDetailGreenMenu(), new ICallBack<ResGetGreenMenuDto>() {
            @Override
            public void success(ResGetGreenMenuDto obj) {
                // The view hides itself when the reply is unsuccessful, when it has no dishes, or
                // when the request fails.
                if (obj.getIsSuccess()) {
                    if (obj.getSpecialDishes() != null && obj.getSpecialDishes().size() > 0) {
                        List<GreensMenuModel> objs = obj.getSpecialDishes();
                        if (objs.size() > 0) {
                            setAdapterData(objs);
                        }
                    } else {
                        setVisibility(View.GONE);
                    }
                } else {
                    setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setVisibility(View.GONE);
            }
        }, ResGetGreenMenuDto.class);
    }

    private void getStoreAppId() {
        AppIdByStoreIdRequest requst = new AppIdByStoreIdRequest(storeId);
        appIdTask = HttpRequestUtils.postHttpData(requst, HttpUtils.getAppIdByStoreId(), new ICallBack<AppIdByStoreIdResponse>() {
            @Override
            public void success(AppIdByStoreIdResponse obj) {
                if (obj.isSuccess()) {
                    storeAppId = obj.getContent();
                    // getContent goes into storeAppId, which is later sent as shopId. getData goes
                    // into data, which is later sent as appId.
                    data = obj.getData();
                    // The adapter exists whenever this request runs, because only setAdapterData
                    // starts it right after creating the adapter.
                    if (liveStoreSetMenuAdapter != null)
                    liveStoreSetMenuAdapter.setData(data);
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, AppIdByStoreIdResponse.class);
    }

    private void initViewOper()
    {
        btnMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // btnMore and textMore open the same menu screen, passing 4 and the store id.
                new ImenuManagerImp().toMenuManagerActivity(4, storeId);

            }
        });
        btnFrom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom",
                        "IEntityInformationInterface", null);
                if (entityInformationInterface != null) {
                    // Passes 0 when state is 5 and 1 otherwise.
                    entityInformationInterface.toSupplierBusinessInfoActivity(context,storeId,state==5?0:1);
                }

            }
        });

        textMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new ImenuManagerImp().toMenuManagerActivity(4, storeId);
            }
        });
        orderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is the configured BTPAddress followed by
                // "Mobile/CateringCommodityList?appId=" + data + "&shopId=" + storeAppId. My Order
                // uses the same base and appId but no shopId.
                StringBuffer buffer = new StringBuffer();
                buffer.append(AddressConfig.getInstance().getAddress("BTPAddress"))
                        .append("Mobile/CateringCommodityList?").append("appId=")
                        .append(data).append("&shopId=").append(storeAppId);
                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(buffer.toString());
                jHWebViewData.setTitle("");
                // The web view component is looked up on each tap. If it is not registered, the
                // tap does nothing.
                IStartJHWebViewActivity jhWebViewActivity =  (IStartJHWebViewActivity)ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                        "IStartJHWebViewActivity", null);
                if(null!=jhWebViewActivity){
                    jhWebViewActivity.startJHWebViewActivity(context,jHWebViewData,false);
                }
            }
        });
        myOrderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(AddressConfig.getInstance().getAddress("BTPAddress"))
                        .append("Mobile/MyOrderList?").append("appId=")
                        .append(data);
                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(buffer.toString());
                jHWebViewData.setTitle("");
                IStartJHWebViewActivity jhWebViewActivity =  (IStartJHWebViewActivity)ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME,
                        "IStartJHWebViewActivity", null);
                if(null!=jhWebViewActivity){
                    jhWebViewActivity.startJHWebViewActivity(context,jHWebViewData,false);
                }
            }
        });
    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_setmenu,this,true);
        gridView = (GridView) findViewById(R.id.gd_green_menu);
        // The grid stays hidden; the dishes appear only in rlvGreenMenu.
        gridView.setVisibility(View.GONE);
        btnMore = (ImageView) findViewById(R.id.btn_more);
        textMore = (TextView) findViewById(R.id.text_more);
        btnFrom = (TextView) findViewById(R.id.btn_from);
        orderBtn = (TextView) findViewById(R.id.order_btn);
        myOrderBtn = (TextView) findViewById(R.id.my_order_btn);
        rlvGreenMenu = (RecyclerView)findViewById(R.id.rlv_green_menu);
        rlvGreenMenu = (RecyclerView) findViewById(R.id.rlv_green_menu);
        rlvGreenMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Each order button gets half the screen width minus 10dp, with height = width × 96 / 504
        // in integer pixels. For example, a 1080px screen at 3× density gives (1080 − 30) / 2 =
        // 525, and 525 × 96 / 504 = 100px.
        int width = DeviceUtils.getScreenWidth(context);
        int viewWidth = (width - DeviceUtils.dip2px(context,10.0F))/2;
        int viewHeight = viewWidth *96/504;
        // The casts require both buttons to sit directly in a LinearLayout. With any other parent
        // they throw ClassCastException.
        LinearLayout.LayoutParams paramsOrder = (LinearLayout.LayoutParams) orderBtn.getLayoutParams();
        paramsOrder.height = viewHeight;
        orderBtn.setLayoutParams(paramsOrder);
        LinearLayout.LayoutParams paramsMyOrder = (LinearLayout.LayoutParams) myOrderBtn.getLayoutParams();
        paramsMyOrder.height = viewHeight;
        myOrderBtn.setLayoutParams(paramsMyOrder);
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
        // Cancels the dish request started in getHttpData and the app-id request, if they exist.
        if (task != null) {
            task.cancleTask();
        }
        if (appIdTask != null) {
            appIdTask.cancleTask();
        }
    }
}
