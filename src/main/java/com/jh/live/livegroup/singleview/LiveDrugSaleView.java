/*
 * Store-detail panel listing drug items. The five-argument constructor inflates the layout, wires
 * the more link and grid adapter, then requests drug info for storeId. A non-empty response fills
 * the grid with at most two items; an empty response or a failed request hides the grid and more
 * link and shows the no-data text instead. onViewDestory cancels the request if it is still
 * running.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.LiveDrugSaleAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.tasks.dtos.requests.ReqStoreGoodsInfoDto;
import com.jh.live.tasks.dtos.results.ResStoreGoodsInfoDto;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveDrugSaleView extends ALiveStoreView {
    private Context context;
    private String storeId;
    private GridView gridView;
    private LiveDrugSaleAdapter adapter;
    private TextView textMore;
    private TextView tvNoData;
    private int state;

    /**
     * Public and assigned only by getHttpData; it stays null if no request was started.
     */
    public CommonHttpTask task;

    /**
     * Only stores fields and does not inflate any views; the grid, the more link and the adapter
     * exist only after the five-argument constructor runs.
     */
    public LiveDrugSaleView(Context context, String storeId) {
        super(context);
        this.storeId = storeId;
        this.context = context;
    }


    /**
     * hight and type are inherited fields. The order matters: initView finds the views that
     * initViewOper wires, and initViewOper creates the adapter before initData starts the request
     * whose callback uses it.
     */
    public LiveDrugSaleView(Context context, String storeId, int state, int styleType, int hight) {
        this(context, storeId);
        this.hight = hight;
        this.type = styleType;
        this.state = state;
        initView();
        initViewOper();
        initData();
    }


    private void initData() {
        getHttpData();
    }

    private void getHttpData() {
        ReqStoreGoodsInfoDto reqStoreGoodsInfoDto = new ReqStoreGoodsInfoDto();
        reqStoreGoodsInfoDto.setStoreId(storeId);
        // The request URL is getDrugsInfo() followed by storeId, and the result is parsed as
        // ResStoreGoodsInfoDto.
        task = HttpRequestUtils.postHttpData(storeId,HttpUtils.getDrugsInfo() + storeId, new ICallBack<ResStoreGoodsInfoDto>() {
            @Override
            public void success(ResStoreGoodsInfoDto obj) {
                // A null or empty drug list goes to the no-data branch, the same way a failed
                // request does.
                if (obj.getDrugsInfo() != null && obj.getDrugsInfo().size() > 0){
                    List<ResStoreGoodsInfoDto.DrugsInfoBean>objs = obj.getDrugsInfo();
                    // show at most the first two entries
                    if (objs.size()>2){
                        // Example: five items returned leaves objs.get(0) and objs.get(1) in the
                        // grid; two or fewer items are passed through unchanged.
                        List<ResStoreGoodsInfoDto.DrugsInfoBean>firstTwo = new ArrayList<>();
                       firstTwo.add(objs.get(0));
                       firstTwo.add(objs.get(1));
                        adapter.setData(firstTwo);
                    }else {
                        adapter.setData(objs);
                    }
                }else {
                    gridView.setVisibility(GONE);
                    textMore.setVisibility(GONE);
                    tvNoData.setVisibility(VISIBLE);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The error message and the no-network flag are ignored; both cases show the same
                // no-data state.
                gridView.setVisibility(GONE);
                textMore.setVisibility(GONE);
                tvNoData.setVisibility(VISIBLE);
            }
        }, ResStoreGoodsInfoDto.class);
    }

    private void initViewOper() {
        textMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed form address opened in the JH web view, with no store-specific value
                // added.
                String url = "https://forms.example:443/jc6/OAPlus/view/JForm/form.html?title=药品售卖&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&formId=2c91c827708263d7017086439ed5024d&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
                JHWebViewData jhWebViewData = new JHWebViewData();
                jhWebViewData.setUrl(url);
                JHWebReflection.startJHWebview(context, jhWebViewData);
            }
        });
        // Created here, before initData runs, so the success callback always has an adapter to
        // fill.
        adapter = new LiveDrugSaleAdapter(context);
        gridView.setAdapter(adapter);
    }

    private void initView() {
        // Attached to this view, so the findViewById calls below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.livestore_pharmacist_info, this, true);
        TextView textView = findViewById(R.id.tv_drug_title);
        // The title is set in code ("drug sales"), overriding whatever text the layout gives it.
        textView.setText("药品售卖");
        gridView = findViewById(R.id.gd_pharmacist_info);
        textMore = findViewById(R.id.text_more);
        tvNoData = findViewById(R.id.tv_nodata);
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
        // Only cancels the request; the views and adapter are left as they are.
        if (task != null){
            task.cancleTask();
        }
    }
}
