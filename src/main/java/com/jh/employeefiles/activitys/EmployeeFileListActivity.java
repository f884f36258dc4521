/*
 * Shows the employee records of one store, using the org id, store id, entry-source code and
 * health-certificate type passed in the launching intent. onCreate binds the views, wires
 * pull-to-refresh, the state-view retry and the title bar, then builds the adapter and presenter
 * and requests the list. The entry-source code in whereFrom picks both the title and which
 * presenter request runs. Results arrive through the view-interface callbacks: setState closes the
 * progress dialog and swaps between the list and the empty or offline view, and refrushData or
 * refrushDataNew fill the adapter.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jh.common.about.view.PullToRefreshViewH;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.FileListAdapter;
import com.jh.employeefiles.inter.IEmployeeFileListView;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.presenter.EmployeeFileListPresent;
import com.jh.employeefiles.tasks.res.GetEmployeeListByEntityIdRes;
import com.jh.fragment.JHFragmentActivity;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：档案列表
 */
public class EmployeeFileListActivity extends JHFragmentActivity implements IEmployeeFileListView {
    private TitleBar titleBar;
    private PullToRefreshViewH pullToRefreshViewH;
    private ListView list;
    private FileListAdapter adapter;
    private EmployeeFileListPresent present;
    private PbStateView viewState;
    private String orgId;
    private String storeId;
    private ProgressDialog progressDialog;
    // 入口来源，决定标题和列表请求方式
    private int whereFrom = 0;
    //健康证类型
    private int healthCerType = 0;

    /**
     * initView must run first because it reads whereFrom and healthCerType from the intent.
     * initViewOper then uses whereFrom for the title, and initData passes both values to the
     * adapter. In any other order they would still hold the default 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        // 控件初始化
        initView();
        // 控件操作初始化
        initViewOper();
        //数据处理
        initData();
        //友盟
        UmengUtils.onEvent(this, UmengConstant.hdygcy_task, UmengConstant.hdygcy_health_certificate_manager);
    }

    /**
     * 控件操作初始化
     */
    private void initViewOper() {
        // 上拉更多
        pullToRefreshViewH.setOnFooterRefreshListener(new PullToRefreshViewH.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshViewH view) {
            }
        });
        // 下拉刷新设置
        pullToRefreshViewH.setOnHeaderRefreshListener(new PullToRefreshViewH.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshViewH view) {
                // Pull-down reloads without the modal dialog; setState later calls
                // onHeaderRefreshComplete to end the header refresh.
                getListData(false);
            }
        });
        // 对没有网络和没有数据的处理
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                // The state view is hidden before retrying; setState shows it again if the reload
                // fails or returns nothing.
                viewState.setVisibility(View.GONE);
                getListData(true);
            }

            @Override
            public void refreshForNoData() {
                viewState.setVisibility(View.GONE);
                getListData(true);
            }
        });
        // 标题
        if (whereFrom == 1) {
            titleBar.setTitle("食安管理员");
        } else {
            titleBar.setTitle("员工档案列表");
        }
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {
            }
        });
    }

    /**
     * 数据处理
     */
    private void initData() {
        // The adapter gets the source code and certificate type before any rows arrive, so the
        // first data set is shown with them.
        adapter = new FileListAdapter(this, false, whereFrom);
        adapter.setHealthType(healthCerType);
        list.setAdapter(adapter);
        //接口处理类初始化
        present = new EmployeeFileListPresent(this, this);
        // 获取列表数据
        getListData(true);
    }

    /**
     * 获取列表数据
     */
    public void getListData(boolean isShowProgress) {
        // isShowProgress is true for the first load and for state-view retries, and false for
        // pull-down and for returning with result code 2.
        if (isShowProgress) {
            showDialogProgress();
        }
        // Codes 4, 5 and 6 query by store id plus a certificate-category key, for example 5 sends
        // storeId with "elevatormanagerlicense". Code 3 uses the older request with 0 as the
        // source code. Any other code, such as 0 or 1, is passed through unchanged.
        if (6 == whereFrom) {
            present.getFileListDataNew(storeId, "healthcertif");
        } else if (5 == whereFrom) {
            present.getFileListDataNew(storeId, "elevatormanagerlicense");
        } else if (4 == whereFrom) {
            present.getFileListDataNew(storeId, "workpermit");
        } else if (3 == whereFrom) {
            present.getFileListData(orgId, storeId, 0);
        } else {
            present.getFileListData(orgId, storeId, whereFrom);
        }
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Missing string extras come back null and missing int extras come back 0, so a bare
        // intent behaves as source 0.
        orgId = getIntent().getStringExtra("OrgId");
        storeId = getIntent().getStringExtra("storeId");
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        //健康证
        healthCerType = getIntent().getIntExtra("healthCerType", 0);
        titleBar = (TitleBar) findViewById(R.id.titlebar_file);
        pullToRefreshViewH = (PullToRefreshViewH) findViewById(R.id.refresh_choose_people);
        pullToRefreshViewH.setNoRefresh(false);
        pullToRefreshViewH.setNoAddMore(true);
        viewState = (PbStateView) findViewById(R.id.view_state);
        list = (ListView) findViewById(R.id.list_file);
    }

    /**
     * isShow true replaces the list with the state view, and isNet chooses the no-network display
     * over the no-data one. The dialog and the header refresh are closed in every case.
     */
    @Override
    public void setState(boolean isShow, boolean isNet) {
        disMissDialog();
        pullToRefreshViewH.onHeaderRefreshComplete();
        if (isShow) {
            pullToRefreshViewH.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            if (isNet) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else {
            viewState.setVisibility(View.GONE);
            pullToRefreshViewH.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created once and reused on later loads.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each server row is copied into a FileListModel. certifeState "0" marks the row not qualified
     * and "1" marks it qualified, while any other value leaves the model's own default. A null
     * list is ignored, so the adapter keeps its previous rows.
     */
    @Override
    public void refrushDataNew(List<GetEmployeeListByEntityIdRes.DataBean> dataBeans, boolean isrole) {
        if (adapter != null && dataBeans != null) {
            List<FileListModel> fileListModelList = new ArrayList<>();
            for (GetEmployeeListByEntityIdRes.DataBean dataBean : dataBeans) {
                FileListModel fileListModel = new FileListModel();
                fileListModel.setUserId(dataBean.getUserId());
                fileListModel.setUserName(dataBean.getUserName());
                fileListModel.setPositionName(dataBean.getDisplayRoleName());
                fileListModel.setUserPhone(dataBean.getPhone());
                fileListModel.setUserTime(dataBean.getHiredate());
                fileListModel.setHealthTime(dataBean.getValidityDate());
                fileListModel.setHeadIcon(dataBean.getIconPath());
                if ("0".equals(dataBean.getCertifeState())) {
                    fileListModel.setIsQualified(false);
                } else if ("1".equals(dataBean.getCertifeState())) {
                    fileListModel.setIsQualified(true);
                }
                fileListModel.setHiredateStr(dataBean.getHiredateStr());
                fileListModelList.add(fileListModel);
            }
            adapter.setData(fileListModelList);
            adapter.setRole(isrole);
        }
    }

    /**
     * Rows already in model form go straight to the adapter; a null list leaves the current rows
     * in place.
     */
    @Override
    public void refrushData(List<FileListModel> dataList, boolean isrole) {
        if (adapter != null && dataList != null) {
            adapter.setData(dataList);
            adapter.setRole(isrole);
        }
    }

    /**
     * 跳转员工档案列表
     *
     * @param context
     * @param model   数据
     */
    public static void startActivity(Context context, EmployeeStoreListModel model) {
        // The extra keys here must match the ones read in initView. The source code is taken from
        // getWhereFrome.
        Intent intent = new Intent(context, EmployeeFileListActivity.class);
        intent.putExtra("OrgId", model.getOrgId());
        intent.putExtra("storeId", model.getStoreId());
        intent.putExtra("whereFrom", model.getWhereFrome());
        intent.putExtra("healthCerType", model.getHealthCerType());
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from a screen opened from this list triggers a quiet reload without the
        // dialog.
        if (resultCode == 2) {
            getListData(false);
        }
    }
}
