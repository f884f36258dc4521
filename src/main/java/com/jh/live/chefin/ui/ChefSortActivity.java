/*
 * Shows a paged list of chefs for an area, with pull-to-refresh and load-more. onCreate creates
 * the presenter, initView reads areaCode, lat and lng and binds the views, and initData attaches
 * the adapter and asks for page 1 behind a progress dialog; this order matters because initData
 * uses values set in initView. Every request goes through getNetData using the shared pageNum and
 * pagerSize. Results arrive in setViewDataSuccess, which recomputes the page count and replaces or
 * extends data, or in setViewDataError, which rolls back a failed load-more or shows the empty or
 * no-network state.
 */
package com.jh.live.chefin.ui;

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
import com.jh.live.chefin.ChefSortPersent;
import com.jh.live.chefin.adapter.ChefSortAdapter;
import com.jh.live.chefin.interfaces.IChefSort;
import com.jh.live.chefin.net.res.ResChefSortList;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨师分类
 */
public class ChefSortActivity extends JHBaseActivity implements IChefSort.IChefSortView,View.OnClickListener{
    private View mBtnBack;
    private TextView mTextAllSeeTime;
    private RecyclerView mRecycle;
    private TwinklingRefreshLayout mRefresh;
    private PbStateView view_state;
    private IChefSort.IChefSortPersent mPersent;
    private ChefSortAdapter mAdapter;
    private String lat ;
    private String lng ;
    private String areaCode;
    private ProgressDialog progress;
    private int pageNum = 1;//第几页
    private int pagerSize = 10;//每页大小
    /**
     * The value 100 is only a ceiling used until the first successful response replaces it with
     * the real page count. Every refresh path resets it to 100.
     */
    private int allPagerNum = 100;//总页数
    /**
     * Holds the rows of every page loaded so far. It is cleared when page 1 succeeds and extended
     * for later pages.
     */
    private List<ResChefSortList.ContentBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chef_sort);
        initPersent();
        initView();
        initData();
    }

    private void initPersent() {
        mPersent = new ChefSortPersent(this,this);
    }

    private void initData() {
        // The adapter starts with no data and is given the coordinates before the first request,
        // which appears to use them for each row.
        mAdapter = new ChefSortAdapter(this,null,R.layout.activity_live_chef_sort_item);
        mAdapter.setLatLng(lat,lng);
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecycle.setAdapter(mAdapter);
        getNetData(true);
    }

    public void  showProgress(){
        if(progress == null){
            progress = ProgressDialogUtils.getDialog(this,"加载中...");
        }
        progress.show();
    }
    public void dismissProgress(){
        if(progress != null && progress.isShowing()){
            progress.dismiss();
        }
    }

    /**
     * Only the initial load shows the progress dialog. Refresh, retry and load-more rely on the
     * refresh layout's own indicator.
     */
    public void getNetData(boolean isFirst) {
        if(isFirst) {
            showProgress();
        }
        mPersent.getNetData(areaCode,pageNum,pagerSize,lat,lng);
    }


    public static void StartChefSortActivity(Context context, String areaCode,String lat,String lng) {
        Intent intent = new Intent(context, ChefSortActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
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
        mTextAllSeeTime = (TextView)findViewById(R.id.text_see_time);
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                // Retrying from the state view restarts from page 1, just like a pull-to-refresh.
                pageNum = 1;
                allPagerNum = 100;
                getNetData(false);
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData(false);
            }
        });
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                allPagerNum = 100;
                getNetData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the check and undone if it goes past the end. For
                // example, with allPagerNum 3 and pageNum 3, the page becomes 4, which is more
                // than 3, so it drops back to 3, the spinner stops and a no-more-data toast is
                // shown.
                pageNum++;
                if(pageNum > allPagerNum){
                    pageNum  -- ;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(ChefSortActivity.this, "没有更多数据啦").show();
                }else {
                    getNetData(false);
                }
            }
        });
    }

    /**
     * pageNum is 1 exactly when the pending request was a refresh, so this picks which spinner to
     * stop.
     */
    public void hiddenFrushUi() {
        if(pageNum == 1){
            mRefresh.finishRefreshing();
        }else{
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
    public void setViewDataSuccess(int allsize, List<ResChefSortList.ContentBean> content) {
        // The page count is rounded up. For example, 25 rows with pagerSize 10 gives 25/10 = 2
        // plus 1 for the remainder of 5, so 3 pages; 20 rows gives 2. With 0 rows the count is 0,
        // and the first load-more stops at once.
        int addpager = (allsize % pagerSize > 0 ? 1 : 0);
        allPagerNum = (allsize / pagerSize + addpager);
        // Any success hides the state view and shows the list, even when the page is empty.
        setViewState(false, false, "");
        if(pageNum == 1) {
            data.clear();
        }
        data.addAll(content);
        mAdapter.setData(data);
    }

    @Override
    public void setViewDataError(String s, boolean b) {
        // A failed load-more undoes the page increment so the next load-more asks for the same
        // page again. The list that is already shown stays visible.
        if(pageNum >  1){
            mRefresh.finishLoadmore();
            pageNum -- ;
            BaseToast.getInstance(this,"加载失败,请重试！").show();
        }else {
            // A failed first page hides the list and shows the state view. The flag chooses the
            // no-network look or the no-data hint.
            setViewState(true, b, b ? "暂无网络" : "暂无数据");
        }
    }
    /**
     * Every response path passes through here, so the refresh spinner and the progress dialog are
     * always stopped before the list or the state view is shown.
     */
    public void setViewState(boolean isShowState,boolean isNet,String msg){
        hiddenFrushUi();
        dismissProgress();
        if(isShowState){
            view_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if(isNet){
                view_state.setNoNetWorkShow(true);
            }else {
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        }else {
            view_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }
}
