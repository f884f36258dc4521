/*
 * Shows a paged, searchable list of elevators under maintenance, with pull-to-refresh, load-more
 * and summary counts. Every load goes through initData, which shows the progress dialog and asks a
 * new ElevatorListPresenter for page mPageIndex filtered by searchKey. The presenter replies
 * through getElevatorListSuccess or getElevatorListError. Whoever starts the load sets
 * refreshBehavior, which tells the callback whether to replace the rows (1) or append to them (2).
 * data is the same list object the adapter renders, so it is changed in place and then followed by
 * a notify call. Elevator state events from the event bus patch a single row.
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
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.adapter.MaintenanceElevatorAdapter;
import com.jh.einfo.displayInfo.interfaces.IElevatorListView;
import com.jh.einfo.displayInfo.presenter.ElevatorListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorCount;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;
import com.jh.einfo.views.ElevatorListNumsView;
import com.jh.einfo.views.SearchView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.liveinterface.dto.ElevatorStateEven;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修电梯
 */
public class MaintenanceElevatorActivity extends JHFragmentActivity implements IElevatorListView {

    private RecyclerView rlMainElevator;
    private TwinklingRefreshLayout mainElevatorRefresh;
    private MaintenanceElevatorAdapter maintenanceElevatorAdapter;
    /**
     * Backing list shared with the adapter. initAdapter replaces it with a new list before the
     * adapter is built; after that it is only cleared and appended to, so the adapter keeps seeing
     * the same object.
     */
    private List<ResElevatorList.DataBean> data = new ArrayList<>();
    /**
     * 1 means the pending reply replaces the list and 2 means it is appended. The success and
     * error callbacks also read it to choose which refresh indicator to finish.
     */
    private int refreshBehavior = 1;
    private ElevatorListNumsView mainListNumsView;
    /**
     * The 1-based page to request. Load-more increments it before the request, and a failed
     * load-more decrements it so the same page is asked for again: if page 3 fails it goes back to
     * 2, and the next pull requests 3.
     */
    private int mPageIndex = 1;
    private StoreStateView mainElevatorState;
    private SearchView mainSearch;
    /**
     * Filter sent with every request; it stays null or empty until a search result or the search
     * view's reset sets it.
     */
    private String searchKey;
    private ProgressDialog dialog;

    /**
     * 跳转方法
     *
     * @param context
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, MaintenanceElevatorActivity.class);
        // If an instance already exists in the task, the activities above it are closed instead of
        // a second list being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entity_main_elevator);
        rlMainElevator = findViewById(R.id.rl_main_elevator);
        mainSearch = findViewById(R.id.main_search);
        mainListNumsView = findViewById(R.id.main_listnums_view);
        mainElevatorRefresh = findViewById(R.id.main_elevator_refresh);
        mainElevatorState = findViewById(R.id.main_elevator_state);
        ProgressLayout headerView = new ProgressLayout(this);
        mainElevatorRefresh.setHeaderView(headerView);
        mainElevatorRefresh.setOverScrollRefreshShow(false);
        mainSearch.setType(3, getString(R.string.entity_search_elevator), 1);

        // Clearing the search drops the key and reloads the first page, replacing the current
        // rows.
        mainSearch.setOnLoadInterface(new SearchView.OnLoadInterface() {
            @Override
            public void onload() {
                searchKey = "";
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });



        dialog = ProgressDialogUtils.getDialog(this, this.getString(R.string.entity_progress_is_loading));
        // Registration lets onEventMainThread receive elevator state events; it is balanced by the
        // unregister in onDestroy.
        EventControler.getDefault().register(this);
        // initAdapter must come before initListener and loadDate, because loadDate dereferences
        // maintenanceElevatorAdapter.
        initAdapter();
        initListener();
        // This only installs the adapter's reload hook and sends no request; the first load comes
        // from onStart.
        loadDate();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // A fresh list is created and handed to the adapter, so any earlier rows are discarded.
        data = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlMainElevator.setLayoutManager(mLayoutManager);
        maintenanceElevatorAdapter = new MaintenanceElevatorAdapter(this, data);
        rlMainElevator.setAdapter(maintenanceElevatorAdapter);
        maintenanceElevatorAdapter.setOnItemClickListener(new MaintenanceElevatorAdapter.IOnItemClickListener() {
            @Override
            public void onClick(String storeId) {
                // Each row opens the details screen for the storeId the adapter reports.
                ElevatorDetailsActivity.toStartActivity(MaintenanceElevatorActivity.this, storeId);
            }
        });
    }

    /**
     * 初始化刷新及加载监听
     */
    private void initListener() {
        mainElevatorRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                refreshBehavior = 1;
                mPageIndex = 1;
                // The request is only sent once the adapter exists, because the callbacks write
                // into the list it renders.
                if (maintenanceElevatorAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                refreshBehavior = 2;
                // The page is advanced before the request; getElevatorListError steps it back if
                // this load fails.
                mPageIndex++;
                if (maintenanceElevatorAdapter != null) {
                    initData();
                }
            }
        });
    }

    /**
     * 获取电梯列表方法
     */
    private void initData() {

        if (dialog != null) {
            dialog.show();
        }
        // A new presenter is made for each request, with this activity as both the context and the
        // view that receives getElevatorListSuccess or getElevatorListError.
        ElevatorListPresenter listPresenter = new ElevatorListPresenter(this, this);
        listPresenter.requestElevatorList(1, searchKey, mPageIndex);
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
                    // The returned key is stored and paging is reset, but no request is sent here;
                    // the next initData call sends the key.
                    searchKey = data.getStringExtra("search_return");
                    refreshBehavior = 1;
                    mPageIndex = 1;
                    Log.e("1", "run:---------> " + searchKey);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取电梯列表方法成功
     *
     * @param result
     */
    @Override
    public void getElevatorListSuccess(ResElevatorList result) {

        // The dialog is closed first so it goes away on every path, including the early returns
        // below.
        hindProgress();
        if (result.isIsSuccess()) {
            if (!TextUtils.isEmpty(result.getDetail())) {
                // On success, a non-empty detail string carries the summary counts, which toJson
                // parses.
                toJson(result.getDetail());
            }
        }
        // The pull indicator to finish and the way rows are merged both depend on how this load
        // was started.
        if (refreshBehavior == 1) {

            mainElevatorRefresh.finishRefreshing();
            // A failed or empty first page clears the earlier rows, hides the counts and shows the
            // empty state.
            if (!result.isIsSuccess() || result.getData() == null || result.getData().size() == 0) {
                data.clear();
                maintenanceElevatorAdapter.notifyDataSetChanged();
                mainListNumsView.setVisibility(View.GONE);
                mainElevatorState.setNoDataShow(); //无数据
                return;
            }
            // The list is cleared in place rather than reassigned, because the adapter holds this
            // list.
            if (data.size() > 0) {
                data.clear();
            }
            mainListNumsView.setVisibility(View.VISIBLE);
            // A non-empty page shows the counts view and hides any empty state.
            mainElevatorState.hideAllView();
            data.addAll(result.getData());


        } else if (refreshBehavior == 2) {

            mainElevatorRefresh.finishLoadmore();
            // A failed or empty next page leaves the rows already shown untouched.
            if (!result.isIsSuccess() || result.getData() == null || result.getData().size() == 0) {
                return;
            }
            mainListNumsView.setVisibility(View.VISIBLE);
            mainElevatorState.hideAllView();
            data.addAll(result.getData());
        }
        // Both the replace path and the append path end with a full rebind; each early return
        // either notifies on its own or has changed nothing.
        maintenanceElevatorAdapter.notifyDataSetChanged();
    }

    /**
     * 获取电梯列表方法失败
     */
    @Override
    public void getElevatorListError(String errorMsg) {
        // On failure data is left unchanged; the empty state shows only when no rows are listed.
        hindProgress();
        // Only the indicator that started this load is finished.
        if (refreshBehavior == 1) {
            mainElevatorRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            mainElevatorRefresh.finishLoadmore();
            // Steps back so the next load-more asks for the page that failed again.
            mPageIndex--;
        }
        if (data.isEmpty()) {
            mainListNumsView.setVisibility(View.GONE);
            mainElevatorState.setNoDataShow(); //无数据
        }
    }

    /**
     * Loads on every return to the foreground, including the first start, since onCreate sends no
     * request. It reloads the first page with the current searchKey, replacing the list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshBehavior = 1;
        mPageIndex = 1;
        initData();
        if (!TextUtils.isEmpty(searchKey)) {
            // Shows the active key in the search box so the user can see which filter is in use.
            mainSearch.setHint(searchKey);
        }
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    //evenBus 数据更新 获取电梯状态
    public void onEventMainThread(ElevatorStateEven elevatorStateEven) {
        // getListItem is used as a position in data, so it must be below data.size(). The status
        // is written onto that shared row, and only that position is rebound; payload 0 allows the
        // adapter to do a partial bind.
        data.get(elevatorStateEven.getListItem()).setStatus(elevatorStateEven.getElevatorState());
        maintenanceElevatorAdapter.notifyItemChanged(elevatorStateEven.getListItem(), 0);
    }

    private void toJson(String count) {

        // detail holds JSON with the total, success and error counts. When it parses to an object,
        // the three values are shown as text, e.g. 12, 10 and 2 become "12", "10" and "2". Nothing
        // is shown when parsing yields null.
        ResElevatorCount resElevatorCount = GsonUtil.fromJson(count,ResElevatorCount.class);
        if(resElevatorCount!=null){

            mainListNumsView.setNumValue(3, resElevatorCount.getTotalCount() + "", resElevatorCount.getSucCount() + "", resElevatorCount.getErrorCount() + "", "" );
        }
    }

    private void loadDate() {
        // Reload hook for the adapter; it reloads the first page with the current searchKey.
        maintenanceElevatorAdapter.setOnLoadInterface(new MaintenanceElevatorAdapter.RemoveOnLoadInterface() {
            @Override
            public void onload() {
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });
    }
}
