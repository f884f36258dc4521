/*
 * Builds a store panel that shows a food-safety index score, its ranking text and its name, along
 * with a list of primary index names. Tapping the panel or a list item opens an H5 page for the
 * store. The two-argument-plus constructor copies the store and app ids from the model, inflates
 * the layout, and then requests the index data through the model's callback. A missing response,
 * missing data, a failed request or a blocked ranking hides the panel and appends a no-data
 * layout. The lifecycle hooks do nothing here.
 */
package com.jh.qgpgoodscomponentnew.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.livegroup.adapter.LiveStoreIndexAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.callbacks.ILiveStoreIndexCallback;
import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.jh.live.utils.FontUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.text.NumberFormat;
import java.util.List;

public class QGPLiveStoreConsumeNewView extends ALiveStoreView implements View.OnClickListener {


    private Context context;
    private LiveStoreDetailModel mModel;
    private String storeId;
    private String shopAppId;

    private LiveStoreIndexAdapter liveStoreIndexAdapter;
    private TextView tvStoreIndex;
    private TextView tvStoreIndexRanking;
    private LinearLayout rvStoreIndex;
    private RecyclerView rcyStoreIndex;
    private TextView tvName;

    public QGPLiveStoreConsumeNewView(Context context) {
        super(context);
        this.context = context;

    }

    public QGPLiveStoreConsumeNewView(Context context, LiveStoreDetailModel model, int hight, int type) {

        // The superclass is set up first, which gives access to the hight and type fields assigned
        // below.
        this(context);

        this.mModel = model;
        storeId = model.getStoreId();
        this.hight = hight;
        this.type = type;
        shopAppId = model.getShopAppId();

        // initView must come before initData, because the data callback writes into the views it
        // finds.
        initView();
        initEvent();
        initData();

    }

    private void initEvent() {


    }

    private void initData() {
        // The panel stays hidden until the response decides whether it should be shown.
        rvStoreIndex.setVisibility(GONE);
        getData();
    }

    private void initView() {

        // Inflates with this view as the parent and attaches the result, so the ids below are
        // found among this view's children.
        LayoutInflater.from(context).inflate(R.layout.qgp_livestore_consumeview_fashion, this, true);

        rcyStoreIndex = (RecyclerView) findViewById(R.id.rcy_store_index);
        rvStoreIndex = (LinearLayout) findViewById(R.id.rv_store_index);
        tvStoreIndex = (TextView) findViewById(R.id.tv_store_index);
        tvStoreIndexRanking = (TextView) findViewById(R.id.tv_store_index_ranking);
        tvName = (TextView) findViewById(R.id.tv_index_name);

        LinearLayoutManager levelLayoutManager = new LinearLayoutManager(context);
        rcyStoreIndex.setLayoutManager(levelLayoutManager);

        rvStoreIndex.setOnClickListener(this);
    }


    /**
     * The create, resume, stop and destroy hooks do no work in this view.
     */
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
     * 获取食品安全数据
     */
    public void getData() {
        // Both callbacks touch the views directly. The success path covers null checks on each
        // level of the response, down to the store list.
        mModel.requestStoreConsumeIndex(storeId, shopAppId, new ILiveStoreIndexCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void getStoreIndexSuccessed(ResGetStoreIndexDto resGetStoreIndexDto) {

                if (resGetStoreIndexDto != null) {
                    if (resGetStoreIndexDto.getSCater() != null
                            && resGetStoreIndexDto.getSCater().getData() != null
                            && resGetStoreIndexDto.getSCater().getData().getFoodSafetyIndex_StoreList() != null) {
                        List<ResGetStoreIndexDto.SCaterBean.DataBean.FoodSafetyIndexStoreListBean> data = resGetStoreIndexDto.getSCater().getData().getFoodSafetyIndex_StoreList();
                        // Every item writes to the same views, so the last item's values are the
                        // ones left showing. An empty list keeps the panel hidden, adds a no-data
                        // layout, and still calls updateUI.
                        boolean showPanel = false;
                        for (int i = 0; i < data.size(); i++) {
                            // The rank text goes through FontUtil's ToDBC and then stringFilter
                            // before it is shown and compared.
                            String rankText = FontUtil.stringFilter(FontUtil.ToDBC(data.get(i).getRankText()));
                            showPanel = !"暂无权限".equals(rankText);
                            tvStoreIndexRanking.setText(rankText);
                            // The format keeps at most one decimal digit. For example, 92.46 shows
                            // as 92.5 and 90.0 shows as 90. Grouping and the decimal mark follow
                            // the default locale.
                            NumberFormat nf = NumberFormat.getNumberInstance();
                            nf.setMaximumFractionDigits(1);//最多保留1位
                            String format = nf.format(data.get(i).getScore());

                            tvStoreIndex.setText("" + format);
                            tvName.setText(data.get(i).getIndexNameText());
                        }
                        if (showPanel) {
                            rvStoreIndex.setVisibility(VISIBLE);
                        } else {
                            rvStoreIndex.setVisibility(GONE);
                            // A no-data layout is appended even though the values from the list
                            // were already written to the hidden panel.
                            rlAddView();
                        }
                        updateUI(resGetStoreIndexDto);

                    } else {
                        rvStoreIndex.setVisibility(GONE);
                        rlAddView();
                    }

                } else {
                    rvStoreIndex.setVisibility(GONE);
                    rlAddView();
                }

            }

            @Override
            public void getStoreIndexFailed(String message, boolean isNoNetWork) {
                rvStoreIndex.setVisibility(GONE);
                rlAddView();
            }
        });


    }

    /**
     * Each call builds a new adapter from the primary index name list and sets it on the recycler.
     * An item click opens the same H5 page as a tap on the panel.
     */
    private void updateUI(ResGetStoreIndexDto resGetStoreIndexDto) {
        // 设置食品安全指数
        if (liveStoreIndexAdapter != null || resGetStoreIndexDto.getSCater().getData() != null) {
            liveStoreIndexAdapter = new LiveStoreIndexAdapter(context, resGetStoreIndexDto.getSCater().getData().getFoodSafetyIndex_PrimaryIndexNameList(), 1);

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
    public void onClick(View v) {
        // Only the panel container is registered with this listener in initView.
        if (v.getId() == R.id.rv_store_index) {
            toStoreIndexH5();
        }
    }

    private void toStoreIndexH5() {

        // Builds the URL as the base, then "?", then fixed parameters joined by "&", with the raw
        // storeId and shopAppId added. For example, ids S1 and A1 end the URL with
        // "storeId=S1&IndexCode=4&AppId=A1".
        String foodUrl = HttpUtils.getFoodSafetyIndexH5();
        StringBuffer sb = new StringBuffer();
        sb.append(foodUrl);
        sb.append("?");
        sb.append("jhParams=[userId|sessionId|curChangeOrg|changeOrg|orgId|account|licence_number]");
        sb.append("&");
        sb.append("jhWebView=1");
        sb.append("&");
        sb.append("hidjhnavigation=1");
        sb.append("&");
        sb.append("newpage=1");
        sb.append("&");
        sb.append("RiskType=0");
        sb.append("&");
        sb.append("storeId=");
        sb.append(storeId);
        sb.append("&");
        sb.append("IndexCode=4");
        sb.append("&");
        sb.append("AppId=");
        sb.append(shopAppId);

        String url_param = sb.toString();
        JHWebViewData data = new JHWebViewData();
        data.setUrl(url_param);
        // The web view opens only when a context is held.
        if (context != null) {
            JHWebReflection.startJHWebview(context, data);
        }
    }

    /**
     * 添加无数据布局
     */
    private void rlAddView() {
        // Inflating with no parent loses the layout's root params, so full-width, wrap-height
        // params are set by hand. Each call appends one more no-data view to this panel.
        View viewTitle = LayoutInflater.from(context).inflate(R.layout.lay_no_data, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewTitle.setLayoutParams(params);
        addView(viewTitle);

    }


}
