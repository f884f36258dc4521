/*
 * Shows a paged ranking list of users that can be pulled to refresh and loaded further, with
 * filters for month, department, completion status, sort order and a search keyword. Each filter
 * is kept in a string field. Each callback from the header filter view or the search bar updates
 * one field and calls frushData. frushData starts a refresh, and the refresh listener asks the
 * presenter for page 1 using every current field. The presenter answers through frushViewUi, which
 * switches between the list and the empty-state view, and through hideLoading. initView must
 * finish finding views before initListener runs, because initListener uses them and ends by
 * starting the first load.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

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
import android.widget.LinearLayout;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolTaskRankingListAdapter;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskRankingListContract;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskRankingListDto;
import com.jh.precisecontrolcom.patrolnew.presenter.TaskRankingListPresenter;
import com.jh.precisecontrolcom.patrolnew.view.HeadScreenRankingView;
import com.jh.precisecontrolcom.patrolnew.view.JHTitleSearchBar;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description：人员排名界面
 */
public class PatrolTaskUsersInfoActivity extends PatrolBaseActivity<TaskRankingListContract.View, TaskRankingListPresenter> implements
        TaskRankingListContract.View<GetTaskRankingListDto.RankingBean>,
        JHTitleSearchBar.OnSearchTitleClickListener,
        View.OnClickListener,
        ScreenRankingContract.OnDeptClickBackListener<ScreenRankingBean>,
        ScreenRankingContract.OnCompleteStatusClickBackListener<ScreenRankingBean>,
        ScreenRankingContract.OnRankingClickBackListener<ScreenRankingBean>,
        ScreenRankingContract.OnMonthClickBackListener<ScreenRankingBean>
{
    /**
     * Page number starting at 1. A refresh resets it to 1 and load-more raises it by one before
     * the request is sent. hideLoading reads it to decide which spinner to close.
     */
    private int pagerIndex = 1;
    private PbStateView view_pb_state;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView recycleview;
    private JHTitleSearchBar opinion_title_bar;
    private LinearLayout ranking_title;// 列表头布局
    private HeadScreenRankingView rankingView;
    private LinearLayout ranking_content;

    private PatrolTaskRankingListAdapter rankingAdapter;

    /**
     * Replaced in initView with DataUtils.getMonthAgo of the current date in yyyy-MM-dd form, and
     * later with the first day of any month picked in the menu.
     */
    String ReportDate = "2019-10-22"; //yyyy-MM-dd	汇报时间
    String completeStatus = "0";    //完成状态
    String QueryFiled = ""; //搜索关键字
    /**
     * Stays null until a department is picked, and is passed to loadData as is.
     */
    String deptCode = null; //部门code
    String IsAes = "1";   //排序方式
    String userId = "";

    /**
     * Starts the screen with no extras, so the userId read in initView is null for this entry
     * point.
     */
    public static void toStartActivity(Context context){
        Intent intent = new Intent(context, PatrolTaskUsersInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_task_userinfo_list);
        initView();
    }

    private void initView() {
        ReportDate = DataUtils.getMonthAgo(new Date(), "yyyy-MM-dd");
        userId = getIntent().getStringExtra("userId");
        opinion_title_bar = findViewById(R.id.opinion_title_bar);
        ranking_title = findViewById(R.id.ranking_title);

        opinion_title_bar.setSearchHint("请输入员工姓名或者ID");
        // 初始化顶部搜索控件
        opinion_title_bar.setOnViewClick(this);
        if (mPresenter != null) {
        }

        rankingView = (HeadScreenRankingView) findViewById(R.id.headRankView);
        ranking_content = (LinearLayout) findViewById(R.id.ranking_content);

        mRefresh = findViewById(R.id.mRefresh);
        recycleview = findViewById(R.id.mRecyclerView);
        view_pb_state = findViewById(R.id.view_pb_state);
        // Passes getActivity(), which returns this activity, as the context for the linear layout.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The divider is one unit thick, drawn in the colour from the colour resource, with the
        // HORIZONTAL constant passed as its orientation.
        recycleview.getItemAnimator().setChangeDuration(300);
        recycleview.addItemDecoration(new MyRecyclerViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(this, R.color.self_inspect_EEEEEE)));
        recycleview.setLayoutManager(lineManager);

        initListener();
    }

    private void initListener() {

        //适配器
        if (rankingAdapter == null) {
            rankingAdapter = new PatrolTaskRankingListAdapter(this, false);
            recycleview.setAdapter(rankingAdapter);
        }

        //下拉刷新,上拉加载更多
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Every refresh sends all current filter fields for page 1, so a changed filter
                // always starts the list from the top.
                pagerIndex = 1;
                mPresenter.loadData(ReportDate, deptCode, IsAes, pagerIndex, QueryFiled, completeStatus);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                pagerIndex++;
                mPresenter.loadData(ReportDate, deptCode, IsAes, pagerIndex, QueryFiled, completeStatus);
            }
        });


        // 顶部筛选菜单类型
        List<Integer> showChoiceList = new ArrayList<>();
        showChoiceList.add(1);
        showChoiceList.add(5);
        showChoiceList.add(3);

        // Holds the current month from DataUtils.getMonth(). For January (1) the default becomes
        // December of the previous year. For March (3) it becomes the current year and month 2.
        int nowDateDay = DataUtils.getMonth();
        // 默认查询上个月，一月时取去年十二月
        if(nowDateDay == 1) {
            rankingView.setDefaultDate(DataUtils.getYear() - 1, 12);
        }else {
            rankingView.setDefaultDate(DataUtils.getYear(), DataUtils.getMonth() - 1 );
        }
        rankingView.setDeptChoiceListener(this);
        rankingView.setMonthChoiceListener(this);
        rankingView.setCompleteStatusChoiceListener(this);
        rankingView.initViewByType(showChoiceList, ranking_content);
        // Issues the first load once the listeners are set.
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
     * Ends whichever gesture matches the page just requested: finishRefreshing for page 1 and
     * finishLoadmore for later pages. This relies on pagerIndex not changing between the request
     * and this callback.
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
    protected TaskRankingListPresenter createPresenter() {
        return new TaskRankingListPresenter(this);
    }

    @Override
    public void frushViewUi(List<GetTaskRankingListDto.RankingBean> controlOpinion) {
        if (controlOpinion == null || controlOpinion.size() == 0) {
            setNetState(true, false);
            if(controlOpinion != null && controlOpinion.size() == 0){
                rankingAdapter.setData(controlOpinion);
            }
            ranking_title.setVisibility(View.GONE);
        } else {
            ranking_title.setVisibility(View.VISIBLE);
            setNetState(false, false);
            rankingAdapter.setData(controlOpinion);
        }
    }

    /**
     * @param isShowState 是否显示view_pb_state布局
     * @param isNet       是否没网状态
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
        // Lets the header filter view release its own resources once the activity is torn down.
        if (rankingView != null) {
            rankingView.onDestory();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {
        if (mPresenter != null) {
        }
    }
    // 响应菜单上选择部门的改变
    @Override
    public void onDeptChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        // A choice flagged isFirst changes nothing and issues no load. Only later choices update
        // deptCode and reload.
        if (isFirst) {

        } else {
            deptCode = screenRankingBean.getId();
            frushData();
        }
    }
    // 响应菜单上选择月份的改变
    @Override
    public void onMonthChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        if (isFirst) {

        } else {
            // Builds the first day of the chosen month: a parent id Y and a text M give "Y-M-01".
            ReportDate = screenRankingBean.getParentId() + "-" + screenRankingBean.getText() + "-01";
            frushData();
        }
    }
    @Override
    public void onCompleteStatusChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        if (isFirst) {
        }else{
            // The choice id becomes the completeStatus value sent with each request.
            completeStatus = screenRankingBean.getId();
            frushData();
        }
    }

    @Override
    public void onRankingChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        if (isFirst) {
        }else{
            // The choice id becomes the sort value IsAes sent with each request.
            IsAes =screenRankingBean.getId();
            frushData();
        }
    }

    /**
     * Does nothing until mRefresh has been found in initView. Before starting the refresh it makes
     * the refresh layout visible again, because an empty result hides it. startRefresh then runs
     * the onRefresh listener that sends the request for page 1.
     */
    public void frushData(){
        if(mRefresh != null){
            setNetState(false, false);
            mRefresh.startRefresh();
        }
    }



    @Override
    public void onSearchChanged(String search) {
        // Each change to the search text replaces the keyword and reloads from page 1.
        QueryFiled = search;
        frushData();
    }


}
