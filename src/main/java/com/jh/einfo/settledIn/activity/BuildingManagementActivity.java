/*
 * Shows the completion status of three elevator settlement modules (basic, extended and factory
 * information) and opens the page for each one. onCreate binds the views, reads the elevator and
 * manager entity ids, shows a progress dialog and asks BuildingManagementPresenter for the status
 * list. The presenter answers through getElevatorStatusListSuccess or getElevatorStatusListFail,
 * and both of them hide the dialog. The returned list is kept in mDatas, and showTurnMessage uses
 * its order to block opening a module while an earlier one is unfinished. When a module page
 * returns RESULT_OK, the status list is requested again.
 */
package com.jh.einfo.settledIn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.interfaces.view.IBuildingManagementViewCallBack;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorStatusListBean;
import com.jh.einfo.settledIn.presenter.BuildingManagementPresenter;
import com.jh.einfo.utils.DefaultStoreUtils;
import com.jh.einfo.utils.DialogUtils;
import com.jh.fragment.JHFragmentActivity;

import java.util.List;

public class BuildingManagementActivity extends JHFragmentActivity implements View.OnClickListener, IBuildingManagementViewCallBack
{

    //  跳转请求关键字 基础信息
    private final String basicCode = "elevator_basic";
    //  跳转请求关键字 扩展信息
    private final String expansionCode = "elevator_extend";
    //  跳转请求关键字 工程信息
    private final String factoryCode = "elevator_factory";
    //  基础信息 请求状态
    private boolean basicComplete = false;
    //  扩展信息 请求状态
    private boolean expansionComplete = false;
    //  工程信息 请求状态
    private boolean factoryComplete = false;

    /**
     * Holds the status list from the last non-empty successful response, in server order. It stays
     * null until then, and while it is null showTurnMessage allows every navigation.
     */
    List<ResGetElevatorStatusListBean.DataBean> mDatas = null;

    //跳转电梯信息页的请求码
    public static final int REQUEST_CODE_BUILD = 0x198;

    private TextView tv_title;//标题

    private ImageView iv_return;//返回键

    private RelativeLayout build_basic_rel;

    private RelativeLayout build_expansion_rel;

    private RelativeLayout build_factory_rel;


    private TextView build_basic_stats;

    private TextView build_expansion_status;

    private TextView build_factory_status;

    private BuildingManagementPresenter mPresenter;

    private String ManagerEntityId;

    private String elevatorId;

    private List<ResGetElevatorStatusListBean.DataBean> statusList;

    /**
     * Puts both ids under the extra keys that initData reads back.
     */
    public  static  void startBuildingManagementActivity(Context context,
                                                          String elevatorId, String ManagerEntityId) {
        Intent intent = new Intent(context, BuildingManagementActivity.class);
        intent.putExtra("elevatorId", elevatorId);
        intent.putExtra("ManagerEntityId", ManagerEntityId);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.build_management);
        // initView must run first because initData writes to tv_title and initListener attaches to
        // the views. initView also opens the progress dialog that the presenter callbacks later
        // dismiss.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        DialogUtils.showDialogProgress(this, "加载中... ");
        build_basic_rel = (RelativeLayout) findViewById(R.id.build_basic_rel);
        build_expansion_rel = (RelativeLayout) findViewById(R.id.build_expansion_rel);
        build_factory_rel = (RelativeLayout) findViewById(R.id.build_factory_rel);

        build_basic_stats = (TextView) findViewById(R.id.build_basic_stats);
        build_expansion_status = (TextView) findViewById(R.id.build_expansion_status);
        build_factory_status = (TextView) findViewById(R.id.build_factory_status);
        tv_title =  (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);
    }

    private void initData() {
        tv_title.setText("电梯入驻");
        elevatorId = getIntent().getStringExtra("elevatorId");
        // A missing or empty elevatorId is replaced with a fixed id constant, so the status
        // request always carries a value.
        if (TextUtils.isEmpty(elevatorId)) {
            elevatorId = "00000000-0000-0000-0000-000000000000";
        }
        ManagerEntityId = getIntent().getStringExtra("ManagerEntityId");
        // When the manager entity id is missing, or equals that same fixed constant, the default
        // store from DefaultStoreUtils is used instead.
        if (TextUtils.isEmpty(ManagerEntityId) || "00000000-0000-0000-0000-000000000000".equals(ManagerEntityId)) {
            ManagerEntityId = DefaultStoreUtils.getDefaultStore();
        }

        mPresenter = new BuildingManagementPresenter(this, this);
        // The request bundles the elevator id, the app id, the logged-in user id and a fixed id
        // string. The result arrives asynchronously through the view callback methods.
        mPresenter.getElevatorStatusList(new ReqGetElevatorStatusListBean(elevatorId,
                AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLoginUserId(), "9CD6379F-A069-4496-9798-931B81A4F497"));

    }

    private void initListener() {
        build_basic_rel.setOnClickListener(this);
        build_expansion_rel.setOnClickListener(this);
        build_factory_rel.setOnClickListener(this);
        iv_return.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Basic information is never gated. The other two modules open only if showTurnMessage
        // allows it.
        if (R.id.build_basic_rel == v.getId()) { // 基础信息
            ElevatorBasicInformationActivity.startElevatorBasicInformationActivity(this, elevatorId, REQUEST_CODE_BUILD, ManagerEntityId);
        } else if (R.id.build_expansion_rel == v.getId()) { // 扩展信息
            if (showTurnMessage(expansionCode)) {
                ElevatorExpansionInformationActivity.startElevatorExpansionActivity(this, elevatorId, REQUEST_CODE_BUILD, ManagerEntityId);
            }
        } else if (R.id.build_factory_rel == v.getId()) { // 工程信息
            if (showTurnMessage(factoryCode)) {
                ElevatorFactoryInformationActivity.startElevatorFactoryInformationActivity(this, elevatorId, REQUEST_CODE_BUILD, ManagerEntityId);
            }
        } else if (R.id.iv_return == v.getId()){ //点击返回
            finish();
        }
    }

    @Override
    public void getElevatorStatusListSuccess(List<ResGetElevatorStatusListBean.DataBean> data) {
        // A null or empty list leaves the labels and mDatas unchanged, but the dialog is still
        // hidden below.
        if (data != null && data.size() > 0) {
            mDatas = data;
            // Each entry is matched by module code, and unknown codes are ignored. A finished
            // module shows "已完成" in gray (#99A0B6) and an unfinished one shows "未完成" in red
            // (#FF4242).
            for (ResGetElevatorStatusListBean.DataBean bean : data) {
                if (bean.getModuleCode().equals("elevator_basic")) {
                    if (bean.isIsComplete()) {
                        build_basic_stats.setTextColor(Color.parseColor("#99A0B6"));
                        build_basic_stats.setText("已完成");
                    } else {
                        build_basic_stats.setTextColor(Color.parseColor("#FF4242"));
                        build_basic_stats.setText("未完成");
                    }
                } else if (bean.getModuleCode().equals("elevator_extend")) {
                    if (bean.isIsComplete()) {
                        build_expansion_status.setTextColor(Color.parseColor("#99A0B6"));
                        build_expansion_status.setText("已完成");
                    } else {
                        build_expansion_status.setTextColor(Color.parseColor("#FF4242"));
                        build_expansion_status.setText("未完成");
                    }
                } else if (bean.getModuleCode().equals("elevator_factory")) {
                    if (bean.isIsComplete()) {
                        build_factory_status.setTextColor(Color.parseColor("#99A0B6"));
                        build_factory_status.setText("已完成");
                    } else {
                        build_factory_status.setTextColor(Color.parseColor("#FF4242"));
                        build_factory_status.setText("未完成");
                    }
                }
            }
        }
        DialogUtils.hiddenDialogProgress();
    }

    // 前面的模块未完成时提示并阻止跳转
    private boolean showTurnMessage(String businessCode) {
        // The scan walks mDatas in server order until it reaches the target module. For example,
        // with [basic (incomplete), extend, factory] and a click on extend, the basic entry comes
        // first and is incomplete, so the user is told "请先填写" plus basic's module name and the
        // method returns false.
        boolean canTurn = true;
        if (mDatas == null) {
            return canTurn;
        }
        for (ResGetElevatorStatusListBean.DataBean status : mDatas) {
            // Reaching the target's own entry stops the scan. The target's own status and any
            // modules listed after it never block navigation, and a target code that is not in the
            // list means every entry is checked.
            if (status.getModuleCode().equals(businessCode)) {
                break;
            } else if (!status.isIsComplete()) {
                BaseToastV.getInstance(this).showToastShort("请先填写" + status.getModuleName());
                canTurn = false;
                break;
            }
        }
        return canTurn;
    }

    @Override
    public void getElevatorStatusListFail(String errMsg) {
        // A failed request leaves mDatas as it was, so gating keeps using the previous list, or
        // none.
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK reloads the statuses, whatever the request code.
        if ( resultCode == RESULT_OK) {
            if (mPresenter != null) {
                // The elevatorId returned by the module page replaces the current one before the
                // reload. Because initData never leaves elevatorId empty, this happens whenever a
                // result intent is present.
                if (data != null && !TextUtils.isEmpty(elevatorId)) {
                    this.elevatorId = data.getStringExtra("elevatorId");
                }
                // The dialog is reopened because the success and failure callbacks both hide it.
                DialogUtils.showDialogProgress(this, "加载中... ");
                mPresenter.getElevatorStatusList(new ReqGetElevatorStatusListBean(elevatorId,
                        AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLoginUserId(), "9CD6379F-A069-4496-9798-931B81A4F497"));
            }
        }
    }
}
