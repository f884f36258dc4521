/*
 * Shows a paged, searchable list of the use company's elevators, with a count header above the
 * rows. Every onStart and every search reset reloads page 1 in refresh mode through initData, and
 * pull-to-refresh and load-more go through the same method with mode and page set first. initData
 * asks ElevatorListPresenter for type 2 with the current key and page. The answer arrives in
 * getElevatorListSuccess or getElevatorListError, which replace or append rows in the shared data
 * list according to refreshBehavior. While the screen exists, it also receives ElevatorStateEven
 * events on the main thread and updates one row's status.
 */
package com.jh.einfo.displayInfo.activities;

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
import com.jh.einfo.displayInfo.adapter.UseCompanyElevatorAdapter;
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
 * 使用单位电梯列表
 */
public class UseCompanyElevatorActivity extends JHFragmentActivity implements IElevatorListView {
    private RecyclerView rlUseCompany;
    private SearchView usecompanySearch;
    private ElevatorListNumsView usecompanyListnumsView;
    private TwinklingRefreshLayout usecompanyElevatorRefresh;
    private StoreStateView usecompanyState;
    private UseCompanyElevatorAdapter useCompanyElevatorAdapter;
    /**
     * 1 means the next response replaces the rows, and 2 means it is appended after a load-more.
     */
    private int refreshBehavior = 1;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, search reset and
     * start, and raised by load-more.
     */
    private int mPageIndex = 1;

    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, UseCompanyElevatorActivity.class);
        context.startActivity(intent);
    }

    private String searchKey;
    /**
     * Rows shown by the adapter. Responses and state events change this list in place and then
     * notify the adapter.
     */
    private List<ResElevatorList.DataBean> data = new ArrayList<>();
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useconpany_elevator);
        rlUseCompany = findViewById(R.id.rl_usecompany);
        usecompanySearch = findViewById(R.id.usecompany_search);
        usecompanyListnumsView = findViewById(R.id.usecompany_listnums_view);
        usecompanyElevatorRefresh = findViewById(R.id.usecompany_elevator_refresh);
        usecompanyState = findViewById(R.id.usecompany_state);

        ProgressLayout headerView = new ProgressLayout(this);
        usecompanyElevatorRefresh.setHeaderView(headerView);
        usecompanyElevatorRefresh.setOverScrollRefreshShow(false);

        usecompanySearch.setType(2, getString(R.string.entity_search_elevator), 1);
        // The reset listener is set once here. It clears the key and reloads from the first page.
        usecompanySearch.setOnLoadInterface(new SearchView.OnLoadInterface() {

            @Override
            public void onload() {
                searchKey = "";
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });

        //设置加载动画显示
        dialog = ProgressDialogUtils.getDialog(this, getString(R.string.entity_progress_is_loading));
        // Registers this screen for ElevatorStateEven delivery to onEventMainThread. onDestroy
        // unregisters it, so the two calls must stay paired.
        EventControler.getDefault().register(this);
        // initListener runs before initAdapter, and the refresh callbacks check that the adapter
        // exists before requesting.
        initListener();
        initAdapter();

    }

    private void initAdapter() {
        // A new list is created here and handed to the adapter. Later updates change this instance
        // rather than assigning another one.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlUseCompany.setLayoutManager(linearLayoutManager);
        useCompanyElevatorAdapter = new UseCompanyElevatorAdapter(this, data);
        rlUseCompany.setAdapter(useCompanyElevatorAdapter);

        //点击事件
        useCompanyElevatorAdapter.setOnItemClickListener(new UseCompanyElevatorAdapter.IOnItemClickListener() {
            @Override
            public void onClick(String s) {
                // The string the adapter reports for the tapped row is passed on to open
                // ElevatorDetailsActivity.
                ElevatorDetailsActivity.toStartActivity(UseCompanyElevatorActivity.this, s);
            }
        });
    }


    /**
     * 上拉加载,下拉刷新
     */
    private void initListener() {
        //设置下拉刷新和上拉加载
        usecompanyElevatorRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 下拉刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down goes back to page 1 in replace mode and keeps the current search
                // key.
                refreshBehavior = 1;
                mPageIndex = 1;
                if (null != useCompanyElevatorAdapter) {
                    initData();
                }
            }

            /**
             * 上拉加载
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 2;
                // The next page is chosen before the request, and the error path steps it back if
                // the load fails.
                mPageIndex++;
                if (null != useCompanyElevatorAdapter) {
                    initData();
                }
            }
        });
    }

    /**
     * 返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK stores the returned search text in searchKey. onStart
        // then shows it as the hint.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    searchKey = data.getStringExtra("search_return");
                    Log.e("1", "run:---------> " + searchKey);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取一系列的数据
     */
    private void initData() {
        if (dialog != null) {
            dialog.show();
        }
        ElevatorListPresenter listPresenter = new ElevatorListPresenter(this, this);
        // The first argument is 2 here, while the supervise screen passes 0. The key and page come
        // from the fields the caller has just set.
        listPresenter.requestElevatorList(2, searchKey, mPageIndex);
    }

    /**
     * 隐藏加载框
     */
    private void hindProgress() {
        // Dismisses the loading dialog only while it is showing, so both callbacks can call it
        // unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 数据请求返回成功，
     */
    @Override
    public void getElevatorListSuccess(ResElevatorList result) {

        hindProgress();
        // The count header is updated from the JSON in detail whenever the response succeeds with
        // a non-null detail, before the rows are handled.
        if (result.isIsSuccess() && null != result.getDetail()) {
            toJson(result.getDetail());
        }

        // Each branch stops its own animation before any early return, so neither spinner is left
        // running.
        if (refreshBehavior == 1) {
            usecompanyElevatorRefresh.finishRefreshing();
            // An empty or failed refresh shows the no-data state and clears the previous rows in
            // `data`.
            if (!result.isIsSuccess() || null == result.getData() || result.getData().size() == 0) {
                usecompanyListnumsView.setVisibility(View.GONE);
                usecompanyState.setNoDataShow();
                data.clear();
                useCompanyElevatorAdapter.notifyDataSetChanged();
                return;
            }


        } else if (refreshBehavior == 2) {
            usecompanyElevatorRefresh.finishLoadmore();
            if (!result.isIsSuccess() || null == result.getData() || result.getData().size() == 0) {
                // An empty or failed load-more keeps the rows already shown and returns without
                // notifying the adapter.
                return;
            }
        }

        // Example: a refresh returning 8 rows leaves data at 8. A load-more then adding 8 more
        // makes 16, all shown after the single notify below.
        if (refreshBehavior == 1) {
            if (data.size() > 0) {
                data.clear();
            }

            usecompanyListnumsView.setVisibility(View.VISIBLE);
            usecompanyState.hideAllView();
            data.addAll(result.getData());

        } else if (refreshBehavior == 2) {
            usecompanyListnumsView.setVisibility(View.VISIBLE);
            usecompanyState.hideAllView();
            data.addAll(result.getData());
        }
        useCompanyElevatorAdapter.notifyDataSetChanged();

    }

    @Override
    public void getElevatorListError(String errorMsg) {
        // A failure stops the matching animation, and in load-more mode it takes back the page
        // step made before the request.
        hindProgress();
        if (refreshBehavior == 1) {
            usecompanyElevatorRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            usecompanyElevatorRefresh.finishLoadmore();
            // The guard keeps the page at 1 or above: a failed page 2 goes back to 1, while a page
            // already at 1 stays there.
            if (mPageIndex > 1) {
                mPageIndex--;
            }
        }
        // Rows already loaded stay on screen. The no-data state appears only when the list is
        // empty.
        if (data.isEmpty()) {
            usecompanyListnumsView.setVisibility(View.GONE);
            usecompanyState.setNoDataShow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This reloads every time the screen becomes visible, starting again from the first page.
        refreshBehavior = 1;
        mPageIndex = 1;
        initData();
        // The request above has already used the stored key, and this only shows it as the hint.
        if (!TextUtils.isEmpty(searchKey)) {
            usecompanySearch.setHint(searchKey);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops state events from reaching this screen once
        // it is being torn down.
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 电梯状态变化时，更新对应条目的状态
     */
    public void onEventMainThread(ElevatorStateEven even) {
        // The event's list position indexes data directly, and its state replaces that row's
        // status. Only that position is then notified, with payload 0.
        data.get(even.getListItem()).setStatus(even.getElevatorState());
        useCompanyElevatorAdapter.notifyItemChanged(even.getListItem(), 0);
    }

    /**
     * 获取监管，电梯模块标题统计数据
     */
    private void toJson(String result) {
        // When the parse gives null, the header keeps its previous numbers.
        ResElevatorCount resElevatorCount = GsonUtil.fromJson(result, ResElevatorCount.class);
        if (null != resElevatorCount) {
            // Concatenating with an empty string turns each count into text, so a total of 5
            // becomes "5". The third value shown comes from the error count.
            String totalCount = "" + resElevatorCount.getTotalCount();
            String sucCount = "" + resElevatorCount.getSucCount();
            String warnCount = "" + resElevatorCount.getErrorCount();
            String prompt = "";
            usecompanyListnumsView.setNumValue(3, totalCount, sucCount, warnCount, prompt);
        }
    }

}
