/*
 * Lists the user's own health certificates page by page and lets them unbind selected ones. The
 * presenter loads pages and performs unbinds, then reports back through this activity's
 * view-interface methods such as setHealthData, setState, hiddenProgress and setDeBindDataSuccess.
 * The refresh layout drives loading: pull-to-refresh resets pagerIndex to 1 and load-more
 * increments it, and the progress callbacks read pagerIndex to decide which animation to end.
 * Tapping the unbind toggle shows a bottom bar and puts the adapter into selection mode.
 * Confirming the dialog collects the checked exam IDs and sends them to the presenter. A
 * HealthSave event posted through EventControler triggers a reload.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.SelfHealthCertificateListAdapter;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;
import com.jh.employeefiles.inter.ISelfHealthCertificateListView;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.presenter.SelfHealthCertificateListPresent;
import com.jh.employeefiles.tasks.bean.HealthSave;
import com.jh.employeefiles.views.HealthTrainDialog;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.patrolupload.view.CustomerDialogUtils;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * des:个人健康证列表
 */
public class HealthCertificationSelfListActivity extends JHFragmentActivity implements ISelfHealthCertificateListView, JHTitleBar.OnViewClickListener,View.OnClickListener, IEmployeeHealthTrainView, IOnStateViewRefresh {
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView mRecycleview;
    private JHTitleBar titleBar;
    private TextView tv_unbind,bottom_unbind;
    private PbStateView view_pb_state;
    private SelfHealthCertificateListAdapter opinionAdapter;
    /**
     * 1-based page of the latest request. Pull-to-refresh resets it, load-more increments it, and
     * hiddenProgress and hideLoading read it to pick which refresh animation to finish.
     */
    private int pagerIndex = 1;
    private ProgressDialog progressDialog;
    /**
     * Comes from the startActivity extra, defaults to 0 when absent, and is passed to the adapter.
     */
    private int roleType = 0;
    private SelfHealthCertificateListPresent mPresenter;
    public static void startActivity(Context mContext, int roleType) {
        Intent intent = new Intent(mContext, HealthCertificationSelfListActivity.class);
        intent.putExtra("roleType",roleType);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_health_certification_list);
        // The presenter must exist before initView, because initListener ends in refreshData,
        // whose refresh listener calls mPresenter.
        mPresenter = new SelfHealthCertificateListPresent(this,this);
        roleType = getIntent().getIntExtra("roleType",0);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives HealthSave
        // events only while this activity is alive.
        EventControler.getDefault().register(this);
        initView();
    }

    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleText("健康证管理");
        titleBar.setOnViewClick(this);
        titleBar.setRightText("认领", ContextCompat.getColor(this, R.color.em_color_428BfE), true);

        tv_unbind = findViewById(R.id.tv_unbind);
        tv_unbind.setOnClickListener(this);

        bottom_unbind = findViewById(R.id.bottom_unbind);
        bottom_unbind.setOnClickListener(this);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        mRecycleview = (RecyclerView) findViewById(R.id.mRecyclerView);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecycleview.getItemAnimator().setChangeDuration(300);
        mRecycleview.setLayoutManager(lineManager);
        initListener();
    }

    public void initListener() {
        view_pb_state.setOnStateViewRefresh(this);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pagerIndex = 1;
                mPresenter.getViewData(pagerIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pagerIndex++;
                mPresenter.getViewData(pagerIndex);
            }
        });

        // The adapter is created once and attached before the first refresh, so setHealthData has
        // an adapter to fill.
        if (opinionAdapter == null) {
            opinionAdapter = new SelfHealthCertificateListAdapter(this, roleType);
            mRecycleview.setAdapter(opinionAdapter);
        }
        refreshData();
    }

    /**
     * Hides the empty/no-network state and starts the refresh header; the listener's onRefresh
     * then loads page 1 through the presenter.
     */
    public void refreshData() {
        if (mRefresh != null) {
            setState(false,false);
            mRefresh.startRefresh();
        }
    }

    /**
     * When showState is true, the list and unbind toggle are hidden and the state view is shown;
     * isNetWork chooses the no-network variant over the no-data one. When false, the list is shown
     * again but tv_unbind keeps its current visibility.
     */
    @Override
    public void setState(boolean showState, boolean isNetWork){
        if(showState){
            tv_unbind.setVisibility(View.GONE);
            mRefresh.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            if(isNetWork)
                view_pb_state.setNoNetWorkShow(true);
            else
                view_pb_state.setNoDataShow(false);
        }else{
            mRefresh.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHealthData(List<HealthCertificateModel> modelList) {
        // A null or empty result is treated as no data on any page, including a load-more page,
        // and hides the whole list.
        if (modelList == null || modelList.size() == 0) {
            setState(true,false);
        }else{
            setState(false,false);
            opinionAdapter.setData(modelList);
            // Each non-empty load switches the adapter's selection mode back off.
            opinionAdapter.setBindFlag(false);
            if(modelList.size()>0){
                tv_unbind.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message) && this != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hiddenProgress() {
        // Page 1 means the request came from pull-to-refresh and any later page from load-more, so
        // the matching animation is finished.
        if (pagerIndex == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        CustomerDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void setDeBindDataSuccess() {
        // After an unbind, reloads from page 1 and hides the bar that started it.
        refreshData();
        bottom_unbind.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if(progressDialog == null){
            progressDialog = ProgressDialogUtils.getDialog(this,"加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Besides ending the refresh animation, this dismisses the dialog from showLoading, which
        // is created lazily once and then reused.
        if (pagerIndex == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
        if(progressDialog !=null)
            progressDialog.dismiss();
    }

    /**
     * EventControler calls this on the main thread for each posted HealthSave; the list reloads
     * from page 1.
     */
    public void onEventMainThread(HealthSave event) {
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onRightClick() {
        ClaimHealthCertificateActivity.startActivity(HealthCertificationSelfListActivity.this);
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_unbind){
            if(opinionAdapter.getData()!=null && opinionAdapter.getData().size()>0){
                // Toggles the bottom bar, and the adapter's selection mode follows the bar's new
                // visibility, so the two stay in step.
                bottom_unbind.setVisibility(bottom_unbind.getVisibility() == View.VISIBLE ? View.GONE :View.VISIBLE);
                if(opinionAdapter!=null){
                    opinionAdapter.setBindFlag(bottom_unbind.getVisibility() == View.VISIBLE);
                }
            }else{
                showMessage("暂无数据");
            }
        }else if(v.getId() == R.id.bottom_unbind){
            // This activity is passed as the dialog's listener, and its sureClick performs the
            // unbind.
            HealthTrainDialog.showDialogProgress(this,getResources().getString(R.string.emoloy_health_unbind_hint),this);
            HealthTrainDialog.setTrueText("解绑");
        }
    }

    private void submitBindData(){
        if(opinionAdapter!=null){
            List<String> examIdList = new ArrayList<>();
            List<HealthCertificateModel> modelList = opinionAdapter.getData();
            // Collects the exam IDs of checked rows; for example, three rows with the second and
            // third checked produce a two-item list.
            for (HealthCertificateModel model:modelList){
                if(model.isCheckEd()){
                    examIdList.add(model.getExamId());
                }
            }
            if(examIdList.size() == 0){
                showMessage("请先选择需要解绑的健康证");
            }else{
                // This progress dialog is closed by CustomerDialogUtils.hiddenDialogProgress in
                // hiddenProgress.
                CustomerDialogUtils.showDialogProgress(this,"加载中...");
                mPresenter.unBindData(examIdList);
            }
        }
    }

    @Override
    public void sureClick() {
        submitBindData();
    }

    /**
     * Retrying from the state view restarts the refresh without calling setState. The state view
     * stays until setHealthData gets a non-empty list and shows the list again.
     */
    @Override
    public void refreshForNoData() {
        if (mRefresh != null) {
            mRefresh.startRefresh();
        }
    }

    /**
     * Same retry path as refreshForNoData.
     */
    @Override
    public void refreshForNoNetWork() {
        if (mRefresh != null) {
            mRefresh.startRefresh();
        }
    }
}
