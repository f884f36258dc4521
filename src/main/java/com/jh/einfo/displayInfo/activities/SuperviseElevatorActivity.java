/*
 * Shows a paged, searchable list of supervised elevators, with a count header above the rows. A
 * pull-to-refresh, the search reset listener and a stored search key found in onStart each set
 * page 1 in refresh mode and call initData. initData shows the loading dialog and asks
 * ElevatorListPresenter for type 0 with the current key and page. The presenter answers through
 * getElevatorListSuccess or getElevatorListError, which read refreshBehavior to decide whether to
 * replace or append rows in the shared data list and which refresh animation to finish. Load-more
 * raises mPageIndex first, and the error and empty paths step it back.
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
import com.jh.einfo.displayInfo.adapter.SuperviseElevatorAdapter;
import com.jh.einfo.displayInfo.interfaces.IElevatorListView;
import com.jh.einfo.displayInfo.presenter.ElevatorListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorCount;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;
import com.jh.einfo.views.ElevatorListNumsView;
import com.jh.einfo.views.SearchView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 监管电梯列表
 */
public class SuperviseElevatorActivity extends JHFragmentActivity implements IElevatorListView {
    private SearchView elevatorSearch;
    private ElevatorListNumsView elevatorListnumsView;
    private RecyclerView rlElevator;
    private TwinklingRefreshLayout elevatorRefresh;
    private StoreStateView superviseState;
    private SuperviseElevatorAdapter superviseElevatorAdapter;
    /**
     * Selects how the next response is applied: 1 replaces the rows after a pull-to-refresh or a
     * new search, and 2 appends them after a load-more. Both response callbacks branch on it.
     */
    private int refreshBehavior = 1;
    /**
     * One-based page number sent with every request. The refresh and search paths reset it to 1,
     * and load-more raises it by one.
     */
    private int mPageIndex = 1;

    /**
     * Opens the list with no extras, so the search key and page start from their defaults.
     */
    public static void toStartActivity(Context context) {
        Intent intent = new Intent(context, SuperviseElevatorActivity.class);
        context.startActivity(intent);
    }

    private String searchKey;
    /**
     * Rows shown by the adapter. They are changed by clearing and adding to this list in place,
     * followed by an adapter notify.
     */
    private List<ResElevatorList.DataBean> data = new ArrayList<>();
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elevator_view);
        initView();
    }

    private void initView() {
        elevatorSearch = findViewById(R.id.elevator_search);
        elevatorListnumsView = findViewById(R.id.elevator_listnums_view);
        rlElevator = findViewById(R.id.rl_elevator);
        elevatorRefresh = findViewById(R.id.elevator_refresh);
        superviseState = findViewById(R.id.supervise_state);
        //设置下拉刷新和上拉加载
        ProgressLayout headerView = new ProgressLayout(this);
        elevatorRefresh.setHeaderView(headerView);
        elevatorRefresh.setOverScrollRefreshShow(false);
        //设置搜索的hint内容
        elevatorSearch.setType(1, getString(R.string.entity_search_elevator), 1);
        //设置加载动画显示
        dialog = ProgressDialogUtils.getDialog(this, getString(R.string.entity_progress_is_loading));
        // The first request goes out with searchKey still null, on page 1 and in refresh mode.
        initData();
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        // A new list is created here and handed to the adapter. Later updates change this instance
        // rather than assigning another one.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlElevator.setLayoutManager(linearLayoutManager);
        superviseElevatorAdapter = new SuperviseElevatorAdapter(this, data);
        rlElevator.setAdapter(superviseElevatorAdapter);

        //点击事件
        superviseElevatorAdapter.setOnItemClickListener(new SuperviseElevatorAdapter.IOnItemClickListener() {
            @Override
            public void onClick(String s) {
                // The string the adapter reports for the tapped row is passed on to open
                // ElevatorDetailsActivity.
                ElevatorDetailsActivity.toStartActivity(SuperviseElevatorActivity.this, s);
            }
        });

    }

    /**
     * 上拉加载，下拉刷新
     */
    private void initListener() {
        elevatorRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 下拉刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down goes back to page 1 and marks the response as a replacement, keeping
                // the current search key.
                refreshBehavior = 1;
                mPageIndex = 1;
                if (null != superviseElevatorAdapter) {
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
                // The page is advanced before the request and is stepped back on an empty or
                // failed page, so the next load asks for the same page again.
                mPageIndex++;
                if (null != superviseElevatorAdapter) {
                    initData();
                    dialog.show();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        if (dialog != null) {
            dialog.show();
        }
        // A new presenter is created for each request. The first argument is 0 here, while the
        // use-company screen passes 2, and the result comes back through the IElevatorListView
        // callbacks below.
        ElevatorListPresenter listPresenter = new ElevatorListPresenter(this, this);
        listPresenter.requestElevatorList(0, searchKey, mPageIndex);
    }

    /**
     * Dismisses the loading dialog only while it is showing, so both response callbacks can call
     * it unconditionally.
     */
    private void hindProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. It stores the returned search text in
        // searchKey, which onStart reads.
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
     * A non-empty search key reloads from the first page in refresh mode. The reset listener
     * clears the key and reloads the same way.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //搜索栏返回，点击事件
        if (!TextUtils.isEmpty(searchKey)) {
            elevatorSearch.setHint(searchKey);
            refreshBehavior = 1;
            mPageIndex = 1;
            initData();
        }
        // Set again on each start. A reset empties the key, so the next request is unfiltered.
        elevatorSearch.setOnLoadInterface(new SearchView.OnLoadInterface() {
            @Override
            public void onload() {
                searchKey = "";
                refreshBehavior = 1;
                mPageIndex = 1;
                initData();
            }
        });
    }

    /**
     * 获取列表返回的详情数据
     */
    @Override
    public void getElevatorListSuccess(ResElevatorList result) {
        hindProgress();
        // The detail string holds JSON for the count header. It is parsed only when the response
        // succeeds and detail is non-empty, and the counts update even when the page has no rows.
        if (result.isIsSuccess() && null != result.getDetail() && !TextUtils.isEmpty(result.getDetail())) {
            toJson(result.getDetail());
        }
        // Each branch stops its own animation, refresh for mode 1 and load-more for mode 2, before
        // any early return, so neither spinner is left running.
        if (refreshBehavior == 1) {
            elevatorRefresh.finishRefreshing();
            // An empty or failed refresh hides the counts, clears the old rows in `data` and shows
            // the no-data state.
            if (!result.isIsSuccess() || null == result.getData() || result.getData().size() == 0) {
                data.clear();
                superviseElevatorAdapter.notifyDataSetChanged();
                elevatorListnumsView.setVisibility(View.GONE);
                superviseState.setNoDataShow();
                return;
            }

        } else if (refreshBehavior == 2) {
            elevatorRefresh.finishLoadmore();
            if (!result.isIsSuccess() || null == result.getData() || result.getData().size() == 0) {
                // An empty or failed load-more closes the footer and steps the page back, so the
                // list stays as it was.
                mPageIndex--;
                return;
            }

        }
        // Example: page 1 returns 10 rows and a load-more of page 2 returns 10 more, so data holds
        // 20. A later refresh clears them and keeps only the new page 1 rows.
        if (refreshBehavior == 1) {
            if (data.size() > 0) {
                data.clear();
            }
            elevatorListnumsView.setVisibility(View.VISIBLE);
            superviseState.hideAllView();
            data.addAll(result.getData());

        } else if (refreshBehavior == 2) {

            elevatorListnumsView.setVisibility(View.VISIBLE);
            superviseState.hideAllView();
            data.addAll(result.getData());
        }

        // One full notify covers both the replace case and the append case.
        superviseElevatorAdapter.notifyDataSetChanged();

    }

    @Override
    public void getElevatorListError(String errorMsg) {
        // A failure stops the matching animation. In load-more mode it also steps the page back,
        // so if page 3 fails, mPageIndex returns to 2 and the next pull asks for page 3 again.
        hindProgress();
        if (refreshBehavior == 1) {
            elevatorRefresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            elevatorRefresh.finishLoadmore();
            mPageIndex--;
        }
        // Rows already on screen stay after a failure. The no-data state appears only when nothing
        // has been loaded.
        if (data.isEmpty()) {
            elevatorListnumsView.setVisibility(View.GONE);
            superviseState.setNoDataShow();
        }
    }

    /**
     * 获取监管，电梯模块标题统计数
     */
    private void toJson(String result) {
        // When the parse gives null, the header keeps its previous numbers.
        ResElevatorCount resElevatorCount = GsonUtil.fromJson(result, ResElevatorCount.class);
        if (null != resElevatorCount) {
            // Concatenating with an empty string turns each count into text, so a total of 12
            // becomes "12". The third value shown comes from the error count.
            String totalCount = "" + resElevatorCount.getTotalCount();
            String sucCount = "" + resElevatorCount.getSucCount();
            String warnCount = "" + resElevatorCount.getErrorCount();
            String prompt = "";
            elevatorListnumsView.setNumValue(3, totalCount, sucCount, warnCount, prompt);
        }
    }
}
