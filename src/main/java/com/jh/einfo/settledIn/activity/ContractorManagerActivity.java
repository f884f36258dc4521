/*
 * Shows the current store's building records as a paged list with pull-to-refresh and load-more,
 * and opens ContractorInformationActivity to add or open a record. The store id taken from
 * storeInfo and pagerIndex drive each presenter loadData call. Results arrive in
 * onInteractionSuccess or onInteractionFail, and hideLoading stops the refresh or load-more
 * animation depending on the page. When the detail screen returns RESULT_OK under
 * Contractor_ResultCode, the list reloads from page 1.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.adapter.EntityContractorListAdapter;
import com.jh.einfo.settledIn.contractor.ContractorManagerContract;
import com.jh.einfo.settledIn.net.resp.ContractorListDto;
import com.jh.einfo.settledIn.presenter.ContractorManagerWeakPresenter;
import com.jh.einfo.widgets.MyRecyclerViewDivider;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.List;

/**
 * 描述:建筑管理列表页
 */
public class ContractorManagerActivity extends BaseEntityActivity<ContractorManagerContract.View, ContractorManagerWeakPresenter> implements View.OnClickListener, ContractorManagerContract.View<ContractorListDto.Contractor>, JHTitleBar.OnViewClickListener, ContractorManagerContract.onItemClickListener {
    private JHTitleBar entity_title_bar;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView recycleview;
    private EntityContractorListAdapter rankingAdapter;
    private PbStateView view_pb_state;
    /**
     * The add and open paths share this request code, so a RESULT_OK from either one triggers a
     * reload.
     */
    private int Contractor_ResultCode = 100;

    /**
     * Page being requested. Refresh resets it to 1, load-more increases it, and a failed later
     * page lowers it again, so the next attempt asks for the same page.
     */
    private int pagerIndex = 1;
    String userId = "";
    /**
     * Filled from storeInfo in initListener; it stays empty when no default store is set and is
     * still passed to loadData.
     */
    String entityId = "";

    public static void toStartActivity(Context context, String userId) {
        Intent intent = new Intent(context, ContractorManagerActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_contractor_manager);
        initView();
    }

    private void initView() {
        userId = getIntent().getStringExtra("userId");
        entity_title_bar = (JHTitleBar) findViewById(R.id.entity_title_bar);
        entity_title_bar.setTitleText("建筑管理");
        entity_title_bar.setOnViewClick(this);
        entity_title_bar.setRightText("添加", ContextCompat.getColor(this, R.color.entity_black), true);

        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        recycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        // canScrollVertically returns true unconditionally.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleview.getItemAnimator().setChangeDuration(300);
        recycleview.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(this, R.color.color_EEEEEE)));
        recycleview.setLayoutManager(lineManager);
        initListener();
    }

    private void initListener(){
        // getDefaultStore must run before entityId is read, because entityId comes from storeInfo.
        getDefaultStore();
        if(storeInfo != null){
            entityId = storeInfo.getStoreId();
        }
        // The adapter is created only once and receives this activity as its item click listener.
        if (rankingAdapter == null) {
            rankingAdapter = new EntityContractorListAdapter(this,true,this);
            recycleview.setAdapter(rankingAdapter);
        }

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pagerIndex = 1;
                mPresenter.loadData(entityId, pagerIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pagerIndex++;
                mPresenter.loadData(entityId, pagerIndex);
            }

        });
        // The first load is triggered by starting a refresh on the layout.
        frushData();
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    @Override
    public void showLoading() {
    }

    /**
     * pagerIndex decides which animation to stop: page 1 means a refresh was running, and any
     * later page means a load-more.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (pagerIndex == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected ContractorManagerWeakPresenter createPresenter() {
        return new ContractorManagerWeakPresenter(this);
    }

    @Override
    public void onInteractionSuccess(List<ContractorListDto.Contractor> controlentity) {
        // Null or empty results show the state view; an empty list is still passed to the adapter,
        // but null is not.
        if (null == controlentity || controlentity.size() == 0) {
            setNetState(true, false);
            if (controlentity != null && controlentity.size() == 0) {
                rankingAdapter.setData(controlentity);
            }
        } else {
            rankingAdapter.setData(controlentity);
            setNetState(false, false);
        }
    }

    @Override
    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
        // A failed later page rolls pagerIndex back, so a failed page 3 leaves it at 2 and the
        // next load-more asks for 3 again. A page 1 failure shows the no-network view or the error
        // message instead.
        if (pagerIndex > 1) {
            mRefresh.finishLoadmore();
            pagerIndex--;
            showMessage(errorMsg);
        } else if (isNoNetWork) {
            setNetState(true, true);
        } else {
            showMessage(errorMsg);
        }
    }

    /**
     * isShowState swaps the list for the state view; isNet then selects the no-network display
     * over the no-data one.
     */
    public void setNetState(boolean isShowState, boolean isNet) {
        if (isShowState) {
            mRefresh.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNet) {
                view_pb_state.setNoNetWorkShow(true);
            } else {
                view_pb_state.setNoDataShow(false);
            }
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        ContractorInformationActivity.toStartActivityForResult(this,"",0,Contractor_ResultCode);
    }

    /**
     * The state view is hidden first so that the list and its refresh animation are visible.
     */
    public void frushData() {
        if (null != mRefresh) {
            setNetState(false, false);
            mRefresh.startRefresh();
        }
    }

    @Override
    public void onCenterClick() {

    }

    /**
     * Only RESULT_OK under Contractor_ResultCode reloads the list; any other result keeps the
     * current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == Contractor_ResultCode){
                frushData();
            }
        }

    }

    @Override
    public void onItemClick(ContractorListDto.Contractor data) {
        // Opens the tapped record in mode 1, so the detail screen loads it by id and offers
        // deletion.
        ContractorInformationActivity.toStartActivityForResult(this,data.getId(),1,Contractor_ResultCode);
    }
}
