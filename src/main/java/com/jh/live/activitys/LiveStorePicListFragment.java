/*
 * Shows a store's brand pictures in a two-column grid that supports pull-to-refresh and load-more,
 * fetched ten at a time from the GetStoreAmbient endpoint. The view is inflated, then initView
 * runs initData, initEvent and fillData in that order, so the store id, type filter and adapter
 * are ready before the first request. The refresh listener sets refreshBehavior and mPageIndex and
 * then calls fillData. The network callbacks read those same fields to decide whether to replace
 * or append to the shared list, and which indicator to stop.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.adapters.LiveStoreBrandListImageAdapter;
import com.jh.live.tasks.dtos.requests.GetStoreBrandPubReq;
import com.jh.live.tasks.dtos.results.GetStoreBrandPubDto;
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

public class LiveStorePicListFragment extends BaseCollectFragment implements View.OnClickListener {

    private RecyclerView recycleview;

    private PbStateView plachHolder;
    private String storeid;
    private ProgressDialog progressDialog;

    private LiveStoreBrandListImageAdapter taskDetailListImageAdapter;
    private TwinklingRefreshLayout refresh;
    /**
     * 1 means a pull-to-refresh that replaces the list, and 2 means a load-more that appends to
     * it. The listener sets it before each fillData, and the callbacks read it to pick which
     * indicator to finish.
     */
    private int refreshBehavior = 1;
    /**
     * Page number sent with the next request; it starts at 1, a refresh resets it and a load-more
     * advances it.
     */
    private int mPageIndex = 1;

    /**
     * 类型
     */
    private int type = 0;

    /**
     * Shared by reference with the adapter and only changed in place (clear/addAll), so
     * notifyDataSetChanged shows the new contents; reassigning it would detach the grid from the
     * data.
     */
    private List<GetStoreBrandPubDto.StoreBrandPubDetail> storeDistrDetails = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.live_activity_task_pic_list, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens LiveStorePicListActivity rather than this fragment, passing the id under "storeId",
     * the same key initData reads from the fragment arguments.
     */
    public static void startActivity(Context mContext, String storeid) {
        Intent intent = new Intent(mContext, LiveStorePicListActivity.class);
        intent.putExtra("storeId",storeid);
        mContext.startActivity(intent);
    }

    private void initView(View view) {
        recycleview = (RecyclerView) view.findViewById(R.id.rv_task_list_icon);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        plachHolder = (PbStateView) view.findViewById(R.id.stateview);

        // initData must come before fillData because it sets storeid, type and the adapter that
        // the request and callbacks use.
        initData();
        initEvent();
        fillData();
    }

    private void initData() {
        showDialogProgress();
        // Requires arguments to be set; a missing "type" reads as 0, which later sends no type
        // filter.
        storeid = getArguments().getString("storeId");
        type = getArguments().getInt("type");
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refresh.setHeaderView(headerView);
        refresh.setOverScrollRefreshShow(false);

        RecyclerView.LayoutManager lineManager = new GridLayoutManager(getActivity(), 2);

        recycleview.setLayoutManager(lineManager);
        taskDetailListImageAdapter = new LiveStoreBrandListImageAdapter(getActivity(), storeDistrDetails);
        recycleview.setAdapter(taskDetailListImageAdapter);

    }


    private void initEvent() {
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
        GetStoreBrandPubReq requst = new GetStoreBrandPubReq();
        requst.setStoreId(storeid);
        requst.setPageIndex(mPageIndex);
        requst.setPageSize(10);
        // Only 1 and 2 are mapped to a type string; any other value, including the default 0,
        // leaves the type unset on the request.
        if (type == 1 ){
            requst.setType("1");
        }else if (type == 2 ){
            requst.setType("2");
        }

        HttpRequestUtils.postHttpData(requst, HttpUtils.GetStoreAmbient(), new ICallBack<GetStoreBrandPubDto>() {
            @Override
            public void success(final GetStoreBrandPubDto data) {
                disMissDialog();
                if (data != null && data.isSuccess()) {

                    if (data.getData() != null && data.getData().size() > 0) {
                        plachHolder.setDataShow(false);
                        // For example, after two load-mores (page 3), a pull-to-refresh resets to
                        // page 1, and here the old items are cleared before the fresh page is
                        // added.
                        if (refreshBehavior == 1) {
                            refresh.finishRefreshing();
                            storeDistrDetails.clear();
                        } else if (refreshBehavior == 2) {
                            refresh.finishLoadmore();
                        }
                        storeDistrDetails.addAll(data.getData());
                        taskDetailListImageAdapter.notifyDataSetChanged();
                    } else {
                        // An empty but successful reply: on refresh the list is left as it was; on
                        // load-more the footer is swapped for the no-data view.
                        if (refreshBehavior == 1) {
                            refresh.finishRefreshing();
                            plachHolder.setNoDataShow(false);
                        } else if (refreshBehavior == 2) {
                            refresh.setBottomView(new LoadNonDataView(getActivity()));
                            // Keeps the no-data footer visible for one second, then stops the
                            // load-more and restores the normal pulse footer for the next attempt.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refresh.finishLoadmore();
                                    refresh.setBottomView(new BallPulseView(getActivity()));
                                }
                            }, 1000);
                        }
                    }

                } else {
                    // The server reported failure: a refresh stops its header at once.
                    if (refreshBehavior == 1) {
                        refresh.finishRefreshing();
                    } else if (refreshBehavior == 2) {
                        // Undoes the advance from onLoadMore. For example, page 2 fails and goes
                        // back to 1, so the next load-more asks for page 2 again.
                        mPageIndex--;
                    }
                    // Runs for both behaviours, ending any load-more after one second and
                    // resetting the footer.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                            refresh.setBottomView(new BallPulseView(getActivity()));
                        }
                    }, 1000);
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A transport failure is handled like a rejected reply, except the load-more
                // indicator stops immediately instead of after a delay.
                disMissDialog();
                plachHolder.setNoDataShow(false);
                if (refreshBehavior == 1) {
                    refresh.finishRefreshing();
                } else if (refreshBehavior == 2) {
                    mPageIndex--;
                    refresh.finishLoadmore();
                }
            }
        }, GetStoreBrandPubDto.class);
    }

    public void showDialogProgress() {
        // Creates the dialog lazily once and reuses it on later calls.
        if (progressDialog == null) {

            progressDialog = ProgressDialogUtils.getInstance(getActivity(), "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null) {

            progressDialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
    }
}
