/*
 * Shows a paged, searchable list of maintenance units; tapping a unit opens its area through a
 * live component looked up at runtime. initData shows the progress dialog and asks a new
 * MainUnitListPresenter for page mPageIndex filtered by searchKey. The presenter replies through
 * getMainUnitListSuccess or getMainUnitListError. refreshBehavior decides whether the reply
 * replaces (1) or extends (2) the rows in data, the list shared with the adapter. onCreate
 * requests the first page; onStart requests again only when a search key is set.
 */
package com.jh.einfo.displayInfo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.jh.amapcomponent.supermap.utils.ProgressDialogUtils;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.adapter.MaintenanceUnitAdapter;
import com.jh.einfo.displayInfo.interfaces.IMainUnitListView;
import com.jh.einfo.displayInfo.presenter.MainUnitListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResMaintainsList;
import com.jh.einfo.views.ElevatorListNumsView;
import com.jh.einfo.views.SearchView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修保养单位
 */
public class MaintenanceUnitActivity extends JHFragmentActivity implements IMainUnitListView {
    private RecyclerView rlMaintenance;
    private TwinklingRefreshLayout mainUnitRefresh;
    private MaintenanceUnitAdapter maintenanceUnitAdapter;
    /**
     * Null until initAdapter assigns it and hands it to the adapter; after that the callbacks
     * change it in place.
     */
    private List<ResMaintainsList.DataBean> data;
    /**
     * 1 means the reply replaces the rows, 2 means it is appended; this also picks which refresh
     * indicator is finished.
     */
    private int refreshBehavior = 1;
    /**
     * The 1-based page to request. It is incremented for load-more and decremented when that load
     * fails.
     */
    private int mPageIndex = 1;
    private SearchView mainUnitSearch;
    private ElevatorListNumsView mainUntiListnums;
    private StoreStateView mainunitState;
    private String searchKey;
    private ProgressDialog dialog;

    /**
     * 跳转方法
     *
     * @param context
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, MaintenanceUnitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_unit);
        rlMaintenance = findViewById(R.id.rl_maintenance);
        mainUnitSearch = findViewById(R.id.main_unit_search);
        mainUnitRefresh = findViewById(R.id.main_unit_refresh);
        mainunitState = findViewById(R.id.mainunit_state);
        ProgressLayout headerView = new ProgressLayout(this);
        mainUnitRefresh.setHeaderView(headerView);
        mainUnitRefresh.setOverScrollRefreshShow(false);
        mainUnitSearch.setType(1, getString(R.string.entity_search_main), 2);
        dialog = ProgressDialogUtils.getDialog(this, this.getString(R.string.entity_progress_is_loading));
        initData();
        initListener();
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        data = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlMaintenance.setLayoutManager(mLayoutManager);
        maintenanceUnitAdapter = new MaintenanceUnitAdapter(this, data);
        rlMaintenance.setAdapter(maintenanceUnitAdapter);
        maintenanceUnitAdapter.setOnItemClickListener(new MaintenanceUnitAdapter.IOnItemClickListener() {
            @Override
            public void onClick(String name, String storeId, String operId) {
                // The live component is fetched by interface name on each tap. When none is
                // registered the lookup returns null and the tap does nothing. Otherwise the
                // unit's name becomes the screen title, together with the app id and the row's
                // storeId and operId.
                IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
                        .getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                if (iStartLiveInterface != null) {
                    //单位服务号
                    iStartLiveInterface.toCommonAreaActivity(MaintenanceUnitActivity.this, name, AppSystem.getInstance().getAppId(), storeId, 60, operId);
                }
            }
        });
    }

    /**
     * 初始化刷新及加载监听
     */
    private void initListener() {
        mainUnitRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                refreshBehavior = 1;
                mPageIndex = 1;
                // The request is only sent once the adapter exists, because the callbacks write
                // into the list it renders.
                if (maintenanceUnitAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                refreshBehavior = 2;
                // The page is advanced before the request; getMainUnitListError steps it back if
                // this page fails.
                mPageIndex++;
                if (maintenanceUnitAdapter != null) {
                    initData();
                }
            }
        });
    }

    private void initData() {
        if (dialog != null) {
            dialog.show();
        }
        // A new presenter is made for each request, with this activity as both the context and the
        // result callback.
        MainUnitListPresenter mainUnitListPresenter = new MainUnitListPresenter(this, this);
        mainUnitListPresenter.requestMainUnitList(searchKey, mPageIndex);
    }

    /**
     * 取消加载弹窗
     */
    private void hindProgress() {
        //取消加载弹窗
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned key is stored; onStart reloads page 1 with it when it is
                    // non-empty.
                    searchKey = data.getStringExtra("search_return");
                    Log.e("1", "run:---------> " + searchKey);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getMainUnitListSuccess(ResMaintainsList result) {

        // Closing the dialog first also covers the early returns below.
        hindProgress();
        if (refreshBehavior == 1) {

            mainUnitRefresh.finishRefreshing();
            // An empty first page clears earlier rows and shows the empty state.
            if (result == null || result.getData() == null || result.getData().size() == 0) {
                data.clear();
                maintenanceUnitAdapter.notifyDataSetChanged();
                mainunitState.setNoDataShow(); //无数据
                return;
            }
            // The list is cleared in place so the adapter keeps the same object.
            if (data.size() > 0) {
                data.clear();
            }
            data.addAll(result.getData());
            mainunitState.hideAllView();
        } else if (refreshBehavior == 2) {

            mainUnitRefresh.finishLoadmore();
            // A null or empty next page leaves the rows already shown as they are.
            if (result == null || result.getData() == null || result.getData().size() == 0) {
                return;
            }
            data.addAll(result.getData());
            mainunitState.hideAllView();
        }
        maintenanceUnitAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMainUnitListError(String errMsg) {
        // Data is left as it is.
        hindProgress();
        if (refreshBehavior == 1) {
            mainUnitRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            mainUnitRefresh.finishLoadmore();
            // Steps back so the next load-more retries the same page.
            mPageIndex--;
        }
        // data is null until initAdapter has run, hence the extra check.
        if (data == null || data.isEmpty()) {
            mainunitState.setNoDataShow(); //无数据
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With a key set, the first page is reloaded under that filter. Otherwise onStart sends no
        // request and the rows from earlier loads stay.
        if (!TextUtils.isEmpty(searchKey)) {
            mainUnitSearch.setHint(searchKey);
            refreshBehavior = 1;
            mPageIndex = 1;
            initData();
        }

        // The reset listener is attached again on every start. Clearing the search drops the key
        // and reloads page 1.
        mainUnitSearch.setOnLoadInterface(new SearchView.OnLoadInterface() {
            @Override
            public void onload() {
                searchKey = "";
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });
    }
}
