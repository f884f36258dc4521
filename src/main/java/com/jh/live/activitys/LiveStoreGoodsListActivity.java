/*
 * Shows a store's window commodities in a two-column grid with pull-to-refresh and load-more. A
 * caller builds the launch intent with the static getIntent, and onCreate unpacks its extras,
 * builds the views and requests page 1 behind a progress dialog. loadData fetches one page by
 * number. Its callback replaces the list for page 1 and appends for later pages. On an empty or
 * failed later page it steps the shared pageNum back, so the next load-more asks for the same page
 * again. hiddenFrushUi reads that same counter to decide which refresh indicator to stop.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreGoodsReListAdapter;
import com.jh.live.tasks.dtos.requests.LiveGoodsResult;
import com.jh.live.tasks.dtos.results.LiveGoodsResponse;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.commonlib.R;

public class LiveStoreGoodsListActivity extends JHFragmentActivity {

    private ImageView ivBack;
    private EditText editText;
    private TextView titleView;

    private RecyclerView recyclerView;
    private TwinklingRefreshLayout mRefresh;
    private LiveStoreGoodsReListAdapter mAdapter;
    private ProgressDialog progressDialog;

    /**
     * Filled from the launch extras in onCreate: data goes to the adapter's constructor and
     * storeName becomes the title text.
     */
    private String storeAppId;
    private String data;
    private String storeName;

    /**
     * Page counter shared by both refresh listeners and the request callbacks. Refresh sets it to
     * 1, load-more bumps it before requesting, and an empty or failed later page rolls it back,
     * e.g. 2 → load-more → 3 → failure → 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Overloads Activity.getIntent by parameter list, so the no-argument getIntent() in onCreate
     * still returns the launching intent; the extra keys here must match the ones read there.
     */
    public static Intent getIntent(Context context, String storeAppId, String shopDec, String storeName) {
        Intent listActivity = new Intent(context, LiveStoreGoodsListActivity.class);
        listActivity.putExtra("storeAppId", storeAppId);
        listActivity.putExtra("data", shopDec);
        listActivity.putExtra("storeName", storeName);
        return listActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livestore_goods_list);

        Intent intent = getIntent();
        storeAppId = intent.getStringExtra("storeAppId");
        data = intent.getStringExtra("data");
        storeName = intent.getStringExtra("storeName");

        // The views and the adapter must exist before the first load, because the request callback
        // writes into mAdapter and mRefresh.
        InitView();

        progressDialog = ProgressDialogUtils.getDialog(this, getString(R.string.progress_is_loading));
        progressDialog.show();
        loadData(storeAppId, pageNum, pageSize);
    }


    private void InitView() {
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_menu);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LiveStoreGoodsReListAdapter(this,data);
        recyclerView.setAdapter(mAdapter);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the adapter's list instead of
                // appending to it.
                pageNum = 1;
                loadData(storeAppId, pageNum, pageSize);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                loadData(storeAppId, pageNum, pageSize);
            }
        });

        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText(storeName);

        editText = (EditText) findViewById(R.id.edittext);

        ivBack = (ImageView) findViewById(R.id.back_view);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    /**
     * Builds the URL from the configured base address, the store id and the page number, e.g. page
     * 2 ends in "/WindowCommodities?Page=2". The final parameter pageNum shadows the field, so the
     * callback compares against the page this request asked for, while rollbacks go to the field
     * through the outer instance.
     */
    private void loadData(String storeAppId, final int pageNum, int pageSize) {

        StringBuffer stringBuffer = new StringBuffer();
        String s = AddressConfig.getInstance().getAddress("YJBTPAddress");

        stringBuffer.append(s + "api/v1/Shops/")
                .append(storeAppId)
                .append("/WindowCommodities")
                .append("?Page=")
                .append(pageNum);

        LiveGoodsResult livegoodsResult = new LiveGoodsResult();


        HttpRequestUtils.getHttpData(stringBuffer.toString(), new ICallBack<LiveGoodsResponse>() {
            @Override
            public void success(LiveGoodsResponse liveGoodsBean) {
                // Runs before any rollback, so an empty load-more of page 3 still stops the
                // load-more indicator before the counter drops back to 2.
                hiddenFrushUi();
                progressDialog.dismiss();
                if (liveGoodsBean != null && liveGoodsBean.getItems() != null && liveGoodsBean.getItems().size() > 0) {
                    if (pageNum == 1) {
                        mAdapter.setList(liveGoodsBean.getItems());
                    } else {
                        // Later pages are added in place to the list the adapter already holds, so
                        // no new list is set.
                        mAdapter.getList().addAll(liveGoodsBean.getItems());
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (pageNum == 1) {
                    // An empty first page clears whatever an earlier load left on screen.
                    if (mAdapter.getList() != null) {
                        mAdapter.getList().clear();
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (pageNum > 1) {
                    // Undoes the increment made in onLoadMore, so the next load-more re-requests
                    // this page number instead of skipping past it.
                    LiveStoreGoodsListActivity.this.pageNum--;
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetwork) {
                hiddenFrushUi();
                progressDialog.dismiss();
                // A failed first page leaves the counter alone; a failed later page is rolled back
                // just as an empty one is, after the indicator has been stopped.
                if (pageNum > 1) {
                    LiveStoreGoodsListActivity.this.pageNum--;
                }

            }
        }, LiveGoodsResponse.class);

    }




    /**
     * Picks the indicator by the current counter: 1 means a pull-to-refresh or the first load is
     * finishing, anything higher means a load-more.
     */
    public void hiddenFrushUi() {
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }


}
