/*
 * Shows the pictures of one brand publication in a single-column list with pull-to-refresh and
 * load-more, fetched ten per page from the getBrandPubDetail endpoint. onCreate sets the layout,
 * shows the loading dialog, then runs initView, initData, initEvent and fillData in that order.
 * The refresh listener updates refreshBehavior and mPageIndex before calling fillData, and the
 * callbacks use those fields to replace or append to the list shared with the adapter. The return
 * icon finishes the activity, and onDestroy closes a dialog that is still showing.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreListImageAdapter;
import com.jh.live.tasks.dtos.requests.GetBrandPubDetailReq;
import com.jh.live.tasks.dtos.results.GetStoreBrandPubDto;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.LoadNonDataView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStorePicSubListActivity extends JHFragmentActivity implements View.OnClickListener {

    private RecyclerView recycleview;
    private ImageView live_iv_return;
    private TextView live_tv_title;

    private PbStateView plachHolder;
    private String brandPubId;
    private String title;
    private ProgressDialog progressDialog;

    private LiveStoreListImageAdapter liveStoreListImageAdapter;
    private TwinklingRefreshLayout refresh;
    /**
     * 1 marks a refresh that replaces the list, and 2 marks a load-more that appends; the
     * callbacks branch on it.
     */
    private int refreshBehavior = 1;
    /**
     * Page requested by fillData; onLoadMore advances it and a failed load-more steps it back.
     */
    private int mPageIndex = 1;


    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private List<GetStoreBrandPubDto.StoreBrandPubDetail> storeDistrDetails = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.live_activity_task_pic_list1);
        // The dialog is created here before the first fillData, because the callbacks dismiss it
        // without a null check.
        showDialogProgress();
        initView();
        initData();
        initEvent();
        fillData();
    }

    /**
     * Passes the two values under the "brandPubId" and "title" keys that initData reads back.
     */
    public static void startActivity(Context mContext,String brandPubId,String title) {
        Intent intent = new Intent(mContext, LiveStorePicSubListActivity.class);
        intent.putExtra("brandPubId",brandPubId);
        intent.putExtra("title",title);
        mContext.startActivity(intent);
    }

    private void initView() {
        live_tv_title = (TextView) findViewById(R.id.live_tv_title);
        live_iv_return = (ImageView) findViewById(R.id.live_iv_return);
        recycleview = (RecyclerView) findViewById(R.id.rv_task_list_icon);
        refresh = (TwinklingRefreshLayout) findViewById(R.id.refresh);
        plachHolder = (PbStateView) findViewById(R.id.stateview);

    }

    private void initData() {
        brandPubId = getIntent().getStringExtra("brandPubId");
        title = getIntent().getStringExtra("title");
        // The title extra is shown as the header text.
        live_tv_title.setText(title);
        ProgressLayout headerView = new ProgressLayout(getApplicationContext());
        refresh.setHeaderView(headerView);
        refresh.setOverScrollRefreshShow(false);

        // Single column, unlike the two-column grid used for the store-level picture list.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this);

        recycleview.setLayoutManager(lineManager);
        liveStoreListImageAdapter = new LiveStoreListImageAdapter(LiveStorePicSubListActivity.this, storeDistrDetails);
        recycleview.setAdapter(liveStoreListImageAdapter);

    }


    private void initEvent() {
        live_iv_return.setOnClickListener(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                mPageIndex = 1;

                fillData();
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 2;
                mPageIndex++;
                fillData();

            }
        });

    }

    private void fillData() {
        GetBrandPubDetailReq requst = new GetBrandPubDetailReq();
        requst.setBrandPubId(brandPubId);
        requst.setPageIndex(mPageIndex);
        requst.setPageSize(10);

        HttpUtil.getHttpDatas(requst, HttpUtils.getBrandPubDetail(), new ICallBack<GetStoreBrandPubDto>() {
            @Override
            public void success(final GetStoreBrandPubDto data) {
                // Dismisses on every reply, including ones after later refreshes when the dialog
                // is no longer showing.
                progressDialog.dismiss();
                if (data != null && data.isSuccess()) {

                    // For a non-empty page, a refresh (behaviour 1) clears the old items first,
                    // while a load-more only appends. For example, page 2 adds up to ten rows
                    // after the first ten.
                    if (data.getData() != null && data.getData().size() > 0) {
                        plachHolder.setDataShow(false);
                        if (refreshBehavior == 1) {
                            refresh.finishRefreshing();
                            storeDistrDetails.clear();
                        } else if (refreshBehavior == 2) {
                            refresh.finishLoadmore();
                        }
                        storeDistrDetails.addAll(data.getData());
                        liveStoreListImageAdapter.notifyDataSetChanged();
                    } else {
                        // An empty but successful page keeps the current rows; a load-more shows
                        // the no-data footer for one second before restoring the pulse footer.
                        if (refreshBehavior == 1) {
                            refresh.finishRefreshing();
                            plachHolder.setNoDataShow(false);
                        } else if (refreshBehavior == 2) {
                            refresh.setBottomView(new LoadNonDataView(getApplicationContext()));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refresh.finishLoadmore();
                                    refresh.setBottomView(new BallPulseView(getApplication()));
                                }
                            }, 1000);
                        }
                    }

                } else if (refreshBehavior == 1) {
                    // A rejected reply during a refresh only stops the header.
                    refresh.finishRefreshing();
                } else {
                    // Any behaviour other than 1 is treated as a load-more: the page goes back (3
                    // to 2) so a retry requests the same page, and the footer stops at once.
                    mPageIndex--;
                    refresh.finishLoadmore();
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A network failure hides the list state the same way and, on load-more, also
                // rolls back the page.
                progressDialog.dismiss();
                plachHolder.setNoDataShow(false);
                if (refreshBehavior == 1) {
                    refresh.finishRefreshing();
                } else {
                    mPageIndex--;
                    refresh.finishLoadmore();
                }
            }
        }, GetStoreBrandPubDto.class);
    }

    public void showDialogProgress() {
        // Reuses one dialog instance, created on the first call.
        if (progressDialog == null) {

            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        // Closes a still-visible dialog before super.onDestroy so it does not stay attached to the
        // window being destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the return icon is registered with this listener, and it closes the screen.
        if (view.getId() == R.id.live_iv_return) {
            finish();
        }
    }
}
