/*
 * Shows a pie chart and a list of completion rates for one reporting month and an optional
 * department, with data loaded through a presenter. onCreate inflates the layout, and initView
 * binds the views; initListener then wires the month and department filter view and the list, and
 * requests the first load for ReportDate and deptCode. The contract callback frushViewUi either
 * shows the no-data state or hands the result to updateUi, which fills the counts, chart and
 * adapter. Month and department picks rewrite the shared ReportDate and deptCode fields and
 * reload, so the two filters combine; ReportDate is also passed on to the footprint list screen.
 */
package com.jh.precisecontrolcom.patrolnew.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.precisecontrolcom.controlopinion.base.PatrolBaseActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolTaskCompletedListAdapter;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskCompletionRateContract;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskCompleteRateDto;
import com.jh.precisecontrolcom.patrolnew.presenter.TaskCompletionRatePresenter;
import com.jh.precisecontrolcom.patrolnew.view.HeadScreenRankingView;
import com.jh.precisecontrolcom.patrolnew.view.PatrolPieView;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PatrolTaskCompletionRateActivity extends PatrolBaseActivity<TaskCompletionRateContract.View, TaskCompletionRatePresenter> implements TaskCompletionRateContract.View<GetTaskCompleteRateDto.TaskComplateRate>,
        JHTitleBar.OnViewClickListener, View.OnClickListener , ScreenRankingContract.OnMonthClickBackListener<ScreenRankingBean>,
        ScreenRankingContract.OnDeptClickBackListener<ScreenRankingBean> {

    /**
     * Replaced in initView before the first load, then by month picks and by updateChoiceDate;
     * every loadData call and the footprint screen read it.
     */
    String ReportDate = "2019-10-22";
    private JHTitleBar opinion_title_bar;
    private PatrolPieView pieView;
    private LinearLayout com_content;
    private RecyclerView recycleview;
    private HeadScreenRankingView rankingView;
    private ScrollView rate_scroll;
    PatrolTaskCompletedListAdapter adapter;
    private TextView tv_user_info;
    private TextView tv_sum_num;
    private TextView tv_comp_num;
    private TextView tv_tag_rang;
    private PbStateView view_pb_state;

    /**
     * Stays null until a department is picked, so the first load and month-only reloads send no
     * department.
     */
    private String deptCode = null;

    /**
     * The userId extra is read in initView and only passed on to the footprint list.
     */
    public static void toStartActivity(Context context,String userId) {
        Intent intent = new Intent(context, PatrolTaskCompletionRateActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    String userId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_task_completion_rate);
        initView();
    }

    private void initView() {
        getSysNum(this);
        userId = getIntent().getStringExtra("userId");
        // Recomputed from the current date in yyyy-MM-dd form, overriding the field's initial
        // value before any request is made.
        ReportDate = DataUtils.getMonthAgo(new Date(),"yyyy-MM-dd");
        this.opinion_title_bar = (JHTitleBar) findViewById(R.id.opinion_title_bar);
        opinion_title_bar.setTitleText("人员达标率");
        opinion_title_bar.setOnViewClick(this);
        if (mPresenter != null) {
        }

        com_content = (LinearLayout) findViewById(R.id.com_content);
        view_pb_state = (PbStateView) findViewById(R.id.view_pb_state);
        rankingView = (HeadScreenRankingView) findViewById(R.id.headRankView);
        pieView = (PatrolPieView) findViewById(R.id.patrolPieView);
        rate_scroll = (ScrollView) findViewById(R.id.rate_scroll);
        tv_user_info = (TextView) findViewById(R.id.tv_user_info);
        tv_sum_num = (TextView) findViewById(R.id.tv_sum_num);
        tv_comp_num = (TextView) findViewById(R.id.tv_comp_num);
        tv_tag_rang = (TextView) findViewById(R.id.tv_tag_rang);

        recycleview = (RecyclerView) findViewById(R.id.recycleview);

        initListener();
    }

    private void initListener() {
        tv_user_info.setOnClickListener(this);
        List<Integer> showChoiceList = new ArrayList();
        showChoiceList.add(1);
        showChoiceList.add(3);
        // Listeners are registered before the default date and layout are set up; callbacks
        // flagged isFirst are ignored in onMonthChoiced and onDeptChoiced, so they never start a
        // second load.
        rankingView.setMonthChoiceListener(this);
        rankingView.setDeptChoiceListener(this);
        //设置默认月
        if (DataUtils.getMonth() == 1) {
            rankingView.setDefaultDate(DataUtils.getYear() - 1, 12);
        } else {
            rankingView.setDefaultDate(DataUtils.getYear(), DataUtils.getMonth() - 1);
        }
        rankingView.initViewByType(showChoiceList, com_content);

        // Vertical scrolling is disabled so the list does not scroll on its own and moves with the
        // enclosing rate_scroll instead.
        RecyclerView.LayoutManager lineManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleview.getItemAnimator().setChangeDuration(300);
        recycleview.addItemDecoration(
                new MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                        ContextCompat.getColor(this, R.color.self_inspect_EEEEEE)));
        recycleview.setLayoutManager(lineManager);

        // The adapter is created and attached only once; later results reuse it through setData.
        if (adapter == null) {
            adapter = new PatrolTaskCompletedListAdapter(this);
            recycleview.setAdapter(adapter);
        }


        // First load: the derived ReportDate with a null deptCode.
        if (mPresenter != null) {
            mPresenter.loadData(ReportDate,deptCode);
        }
    }

    /**
     * 更新
     */
    private void updateUi(GetTaskCompleteRateDto.TaskComplateRate complateRate) {
        tv_sum_num.setText(complateRate.getUserCount());
        tv_comp_num.setText("完成任务数：" + complateRate.getCompleteCount());
        // TextUtils.isEmpty also treats null as empty, so a missing range hides the label.
        if (TextUtils.isEmpty(complateRate.getStandardsRange())) {
            tv_tag_rang.setVisibility(View.GONE);
        } else {
            tv_tag_rang.setVisibility(View.VISIBLE);
            tv_tag_rang.setText(complateRate.getStandardsRange() + "");
        }
        List<GetTaskCompleteRateDto.ComplateRate> rateList = complateRate.getStandardRateList();
        // frushViewUi only calls this with a non-empty list, so the chart is always rebuilt here.
        if (rateList != null && rateList.size() > 0) {
            List<Float> floatList = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (int i = 0; i < rateList.size(); i++) {
                String status = rateList.get(i).getStatisStatus();
                String colorStr = "";
                // Slice colour by status: "1" and any unknown status are green #2CD773, "2" is
                // #00D6DB, "3" is #FF6A34.
                if ("1".equals(status)) {
                    colorStr = "#2CD773";
                }else if("2".equals(status)){
                    colorStr = "#00D6DB";
                }else if("3".equals(status)){
                    colorStr = "#FF6A34";
                }else {
                    colorStr = "#2CD773";
                }
                colors.add(Color.parseColor(colorStr));
                // The rate is a percentage string; a null or non-numeric value makes parseDouble
                // throw. Dividing by 100 gives the slice fraction, e.g. "37.5" becomes 0.375.
                double scale = Double.parseDouble(rateList.get(i).getUserCountRate());
                if(scale==100){
                    scale = 100.0;
                }
                floatList.add(((float) scale / 100));
                // The chosen colour is stored on the item, which is then handed to the adapter
                // together with the rest of the list.
                rateList.get(i).setColor(colorStr);
            }
            // floatList and colors are filled in the same loop, so index i of each describes the
            // same item.
            pieView.updateDate(floatList, colors, true, "00.00%");
        }
        adapter.setData(complateRate.getStandardRateList());
    }

    @Override
    public void onTitleFootPrintListClick() {
        // Opens the footprint list for the launching userId and the currently selected ReportDate.
        DayFootPrintListActivity.startActivity(PatrolTaskCompletionRateActivity.this, userId, ReportDate);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    @Override
    public void showLoading() {
        PatrolDialogUtils.showDialogProgress(this, "加载中,请稍后...");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        PatrolDialogUtils.hiddenDialogProgress();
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
    protected TaskCompletionRatePresenter createPresenter() {
        return new TaskCompletionRatePresenter(this);
    }

    @Override
    public void frushViewUi(GetTaskCompleteRateDto.TaskComplateRate controlOpinion) {
        // The no-data state is shown when the result is null, the list is null or empty, or the
        // user count is the string "0". In that case the scroll content and the user-info link are
        // hidden.
        if (controlOpinion == null || controlOpinion.getStandardRateList() == null || controlOpinion.getStandardRateList().size() == 0 ||
                "0".equals(controlOpinion.getUserCount())) {
            rate_scroll.setVisibility(View.GONE);
            view_pb_state.setVisibility(View.VISIBLE);
            view_pb_state.setNoDataShow(true);
            tv_user_info.setVisibility(View.GONE);
        } else {
            updateUi(controlOpinion);
            tv_user_info.setVisibility(View.VISIBLE);
            rate_scroll.setVisibility(View.VISIBLE);
            view_pb_state.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateChoiceDate(String day) {
        // Only changes the date; no reload is started here.
        ReportDate = day;
    }

    @Override
    public void onMonthChoiced(ScreenRankingBean bean, boolean isFirst) {
        if (bean != null && !isFirst) {
            // Joined as parentId-text-01 to match the yyyy-MM-dd form used in initView; the
            // current deptCode is kept.
            ReportDate = bean.getParentId() + "-" + bean.getText() + "-01";
            mPresenter.loadData(ReportDate,deptCode);
        }
    }

    @Override
    public void onDeptChoiced(ScreenRankingBean bean, boolean isFirst) {
        if (bean != null && !isFirst) {
            // The current ReportDate is kept, so the department filter applies to the chosen
            // month.
            deptCode = bean.getId();
            mPresenter.loadData(ReportDate,deptCode);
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
    public void onClick(View v) {
        int id = v.getId();
        // Opens the user detail screen without passing the current month or department.
        if (id == R.id.tv_user_info) {
            PatrolTaskUsersInfoActivity.toStartActivity(PatrolTaskCompletionRateActivity.this);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if (mPresenter != null) {
        }
    }

    @Override
    public void onCenterClick() {

    }
}
