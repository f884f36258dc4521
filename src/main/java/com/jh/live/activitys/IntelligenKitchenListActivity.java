/*
 * Shows a store's ResIntelligenKitchenDto content items in a RecyclerView with pull-to-refresh and
 * load-more paging of ten per page. IntelligenKitchenPresenter fetches page mPageIndex and reports
 * back to getListSuccess or getListError. refreshBehavior records whether the pending request was
 * a refresh (1) or a load-more (2), so the callbacks know whether to replace or append and which
 * refresh animation to end. Each non-empty result posts the accumulated list on EventControler as
 * an IntelligenKitchenEvent.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHStateView;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.live.livegroup.adapter.LiveStoreIntelligenKitchenAdapter;
import com.jh.live.personals.IntelligenKitchenPresenter;
import com.jh.live.personals.callbacks.IntelligenkitchenCallBack;
import com.jh.live.tasks.dtos.IntelligenKitchenEvent;
import com.jh.live.tasks.dtos.results.ResIntelligenKitchenDto;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：智能厨房列表页面
 */
public class IntelligenKitchenListActivity extends JHFragmentActivity implements IntelligenkitchenCallBack {

    private JHTitleBar tbKitchen;
    private JHStateView svKitchen;
    private RecyclerView rcyKitchen;
    private TwinklingRefreshLayout refresh;
    private LiveStoreIntelligenKitchenAdapter adapter;
    /**
     * Shared with the adapter; initAdapter reassigns it just before creating the adapter, so the
     * adapter and the callbacks work on the same instance.
     */
    private List<ResIntelligenKitchenDto.ContentBean> list = new ArrayList<>();
    /**
     * 1 means refresh, 2 means load-more; starting at 1 makes the first load behave as a refresh.
     */
    private int refreshBehavior = 1;
    private String storeId;
    /**
     * One-based page number sent to the presenter.
     */
    private int mPageIndex = 1;
    private String title;
    private ProgressDialog progressDialog;
    private IntelligenKitchenPresenter presenter;

    public static void toStartActivity(Context context, String storeId, String title) {
        Intent intent = new Intent(context, IntelligenKitchenListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligen_kitchen_layout);
        storeId = getIntent().getStringExtra("storeId");
        title = getIntent().getStringExtra("title");
        initView();
        initListener();
        initAdapter();
        // Created after the views and adapter and before getData, which calls it.
        presenter = new IntelligenKitchenPresenter(this);
        getData();
    }

    private void initView() {
        tbKitchen = findViewById(R.id.tb_kitchen);
        svKitchen = findViewById(R.id.sv_kitchen);
        rcyKitchen = findViewById(R.id.rcy_kitchen);
        refresh = findViewById(R.id.refresh_kitchen);
        tbKitchen.setTitleBackgroundColor(getResources().getColor(R.color.color_599199));
        tbKitchen.setTitleTextColor(getResources().getColor(R.color.white));
        tbKitchen.setLeftImg(R.drawable.icon_store_back_white);
        tbKitchen.setTitleText(title);
        // Shown once at start-up and dismissed by the first success or error callback.
        progressDialog = ProgressDialogUtils.getDialog(
                this, getString(R.string.loading));
        progressDialog.show();
        // Progress header for the pull-down refresh; overscroll refresh display is turned off
        // below.
        final ProgressLayout headerView = new ProgressLayout(this);
        refresh.setHeaderView(headerView);
        refresh.setOverScrollRefreshShow(false);
    }


    private void initAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyKitchen.setLayoutManager(linearLayoutManager);
        adapter = new LiveStoreIntelligenKitchenAdapter(this, list, false);
        rcyKitchen.setAdapter(adapter);
    }

    private void initListener() {
        tbKitchen.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onCenterClick() {

            }
        });
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshBehavior = 1;
                // A refresh always starts again from page 1.
                mPageIndex = 1;
                if (adapter != null) {
                    getData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshBehavior = 2;
                // The page is advanced before the request and rolled back in getListError, e.g. a
                // failed request for page 3 returns the index to 2, so the next load-more asks for
                // page 3 again.
                mPageIndex++;
                if (adapter != null) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        // Pages hold 10 items.
        presenter.getIntelligenKitchenList(storeId, mPageIndex, 10);
    }

    @Override
    public void getListSuccess(List<ResIntelligenKitchenDto.ContentBean> result) {
        hindProgress();
        if (refreshBehavior == 1) {
            // On a refresh the old entries are dropped before appending, so page 1 replaces the
            // previous contents.
            if (list.size() > 0) {
                list.clear();
            }
            refresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }

        if (result != null && result.size() > 0) {
            //显示数据
            svKitchen.setVisibility(View.GONE);
            svKitchen.setNoDataShow(false);
            list.addAll(result);
            adapter.notifyDataSetChanged();
            // 发送智能厨房列表事件
            IntelligenKitchenEvent intelligenKitchenEvent = new IntelligenKitchenEvent();
            // The event carries the list instance itself, holding every page loaded so far.
            intelligenKitchenEvent.setList(list);
            EventControler.getDefault().post(intelligenKitchenEvent);
        } else {
            //显示没数据
            adapter.notifyDataSetChanged();
            // An empty load-more leaves the shown items alone; only an empty refresh brings up the
            // state view.
            if (refreshBehavior == 1) {
                svKitchen.setVisibility(View.VISIBLE);
                svKitchen.setDataShow(true);
            }
        }
    }

    @Override
    public void getListError(String errMsg) {
        hindProgress();
        if (refreshBehavior == 2) {
            mPageIndex--;
            refresh.finishLoadmore();
        } else {
            refresh.finishRefreshing();
        }
        // Any failure shows the state view in its no-data form and toasts the message, even when
        // earlier pages are still listed.
        svKitchen.setVisibility(View.VISIBLE);
        svKitchen.setNoDataShow(true);
        BaseToast.getInstance(this, errMsg).show();
    }

    private void hindProgress() {
        // Dismisses only while showing, so repeated callbacks after the first do nothing here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
