/*
 * Lets the user pick receiving roles for one or more business forms, then posts the chosen roles
 * through the event bus and closes. onCreate reads the form ids, builds the presenter and views,
 * and starts one load. The presenter calls back loadListSuccess with StoreRole groups. handleModel
 * flattens these into one StoreRoleDiy row per role, in searchDiyList, which the adapter, the
 * sticky group headers and every check or expand handler all read and change. Submitting groups
 * the checked rows by form name and sends one StoreRoleRequest per form.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.taskengine.adapter.StoreRoleChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreRoleListInterface;
import com.jh.precisecontrolcom.taskengine.listener.OnGroupClickListener;
import com.jh.precisecontrolcom.taskengine.listener.PowerGroupListener;
import com.jh.precisecontrolcom.taskengine.listener.RoleItemAllChecdedListener;
import com.jh.precisecontrolcom.taskengine.model.StoreRole;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleDiy;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;
import com.jh.precisecontrolcom.taskengine.net.req.ReqRole;
import com.jh.precisecontrolcom.taskengine.presenter.StoreRoleListPresenter;
import com.jh.precisecontrolcom.taskengine.view.MyRecyclerView;
import com.jh.precisecontrolcom.taskengine.view.PowerfulStickyDecoration;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is built with this activity as its RoleItemAllChecdedListener, so row-level check
 * changes come back through allItemChecded.
 */
public class StoreTaskRoleListActivity extends JHBaseActivity implements StoreRoleListInterface, View.OnClickListener, JHTitleBar.OnViewClickListener, RoleItemAllChecdedListener {
    /**
     * Sticky group header decoration; it is created only on the first non-empty load, and
     * onHeadClick depends on it already existing.
     */
    PowerfulStickyDecoration decoration;
    /**
     * Raw role groups returned so far; a page-1 result replaces them and later pages are appended.
     */
    List<StoreRole> searchList = new ArrayList<>();
    /**
     * Flattened rows, one per role, rebuilt in place by handleModel; the same list object is
     * handed to the adapter and read by the header callbacks.
     */
    List<StoreRoleDiy> searchDiyList = new ArrayList<>();
    /**
     * The ids travel under the "ids" key, which onCreate reads back into formIds.
     */
    public static void startActivity(Context mContext, ArrayList<String> ids) {
        Intent tent = new Intent(mContext,StoreTaskRoleListActivity.class);
        tent.putStringArrayListExtra("ids",ids);
        mContext.startActivity(tent);
    }

    /**
     * Replaced in onCreate by the intent extra, which is null if the caller did not supply it; the
     * value is sent as the request's operIds.
     */
    ArrayList<String> formIds = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before initData runs, because loadData calls getNetData, which
        // uses mPersent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_role_list);
        formIds = getIntent().getStringArrayListExtra("ids");
        initPersent();
        initView();
        initData();
    }
    private StoreRoleListPresenter mPersent;
    private void initPersent() {
        mPersent = new StoreRoleListPresenter(this);
    }

    private void initView() {
        store_titlebar = (JHTitleBar) findViewById(R.id.titlebar);
        store_titlebar.setTitleText("选择接收角色");
        store_titlebar.setOnViewClick(this);
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (MyRecyclerView) findViewById(R.id.rcy_content);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);
        rb_checkall = (RadioButton) findViewById(R.id.rb_checkall);
        // Pull-to-refresh and load-more are both switched off here, so the listener below fires
        // only if they are enabled again.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadmore(false);
        /**
         * 无数据，无网络状态页
         */
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {

            @Override
            public void refreshForNoData() {
                // Retrying from the empty or no-network page restarts at page 1 with the fixed
                // page cap.
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }
        });
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced first and rolled back if it passes the cap; for example,
                // 100 becomes 101, which is over 100, so it returns to 100 and a "no more data"
                // toast shows.
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum--;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(StoreTaskRoleListActivity.this, "没有更多数据啦").show();
                } else {
                    getNetData();
                }
            }
        });
        // Starts with the list visible and the state page hidden until a result arrives.
        setViewState(false, false, "");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        rb_checkall.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void initData() {
        loadData();
    }

    private ProgressDialog progress;
    /**
     * The dialog is created once and reused on later calls.
     */
    public void showProgress() {
        if (progress == null)
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        progress.show();

    }
    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void getNetData() {
        // Each load sends the same request object; see getReqSearchStore.
        mPersent.loadPersonList(getReqSearchStore());
    }

    ReqRole reqStore = null;

    /**
     * The request is created lazily with the app id only once, while operIds is set again on every
     * call so it always matches the current formIds. No page number is placed on the request here.
     */
    private ReqRole getReqSearchStore() {
        if(reqStore == null) {
            reqStore = new ReqRole();
            reqStore.setAppId(AppSystem.getInstance().getAppId());
        }
        reqStore.setOperIds(formIds);
        return reqStore;
    }

    public void loadData() {
        setViewState(false, false, "");
        pageNum = 1;
        allPagerNum = 100;
        // This blocking dialog is separate from the progress field above; hiddenLoading closes it.
        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        getNetData();
    }

    /**
     * pageNum tells which indicator is spinning: page 1 means a refresh, anything higher means a
     * load-more.
     */
    public void hiddenFrushUi() {
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }
    private PbStateView view_state;
    private MyRecyclerView mRecycle;
    private StoreRoleChoiceListAdapter mAdapter;
    private TwinklingRefreshLayout mRefresh;
    private int pageNum = 1;
    private int pagerSize = 10;
    /**
     * Fixed page cap; it is reset to 100 on each reload and is not changed by any response in this
     * class.
     */
    private int allPagerNum = 100;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            submitCheckedStore();
        } else if (v.getId() == R.id.rb_checkall) {
            // Select-all toggles only when roles have loaded; otherwise the click leaves
            // isCheckAll unchanged.
            if(searchList.size() > 0 ) {
                isCheckAll = !isCheckAll;
                notifyAllRole();
            }
        }
    }

    /**
     * Rows are bucketed by form name, which also finds whether anything at all is checked. If
     * nothing is checked, a "choose a role" toast shows and nothing is sent.
     */
    private void submitCheckedStore() {
        HashMap<String,List<StoreRoleDiy>> mapList = new HashMap<>();
        boolean checkEd = false;
        for (StoreRoleDiy role:searchDiyList) {
            if(mapList.get(role.getOperName()) == null) {
                List<StoreRoleDiy> roleDiyList = new ArrayList<>();
                mapList.put(role.getOperName(),roleDiyList);
            }
            mapList.get(role.getOperName()).add( role);
            if(role.isChecked())
                checkEd = true;
        }
        if(checkEd) {
            boolean isCheck;
            List<StoreRoleRequest> roleList = new ArrayList<>();
            // Each form must have at least one checked row; for example, form A with one checked
            // role and form B with none stops at B with a toast, and nothing is posted. HashMap
            // iteration order is unspecified, so the posted list order does not follow the screen.
            for (Map.Entry<String,List<StoreRoleDiy>> entry : mapList.entrySet()) {
                isCheck = false;
                List<String> nameList = new ArrayList<>();
                List<StoreRoleDiy> diyList = entry.getValue();
                for (StoreRoleDiy diy :diyList) {
                    if(diy.isChecked()){
                        isCheck = true;
                        nameList.add(diy.getRoleName());
                    }
                }
                if(!isCheck){
                    BaseToastV.getInstance(this).showToastShort("每个业态至少选择一个角色");
                    return;
                }else{
                    // All rows in a bucket come from one group in handleModel, so the first row's
                    // operId stands for the form.
                    roleList.add(new StoreRoleRequest(entry.getValue().get(0).getOperId(),nameList));
                }
            }
            // The result is delivered as an event rather than an activity result, so the receiver
            // must subscribe for a List of StoreRoleRequest.
            EventControler.getDefault().post(roleList);
            finish();
        }else
            BaseToastV.getInstance(this).showToastShort("请选择角色");
    }

    /**
     * Shows either the state page or the list, never both; isNet chooses the no-network view over
     * the no-data hint.
     */
    public void setViewState(boolean isShowState, boolean isNet, String msg) {
        if (isShowState) {
            view_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNet) {
                view_state.setNoNetWorkShow(true);
            } else {
                view_state.setPlaceHint(msg);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each group yields one row per role and copies the group's id, name and checked flag into
     * every row; for example, form A with two roles and form B with no role list give three rows.
     * A group without roles still gets one row with an empty role id and name, so its header
     * appears.
     */
    public List<StoreRoleDiy> handleModel() {
        // Clearing in place, rather than making a new list, keeps the adapter and header callbacks
        // pointing at the current data.
        searchDiyList.clear();
        if (searchList != null) {
            for (StoreRole roles : searchList) {
                if(roles.getRoleList() != null) {
                    for (StoreRole.Role role:roles.getRoleList()){
                        searchDiyList.add(new StoreRoleDiy(roles.getOperId(), roles.getOperName(),roles.isChecked(),
                                role.getRoleId(),role.getRoleName(),roles.isChecked()));
                    }
                }else{
                    // showMessage has an empty body in this activity, so no message shows.
                    showMessage("您尚有业态未配置角色");
                    searchDiyList.add(new StoreRoleDiy(roles.getOperId(), roles.getOperName(),roles.isChecked(),
                            "","",roles.isChecked()));
                }
            }
        }

        return searchDiyList;
    }

    @Override
    public void loadListSuccess(List<StoreRole> storeList) {
        hiddenFrushUi();
        // A null result shows the empty state page without touching the current lists.
        if(storeList != null ) {
            if (pageNum == 1) {
                searchList.clear();
            }
            searchList.addAll(storeList);
            // An empty first page shows the no-data page; the list is not built.
            if (searchList.size() == 0) {
                setViewState(true, false, "");
            } else {
                setViewState(false, false, "");
                // The adapter, layout manager and decoration are built only once; later results
                // just pass the rebuilt rows to the adapter.
                if (mAdapter == null) {
                    mAdapter = new StoreRoleChoiceListAdapter(this,this);
                    mAdapter.setData(handleModel());
                    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    mRecycle.setLayoutManager(manager);
                    mRecycle.setAdapter(mAdapter);
                    decoration = PowerfulStickyDecoration.Builder
                            .init(new PowerGroupListener() {
                                @Override
                                public String getGroupName(int position) {
                                    //获取组名
                                    if (searchDiyList.size() > position) {
                                        // The header for a position is named after that row's
                                        // form, so rows sharing a form name share a header.
                                        return searchDiyList.get(position).getOperName();
                                    }
                                    return null;
                                }

                                @Override
                                public View getGroupView(int position) {
                                    //获取自定定义的组View
                                    if (searchDiyList.size() > position) {
                                        StoreRoleDiy groupRole = searchDiyList.get(position);
                                        View view = getLayoutInflater().inflate(R.layout.item_search_store_role_group, null, false);
                                        ((TextView) view.findViewById(R.id.tv_name)).setText(groupRole.getOperName());
                                        ImageView iv_choice = (ImageView) view.findViewById(R.id.iv_choice);
                                        // The header icons reflect the check-all and expanded
                                        // flags of the row at this position, which onHeadClick
                                        // keeps equal across a form.
                                        if(groupRole.isCheckAll())
                                            iv_choice.setImageResource(R.drawable.icon_sendtask_checked);
                                        else
                                            iv_choice.setImageResource(R.drawable.icon_sendtask_check);
                                        ImageView iv_form = (ImageView) view.findViewById(R.id.iv_form);
                                        if(groupRole.isExpanded())
                                            iv_form.setImageResource(R.drawable.icon_engine_store_down);
                                        else
                                            iv_form.setImageResource(R.drawable.icon_engine_store_up1);
                                        return view;
                                    } else {
                                        return null;
                                    }
                                }
                            })
                            .setCacheEnable(true)
                            .setGroupHeight(DensityUtil.dip2px(this,40.0F))
                            .setOnClickListener(new OnGroupClickListener() {
                                @Override
                                public void onClick(int position, int id, boolean isRight) {
                                    StoreRoleDiy groupRole = searchDiyList.get(position);
                                    // Tapping a header clears the form if it is fully checked;
                                    // otherwise it checks all of it.
                                    onHeadClick(position,id,isRight,groupRole.isCheckAll()?ChoiceType_AllCancle:ChoiceType_CheckAll);
                                }
                            })
                            .build();
                    mRecycle.addItemDecoration(decoration);
                } else {
                    mAdapter.setData(handleModel());
                }
            }
        } else {
            setViewState(true, false, "");
        }
    }

    @Override
    public void loadListFaild() {

    }
    /**
     * checkType is one of the ChoiceType constants, and isRight picks expand/collapse over
     * checking. Rows are matched by form name across the whole list, not just adjacent ones. A
     * position past the end does nothing.
     */
    public void onHeadClick(int position,int id, boolean isRight,int checkType) {
        if (searchDiyList.size() > position) {
            StoreRoleDiy groupRole = searchDiyList.get(position);
            if(!isRight) {
                for (StoreRoleDiy role : searchDiyList) {
                    if(groupRole.getOperName().equals(role.getOperName())) {
                        if(checkType == ChoiceType_CheckAll) {//全选
                            role.setCheckAll(true);
                            role.setChecked(true);
                        }else if(checkType == ChoiceType_AllCancle) {//取消全选
                            role.setCheckAll(false);
                            role.setChecked(false);
                        }else if(checkType == ChoiceType_CheckHeader) {//头部选择
                            role.setCheckAll(true);
                            role.setChecked(true);
                        }else if(checkType == ChoiceType_CancleHeader) {//头部取消选择
                            role.setCheckAll(false);
                        }
                    }
                }
            } else {
                for (StoreRoleDiy role : searchDiyList) {
                    if(role.getOperName().equals(groupRole.getOperName())) {
                        // Each matching row flips its own expanded flag, so rows stay in step only
                        // while they started equal.
                        boolean expanded =  !role.isExpanded();
                        if(groupRole.getOperName().equals(role.getOperName())) {
                            role.setExpanded(expanded);
                        }
                    }
                }
            }
            // The header is inflated again so the decoration can redraw the changed icons at this
            // position; it relies on the decoration and adapter that the first non-empty load
            // creates.
            View view = getLayoutInflater().inflate(R.layout.item_search_store_role_group, null, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(groupRole.getOperName());
            ImageView iv_choice = (ImageView) view.findViewById(R.id.iv_choice);
            if(groupRole.isCheckAll())
                iv_choice.setImageResource(R.drawable.icon_sendtask_checked);
            else
                iv_choice.setImageResource(R.drawable.icon_sendtask_check);
            ImageView iv_form = (ImageView) view.findViewById(R.id.iv_form);
            if(groupRole.isExpanded())
                iv_form.setImageResource(R.drawable.icon_engine_store_down);
            else
                iv_form.setImageResource(R.drawable.icon_engine_store_up1);
            decoration.notifyRedraw(mRecycle, view, position);
            // The whole list is refreshed, because any number of rows in the form may have
            // changed.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void hiddenLoading() {
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void showMessage(String message) {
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
    private JHTitleBar store_titlebar;
    private TextView tv_submit;
    private RadioButton rb_checkall;
    @Override
    public void allItemChecded(int position, int checkType) {
        // A row-level change is applied to its whole form as a check change, never as an expand.
        onHeadClick(position, 0 , false, checkType);
        // Unchecking any form also turns off the page-wide select-all radio.
        if(checkType == ChoiceType_CancleHeader ){
            isCheckAll = false;
            rb_checkall.setChecked(isCheckAll);
        }

    }

    /**
     * Values of checkType used by onHeadClick and allItemChecded.
     */
    public static final int ChoiceType_AllCancle = 0; //所有选择取消
    public static final int ChoiceType_CheckAll = 1; //一个业态全部选择
    public static final int ChoiceType_CancleHeader = 2; //头部取消选择
    public static final int ChoiceType_CheckHeader = 3; //头部选择

    /**
     * Page-wide select-all state, flipped by the radio button and cleared when any form is
     * unchecked.
     */
    boolean isCheckAll = false;

    /**
     * onHeadClick is called at the first row of each run of equal form names, once per form when
     * forms are contiguous. For rows A, A, B, A it runs at 0, 2 and 3, so form A is handled twice
     * and ends in the same state.
     */
    public void notifyAllRole() {
        rb_checkall.setChecked(isCheckAll);
        for (int i = 0; i < searchDiyList.size(); i++) {
            if (i == 0) {
                onHeadClick(i, 0, false, isCheckAll ? ChoiceType_CheckAll : ChoiceType_AllCancle);
            } else if (!searchDiyList.get(i).getOperName().equals(searchDiyList.get(i - 1).getOperName())) {
                onHeadClick(i, 0, false, isCheckAll ? ChoiceType_CheckAll : ChoiceType_AllCancle);
            }
        }
    }
}
