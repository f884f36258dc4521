/*
 * Shows a store's dishes as a horizontal list, with buttons that open a menu manager, a supplier
 * info screen and two ordering web pages. The long constructor inflates the layout, attaches the
 * click listeners and then starts two independent POST requests. The menu request fills the list
 * shared with the horizontal adapter, and hides the whole view when it fails or returns no dishes.
 * The app-id request stores the two values that the order URLs and the adapter use, and the order
 * buttons read whatever it has stored at click time. onViewDestory cancels both requests.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class LiveStoreGreenMenu extends ALiveStoreView {
    private GridView gridView;
    private ImageView btnMore;
    private TextView textMore;
    private TextView btnFrom;
    private TextView orderBtn;
    private TextView myOrderBtn;
    private LiveStoreGreenMenuAdapter adapter;
    /**
     * Shared with liveStoreSetMenuAdapter, so it is only ever cleared and refilled in place, never
     * replaced, or the adapter would keep showing the old instance.
     */
    private List<GreensMenuModel> list = new ArrayList<GreensMenuModel>();
    private String storeId;
    /**
     * Only compared with 5 when opening supplier info: 5 sends 0, any other value sends 1.
     */
    private int state;
    private Context context;
    private RecyclerView rlvGreenMenu;
    private LiveStoreSetMenuAdapter liveStoreSetMenuAdapter;
    public CommonHttpTask task;
    public CommonHttpTask appIdTask;
    /**
     * Filled from the app-id response's content and appended to the ordering URL as shopId; stays
     * null until that request succeeds.
     */
    private String storeAppId;
    /**
     * Filled from the app-id response's data field, used as appId in both order URLs and handed to
     * the dish adapter.
     */
    private String data;

    public LiveStoreGreenMenu(Context mContext, String storeId) {
        super(mContext);
        this.storeId = storeId;
        context = mContext;
    }

    /**
     * initView must run first: initViewOper attaches listeners to the views it finds, and the menu
     * success callback calls notifyDataSetChanged on the adapter it creates.
     */
    public LiveStoreGreenMenu(Context mContext, String storeId,int state, int typeItem, int Ihight) {
        this(mContext, storeId);
        hight = Ihight;
        type = typeItem;
        this.state = state;
        initView();
        initViewOper();
        initData();
    }

    /**
     * The two requests are not chained, so their responses can arrive in either order.
     */
    private void initData() {
        getHttpData();
        getStoreAppId();
    }

    /**
     * A successful response with a non-empty dish list replaces the list contents; a null or empty
     * list, an unsuccessful flag or a network failure hides this view.
     */
    private void getHttpData() {
        ReqGetGreenMenuDto requst = new ReqGetGreenMenuDto(storeId);
        task = HttpRequestUtils.postHttpData(requst, HttpUtils.getLiveStoreDetailGreenMenu(), new ICallBack<ResGetGreenMenuDto>() {
            @Override
            public void success(ResGetGreenMenuDto obj) {
                if(obj.getIsSuccess()){
                    if(obj.getSpecialDishes() != null && obj.getSpecialDishes().size() > 0){
                        List<GreensMenuModel> objs = obj.getSpecialDishes();
                        if(objs.size() > 0){
                            list.clear();
                            list.addAll(objs);
                            // Only the horizontal RecyclerView's adapter is notified, because it
                            // is the one built on list.
                            liveStoreSetMenuAdapter.notifyDataSetChanged();
                        }
                    }else{
                        setVisibility(View.GONE);
                    }
                }else{
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                setVisibility(View.GONE);
            }
        }, ResGetGreenMenuDto.class);
    }
    /**
     * Failures are ignored, so storeAppId and data keep their previous values, null on the first
     * call.
     */
    private void getStoreAppId() {
        AppIdByStoreIdRequest requst = new AppIdByStoreIdRequest(storeId);
        appIdTask = HttpRequestUtils.postHttpData(requst, HttpUtils.getAppIdByStoreId(), new ICallBack<AppIdByStoreIdResponse>() {
            @Override
            public void success(AppIdByStoreIdResponse obj) {
                if(obj.isSuccess()){
                    storeAppId = obj.getContent();
                    data = obj.getData();

                    // The adapter may still be null if this ever runs before initView; an empty
                    // data string is not passed on.
                    if(liveStoreSetMenuAdapter != null && !TextUtils.isEmpty(data)){
                        liveStoreSetMenuAdapter.setData(data);
                    }
                }
            }
            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
            }
        }, AppIdByStoreIdResponse.class);
    }

    private void initViewOper() {
        // The more icon and the more text open the same menu-manager screen with code 4 for this
        // store.
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImenuManagerImp().toMenuManagerActivity(4, storeId);
            }
        });

        btnFrom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The implementation is looked up by component and interface name at click time;
                // when none is registered the click does nothing.
                IEntityInformationInterface entityInformationInterface = (IEntityInformationInterface) ImplerControl.
                        getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
                if (entityInformationInterface != null) {
                    entityInformationInterface.toSupplierBusinessInfoActivity(context, storeId, state == 5 ? 0 : 1);
                }
            }
        });

        textMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImenuManagerImp().toMenuManagerActivity(4, storeId);
            }
        });

        orderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is the configured "BTPAddress" base plus
                // "Mobile/CateringCommodityList?appId=<data>&shopId=<storeAppId>". For data "a1"
                // and storeAppId "s9" it ends "...CateringCommodityList?appId=a1&shopId=s9".
                StringBuffer buffer = new StringBuffer();
                buffer.append(AddressConfig.getInstance().getAddress("BTPAddress")).append("Mobile/CateringCommodityList?")
                        .append("appId=").append(data).append("&shopId=").append(storeAppId);

                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(buffer.toString());
                jHWebViewData.setTitle("");
                // As with the supplier screen, a missing web view component makes the click a
                // no-op.
                IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(
                        JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                if (jhWebViewActivity != null) {
                    jhWebViewActivity.startJHWebViewActivity(context, jHWebViewData, false);
                }
            }
        });

        myOrderBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The my-orders page takes only the appId parameter, again filled from data, with
                // no shop id.
                StringBuffer buffer = new StringBuffer();
                buffer.append(AddressConfig.getInstance().getAddress("BTPAddress")).append("Mobile/MyOrderList?")
                        .append("appId=").append(data);
                JHWebViewData jHWebViewData = new JHWebViewData();
                jHWebViewData.setUrl(buffer.toString());
                jHWebViewData.setTitle("");
                IStartJHWebViewActivity jhWebViewActivity = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(
                        JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                if (jhWebViewActivity != null) {
                    jhWebViewActivity.startJHWebViewActivity(context, jHWebViewData, false);
                }
            }
        });
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.livestore_greenmenu, this, true);
        gridView = (GridView) findViewById(R.id.gd_green_menu);
        btnMore = (ImageView) findViewById(R.id.btn_more);
        textMore = (TextView) findViewById(R.id.text_more);
        btnFrom = (TextView) findViewById(R.id.btn_from);
        orderBtn = (TextView) findViewById(R.id.order_btn);
        myOrderBtn = (TextView) findViewById(R.id.my_order_btn);

        //点菜列表
        rlvGreenMenu = (RecyclerView) findViewById(R.id.rlv_green_menu);
        // Horizontal and not reversed, so dishes scroll left to right.
        rlvGreenMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        liveStoreSetMenuAdapter = new LiveStoreSetMenuAdapter(context, list);
        rlvGreenMenu.setAdapter(liveStoreSetMenuAdapter);

        // Each order button's height is derived from half the screen width minus 10dp, at a 96:504
        // ratio, using integer division. With a 1080 px screen and 10dp = 30 px, width = (1080 -
        // 30) / 2 = 525 and height = 525 * 96 / 504 = 100.
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int width = (screenWidth - DeviceUtils.dip2px(context, 10)) / 2;
        int height = width * 96 / 504;
        // The cast requires both buttons to sit directly inside a LinearLayout in the inflated
        // layout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams paramsOrder = (LinearLayout.LayoutParams) orderBtn.getLayoutParams();
        paramsOrder.height = height;
        orderBtn.setLayoutParams(paramsOrder);

        LinearLayout.LayoutParams paramsMyOrder = (LinearLayout.LayoutParams) myOrderBtn.getLayoutParams();
        paramsMyOrder.height = height;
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
        // Cancels the pending menu and app-id requests if they were started.
        if(task != null){
            task.cancleTask();
        }
        if(appIdTask != null){
            appIdTask.cancleTask();
        }
    }
}
