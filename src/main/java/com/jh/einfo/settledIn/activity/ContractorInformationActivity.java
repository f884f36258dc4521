/*
 * Edits one building record, made of a name plus a district, street and community picked in that
 * order, and hands it to the presenter to save; in view mode it loads an existing record and
 * offers deletion. The isInfo extra set by toStartActivityForResult picks the mode: 1 loads the
 * record by recordId and turns the bottom button into delete, and any other value prefills the
 * location from the default store. The district comes either from fixed asset config or from
 * SelectDistrictActivity through onActivityResult, which passes the code to the presenter and asks
 * for streets. Street and community picks come back through onConfirmed, told apart by business
 * type 1 or 2. The DataModel fields storeArea, storeStreet and storeCommunity hold the chosen
 * name/code pairs that saveData copies into the SubmitContractor request.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.contractor.ContractorInfoContract;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.SubmitContractor;
import com.jh.einfo.settledIn.net.resp.ContractorStoreLocationInfoDto;
import com.jh.einfo.settledIn.presenter.ContractorInformationWeakPresenter;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.utils.SelectorDialogUtils;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.jhstyle.view.JHTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:项目中的建筑基本信息页
 */
public class ContractorInformationActivity extends BaseEntityActivity<ContractorInfoContract.View, ContractorInformationWeakPresenter> implements View.OnClickListener,ContractorInfoContract.View<ResBusinessReplyData> , JHTitleBar.OnViewClickListener,  ContractorInfoContract.onItemClickListener , SelectorDialogUtils.OnSelectChangedListener {
    /**
     * onActivityResult reads the district extras only for results that carry this request code.
     */
    public static final int REQUEST_CODE_DISTRICT = 2325;
    public static final int REQUEST_CODE_IMG = 153;
    public static final int REQUEST_CODE_LOC = 409;
    private JHTitleBar entity_title_bar;
    private EditText et_contractor_name;
    private TextView et_area, et_street, et_community, tv_info_sure;

    /**
     * Read from storeConfigure.xml in assets by initListener; a storeAreaLevel of "3" makes the
     * area field use these fixed values instead of opening the district picker.
     */
    private String storeAreaName, storeAreaCode, storeAreaLevel;
    /**
     * Chosen district, street and community as name/code pairs; the text views show only names,
     * and saveData takes the codes from these fields.
     */
    private DataModel storeArea;
    private DataModel storeStreet;
    private DataModel storeCommunity;
    private String recordId;
    /**
     * 1 opens an existing record for viewing, completing and deleting; 0, the default when the
     * extra is missing, creates a new one.
     */
    private int isInfo;
    private SelectorDialog streetDialog, communityDialog;

    /**
     * The list screen passes an empty id with 0 to add a record and a record id with 1 to open
     * one; the caller gets RESULT_OK back through setResult().
     */
    public static void toStartActivityForResult(Activity context, String id, int isInfo, int code) {
        Intent intent = new Intent(context, ContractorInformationActivity.class);
        intent.putExtra("recordId", id);
        intent.putExtra("isInfo", isInfo);
        context.startActivityForResult(intent, code);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_contractor_information);
        recordId = getIntent().getStringExtra("recordId");
        isInfo = getIntent().getIntExtra("isInfo", 0);
        // Called before initView, because initListener, which runs from there, reads storeInfo
        // when prefilling a new record.
        getDefaultStore();
        initView();
    }

    private void initView() {
        entity_title_bar = (JHTitleBar) findViewById(R.id.entity_title_bar);
        entity_title_bar.setTitleText("建筑基本信息");
        et_contractor_name = (EditText) findViewById(R.id.et_contractor_name);
        et_area = (TextView) findViewById(R.id.et_area);
        et_street = (TextView) findViewById(R.id.et_street);
        et_community = (TextView) findViewById(R.id.et_community);
        tv_info_sure = (TextView) findViewById(R.id.tv_info_sure);
        initListener();
        // In view mode the title bar gains a 完成 action that saves through onRightClick, and the
        // bottom button is relabelled for deletion; onClick checks isInfo to send it to
        // showDialog.
        if (1 == isInfo) {
            entity_title_bar.setRightText("完成", ContextCompat.getColor(this, R.color.entity_black), true);
            tv_info_sure.setText("删除");
            tv_info_sure.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF4242));

        }
    }

    private void initListener() {
        storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
        storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
        storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        tv_info_sure.setOnClickListener(this);
        entity_title_bar.setOnViewClick(this);
        et_area.setOnClickListener(this);
        et_contractor_name.setOnClickListener(this);
        et_street.setOnClickListener(this);
        et_community.setOnClickListener(this);
        // Mode 1 fetches the stored record by its id; a new record instead requests the default
        // store's location, and nothing is requested when storeInfo is null.
        if (1 == isInfo) {
            mPresenter.getDataInfo(recordId);
        } else {
            if (null != storeInfo) {
                mPresenter.getStoreLocationInfo(storeInfo.getStoreId());
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage(this, message);
    }

    @Override
    public void showLoading() {
        DialogUtils.showDialogProgress(this, "加载中...");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        DialogUtils.hiddenDialogProgress();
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
    protected ContractorInformationWeakPresenter createPresenter() {
        return new ContractorInformationWeakPresenter(this);
    }

    @Override
    public void onInteractionSuccess(List<ResBusinessReplyData> controlentity) {
    }

    @Override
    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
    }

    public void setNetState(boolean isShowState, boolean isNet) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    /**
     * RESULT_OK lets the caller's onActivityResult, such as ContractorManagerActivity's, reload
     * its list.
     */
    @Override
    public void setResult() {
        setResult(RESULT_OK);
    }

    @Override
    public void onClick(View v) {
        // A tap on the area field takes one of three paths. Level "3" fixes the district to the
        // configured code and fetches its streets with no picker. A configured level and a code
        // other than "000000" open the picker scoped to "level-code", so level 2 with code 123456
        // gives "2-123456". Otherwise the unscoped picker opens.
        if (R.id.et_area == v.getId()) {
            if (!TextUtils.isEmpty(storeAreaLevel) && storeAreaLevel.equals("3")) {
                storeArea = new DataModel(storeAreaName, storeAreaCode);
                mPresenter.setDistrictCode(storeAreaCode);
                mPresenter.getStreetInfo(false);
                et_area.setText(storeAreaName);
            } else {
                if (TextUtils.isEmpty(storeAreaCode) || !"000000".equals(storeAreaCode)) {
                    if (!TextUtils.isEmpty(storeAreaLevel) && !TextUtils.isEmpty(storeAreaCode)) {
                        SelectDistrictActivity.startActivityForResult(ContractorInformationActivity.this, storeAreaLevel + "-" + storeAreaCode);
                    } else {
                        SelectDistrictActivity.startActivityForResult(ContractorInformationActivity.this);
                    }

                } else {
                    // 三级选择框
                    SelectDistrictActivity.startActivityForResult(ContractorInformationActivity.this);
                }
            }

        } else if (R.id.et_street == v.getId()) {
            // Street and community lists depend on the district and street codes already passed to
            // the presenter by earlier steps.
            mPresenter.getStreetInfo(true);
        } else if (R.id.et_community == v.getId()) {
            mPresenter.getCommunityData(true);
        } else if (R.id.tv_info_sure == v.getId()) {
            // Mode 0 saves; any other mode asks for confirmation before deleting.
            if (isInfo == 0) {
                saveData();
            }else {
                showDialog();
            }
        }
    }

    /**
     * Only the right-hand 确定 button deletes; 取消 closes the dialog and does nothing else.
     */
    private void showDialog(){
        com.jh.publicintelligentsupersion.utils.DialogUtils.createAlertDialog(ContractorInformationActivity.this.getActivity(), "您确定要删除么?", "取消", "确定", new com.jh.publicintelligentsupersion.utils.DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                mPresenter.delRecord(recordId);
            }
        });
    }

    @Override
    public void showContractorInfo(SubmitContractor info) {
        // Fills both the shown names and the DataModel fields, so an unchanged record can be saved
        // again with its original codes.
        if (null != info) {
            et_contractor_name.setText(info.getName());
            et_area.setText(info.getDistrictName());
            et_street.setText(info.getLocationName());
            et_community.setText(info.getCommunityName());
            storeArea = new DataModel(info.getDistrictName(), info.getDistrictCode());
            storeStreet = new DataModel(info.getLocationName(), info.getLocationId());
            storeCommunity = new DataModel(info.getCommunityName(), info.getCommunityId());
        }
    }

    @Override
    public void showStreetList(ArrayList<DataModel> streetDatas) {
        // businessType 1 marks this dialog as the street picker, so onConfirmed knows which field
        // the pick belongs to; the community picker uses 2.
        SelectorDialogUtils.getInstance(this).setBusinessType(1).setTitle("街道/镇").setmSelectChangedListener(this).setStreetDatas(streetDatas).showDialog();
    }

    @SuppressLint("NewApi")
    @Override
    public void showCommunityList(ArrayList<DataModel> streetDatas) {
        SelectorDialogUtils.getInstance(this).setBusinessType(2).setTitle("社区").setmSelectChangedListener(this).setStreetDatas(streetDatas).showDialog();
    }

    @Override
    public void onItemClick(ResBusinessReplyData data) {

    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet, int businessType) {
        // Picking a street clears the shown community and passes the new street's code before
        // requesting its communities, so the community on screen always belongs to the current
        // street.
        if (businessType == 1) {
            if (null != currentFrist) {
                storeStreet = currentFrist;
                et_street.setText(currentFrist.getName());
                et_community.setText("");
                mPresenter.setLocationId(currentFrist.getCode());
                mPresenter.getCommunityData(false);
            }
        } else if (businessType == 2) {
            if (null != currentFrist) {
                storeCommunity = currentFrist;
                et_community.setText(currentFrist.getName());
                mPresenter.setCommunityCode(currentFrist.getCode());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelling the district picker leaves every field as
        // it was.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_IMG == requestCode) {

            } else if (REQUEST_CODE_LOC == requestCode) {

            } else if (REQUEST_CODE_DISTRICT == requestCode) {
                if (data != null) {
                    String district_code = data.getStringExtra("district_code");
                    String district_name = data.getStringExtra("district_name");
                    String city_name = data.getStringExtra("city_name");
                    String province_name = data.getStringExtra("province_name");
                    // A new district makes the old street and community invalid, so both fields
                    // are cleared before the district's streets are fetched.
                    et_street.setText("");
                    et_community.setText("");
                    if (!TextUtils.isEmpty(district_name)) {
                        // The text joins province, city and district with no separator, so A省, B市
                        // and C区 show as A省B市C区, while storeArea keeps only the district name.
                        et_area.setText(province_name + city_name + district_name);
                    }
                    if (!TextUtils.isEmpty(district_code)) {
                        // The loading indicator is shown only when there is a district code to
                        // query streets for.
                        showLoading();
                        storeArea = new DataModel(district_name, district_code);
                        mPresenter.setDistrictCode(district_code);
                        mPresenter.getStreetInfo(false);
                    }
                }
            }

        }
    }

    /**
     * Checks the trimmed name, area, street and community in that order and stops with a prompt at
     * the first empty one; the request is built only after all four pass.
     */
    private void saveData() {
        // 建筑名称
        String name = et_contractor_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入建筑名称");
            return;

        }
        final String area, streetName, community;
        area = et_area.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            showMessage("请选择区域");
            return;

        }

        streetName = et_street.getText().toString().trim();
        if (TextUtils.isEmpty(streetName)) {
            showMessage("请选择街道");
            return;

        }
        community = et_community.getText().toString().trim();
        if (TextUtils.isEmpty(community)) {
            showMessage("请选择社区");
            return;

        }
        SubmitContractor req=new SubmitContractor();
        req.setName(name);
        if (null!=storeInfo){
            req.setEntryCompanyId(storeInfo.getStoreId());
        }
        if(!TextUtils.isEmpty(recordId)){
            req.setId(recordId);
        }else {
            req.setId("00000000-0000-0000-0000-000000000000");
        }

        req.setEntryUserId(ContextDTO.getCurrentUserId());
        // Location codes are copied only when all three DataModels are set. The country flag is
        // false only when a configured area code exists and is not "000000"; an empty code or
        // "000000" gives true.
        if (null != storeArea && null != storeStreet && null != storeCommunity) {
            req.setDistrictCode(storeArea.getCode());
            req.setDistrictName(storeArea.getName());
            req.setLocationId(storeStreet.getCode());
            req.setLocationName(storeStreet.getName());
            req.setCommunityId(storeCommunity.getCode());
            req.setCommunityName(storeCommunity.getName());
            if (!TextUtils.isEmpty(storeAreaCode) && !"000000".equals(storeAreaCode)) {
                req.setCountry(false);
            } else {
                req.setCountry(true);
            }

        }
        mPresenter.submitData(req);
    }


    @Override
    public void showStoreLocationInfo(ContractorStoreLocationInfoDto.StoreLocation info) {
        if (null != info) {
            // Each level is filled only when its id is present, so a store with only a district
            // leaves street and community empty. The codes also go to the presenter, so the
            // pickers query under them.
            if (!TextUtils.isEmpty(info.getDistrictCode())) {
                storeArea = new DataModel(info.getDistrictName(), info.getDistrictCode());
                mPresenter.setDistrictCode(info.getDistrictCode());
                et_area.setText(info.getDistrictName());
            }
            if (!TextUtils.isEmpty(info.getLocationId())) {
                storeStreet = new DataModel(info.getLocationName(), info.getLocationId());
                et_street.setText(info.getLocationName());
                // The community text is cleared together with the street and is refilled below
                // only if the store has a community id.
                et_community.setText("");
                mPresenter.setLocationId(info.getLocationId());
            }
            if (!TextUtils.isEmpty(info.getCommunityId())) {
                storeCommunity = new DataModel(info.getCommunityName(), info.getCommunityId());
                et_community.setText(info.getCommunityName());
                mPresenter.setCommunityCode(info.getCommunityId());
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The 完成 action uses the same saveData path as a new record; the request carries recordId
     * whenever it is non-empty.
     */
    @Override
    public void onRightClick() {
        if (null != mPresenter) {
            saveData();
        }
    }

    @Override
    public void onCenterClick() {

    }
}
