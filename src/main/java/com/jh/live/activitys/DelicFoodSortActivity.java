/*
 * Shows a ranked list of food places for one area, fetched page by page through
 * FoodSortListPersent into a RecyclerView inside a TwinklingRefreshLayout. The area code and
 * lat/lng come from the Intent and are passed on with every request. pageNum and allPagerNum are
 * shared by pull refresh, load-more, the state-view retries and the presenter callbacks: refresh
 * and retry reset to page 1, load-more steps forward up to allPagerNum, and a failed later page
 * steps back. setViewState switches between the list and the PbStateView, and it also closes the
 * refresh spinners and the progress dialog.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.dialog.ProgressDialog;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.live.adapters.FoodSortAdapter;
import com.jh.live.interfaces.IFoodSort;
import com.jh.live.presenter.FoodSortListPersent;
import com.jh.live.tasks.dtos.results.ResFoodSortList;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食频道分类排行页面
 */
public class DelicFoodSortActivity extends JHBaseActivity implements IFoodSort.IFoodSortView, View.OnClickListener {
    private RecyclerView mRecycle;
    private FoodSortAdapter mAdapter;
    private IFoodSort.IFoodSortPersent mPersent;
    private TextView mTextAllSeeTime;
    private View mBtnBack;
    private TwinklingRefreshLayout mRefresh;
    private String areaCode;
    private String lat;
    private String lng;
    private PbStateView view_state;  //状态栏

    /**
     * Highest page load-more will request; it starts at 10 and setViewDataSuccess caps it at 10,
     * so paging stops after page 10, or 100 rows at pagerSize 10.
     */
    private int allPagerNum = 10;
    private int pageNum = 1;
    private int pagerSize = 10;
    private ProgressDialog progress;

    /**
     * Rows from all pages loaded so far; page 1 clears it and later pages append to it.
     */
    private List<ResFoodSortList.MapAnnotationListBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_sort);
        // The presenter must exist before initData sends its first request, and initView must read
        // lat/lng before initData hands them to the adapter.
        initPersent();
        initView();
        initData();
    }

    private void initPersent() {
        mPersent = new FoodSortListPersent(this, this);
    }

    private void initData() {
        // The adapter starts without rows and gets the location before any row is bound.
        mAdapter = new FoodSortAdapter(this, null, R.layout.activity_live_food_sort_item);
        mAdapter.setLatLng(lat, lng);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycle.setAdapter(mAdapter);
        // Only this first load shows the progress dialog; refreshes and retries rely on the
        // refresh spinner or the state view instead.
        getNetData(true);
    }

    public void showProgress() {
        if (progress == null) {
            // The dialog is created once, on first use, and reused after that.
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void getNetData(boolean isFirst) {
        if (isFirst) {
            showProgress();
        }
        // pageNum is read at call time, so callers set or change it before calling.
        mPersent.getNetData(areaCode, pageNum, pagerSize, lat, lng);
    }


    public static void StartFoodSortActivity(Context context, String areaCode, String lat, String lng) {
        Intent intent = new Intent(context, DelicFoodSortActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    private void initView() {
        areaCode = getIntent().getStringExtra("areaCode");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mBtnBack = findViewById(R.id.img_back);
        mBtnBack.setOnClickListener(this);
        mTextAllSeeTime = (TextView) findViewById(R.id.text_see_time);
        // Both retry paths reset paging exactly as a pull refresh does.
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                pageNum = 1;
                allPagerNum = 10;
                getNetData(false);
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 10;
                getNetData(false);
            }
        });
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                allPagerNum = 10;
                getNetData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, on page 10, pageNum becomes 11, which is above 10, so it is rolled
                // back to 10, the spinner is closed and a toast is shown without any request.
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum--;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(DelicFoodSortActivity.this, "没有更多数据啦").show();
                } else {
                    getNetData(false);
                }
            }
        });
    }

    public void hiddenFrushUi() {
        // pageNum tells which spinner is active: page 1 means a pull refresh, and any later page
        // means load-more.
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void setViewDataSuccess(int allsize, List<ResFoodSortList.MapAnnotationListBean> content) {
        // For example, allsize 10 gives 10 + 1 = 11, then the cap brings it back to 10, and
        // allsize 3 leaves 10, so a short page does not itself stop load-more.
        allPagerNum = allPagerNum + (allsize < 10 ? 0 : 1);
        if (allPagerNum > 10) {
            allPagerNum = 10;
        }
        // Hides the state view, shows the list and closes the spinner and dialog before the rows
        // change.
        setViewState(false, false, "");
        // The adapter is handed the same accumulated list each time, so page 1 replaces the rows
        // and later pages extend them.
        if (pageNum == 1) {
            data.clear();
        }
        data.addAll(content);
        mAdapter.setData(data);
    }

    @Override
    public void setViewDataError(String msg, boolean isNoNetWork) {
        // hiddenFrushUi runs before the decrement so it still sees the failed page number and
        // closes the load-more spinner; stepping back lets the next load-more retry that page, and
        // the rows already shown stay.
        if (pageNum > 1) {
            hiddenFrushUi();
            pageNum--;
            BaseToast.getInstance(this, "加载失败,请重试！").show();
        } else {
            // A failed first page replaces the list with the no-network or no-data state, whose
            // refresh callbacks retry from page 1.
            setViewState(true, isNoNetWork, isNoNetWork ? "暂无网络" : "暂无数据");
        }
    }

    public void setViewState(boolean isShowState, boolean isNet, String msg) {
        // Runs first in both branches, so spinners and the dialog close whether the list or the
        // state page is shown.
        hiddenFrushUi();
        dismissProgress();
        if (isShowState) {// 是否显示状态页面
            view_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNet) {
                view_state.setNoNetWorkShow(true);
            } else {
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

}
