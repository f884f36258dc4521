/*
 * Shows a paged, searchable list of drug stores, with pull-to-refresh, load-more and a total
 * count. initData shows the progress dialog and asks a new MedicinalListPresenter for page
 * mPageIndex filtered by searchKey. The presenter replies through getMedicinalListSuccess or
 * getMedicinalListError. refreshBehavior picks between replacing (1) and appending to (2) data,
 * the list shared with the adapter, and the counts view and empty state follow what is listed.
 * Tapping a store opens its area through a live component found at runtime.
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
import android.view.View;

import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.adapter.MedicinalListAdapter;
import com.jh.einfo.displayInfo.interfaces.IMedicinalListView;
import com.jh.einfo.displayInfo.presenter.MedicinalListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResDrugStores;
import com.jh.einfo.views.ElevatorListNumsView;
import com.jh.einfo.views.SearchView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗列表
 */
public class MedicinalListActivity extends JHFragmentActivity implements IMedicinalListView {

    private RecyclerView rlMedicinal;
    private TwinklingRefreshLayout medicinalRefresh;
    private MedicinalListAdapter medicinalListAdapter;
    /**
     * Replaced in initAdapter by the list handed to the adapter; after that it is only cleared and
     * appended to.
     */
    private List<ResDrugStores.DataBean> data = new ArrayList<>();
    /**
     * 1 means the reply replaces the rows, 2 means it is appended; the callbacks also use it to
     * pick which indicator to finish.
     */
    private int refreshBehavior = 1;
    /**
     * The 1-based page to request. It is advanced for load-more and stepped back when that load
     * fails.
     */
    private int mPageIndex = 1;
    private SearchView medicinalSearchView;
    private String searchKey;
    private ElevatorListNumsView medicinalListnumsView;
    private StoreStateView medicinalState;
    private ProgressDialog dialog;

    /**
     * 跳转方法
     *
     * @param context
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, MedicinalListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicinal_list);
        medicinalSearchView = findViewById(R.id.medicinal_search_view);
        rlMedicinal = findViewById(R.id.rl_medicinal);
        medicinalListnumsView = findViewById(R.id.medicinal_listnums_view);
        medicinalRefresh = findViewById(R.id.medicinal_refresh);
        medicinalState = findViewById(R.id.medicinal_state);
        ProgressLayout headerView = new ProgressLayout(this);
        medicinalRefresh.setHeaderView(headerView);
        medicinalRefresh.setOverScrollRefreshShow(false);
        medicinalSearchView.setType(4, getString(R.string.entity_search_drug), 3);
        dialog = ProgressDialogUtils.getDialog(this, this.getString(R.string.entity_progress_is_loading));
        initData();
        initAdapter();
        initListener();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        data = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlMedicinal.setLayoutManager(mLayoutManager);
        medicinalListAdapter = new MedicinalListAdapter(this, data);
        rlMedicinal.setAdapter(medicinalListAdapter);
        medicinalListAdapter.setOnItemClickListener(new MedicinalListAdapter.IOnItemClickListener() {
            @Override
            public void onClick(String storeId, String name, String operId) {
                // The component is looked up on each tap; with no registered implementation the
                // tap does nothing. The screen title is the fixed medicinal title resource rather
                // than the store name.
                IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance()
                        .getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                if (iStartLiveInterface != null) {
                    iStartLiveInterface.toCommonAreaActivity (MedicinalListActivity.this, getString(R.string.entity_medicinal_title), AppSystem.getInstance().getAppId(), storeId, 60, operId);
                }
            }
        });
    }

    /**
     * 初始化刷新及加载监听
     */
    private void initListener() {
        medicinalRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                refreshBehavior = 1;
                mPageIndex = 1;
                // The request is only sent once the adapter exists, because the callbacks write
                // into the list it renders.
                if (medicinalListAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                refreshBehavior = 2;
                // The page is advanced before the request, and getMedicinalListError steps it back
                // on failure.
                mPageIndex++;
                if (medicinalListAdapter != null) {
                    initData();
                }
            }
        });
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

    private void initData() {
        if (dialog != null) {
            dialog.show();
        }
        // A new presenter is made for each request, with this activity as both the context and the
        // callback.
        MedicinalListPresenter medicinalListPresenter = new MedicinalListPresenter(this, this);
        medicinalListPresenter.requestMainUnitList(searchKey, mPageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The key is stored for onStart, which reloads page 1 with it when it is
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
    public void getMedicinalListSuccess(ResDrugStores result) {
        // The dialog is dismissed first so that every path below, including the early returns,
        // closes it.
        hindProgress();
        if (result.isIsSuccess()) {
            if (!TextUtils.isEmpty(result.getDetail())) {
                // When the reply succeeds with a non-empty detail, the counts view shows its total
                // count.
                toJson(result.getTotalCount());
            }
        }
        if (refreshBehavior == 1) {
            medicinalRefresh.finishRefreshing();
            // A failed or empty first page clears the earlier rows, hides the counts and shows the
            // empty state.
            if (!result.isIsSuccess() || result.getData() == null || result.getData().size() == 0) {
                data.clear();
                medicinalListAdapter.notifyDataSetChanged();
                medicinalListnumsView.setVisibility(View.GONE);
                medicinalState.setNoDataShow(); //无数据
                return;
            }
            // The list is cleared in place rather than reassigned, because the adapter holds it.
            if (data.size() > 0) {
                data.clear();
            }
            medicinalListnumsView.setVisibility(View.VISIBLE);
            medicinalState.hideAllView();
            data.addAll(result.getData());
        } else if (refreshBehavior == 2) {
            medicinalRefresh.finishLoadmore();
            // A failed or empty next page keeps the rows already shown.
            if (!result.isIsSuccess() || result.getData() == null || result.getData().size() == 0) {
                return;
            }
            medicinalListnumsView.setVisibility(View.VISIBLE);
            medicinalState.hideAllView();
            data.addAll(result.getData());
        }
        medicinalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMedicinalListError(String errMsg) {
        hindProgress();
        if (refreshBehavior == 1) {
            medicinalRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            medicinalRefresh.finishLoadmore();
            // Steps back so the next load-more asks for the failed page again.
            mPageIndex--;
        }
        // On failure data is left unchanged; the empty state shows only when no rows are listed.
        if (data.isEmpty()) {
            medicinalListnumsView.setVisibility(View.GONE);
            medicinalState.setNoDataShow(); //无数据
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With a key set, the first page is reloaded under that filter; otherwise onStart sends no
        // request.
        if (!TextUtils.isEmpty(searchKey)) {
            medicinalSearchView.setHint(searchKey);
            refreshBehavior = 1;
            mPageIndex = 1;
            initData();
        }
        // The reset listener is attached again on every start. Clearing the search drops the key
        // and reloads page 1.
        medicinalSearchView.setOnLoadInterface(new SearchView.OnLoadInterface() {
            @Override
            public void onload() {
                searchKey = "";
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });
    }

    private void toJson(int totalCount) {
        // Shows only the total, as text (e.g. 37 becomes "37"), and leaves the other three slots
        // empty.
        medicinalListnumsView.setNumValue(2, totalCount + "", "", "", "");
    }
}
