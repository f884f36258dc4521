/*
 * Builds a food-safety index card for one store. The full constructor inflates the layout, hides
 * the card, and asks the LiveStoreDetailModel for the store's consume index. On success, the
 * callback does three things: it fills a scrolling rank label, a score and a name from the store
 * list; it shows or hides the card based on the rank text; and it gives the primary index-name
 * list to a LiveStoreIndexAdapter. Taps on the card and on any adapter item both go to
 * toStoreIndexH5, which opens a web page for the store. The lifecycle hooks do nothing.
 */
package com.jh.live.livegroup.singleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.live.contants.LiveComContants;
import com.jh.live.livegroup.adapter.LiveStoreIndexAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreIndexCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.jh.live.utils.FontUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.MarqueeView;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.text.NumberFormat;
import java.util.List;

/**
 * 描述: 食安监测餐饮版新页面
 */
public class LiveStoreConsumeNewView extends ALiveStoreView implements View.OnClickListener{

    /**
     * Used for inflation, for the adapter and for launching the web view; it is set only by the
     * one-argument constructor.
     */
    private Context context;
    private RecyclerView rcyStoreIndex;//风险类型
    private RelativeLayout rvStoreIndex;
    private TextView tvStoreIndex;//分数
    private MarqueeView tvStoreIndexRanking;//风险等级
    private LiveStoreIndexAdapter liveStoreIndexAdapter;
    private LiveStoreDetailModel mModel;
    private String storeId;
    private TextView tvName;//名称
    /**
     * Sent with the index request and appended to the web URL. getData replaces it with CAK_APPID
     * when the host app's id equals that constant.
     */
    private String shopAppId;

    public LiveStoreConsumeNewView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Order matters here. storeId and shopAppId must be read before initData, because getData
     * sends them immediately. initView must run first so the callback has views to fill. height
     * and type go into fields inherited from ALiveStoreView.
     */
    public LiveStoreConsumeNewView(Context context, LiveStoreDetailModel model, int height, int type) {
        this(context);
        this.mModel = model;
        storeId = model.getStoreId();
        this.hight = height;
        this.type = type;
        shopAppId = model.getShopAppId();
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {

    }

    private void initData() {
        // Starts hidden so nothing shows until a response decides visibility.
        setThisVisibility(GONE);
        getData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_consumeview_fashion, this, true);
        rcyStoreIndex = (RecyclerView) findViewById(R.id.rcy_store_index);
        rvStoreIndex = (RelativeLayout) findViewById(R.id.rv_store_index);
        tvStoreIndex = (TextView) findViewById(R.id.tv_store_index);
        tvStoreIndexRanking = (MarqueeView) findViewById(R.id.tv_store_index_ranking);
        tvName = (TextView) findViewById(R.id.tv_index_name);

        // Vertical list that holds the primary index names.
        LinearLayoutManager levelLayoutManager = new LinearLayoutManager(context);
        rcyStoreIndex.setLayoutManager(levelLayoutManager);

        rvStoreIndex.setOnClickListener(this);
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

    public void getData() {
        // Inside the CAK app, its own id replaces the model's shop app id for the request. The
        // same check picks the URL form in toStoreIndexH5.
        if (AppSystem.getInstance().getAppId().equals(LiveComContants.CAK_APPID)) {
            shopAppId = LiveComContants.CAK_APPID;
        }
        mModel.requestStoreConsumeIndex(storeId,shopAppId, new ILiveStoreIndexCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void getStoreIndexSuccessed(ResGetStoreIndexDto data) {
                // A null response, a missing SCater or data level, or a null store list all leave
                // the card hidden.
                if ( data!=null){
                    if (data.getSCater() != null && data.getSCater().getData() != null
                            && data.getSCater().getData().getFoodSafetyIndex_StoreList() != null) {
                        setThisVisibility(VISIBLE);
                        List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexStoreListBean> indexStoreList =
                                data.getSCater().getData().getFoodSafetyIndex_StoreList();
                        // Every entry writes into the same views, so after the loop the last
                        // entry's rank, score and name are shown, and that entry's rank alone
                        // decides visibility. An empty list leaves the card visible with the
                        // layout's own texts.
                        for (int i = 0; i < indexStoreList.size(); i++) {
                            // The rank text goes through ToDBC and then stringFilter before it is
                            // compared or shown.
                            String filter = FontUtil.stringFilter(FontUtil.ToDBC(indexStoreList.get(i).getRankText()));
                            // A rank of "暂无权限" hides the card; any other rank shows it.
                            if ("暂无权限".equals(filter)){
                                setThisVisibility(GONE);
                            }else{
                                setThisVisibility(VISIBLE);
                            }
                            tvStoreIndexRanking.setContent(filter);
                            tvStoreIndexRanking.continueRoll();
                            tvStoreIndexRanking.setTextSize(15f);
                            tvStoreIndexRanking.setTextColor(R.color.white);
                            // Keeps at most one fraction digit in the default locale: 92.46
                            // becomes "92.5" and 90.0 becomes "90".
                            NumberFormat nf = NumberFormat.getNumberInstance();
                            nf.setMaximumFractionDigits(1);
                            tvStoreIndex.setText(nf.format(indexStoreList.get(i).getScore()) + "");
                            tvName.setText(indexStoreList.get(i).getIndexNameText());
                        }
                        // The adapter is rebuilt even when the loop has just hidden the card.
                        updateUI(data);
                    }else {
                        setThisVisibility(GONE);
                    }
                }else {
                    setThisVisibility(GONE);
                }
            }

            @Override
            public void getStoreIndexFailed(String msg, boolean isNoNetWork) {
               // Any failure leaves the card hidden.
               setThisVisibility(GONE);
            }
        });
    }

    private void updateUI(ResGetStoreIndexDto data) {
        // The caller has already checked the data level for null, so this holds on every success
        // and a new adapter replaces the old one each time.
        if (liveStoreIndexAdapter != null || data.getSCater().getData() != null) {
            liveStoreIndexAdapter = new LiveStoreIndexAdapter(context,
                    data.getSCater().getData().getFoodSafetyIndex_PrimaryIndexNameList(),1);

            rcyStoreIndex.setAdapter(liveStoreIndexAdapter);
            liveStoreIndexAdapter.setOnItemClickListener(new LiveStoreIndexAdapter.IOnItemClickListener() {
                @Override
                public void onClick() {
                    toStoreIndexH5();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rv_store_index) {
            toStoreIndexH5();
        }
    }

    /**
     * Appends fixed query parameters and the raw storeId to the base address from HttpUtils.
     */
    private void toStoreIndexH5() {
        String webUrl;
        // In the CAK app, appId goes inside jhParams and no AppId parameter is added; otherwise
        // shopAppId is passed as AppId.
        if (AppSystem.getInstance().getAppId().equals(LiveComContants.CAK_APPID)) {
            webUrl = HttpUtils.getFoodSafetyIndexH5() +
                    "?jhParams=[userId|appId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]" +
                    "&jhWebView=1&hidjhnavigation=1"+
                    "&newpage=1&RiskType=0&storeId="+storeId+"&IndexCode=4";
        }else{
            webUrl = HttpUtils.getFoodSafetyIndexH5() +
                    "?jhParams=[userId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]" +
                    "&jhWebView=1&hidjhnavigation=1"+
                    "&newpage=1&RiskType=0&storeId="+storeId+"&IndexCode=4&AppId="+shopAppId;
        }
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(webUrl);
        // Without a context, the URL is built but nothing opens.
        if (context != null) {
            JHWebReflection.startJHWebview(context, jhWebViewData);
        }
    }
}
