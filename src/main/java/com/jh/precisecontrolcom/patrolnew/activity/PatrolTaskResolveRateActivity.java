/*
 * Shows one month's task resolve rate: total, completed and uncompleted counts, a progress circle
 * for the completion rate, and a per-department list. initListener sets the default month and asks
 * the presenter to load ReportDate. The presenter answers through frushViewUi, which shows the
 * no-data state or fills the views through updateUi, and updateUi lets the presenter fill the list
 * in sortType order. A month pick reloads from the network; a sort pick reorders the result the
 * presenter already holds. showLoading and hideLoading open and close a progress dialog around
 * each request.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.arcprogress.SmoothProgressCircle;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolTaskResolveListAdapter;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskResolveRateContract;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskResolveRateDto;
import com.jh.precisecontrolcom.patrolnew.presenter.TaskResolveRatePresenter;
import com.jh.precisecontrolcom.patrolnew.view.HeadScreenRankingView;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务解决率
 */
public class PatrolTaskResolveRateActivity extends PatrolBaseActivity<TaskResolveRateContract.View,TaskResolveRatePresenter> implements TaskResolveRateContract.View<GetTaskResolveRateDto.TaskResolveRate>,JHTitleBar.OnViewClickListener , View.OnClickListener ,ScreenRankingContract.OnMonthClickBackListener<ScreenRankingBean>, ScreenRankingContract.OnRankingClickBackListener<ScreenRankingBean> {
    private JHTitleBar opinion_title_bar;
    private HeadScreenRankingView rankingView;
    private RelativeLayout resolve_content;
    private PbStateView view_pb_state;
    private SmoothProgressCircle pro_progress;
    private ScrollView rate_scroll;
    private TextView tv_tasknum,tv_resolvenum,tv_taskunresolve;
    private RecyclerView recycleview;
    /**
     * Created on the first data that reaches updateUi and reused for later months and sort
     * changes.
     */
    PatrolTaskResolveListAdapter adapter = null;
    String ReportDate = "2019-10-22";
    /**
     * Starts as "1" and becomes the text of the chosen ranking option.
     */
    private String sortType = "1";
    String userId = "";

    public static void toStartActivity(Context context ,String userId){
        Intent intent = new Intent(context,PatrolTaskResolveRateActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_task_resolve_rate);
        initView();
    }

    private void initView(){
        getSysNum(this);
        userId = getIntent().getStringExtra("userId");
        // Defaults to the date from DataUtils.getMonthAgo until a month is picked.
        ReportDate = DataUtils.getMonthAgo(new Date(),"yyyy-MM-dd");
        opinion_title_bar = findViewById(R.id.opinion_title_bar);
        opinion_title_bar.setTitleText("任务解决率");
        opinion_title_bar.setOnViewClick(this);
        if (mPresenter != null){
        }
        rankingView = findViewById(R.id.headRankView);
        resolve_content = findViewById(R.id.resolve_content);
        view_pb_state = findViewById(R.id.view_pb_state);
        pro_progress = findViewById(R.id.pro_progress);
        rate_scroll = findViewById(R.id.rate_scroll);
        tv_tasknum = findViewById(R.id.tv_tasknum);
        tv_resolvenum = findViewById(R.id.tv_resolvenum);
        tv_taskunresolve = findViewById(R.id.tv_taskunresolve);
        recycleview = findViewById(R.id.recycleview);
        initListener();
    }

    private void initListener(){
        // Codes 3 and 4 tell initViewByType which filter choices to show.
        List<Integer> showChoiceList = new ArrayList<>();
        showChoiceList.add(3);
        showChoiceList.add(4);
        rankingView.setMonthChoiceListener(this);
        rankingView.setRankChoiceListener(this);
        //如果是1月则向前一年
        if (DataUtils.getMonth() == 1){
            rankingView.setDefaultDate(DataUtils.getYear()-1,12);
        }else {
            rankingView.setDefaultDate(DataUtils.getYear(),DataUtils.getMonth()-1);
        }
        rankingView.initViewByType(showChoiceList,resolve_content);
        // The list never scrolls by itself.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview.getItemAnimator().setChangeDuration(300);
        recycleview.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL,
                1,// 分割线高
                ContextCompat.getColor(this, R.color.self_inspect_EEEEEE)));
        recycleview.setLayoutManager(lineManager);
        // The first load uses the default ReportDate, because the filter callbacks skip calls
        // where isFirst is true.
        if (mPresenter != null){
            mPresenter.loadData(ReportDate);
        }
    }


    @Override
    public void onChoiceDate(String day) {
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
        PatrolDialogUtils.showDialogProgress(this,"加载中,请稍后...");
    }

    /**
     * 隐藏加载进度条
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        PatrolDialogUtils.hiddenDialogProgress();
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
    protected TaskResolveRatePresenter createPresenter() {
        return new TaskResolveRatePresenter(this);
    }


    @Override
    public void frushViewUi(GetTaskResolveRateDto.TaskResolveRate controlOpinion) {
        // Total is compared as the string "0", so a null result or zero tasks hide the scroll view
        // and show the no-data state.
        if (controlOpinion == null || "0".equals(controlOpinion.getTotal())){
            rate_scroll.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            view_pb_state.setNoDataShow(true);
            return;
        }
        rate_scroll.setVisibility(View.VISIBLE);
        view_pb_state.setVisibility(View.GONE);
        updateUi(controlOpinion);
    }

    /**
     * 更新界面数据
     */
    private void updateUi(GetTaskResolveRateDto.TaskResolveRate controlOpinion){
        tv_tasknum.setText(controlOpinion.getTotal());
        tv_resolvenum.setText(controlOpinion.getComplete());
        tv_taskunresolve.setText(controlOpinion.getUnComplete());
        // If the rate does not parse or is null, the exception is caught and the circle shows 0;
        // for example "75.5" gives 75.5.
        float currentValues = 0;
        try{
            currentValues = Float.parseFloat(controlOpinion.getCompleteRate());
        }catch (Exception e){}
        pro_progress.setCurrentValues(currentValues);
        // The adapter is built on the first data only, so later months reuse it.
        if (adapter == null){
            adapter =new PatrolTaskResolveListAdapter(this);
            recycleview.setAdapter(adapter);
        }
        // The presenter fills the adapter with the department rates in sortType order.
        mPresenter.showListRank(adapter,controlOpinion.getDepRate(),sortType);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rankingView != null){
            rankingView.onDestory();
        }
    }

    @Override
    public void onMonthChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        // A null bean or the first callback does nothing; otherwise the chosen month becomes
        // "year-month-01" and is reloaded.
        if (screenRankingBean != null && !isFirst){
            ReportDate = screenRankingBean.getParentId() + "-" + screenRankingBean.getText() + "-01";
            mPresenter.loadData(ReportDate);
        }
    }

    @Override
    public void onRankingChoiced(ScreenRankingBean screenRankingBean, boolean isFirst) {
        if (!isFirst){
            if (screenRankingBean != null){
                // A null bean keeps the previous sortType, but the list is still reordered.
                sortType = screenRankingBean.getText();
            }
            // Reorders the result the presenter already holds without a new request, and does
            // nothing if no department rates have been loaded yet.
            GetTaskResolveRateDto.TaskResolveRate controlOpinion = mPresenter.getControlOpinion();
            if (controlOpinion != null && controlOpinion.getDepRate() != null){
                mPresenter.showListRank(adapter,controlOpinion.getDepRate(),sortType);
            }

        }
    }
}
