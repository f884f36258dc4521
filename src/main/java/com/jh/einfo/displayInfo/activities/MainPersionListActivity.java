/*
 * Shows a paged list of maintenance records for one maintenance person, whose id arrives as the
 * "mainUserId" extra. MainUserListPresenter is called with that id and mPageIndex. Its result
 * arrives in getMedicinalPresonListSuccess or getMedicinalPresonListError, which use
 * refreshBehavior to decide whether to replace or append rows in data. The same success callback
 * also parses the JSON detail string into the four counts shown in mainPersonListNums. The title
 * bar's left button closes the screen.
 */
package com.jh.einfo.displayInfo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jh.amapcomponent.supermap.utils.ProgressDialogUtils;
import com.jh.common.dialog.ProgressDialog;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.adapter.MainPersonListAdapter;
import com.jh.einfo.displayInfo.interfaces.IMainUserListView;
import com.jh.einfo.displayInfo.presenter.MainUserListPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResGetMaintainCount;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResGetMaintainUsers;
import com.jh.einfo.views.ElevatorListNumsView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:人员维保设备或其他列表,传入人员id查询该维保人员维保信息
 */
public class MainPersionListActivity extends JHFragmentActivity implements JHTitleBar.OnViewClickListener,
        IMainUserListView{
    private RecyclerView rlMainPerson;
    private List<ResGetMaintainUsers.DataBean> data = new ArrayList<>();
    private MainPersonListAdapter mainPersonListAdapter;
    private JHTitleBar tbMainPerson;
    private String mMainUserid;
    private ElevatorListNumsView mainPersonListNums;
    private ProgressDialog dialog;
    private TwinklingRefreshLayout mainPersonRefresh;
    private int refreshBehavior = 1;//刷新行为---1下拉刷新，2:上拉加载
    private int mPageIndex = 1;
    private StoreStateView mainPersonState;

    /**
     * The id is stored under "mainUserId", the key onCreate reads it back from.
     */
    public static void toStartActivity(Context context,String id){
        Intent intent = new Intent(context,MainPersionListActivity.class);
        intent.putExtra("mainUserId",id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_persion_list);
        tbMainPerson = findViewById(R.id.tb_main_person);
        mainPersonListNums = findViewById(R.id.main_person_listnums);
        rlMainPerson = findViewById(R.id.rl_main_person);
        mainPersonRefresh = findViewById(R.id.main_person_refresh);
        mainPersonState = findViewById(R.id.main_person_state);
        mMainUserid = getIntent().getStringExtra("mainUserId");
        ProgressLayout headerView = new ProgressLayout(this);
        mainPersonRefresh.setHeaderView(headerView);
        mainPersonRefresh.setOverScrollRefreshShow(false);
        tbMainPerson.setTitleText(getString(R.string.entity_main_person));
        tbMainPerson.setOnViewClick(this);
        dialog = ProgressDialogUtils.getDialog(this,
                getString(R.string.entity_progress_is_loading));
        // initData only starts the request and runs before initAdapter, so the refresh listeners
        // check that the adapter exists before reloading.
        initListener();
        initData();
        initAdapter();
    }

    private void initListener() {
        mainPersonRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                mPageIndex = 1;
                if (mainPersonListAdapter !=null){
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 2;
                mPageIndex++;
                if (mainPersonListAdapter !=null){
                    initData();
                }
            }
        });
    }

    private void initAdapter() {
        // Replaces data with a fresh list and hands it to the adapter; the callbacks then change
        // this field in place.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL,false);
        rlMainPerson.setLayoutManager(linearLayoutManager);
        mainPersonListAdapter = new MainPersonListAdapter(this,data);
        rlMainPerson.setAdapter(mainPersonListAdapter);
        mainPersonListAdapter.setOnItemClickListener(new MainPersonListAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    private void initData() {
        if (dialog != null){
            dialog.show();
        }
        // A new presenter is created for each request, with this activity as the view that
        // receives the result.
        MainUserListPresenter mainUserListPresenter = new MainUserListPresenter(this,this);
        mainUserListPresenter.requestMainUserList(mMainUserid, mPageIndex);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    private void hindProgress(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void getMedicinalPresonListSuccess(ResGetMaintainUsers result) {
        hindProgress();
        // The counts are refreshed from detail on every successful page, load-more included,
        // before the rows are handled.
        if(result.isIsSuccess() && result.getDetail() != null && result.getDetail().length() > 0){
            toJson(result.getDetail());
        }
        if (refreshBehavior == 1){
            mainPersonRefresh.finishRefreshing();
            // On refresh, a failed or empty result clears the old rows, hides the counts, shows the
            // no-data view and returns.
            if (result.isIsSuccess() && result.getData() != null && result.getData().size()!=0){
                if (data.size() > 0){
                    data.clear();
                }
                mainPersonListNums.setVisibility(View.VISIBLE);
                mainPersonState.hideAllView();
                data.addAll(result.getData());
            } else {
                data.clear();
                mainPersonListAdapter.notifyDataSetChanged();
                mainPersonListNums.setVisibility(View.GONE);
                mainPersonState.setNoDataShow();
                return;
            }
        } else if (refreshBehavior == 2){
            mainPersonRefresh.finishLoadmore();
            // For example, if 7 rows are shown and the page returns 7, the page is skipped because
            // the sizes match and are not 20. If 20 rows are shown and 20 come back, they are
            // appended, as are 5 rows after 20. A failed result or null data returns without
            // changes.
            if (result.isIsSuccess() && result.getData() != null && result.getData().size()==data.size() && result.getData().size() != 20){
                return;
            }else if (result.isIsSuccess() &&  result.getData() != null){
                    mainPersonListNums.setVisibility(View.VISIBLE);
                    mainPersonState.hideAllView();
                    data.addAll(result.getData());
            }else {
                return;
            }
        }
        mainPersonListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMedicinalPresonListError(String s) {
        hindProgress();
        if (refreshBehavior == 1){
            mainPersonRefresh.finishRefreshing();
        } else if (refreshBehavior == 2){
            mainPersonRefresh.finishLoadmore();
            // Steps back from the failed page so the next load-more asks for it again.
            mPageIndex--;
        }
        if (data.isEmpty()){
            mainPersonListNums.setVisibility(View.GONE);
            mainPersonState.setNoDataShow();
        }
    }

    /**
     * 解析
     * @param s
     */
    private void toJson(String s){
        // GsonUtil parses the detail JSON; a null result leaves the displayed counts unchanged.
        // The four counts are passed to setNumValue as strings.
        ResGetMaintainCount resGetMaintainCount = GsonUtil.fromJson(s, ResGetMaintainCount.class);
        if (resGetMaintainCount != null){
            mainPersonListNums.setNumValue(4,""+resGetMaintainCount.getTotalCount(), ""+resGetMaintainCount.getValidCertCount(),
                    ""+resGetMaintainCount.getOnScheduleCount(), ""+resGetMaintainCount.getInvalidCertCount());
        }
    }
}
