/*
 * Shows a store's food-safety index: a score, a rank text and a list of primary index names,
 * requested through LiveStoreDetailModel.requestStoreIndex. The constructor inflates the views and
 * then requests the data. The success callback fills the score and rank views and sets the
 * section's visibility. It then rebuilds the index list adapter and sizes the rank label by its
 * measured width. Tapping the header row or any index item opens the same food-safety H5 page in
 * the app web view for this store.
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

public class LiveStoreFoodSafetyView extends ALiveStoreView implements View.OnClickListener {
    private Context context;
    private String storeId;;
    private LiveStoreDetailModel mModel;

    private TextView tvStoreIndex;
    private TextView tvStoreIndexRanking;
    private RelativeLayout rvStoreIndex;
    private RecyclerView rcyStoreIndex;
    private LiveStoreIndexAdapter liveStoreIndexAdapter;

    private String shopAppId;

    public LiveStoreFoodSafetyView(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * mModel must be non-null. storeId and shopAppId are taken from it here and later used both in
     * the request and in the H5 address. initView runs before initData because the callback writes
     * into the views.
     */
    public LiveStoreFoodSafetyView(Context context,LiveStoreDetailModel mModel,int h,int type) {
        this(context);
        this.mModel = mModel;
        this.storeId = mModel.getStoreId();
        this.hight = h;
        this.type = type;
        shopAppId = mModel.getShopAppId();
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {

    }


    private void initData() {
        getData();
    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.livestore_foodsafeview, this, true);

        rcyStoreIndex = (RecyclerView) findViewById(R.id.rcy_store_index);
        rvStoreIndex = (RelativeLayout) findViewById(R.id.rv_store_index);
        tvStoreIndex = (TextView) findViewById(R.id.tv_store_index);
        tvStoreIndexRanking = (TextView) findViewById(R.id.tv_store_index_ranking);

        //店铺指数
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

    /**
     * 获取店铺指数数据
     */
    public void getData() {
        mModel.requestStoreIndex(storeId,shopAppId, new ILiveStoreIndexCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void getStoreIndexSuccessed(ResGetStoreIndexDto data) {
                if(data!=null){
                    // If data is non-null but any level of this chain is null, nothing is updated
                    // and the section keeps its current visibility.
                    if(data.getSCater()!=null && data.getSCater().getData()!=null && data.getSCater().getData().getFoodSafetyIndex_StoreList()!=null){
                        List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexStoreListBean> indexStoreList = data.getSCater().getData().getFoodSafetyIndex_StoreList();
                        // Each entry overwrites the same two text views and the visibility, so
                        // only the last entry decides what is shown. For example, a first entry
                        // with "暂无权限" followed by any other rank ends up visible.
                        for(int i=0;i<indexStoreList.size();i++){
                            // The rank text is converted by ToDBC and then filtered, and the
                            // no-permission comparison is made on that filtered form, not on the
                            // raw text.
                            String filter = FontUtil.stringFilter(FontUtil.ToDBC(indexStoreList.get(i).getRankText())) ;
                            if("暂无权限".equals(filter)){
                                setThisVisibility(GONE);
                            }else{
                                setThisVisibility(VISIBLE);
                            }
                            tvStoreIndexRanking.setText(filter);
                            // This uses the default-locale number format with at most one fraction
                            // digit, so 92.46 becomes "92.5" and 88.0 becomes "88". Grouping
                            // separators may appear for large values.
                            NumberFormat nf = NumberFormat.getNumberInstance();
                            // 保留一位小数点
                            nf.setMaximumFractionDigits(1);
                            tvStoreIndex.setText(""+nf.format(indexStoreList.get(i).getScore()));
                        }

                        updateUI(data);

                        // An UNSPECIFIED spec measures the text's natural width whatever the
                        // current layout allows. Text wider than 180dp gets the wider background
                        // and a width fixed at 180dp; narrower text gets the normal background.
                        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        tvStoreIndexRanking.measure(spec, spec);
                        int measuredWidthTicketNum = tvStoreIndexRanking.getMeasuredWidth();
                        if (measuredWidthTicketNum > TextUtil.dp2px(context, 180)) {
                            tvStoreIndexRanking.setBackgroundResource(R.drawable.live_store_index_ranking_vmore_bg);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvStoreIndexRanking.getLayoutParams();
                            lp.width = TextUtil.dp2px(context, 180);
                            tvStoreIndexRanking.setLayoutParams(lp);
                        } else {
                            tvStoreIndexRanking.setBackgroundResource(R.drawable.live_store_index_ranking_bg);
                        }
                    }
                }else{
                    // A null reply hides the section, and so does a failed request below.
                    setThisVisibility(GONE);
                }
            }

            @Override
            public void getStoreIndexFailed(String msg, boolean isNoNetWork) {
                setThisVisibility(GONE);
            }
        });
    }

    /**
     * The condition holds whenever getData() is non-null, which the caller has already checked, so
     * a new adapter is built and set on every successful reply. Item clicks lead to the same H5
     * page as the header.
     */
    private void updateUI(ResGetStoreIndexDto data) {
        if(liveStoreIndexAdapter!=null || data.getSCater().getData()!=null){
            liveStoreIndexAdapter = new LiveStoreIndexAdapter(context, data.getSCater().getData().getFoodSafetyIndex_PrimaryIndexNameList(), 0);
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
     * 跳转到食安指数h5
     */
    private void toStoreIndexH5() {
        // The address is the food-safety H5 base plus fixed web view flags, with this view's
        // storeId and shopAppId appended as query values.
        String webUrl = HttpUtils.getFoodSafetyIndexH5() + "?jhParams=[userId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]&jhWebView=1&hidjhnavigation=1&newpage=1&RiskType=0&storeId="+storeId+"&AppId="+shopAppId;
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setUrl(webUrl);
        // Opening the page is skipped when no context was stored.
        if (context != null) {
            JHWebReflection.startJHWebview(context, jhWebViewData);
        }
    }
}
