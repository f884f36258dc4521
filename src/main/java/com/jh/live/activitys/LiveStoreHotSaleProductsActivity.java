/*
 * Lists a shop's hot-selling products in a two-column grid, ten per page, with pull-to-refresh and
 * load-more. openLiveStoreHotSaleProductsActivity starts it with a title and a shop id; onCreate
 * wires the views and listeners, then shows a progress dialog and requests page 1. The shared page
 * counter drives both the URL and the callback. The first non-empty response creates the adapter,
 * and later ones clear or extend the list it was given. An empty response before any data has
 * loaded swaps the grid for a no-data label, and onDestroy cancels the last request handle stored
 * by getData.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.HotSaleProductsAdapter;
import com.jh.live.livegroup.model.HotSaleProductsBean;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.commonlib.R;

import java.util.List;

public class LiveStoreHotSaleProductsActivity extends JHFragmentActivity{

    /**
     * Extra keys shared by openLiveStoreHotSaleProductsActivity, which writes them, and onCreate,
     * which reads them.
     */
    private static final String ACTIVITY_TITLE_NAME = "activityTitleName";
    private static final String SHOP_ID = "shopId";


    // 热销商品
    private JHTitleBar jh_title;
    private String activityTitleName;

    private TwinklingRefreshLayout tr_refresh;
    private RecyclerView rv_hot_products;
    private TextView tv_no_data;
    private GridLayoutManager gridLayoutManager;
    private HotSaleProductsAdapter hotSaleProductsAdapter;
    /**
     * The list handed to the adapter when it is created; refresh and load-more then edit this same
     * list in place and notify the adapter, rather than building a new adapter.
     */
    private List<HotSaleProductsBean.ItemsBean> hotSaleProducts;
    private ProgressDialog progressDialog;
    private String shopId;


    /**
     * Page counter: refresh sets it to 1 and load-more increments it before calling getData. The
     * callback reads it when the response arrives to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Holds only the latest request, because each getData call overwrites it.
     */
    private CommonHttpGetTask hotSaleProductsHttpTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_store_hot_sale_products);
        activityTitleName = getIntent().getStringExtra(ACTIVITY_TITLE_NAME);
        shopId = getIntent().getStringExtra(SHOP_ID);
        // The views must be found before setViewData and handleViewListener use them, and the
        // dialog must exist before getData's callback dismisses it.
        initView();
        setViewData();
        handleViewListener();

        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.progress_is_loading));
        progressDialog.show();
        getData();
    }

    private void initView() {
        jh_title = (JHTitleBar) findViewById(R.id.jh_title);
        tr_refresh = (TwinklingRefreshLayout) findViewById(R.id.tr_refresh);
        rv_hot_products = (RecyclerView) findViewById(R.id.rv_hot_products);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);

        gridLayoutManager = new GridLayoutManager(this, 2);
        rv_hot_products.setLayoutManager(gridLayoutManager);

    }

    private void setViewData() {
        jh_title.setTitleText(activityTitleName);

    }

    private void handleViewListener() {
        jh_title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        tr_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });

    }

    /**
     * Builds the query from the shop id, isMore=true, the current page and a fixed limit of 10,
     * e.g. the third load ends in "&page=3&limit=10".
     */
    private void getData() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HttpUtils.getHotSaleProducts())
                .append("?shopId=")
                .append(shopId)
                .append("&isMore=true")
                .append("&page=")
                .append(page)
                .append("&limit=")
                .append(10);

        hotSaleProductsHttpTask = HttpRequestUtils.getHttpData(stringBuilder.toString(), new ICallBack<HotSaleProductsBean>() {
            @Override
            public void success(HotSaleProductsBean hotSaleProductsBean) {
                progressDialog.dismiss();
                if (hotSaleProductsBean != null && hotSaleProductsBean.getItems().size() > 0) {
                    // The adapter is created from the first non-empty page, so nothing is attached
                    // to the RecyclerView until there is data to show.
                    if (hotSaleProductsAdapter == null) {
                        hotSaleProducts = hotSaleProductsBean.getItems();
                        hotSaleProductsAdapter = new HotSaleProductsAdapter(hotSaleProducts, shopId, LiveStoreHotSaleProductsActivity.this, R.layout.lay_hot_sale_products_item_1);
                        rv_hot_products.setAdapter(hotSaleProductsAdapter);
                    } else {
                        // Later results go into the adapter's list: a refresh replaces it, load-more
                        // adds the page below it.
                        if (page == 1) {
                            hotSaleProducts.clear();
                        }
                        hotSaleProducts.addAll(hotSaleProductsBean.getItems());
                        hotSaleProductsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The no-data label appears only when nothing has ever loaded; an empty
                    // refresh or load-more after that leaves the current list on screen.
                    if (hotSaleProductsAdapter == null) {
                        tr_refresh.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
                // Stops the indicator that matches the request: page 1 came from onCreate or
                // pull-to-refresh, and anything higher came from load-more.
                if (page == 1) {
                    tr_refresh.finishRefreshing();
                } else {
                    tr_refresh.finishLoadmore();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                progressDialog.dismiss();
                // A failure leaves the list and the page counter unchanged; only the dialog and
                // the indicator are cleared.
                if(page == 1){
                    tr_refresh.finishRefreshing();
                }else {
                    tr_refresh.finishLoadmore();
                }
            }
        }, HotSaleProductsBean.class);
        
        
    }

    /**
     * Starts the screen directly rather than returning an intent, putting the title and shop id
     * under the keys onCreate reads.
     */
    public static void openLiveStoreHotSaleProductsActivity(Context mContext, String activityTitleName, String shopId){
        Intent intent = new Intent(mContext, LiveStoreHotSaleProductsActivity.class);
        intent.putExtra(ACTIVITY_TITLE_NAME, activityTitleName);
        intent.putExtra(SHOP_ID, shopId);
        mContext.startActivity(intent);
    }
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the request stored last is cancelled; earlier requests started by refresh or
        // load-more are no longer referenced here.
        if (hotSaleProductsHttpTask != null) {
            hotSaleProductsHttpTask.cancleTask();
        }
    }
}
