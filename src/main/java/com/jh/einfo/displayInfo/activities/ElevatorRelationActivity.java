/*
 * Lists elevators page by page, lets the user select rows one at a time or all at once, and sends
 * the selected ids to be linked. ElevatorRelationPresenter fetches a page for searchKey and
 * mPageIndex, and the result comes back through getElevatorRelationSuccess or
 * getElevatorRelationError. Those callbacks use refreshBehavior to decide whether to replace or
 * append rows in data. The row click listener and checkAll keep the row check flags, the index
 * counter, isCheckAll, the header icon and elevatorIds in step. The confirm view passes
 * elevatorIds to MainRelationPresenter; when that succeeds, MaintenanceElevatorActivity opens and
 * this screen finishes.
 */
package com.jh.einfo.displayInfo.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.adapter.ElevatorRelationAdapter;
import com.jh.einfo.displayInfo.interfaces.IElevatorRelationView;
import com.jh.einfo.displayInfo.interfaces.IMainRelationView;
import com.jh.einfo.displayInfo.presenter.ElevatorRelationPresenter;
import com.jh.einfo.displayInfo.presenter.MainRelationPresenter;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelatElevators;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelationElevatorList;
import com.jh.einfo.views.SearchView;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 维保电梯
 */
public class ElevatorRelationActivity extends JHFragmentActivity implements View.OnClickListener
        ,IElevatorRelationView,IMainRelationView {
    private RecyclerView rlElevatorRelation;
    private ElevatorRelationPresenter elevatorRelationPresenter;
    private SearchView elevatorRelation;
    private ProgressDialog dialog;
    private ElevatorRelationAdapter elevatorRelationAdapter;
    /**
     * Handed to the adapter in initAdapter and never reassigned in this file; it is only cleared
     * or appended to, and each change is followed by notifyDataSetChanged.
     */
    private List<ResRelationElevatorList.DataBean> data = new ArrayList<>();
    private ImageView ivAllCheck;
    private TextView tvDefine;
    private String searchKey;
    private RelativeLayout rvAllChcek;
    private boolean isCheckAll = false;
    /**
     * Number of checked rows. Row clicks compare it with the list size to decide whether the
     * select-all icon should show as checked.
     */
    private int index = 0;
    private ResRelationElevatorList.DataBean myList;
    /**
     * Ids sent on confirm. Row clicks add an id only when the row was unchecked, and checkAll
     * tests contains before adding, so a row is not added twice through either path.
     */
    private List<String> elevatorIds = new ArrayList<>();
    private TwinklingRefreshLayout elevatorRelationRefrsh;
    private int refreshBehavior = 1;//刷新行为---1下拉刷新，2:上拉加载
    private int mPageIndex = 1;
    private StoreStateView elevatorRelationState;
    private LinearLayout llCheck;

    /**
     * Starts the screen with no extras.
     */
    public static void toStartActivity(Context context){
        Intent intent = new Intent(context,ElevatorRelationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elevator_relation);
        elevatorRelation = findViewById(R.id.elevator_relation);
        rlElevatorRelation = findViewById(R.id.rl_elevator_relation);
        ivAllCheck = findViewById(R.id.iv_all_check);
        tvDefine = findViewById(R.id.tv_define);
        rvAllChcek = findViewById(R.id.rv_all_check);
        llCheck = findViewById(R.id.ll_check);
        elevatorRelationState = findViewById(R.id.elevator_relation_state);

        elevatorRelationRefrsh = findViewById(R.id.elevator_relation_refresh);
        ProgressLayout headerView = new ProgressLayout(this);
        elevatorRelationRefrsh.setHeaderView(headerView);
        elevatorRelationRefrsh.setOverScrollRefreshShow(false);

        rvAllChcek.setOnClickListener(this);
        tvDefine.setOnClickListener(this);
        elevatorRelation.setType(1,getString(R.string.entity_search_elevator),
                1);
        dialog = ProgressDialogUtils.getDialog(this,
                getString(R.string.entity_progress_is_loading));
        initData();
        initAdapter();
        initListener();
    }

    private void initListener() {
        elevatorRelationRefrsh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // resetListState sets refreshBehavior and mPageIndex before initData, because the
                // success callback reads refreshBehavior to choose between replacing and appending.
                // A pull-down refresh reloads page 1, so it also resets the selection, counter and
                // collected ids. Otherwise ids from the old rows would still be sent on confirm.
                // No adapter check is needed: initAdapter runs before this listener is set.
                resetListState();
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // mPageIndex is moved back in getElevatorRelationError, so the next load-more asks
                // for the same page again.
                refreshBehavior = 2;
                mPageIndex++;
                if (elevatorRelationAdapter != null) {
                    initData();
                }
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,OrientationHelper.VERTICAL,false);
        rlElevatorRelation.setLayoutManager(linearLayoutManager);
        elevatorRelationAdapter = new ElevatorRelationAdapter(this,data);
        rlElevatorRelation.setAdapter(elevatorRelationAdapter);
        elevatorRelationAdapter.setOnItemClickListener(new ElevatorRelationAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int position, List<ResRelationElevatorList.DataBean> list) {
                myList = list.get(position);
                boolean isCheck = myList.isCheck();
                if (!isCheck){
                    index++;
                    myList.setCheck(true);
                    elevatorIds.add(myList.getId());
                    if (index == list.size()){
                        isCheckAll = true;
                        isAllCheck(true);
                    }
                }else {
                    myList.setCheck(false);
                    index--;
                    elevatorIds.remove(myList.getId());
                    isCheckAll = false;
                    isAllCheck(false);
                }
                // Redraws every row so the changed check flag is shown.
                elevatorRelationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        if (dialog != null){
            dialog.show();
        }
        // A new presenter is created for each request, with this activity as the view that
        // receives the result.
        elevatorRelationPresenter = new ElevatorRelationPresenter(this,this);
        elevatorRelationPresenter.requestRelationElevatorList(searchKey,mPageIndex);
    }

    /**
     * Resets paging and selection before a page-1 reload. It does not touch data or the rows'
     * check flags; a successful refresh replaces the rows.
     */
    private void resetListState(){
        refreshBehavior = 1;
        mPageIndex = 1;
        isAllCheck(false);
        isCheckAll = false;
        index = 0;
        elevatorIds.clear();
    }

    private void hindProgress(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the two views registered in onCreate: the select-all area and the confirm
        // text.
        if (v.getId() == R.id.rv_all_check){
            checkAll();
        }else if(v.getId() == R.id.tv_define){
            mainteRelatElevators();
        }
    }

    /**
     * isCheckAll decides the direction. For example, with five rows and two already checked,
     * selecting all adds only the three missing ids and sets index to 5. Deselecting removes each
     * row's id and sets index to 0.
     */
    private void checkAll() {
        if (elevatorRelationAdapter !=null){
            if (!isCheckAll){
                for (int i = 0,j = data.size();i<j;i++){
                    if (!elevatorIds.contains(data.get(i).getId())){
                        elevatorIds.add(data.get(i).getId());
                    }
                    data.get(i).setCheck(true);
                }
                index =data.size();
                isAllCheck(true);
                isCheckAll = true;
            }else {
                for (int i = 0,j = data.size();i<j;i++){
                    elevatorIds.remove(data.get(i).getId());
                    data.get(i).setCheck(false);
                }
                index = 0;
                isAllCheck(false);
                isCheckAll = false;
            }
            elevatorRelationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only swaps the select-all icon and returns its argument; isCheckAll is set separately by
     * each caller.
     */
    private boolean isAllCheck(boolean allCheck) {
        if (allCheck){
            ivAllCheck.setImageResource(R.drawable.icon_entity_check);
        }else {
            ivAllCheck.setImageResource(R.drawable.icon_entity_uncheck);
        }
        return allCheck;
    }

    /**
     * Sends the current elevatorIds; the outcome arrives in getMainRelationSuccess or
     * getMainRelationError, and both dismiss the dialog.
     */
    private void mainteRelatElevators() {
        if (dialog != null){
            dialog.show();
        }
        MainRelationPresenter presenter = new MainRelationPresenter(this,this);
        presenter.requestMainElevator(elevatorIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request code 1 with RESULT_OK is handled. The returned "search_return" text is
            // stored, and onStart uses it to reload.
            case 1 :
                if (resultCode==RESULT_OK){
                    searchKey = data.getStringExtra("search_return");
                    Log.e("1","run:---------> "+searchKey);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every start, including the first one after onCreate, when searchKey is
        // still null and this reload is skipped. When a key is set, each start reloads page 1 with
        // the selection cleared.
        if (!TextUtils.isEmpty(searchKey)){
            elevatorRelation.setHint(searchKey);
            resetListState();
            initData();
        }

        // When SearchView calls onload, the key is cleared and the unfiltered list reloads from
        // page 1.
        elevatorRelation.setOnLoadInterface(new SearchView.OnLoadInterface() {
            @Override
            public void onload() {
                searchKey = "";
                resetListState();
                initData();
            }
        });
    }

    @Override
    public void getElevatorRelationSuccess(ResRelationElevatorList result) {
        hindProgress();
        if (refreshBehavior == 1){
            elevatorRelationRefrsh.finishRefreshing();
            // On refresh, a failed or empty result clears the old rows, shows the no-data view and
            // returns.
            if (result.isIsSuccess() && result.getData() != null && result.getData().size()!=0){
                if (data.size() > 0){
                    data.clear();
                }
                llCheck.setVisibility(View.VISIBLE);
                elevatorRelationState.hideAllView();
                data.addAll(result.getData());
            }else {
                data.clear();
                elevatorRelationAdapter.notifyDataSetChanged();
                llCheck.setVisibility(View.GONE);
                elevatorRelationState.setNoDataShow();
                return;
            }
        }
        // An empty or failed load-more page returns early and leaves the existing rows and their
        // selection unchanged.
        if (refreshBehavior == 2){
            elevatorRelationRefrsh.finishLoadmore();
            if (result.isIsSuccess() && result.getData() != null && result.getData().size() != 0){
                llCheck.setVisibility(View.VISIBLE);
                elevatorRelationState.hideAllView();
                data.addAll(result.getData());
            }else {
                return;
            }
        }
        elevatorRelationAdapter.notifyDataSetChanged();
    }

    @Override
    public void getElevatorRelationError(String s) {
        if (refreshBehavior == 1){
            elevatorRelationRefrsh.finishRefreshing();
        }else {
            elevatorRelationRefrsh.finishLoadmore();
            mPageIndex--;
        }
        if (data.isEmpty()){
            llCheck.setVisibility(View.GONE);
            elevatorRelationState.setNoDataShow();
        }
        hindProgress();
    }

    @Override
    public void getMainRelationSuccess(ResRelatElevators result) {
        if (result.isIsSuccess()){
            hindProgress();
            MaintenanceElevatorActivity.toStartActivity(this);
            finish();
        }else {
            hindProgress();
            Toast.makeText(this,result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getMainRelationError(String s) {
        hindProgress();
        Toast.makeText(this,s, Toast.LENGTH_SHORT).show();
    }
}
