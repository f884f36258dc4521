/*
 * Builds in code the screen shared by the searchable patrol lists and leaves the data work to
 * subclasses through empty hooks: initView, loadData, turnToSearch, rightImageClick and
 * onItemClick. The root FrameLayout holds three layers: the content column (title bar, count line,
 * then the list or the empty text), a dimming overlay, and a right-side panel for the filter. The
 * count line, overlay and panel carry resource ids, so subclasses can look them up. Paging state
 * is shared between the scroll listener, the refresh listener and subclasses: pageNum is the page
 * to load, and loading blocks further page loads until hiddenFrushUi clears it.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.common.utils.CodeViews;

/**
 * Base of the searchable patrol lists: a title with the search box ("搜索" opens the search,
 * "x" clears it, "筛选" opens the filter panel on the right), a pull-to-refresh list that loads
 * the next page at its end (pageNum), an empty view and a short count line (store_sumnum).
 * Subclasses load a page in loadData().
 */
public class PatrolBaseSearchFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    protected ListView patrol_list;
    protected TextView patrol_title_cancel;
    protected View back_half_view;
    protected FrameLayout store_choice_layout;
    protected TextView searchText;
    protected TextView emptyView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * The page to request next. A pull or showHeadFrush resets it to 1, and reaching the end of
     * the list raises it by one.
     */
    protected int pageNum = 1;
    /**
     * chearToSearch empties this; nothing else in this class sets it.
     */
    protected String searchStr = "";
    /**
     * Screen size in pixels, filled only by getSysNum; both stay 0 until it is called.
     */
    protected int width;
    protected int height;
    /**
     * True from the moment the scroll listener asks for another page until hiddenFrushUi runs. It
     * stops repeated page loads while the list keeps reporting scroll events at its end.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = CodeViews.vertical(context);
        content.setBackgroundColor(Color.parseColor("#F5F6F8"));
        LinearLayout title = CodeViews.horizontal(context);
        title.setBackgroundColor(Color.WHITE);
        patrol_title_cancel = CodeViews.row(context, "返回");
        patrol_title_cancel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        patrol_title_cancel.setOnClickListener(this);
        searchText = CodeViews.row(context, "搜索");
        searchText.setTextColor(Color.parseColor("#999999"));
        searchText.setOnClickListener(this);
        TextView clear = CodeViews.row(context, "x");
        clear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // clear and filter are not kept in fields, so onClick tells them apart by these tags.
        clear.setTag("clear");
        clear.setOnClickListener(this);
        TextView filter = CodeViews.row(context, "筛选");
        filter.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        filter.setTag("filter");
        filter.setOnClickListener(this);
        title.addView(patrol_title_cancel);
        title.addView(searchText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        title.addView(clear);
        title.addView(filter);
        content.addView(title);
        TextView sumView = CodeViews.row(context, "");
        // Starts hidden, and no field holds it, so it is reachable only through this id.
        sumView.setId(R.id.store_sumnum);
        sumView.setGravity(Gravity.CENTER);
        sumView.setVisibility(View.GONE);
        content.addView(sumView);
        FrameLayout listFrame = new FrameLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        patrol_list = new ListView(context);
        patrol_list.setOnItemClickListener(this);
        patrol_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads the next page only when all of these hold: the last row is visible, the
                // list is shown, no load is pending, and the list holds at least 10 rows per page
                // loaded so far. For example, with pageNum 2 it needs 20 rows, so a page shorter
                // than 10 rows stops further paging.
                if (!loading && total > 0 && first + visible >= total && patrol_list.getVisibility() == View.VISIBLE
                        && total >= pageNum * 10) {
                    // The flag is set before loadData, so scroll events that arrive during the
                    // load cannot start a second request.
                    loading = true;
                    pageNum++;
                    loadData();
                }
            }
        });
        refreshLayout.addView(patrol_list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1.
                showHeadFrush();
            }
        });
        emptyView = CodeViews.row(context, "暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        listFrame.addView(refreshLayout);
        listFrame.addView(emptyView);
        // Weight 1 with zero height lets the list area fill whatever the title and count line
        // leave.
        content.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(content);
        back_half_view = new View(context);
        back_half_view.setId(R.id.back_half_view);
        back_half_view.setBackgroundColor(Color.parseColor("#66000000"));
        back_half_view.setVisibility(View.GONE);
        root.addView(back_half_view);
        store_choice_layout = new FrameLayout(context);
        store_choice_layout.setId(R.id.store_choice_fragment);
        store_choice_layout.setBackgroundColor(Color.WHITE);
        store_choice_layout.setVisibility(View.GONE);
        // The panel is four fifths of the screen width, anchored at the right edge; for example,
        // 864 px on a 1080 px screen.
        FrameLayout.LayoutParams choiceParams = new FrameLayout.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
        root.addView(store_choice_layout, choiceParams);
        // Called once the whole tree exists, so overrides can look up views and use the fields set
        // above.
        initView(root);
        return root;
    }

    public void initView(View view) {
    }

    /**
     * A null activity leaves width and height unchanged.
     */
    public void getSysNum(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(context).showToastShort(message);
        }
    }

    public void setEditText(String text) {
        // Empty text restores the placeholder, so the box never shows blank.
        searchText.setText(TextUtils.isEmpty(text) ? "搜索" : text);
    }

    /** Reloads from the first page, showing the refresh indicator. */
    public void showHeadFrush() {
        // loading is not touched here, so a pending page load still blocks paging until
        // hiddenFrushUi.
        pageNum = 1;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        loadData();
    }

    /**
     * This is the only place loading goes back to false. Subclasses must call it when every load
     * ends, whether it succeeds or fails; otherwise no further page is ever requested.
     */
    public void hiddenFrushUi() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showList() {
        patrol_list.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hiding the list also stops paging, because the scroll listener requires the list to be
     * visible.
     */
    public void showEmptyView() {
        patrol_list.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void loadData() {
    }

    public void turnToSearch() {
    }

    /**
     * No reload follows here; an override must start one if the list should change.
     */
    public void chearToSearch() {
        searchStr = "";
        setEditText("");
    }

    public void rightImageClick() {
    }

    @Override
    public void onClick(View v) {
        // Back closes the hosting activity when one is attached.
        if (v == patrol_title_cancel) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (v == searchText) {
            turnToSearch();
        } else if ("clear".equals(v.getTag())) {
            chearToSearch();
        } else if ("filter".equals(v.getTag())) {
            rightImageClick();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
