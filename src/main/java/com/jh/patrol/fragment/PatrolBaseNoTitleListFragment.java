package com.jh.patrol.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Base of the patrol list fragments without a title: a ListView (patrol_list) with pull-to-refresh
 * and pages (pageNum). The subclass's layout is kept; the base adds the list, a refresh wrapper and
 * an empty-list text into the layout's root (built in code). Pulling down reloads page 1 through
 * loadData, which the subclass overrides to fetch the page. The subclass hands the rows back and calls showList or hiddenList.
 */
public class PatrolBaseNoTitleListFragment extends PatrolBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /** Type of hiddenList: 1 no network, 2 no data. */
    public static final int NO_NET = 1;
    public static final int NO_DATA = 2;

    /** The page to load next (1 = the first). */
    protected int pageNum = 1;
    protected ListView patrol_list;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private boolean loading;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Builds the list into the view's root; subclasses look up their own views after calling this. */
    public void initView(View view) {
        patrol_list = new ListView(getActivity());
        patrol_list.setOnItemClickListener(this);
        refreshLayout = new SwipeRefreshLayout(getActivity());
        refreshLayout.addView(patrol_list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }
        });
        emptyView = new TextView(getActivity());
        emptyView.setVisibility(View.GONE);
        int pad = (int) (40 * getResources().getDisplayMetrics().density);
        emptyView.setPadding(pad, pad, pad, pad);
        if (view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;
            root.addView(emptyView);
            root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Loads page pageNum; the subclass fetches it and hands the rows back. */
    public void loadData() {
        loading = true;
    }

    /** Shows the refresh and reloads page 1. */
    public void showHeadFrush() {
        pageNum = 1;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        loadData();
    }

    /** The rows are there: shows the list. */
    public void showList() {
        hiddenFrushUi();
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /** No rows (NO_DATA) or no network (NO_NET): shows why instead of the list. */
    public void hiddenList(int type) {
        hiddenFrushUi();
        emptyView.setText(type == NO_NET ? "网络异常，请检查网络" : "暂无数据");
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    /** Ends the refresh and the page load. */
    public void hiddenFrushUi() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
