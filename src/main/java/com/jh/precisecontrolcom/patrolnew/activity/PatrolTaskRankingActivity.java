/*
 * Shows a paged task ranking for one month, filtered by department, month and sort order picked in
 * a header filter view. Each filter pick stores its value in a field and calls frushData, which
 * starts a pull refresh. The refresh listener resets pagerIndex to 1 and asks the presenter for
 * that page with ReportDate, deptCode and IsAes, and load-more asks for the next page with the
 * same filters. The presenter answers through frushViewUi, which fills the adapter or shows the
 * empty state, and hideLoading ends the refresh or load-more animation according to pagerIndex.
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
import com.jh.jhstyle.view.JHTitleBar;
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
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务排行榜
 */
public class PatrolTaskRankingActivity extends PatrolBaseActivity<TaskRankingListContract.View,TaskRankingListPresenter> implements TaskRankingListContract.View<GetTaskRankingListDto.RankingBean>,JHTitleBar.OnViewClickListener , View.OnClickListener, ScreenRankingContract.OnDeptClickBackListener<ScreenRankingBean>, ScreenRankingContract.OnRoleClickBackListener<ScreenRankingBean>, ScreenRankingContract.OnRankingClickBackListener<ScreenRankingBean>, ScreenRankingContract.OnMonthClickBackListener<ScreenRankingBean> {
    private JHTitleBar opinion_title_bar;
    private HeadScreenRankingView rankingView;
    private LinearLayout ranking_content,ranking_title;
    private PbStateView view_pb_state;
    private TwinklingRefreshLayout mRefresh;
    private RecyclerView recycleview;
    /**
     * Reset to 1 on every refresh and raised by one on each load-more; hideLoading reads it to
     * tell which animation to stop.
     */
    private int pagerIndex = 1;//当前页
    private PatrolTaskRankingListAdapter rankingAdapter;
    /**
     * Placeholder only: initView replaces it with the date from DataUtils.getMonthAgo, and the
     * month filter later sets it to "year-month-01".
     */
    String ReportDate = "2019-10-22";
    /**
     * Stays null until a department is picked after the first callback, and is sent to the
     * presenter as is.
     */
    String deptCode = null;
    /**
     * Starts as "1" and becomes the id of the chosen ranking option.
     */
    String IsAes = "1";
    String userId = "";

    /**
     * Puts userId under the "userId" extra, which initView reads back with getStringExtra.
     */
    public static void toStartActivity(Context context , String userId){
        Intent intent = new Intent(context,PatrolTaskRankingActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_task_ranking_list);
        initView();
    }

    private void initView(){
        // Set before initListener so that the first refresh already has a date to send.
        ReportDate = DataUtils.getMonthAgo(new Date(),"yyyy-MM-dd");
        userId = getIntent().getStringExtra("userId");
        opinion_title_bar = findViewById(R.id.opinion_title_bar);
        opinion_title_bar.setTitleText("排行榜");
        opinion_title_bar.setOnViewClick(this);
        if (mPresenter != null){
        }
        rankingView = findViewById(R.id.headRankView);
        ranking_content = findViewById(R.id.ranking_content);
        ranking_title = findViewById(R.id.ranking_title);
        mRefresh = findViewById(R.id.mRefresh);
        recycleview = findViewById(R.id.mRecyclerView);
        view_pb_state = findViewById(R.id.view_pb_state);
        // Vertical scrolling is always allowed, so the list scrolls inside the refresh layout.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleview.getItemAnimator().setChangeDuration(300);
        recycleview.addItemDecoration(new MyRecyclerViewDivider(this,LinearLayoutManager.HORIZONTAL,
                1,// 分割线高
                ContextCompat.getColor(this, R.color.self_inspect_EEEEEE)));
        recycleview.setLayoutManager(lineManager);
        initListener();
    }

    private void initListener(){
        // The null check creates the adapter once, so calling this again keeps the current adapter
        // and its rows.
        if (rankingAdapter == null){
            rankingAdapter = new PatrolTaskRankingListAdapter(this,true);
            recycleview.setAdapter(rankingAdapter);
        }
        // Both callbacks read the filter fields at call time, so a filter changed before a refresh
        // is used by that request.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pagerIndex = 1;
                mPresenter.loadData(ReportDate,deptCode,IsAes,pagerIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page number goes up before the request, and hideLoading then sees a value
                // above 1 and stops the load-more animation.
                pagerIndex +=1;
                mPresenter.loadData(ReportDate,deptCode,IsAes,pagerIndex);
            }
        });
        // The codes 1, 4 and 3 are passed to initViewByType to pick which filter choices the
        // header shows.
        List<Integer> showChoiceList = new ArrayList<>();
        showChoiceList.add(1);
        showChoiceList.add(4);
        showChoiceList.add(3);
        rankingView.setDeptChoiceListener(this);
        rankingView.setMonthChoiceListener(this);
        rankingView.setRankChoiceListener(this);
        //如果是1月则向前一年
        if (DataUtils.getMonth() == 1){
            rankingView.setDefaultDate(DataUtils.getYear()-1,12);
        }else {
            rankingView.setDefaultDate(DataUtils.getYear(),DataUtils.getMonth()-1);
        }
        rankingView.initViewByType(showChoiceList,ranking_content);
        // The first load is started here, because the filter callbacks skip calls where isFirst is
        // true.
        frushData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {
        if (mPresenter != null){
        }
    }

    /**
     * 显示提示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
    }

    /**
     * 隐藏加载进度条
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Page 1 means the last request came from onRefresh, so the refresh animation is closed;
        // otherwise the load-more animation is.
        if (pagerIndex == 1){
            mRefresh.finishRefreshing();
        }else {
            mRefresh.finishLoadmore();
        }
    }

    /**
     * 获取Activity
     *
     * @return
     */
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
        // For null or an empty list the state view replaces the list; an empty list is still
        // handed to the adapter to clear old rows, while null is not.
        if (controlOpinion == null || controlOpinion.size() == 0){
            setNetState(true,false);
            if (controlOpinion != null && controlOpinion.size() == 0 ){
                rankingAdapter.setData(controlOpinion);
            }

            ranking_title.setVisibility(View.GONE);
            return;
        }
        ranking_title.setVisibility(View.VISIBLE);
        rankingAdapter.setData(controlOpinion);
        setNetState(false,false);
    }

    /**
     * isShowState true hides the refresh list and shows the state view, where isNet picks the
     * no-network display over the no-data one; false shows the list again.
     */
    public void setNetState(boolean isShowState , boolean isNet){
        if(isShowState){
            mRefresh.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            if (isNet){
                view_pb_state.setNoNetWorkShow(true);
            }else {
                view_pb_state.setNoDataShow(false);
            }
        }else {
            mRefresh.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rankingView != null){
            rankingView.onDestory();
        }
    }

    @Override
    public void onDeptChoiced(ScreenRankingBean screenRankingBean,boolean isFirst) {
        // Skipped when isFirst is true, since the first load comes from frushData in initListener.
        if (!isFirst){
            deptCode = screenRankingBean.getId();
            frushData();
        }
    }

    @Override
    public void onMonthChoiced(ScreenRankingBean screenRankingBean,boolean isFirst) {
        if (!isFirst){
            // A parentId Y and text M give "Y-M-01", the first day of the chosen month.
            ReportDate = screenRankingBean.getParentId() + "-" + screenRankingBean.getText() + "-01";
            frushData();
        }
    }

    @Override
    public void onRoleChoiced(ScreenRankingBean screenRankingBean,boolean isFirst) {

    }

    @Override
    public void onRankingChoiced(ScreenRankingBean screenRankingBean,boolean isFirst) {
        if (!isFirst){
            // The option's id, not its text, becomes IsAes.
            IsAes = screenRankingBean.getId();
            frushData();
        }
    }


    /**
     * Shows the list again, then startRefresh fires the onRefresh callback, which resets the page
     * and loads; the null check covers calls made before the views are bound.
     */
    public void frushData(){
        if (mRefresh != null){
            setNetState(false,false);
            mRefresh.startRefresh();

        }

    }

}
