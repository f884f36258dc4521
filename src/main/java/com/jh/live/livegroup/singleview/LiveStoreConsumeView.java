/*
 * Card form that shows the store's food-safety rank, score, name and index list. Unlike the other
 * forms, it does not hide itself first and does not override the app id for the CAK app. The
 * constructor inflates livestore_consumeview and sends the request straight away. On success, the
 * callback fills the texts, builds the index-name adapter, then measures the rank label's natural
 * width to choose its background and cap its width. Clicks on the card or on an adapter item open
 * the index web page with the model's app id.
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

import com.jh.live.livegroup.adapter.LiveStoreIndexAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreIndexCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.jh.live.utils.FontUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.text.NumberFormat;
import java.util.List;

/**
 * 描述: 食安监测餐饮版
 */
public class LiveStoreConsumeView extends ALiveStoreView implements View.OnClickListener{

    private Context context;
    private RecyclerView rcyStoreIndex;//风险类型
    private RelativeLayout rvStoreIndex;
    private TextView tvStoreIndex;//分数
    /**
     * A plain TextView, so its text width can be measured after the rank is set.
     */
    private TextView tvStoreIndexRanking;//风险等级
    private LiveStoreIndexAdapter liveStoreIndexAdapter;
    private LiveStoreDetailModel mModel;
    private String storeId;
    private TextView tvName;//名称
    /**
     * Taken from the model unchanged and used for both the request and the AppId URL parameter.
     */
    private String shopAppId;

    public LiveStoreConsumeView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * storeId and shopAppId must be set before initData because getData uses them immediately;
     * initView runs first so the callback has views. height and type go into fields inherited from
     * ALiveStoreView.
     */
    public LiveStoreConsumeView(Context context, LiveStoreDetailModel model, int height, int type) {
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

    /**
     * No initial hide, so the card shows the inflated layout until a response changes it.
     */
    private void initData() {
        getData();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_consumeview, this, true);
        rcyStoreIndex = (RecyclerView) findViewById(R.id.rcy_store_index);
        rvStoreIndex = (RelativeLayout) findViewById(R.id.rv_store_index);
        tvStoreIndex = (TextView) findViewById(R.id.tv_store_index);
        tvStoreIndexRanking = (TextView) findViewById(R.id.tv_store_index_ranking);
        tvName = (TextView) findViewById(R.id.tv_index_name);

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
        mModel.requestStoreConsumeIndex(storeId, shopAppId, new ILiveStoreIndexCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void getStoreIndexSuccessed(ResGetStoreIndexDto data) {

                // One combined check; if any level is missing, the callback changes nothing.
                if (data != null && data.getSCater() != null && data.getSCater().getData() != null
                        && data.getSCater().getData().getFoodSafetyIndex_StoreList() != null) {
                    List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexStoreListBean> indexStoreList =
                            data.getSCater().getData().getFoodSafetyIndex_StoreList();
                    // All entries write into the same views, so the last one's rank, score and
                    // name stay and its rank sets visibility.
                    for (int i = 0; i < indexStoreList.size(); i++) {
                        String filter = FontUtil.stringFilter(FontUtil.ToDBC(indexStoreList.get(i).getRankText()));
                        // Rank text "暂无权限", after ToDBC and stringFilter, hides the card; any
                        // other rank shows it.
                        if ("暂无权限".equals(filter)){
                            setThisVisibility(GONE);
                        }else{
                            setThisVisibility(VISIBLE);
                        }
                        tvStoreIndexRanking.setText(filter);
                        // Rounds to at most one fraction digit in the default locale: 75.04 shows
                        // as "75".
                        NumberFormat nf = NumberFormat.getNumberInstance();
                        nf.setMaximumFractionDigits(1);
                        tvStoreIndex.setText(nf.format(indexStoreList.get(i).getScore()) + "");
                        tvName.setText(indexStoreList.get(i).getIndexNameText());
                    }
                    updateUI(data);

                    // UNSPECIFIED specs let measure report the label's full text width, without
                    // any limit from the parent.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    tvStoreIndexRanking.measure(w, h);
                    int measuredWidth = tvStoreIndexRanking.getMeasuredWidth();
                    // For example, a label measuring 220px is capped at 1x density, where 180dp is
                    // 180px. At 2x density 180dp is 360px, so it fits and the normal background is
                    // kept.
                    if (measuredWidth > TextUtil.dp2px(context,180f)){
                        tvStoreIndexRanking.setBackgroundResource(R.drawable.live_store_index_ranking_vmore_bg);
                        // This cast requires the label's parent in the layout to be a
                        // RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStoreIndexRanking.getLayoutParams();
                        layoutParams.width = TextUtil.dp2px(context,180f);
                        tvStoreIndexRanking.setLayoutParams(layoutParams);
                    }else{
                        tvStoreIndexRanking.setBackgroundResource(R.drawable.live_store_index_ranking_bg);
                    }
                }
            }

            // Failure leaves the card as it is.
            @Override
            public void getStoreIndexFailed(String msg, boolean isNoNetWork) {
            }
        });
    }

    private void updateUI(ResGetStoreIndexDto data) {
        // The data level was already checked, so this is always true and a new adapter is made on
        // each success.
        if ((liveStoreIndexAdapter != null || data.getSCater().getData() != null)) {
            // Passes 0 as the last adapter argument, where LiveStoreConsumeNewView passes 1.
            liveStoreIndexAdapter = new LiveStoreIndexAdapter(context,
                    data.getSCater().getData().getFoodSafetyIndex_PrimaryIndexNameList(),0);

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
     * Always adds AppId from shopAppId; this class has no CAK-specific URL form.
     */
    private void toStoreIndexH5() {
        String webUrl = HttpUtils.getFoodSafetyIndexH5() +
                "?jhParams=[userId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]" +
                "&jhWebView=1&hidjhnavigation=1"+
                "&newpage=1&RiskType=0&storeId="+storeId+"&IndexCode=4&AppId="+shopAppId;
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(webUrl);
        // If context is null, the built URL is dropped.
        if (context != null) {
            JHWebReflection.startJHWebview(context, jhWebViewData);
        }
    }
}
