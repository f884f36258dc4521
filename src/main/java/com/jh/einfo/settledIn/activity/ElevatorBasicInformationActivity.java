/*
 * Shows and edits an elevator's basic record. On start it asks the presenter for three things: the
 * stored record, the elevator type list and the building list for the cached default store. The
 * form is filled as each reply arrives through the view callback methods. Pickers for building,
 * type, variety and dates, an album upload and a location screen write into the form views and
 * into shared state such as the selected models, coordinates and image URL. Choosing a type clears
 * the variety and requests a new variety list, so a variety can only be picked after a type.
 * Submit checks the fields in a fixed order, builds a save request from the views and that state,
 * and on a successful save returns the record id to the caller.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.interfaces.view.IElevatorBasicViewCallBack;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.ReqGetBuildListBean;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.entity.req.ReqSaveBasicByEMBean;
import com.jh.einfo.settledIn.net.req.ReqgetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.ResElevatorTypeBean;
import com.jh.einfo.settledIn.net.resp.ResGetBasicBean;
import com.jh.einfo.settledIn.net.resp.ResGetBuildListBean;
import com.jh.einfo.settledIn.net.resp.ResGetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.settledIn.net.resp.StreetInfo;
import com.jh.einfo.settledIn.presenter.ElevatorBasicInformationPresenter;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.widgets.DateSelectorDialog;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the presenter's view callback. Each network reply lands in
 * one of the callback methods below and updates the cached lists or the form.
 */
public class ElevatorBasicInformationActivity extends JHFragmentActivity
        implements View.OnClickListener, IElevatorBasicViewCallBack {
    /**
     * Passed to getElevatorType in initData to ask for the type list that fills the type picker.
     */
    private final String elevatorType = "diantileixing";
    private final String typeCode = "shebeipinzhong"; // 电梯设备品种

    /**
     * Extra key read in onActivityResult to get the AreaSelectDto returned by the location screen.
     */
    public static final String LOCATION_INFO = "location_info";
    public static final int REQUEST_CODE_LOC = 409;
    public static final int REQUEST_CODE_BUILD = 408;
    public static final int REQUEST_CODE_DISTRICT = 2325;

    private ImageView returnBtn;
    private TextView tv_title;
    private LinearLayout basic_lin_positioning;
    private TextView registrationDate;
    private TextView maintenancedate;
    private TextView buildingname;
    private TextView devicecode;
    private TextView elevatorname;
    private TextView elevatortype;
    private TextView equipmentvariety;
    private TextView administrativedivision;
    private TextView installationaddress;
    private TextView fulladdress;
    private TextView image;

    private TextView basic_registrationDate;
    private TextView basic_maintenancedate;
    private TextView basic_buildingname;
    private EditText basic_devicecode;
    private EditText basic_elevatorname;
    private TextView basic_elevatortype;
    private TextView basic_equipmentvariety;
    private TextView basic_administrativedivision;
    private TextView basic_installationaddress;
    private TextView basic_community;
    private TextView basic_street;
    private EditText basic_fulladdress;
    private ImageView basic_image;
    private TextView option_submit;

    /**
     * Passed into showDialog, but nothing in this class assigns them, so showDialog builds a new
     * dialog on every call.
     */
    private SelectorDialog elevatorTypeDialog, buildNameDialog, equipmentvarietyDialog,areaSelectDialog,streetInfoDialog,communityDialog;
    private DateSelectorDialog mRegistrationDateSelector;
    private DateSelectorDialog mMaintenancedate;

    /**
     * Each list stays null until its success callback gets a non-empty reply. The matching picker
     * shows a no-data toast while the list is still null.
     */
    private List<ResElevatorTypeBean.DataBean> elevatorTypeList;
    private List<ResGetBuildListBean.DataBean> buildNameList;
    private List<ResGetSecondTypesByCodeBean.DataBean> equipmentvarietyList;
    private List<StreetInfo> infosList;
    private List<GetCommunityByLocationIdRes.Community> communityList;

    private ElevatorBasicInformationPresenter mPresenter;

    private String storeAreaName;
    private String storeAreaLevel;
    private String storeAreaCode;
    private String cityCode;
    private String cityName;
    private String locationName;
    private String communityName;
    private String districtCode;
    private String districtName;
    private String provinceName;
    /**
     * Set from the location screen result or from the loaded record, and copied into the save
     * request.
     */
    private String latitude;
    private String longitude;
    private String provinceCode;
    private String locationId;
    private String communityId;
    private String buildingId;
    private String entityId;
    /**
     * Web path of the uploaded or loaded photo. Submit refuses to proceed while this is empty.
     */
    private String imageUrl;
    /**
     * Type and variety ids from the loaded record. They are used in the save request only when no
     * new type or variety was picked in this session.
     */
    private String TypeCommonTypeId;
    private String KindCommonTypeId;
    private String ManagerEntityId;
    private String elevatorId; // 有值时查询数据时使用


    /**
     * Picker selections: model_DT is the chosen type, model_JZ the chosen building and model_SBE
     * the chosen variety. model_SBE is reset to null whenever a new type is confirmed.
     */
    private DataModel model_DT,model_JZ,model_SBE;

    /**
     * The extras are read back in initData. On a successful save this screen finishes with
     * RESULT_OK and an "elevatorId" extra, delivered to the caller under reCode.
     */
    public static void startElevatorBasicInformationActivity(Activity context, String elevatorId, int reCode, String ManagerEntityId) {
        Intent intent = new Intent(context, ElevatorBasicInformationActivity.class);
        intent.putExtra("elevatorId", elevatorId);
        intent.putExtra("ManagerEntityId", ManagerEntityId);
        context.startActivityForResult(intent, reCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is requested through the window flags only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The order matters: the layout must exist before initView looks up views, and initData's
        // requests may answer into those views. Listeners are attached last.
        setContentView(R.layout.elevator_basic_information);
        mPresenter = new ElevatorBasicInformationPresenter(this, this);
        initView();
        initData();
        initListener();
    }

    /**
     * The progress dialog shown here stays up until getBasicByEMSuccess or getBasicByEMFail hides
     * it.
     */
    private void initView() {

        DialogUtils.showDialogProgress(this, "加载中... ");
        returnBtn = (ImageView) findViewById(R.id.iv_return);
        tv_title = (TextView) findViewById(R.id.tv_title);
        basic_lin_positioning = (LinearLayout) findViewById(R.id.basic_lin_positioning);
        basic_registrationDate = (TextView) findViewById(R.id.basic_registrationDate);
        basic_maintenancedate = (TextView) findViewById(R.id.basic_maintenancedate);
        basic_buildingname = (TextView) findViewById(R.id.basic_buildingname);
        basic_devicecode = (EditText) findViewById(R.id.basic_devicecode);
        basic_elevatorname = (EditText) findViewById(R.id.basic_elevatorname);
        basic_elevatortype = (TextView) findViewById(R.id.basic_elevatortype);
        basic_equipmentvariety = (TextView) findViewById(R.id.basic_equipmentvariety);
        basic_administrativedivision = (TextView) findViewById(R.id.basic_administrativedivision);
        basic_installationaddress = (TextView) findViewById(R.id.basic_installationaddress);
        basic_fulladdress = (EditText) findViewById(R.id.basic_fulladdress);
        basic_image = (ImageView) findViewById(R.id.basic_photo);
        option_submit = (TextView) findViewById(R.id.option_submit);

        registrationDate = (TextView) findViewById(R.id.registrationDate);
        maintenancedate = (TextView) findViewById(R.id.maintenancedate);
        buildingname = (TextView) findViewById(R.id.buildingname);
        devicecode = (TextView) findViewById(R.id.devicecode);
        elevatorname = (TextView) findViewById(R.id.elevatorname);
        elevatortype = (TextView) findViewById(R.id.elevatortype);
        equipmentvariety = (TextView) findViewById(R.id.equipmentvariety);
        administrativedivision = (TextView) findViewById(R.id.administrativedivision);
        installationaddress = (TextView) findViewById(R.id.installationaddress);
        fulladdress = (TextView) findViewById(R.id.fulladdress);
        image = (TextView) findViewById(R.id.image);
    }

    /**
     * Fires three requests without waiting for each other: the record, the type list and the
     * building list. Their replies can arrive in any order.
     */
    private void initData() {
        tv_title.setText("电梯基本信息");
        elevatorId = getIntent().getStringExtra("elevatorId");
        ManagerEntityId = getIntent().getStringExtra("ManagerEntityId");
        // With no id passed in, a fixed placeholder id is sent in the record lookup and later as
        // the save request id, unless the loaded record supplies its own.
        if (TextUtils.isEmpty(elevatorId)) {
            elevatorId = "00000000-0000-0000-0000-000000000000";
        }
        storeAreaName = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeAreaName");
        storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
        storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        // The fourth request argument is a fixed identifier sent with every lookup.
        mPresenter.getBasicByEM(new ReqGetElevatorStatusListBean(elevatorId, AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLoginUserId(),"9CD6379F-A069-4496-9798-931B81A4F497"));
        mPresenter.getElevatorType(elevatorType);
        // getDefaultStore may return an empty string when no store is cached, and that empty id is
        // then sent as the building query.
        mPresenter.getBuildingList(new ReqGetBuildListBean(getDefaultStore()));
    }

    private void initListener() {
        // The division field cannot be tapped. Its text is set only by the building picker, the
        // loaded record or a district result.
        basic_administrativedivision.setEnabled(false);
        returnBtn.setOnClickListener(this);
        basic_lin_positioning.setOnClickListener(this);
        basic_buildingname.setOnClickListener(this);
        basic_elevatortype.setOnClickListener(this);
        basic_image.setOnClickListener(this);
        option_submit.setOnClickListener(this);
        basic_maintenancedate.setOnClickListener(this);
        basic_registrationDate.setOnClickListener(this);
        basic_equipmentvariety.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Submit runs the field checks first, and only when they all pass does
     * it build and send the save request under a progress dialog.
     */
    @Override

    public void onClick(View v) {
        if (R.id.iv_return == v.getId()) {
            finish();
        } else if (R.id.basic_lin_positioning == v.getId()) {
            positioningClick();
        } else if (R.id.basic_buildingname == v.getId()) { // 选择建筑
            choiceBuild();

        } else if (R.id.basic_elevatortype == v.getId()) { // 选择电梯类型
            choiceElevatorType();

        } else if (R.id.basic_equipmentvariety == v.getId()) { // 选择设备品种
            choiceEquipmentvariety();

        } else if (R.id.basic_photo == v.getId()) { // 设备图片
            showImageDialog();

        } else if (R.id.basic_registrationDate == v.getId()) { // 登记时间
            selectSignDate(mRegistrationDateSelector, "选择登记日期", basic_registrationDate);

        } else if (R.id.basic_maintenancedate == v.getId()) { // 上次维保日期
            selectSignDate(mMaintenancedate, "选择维保日期", basic_maintenancedate);

        } else if (R.id.option_submit == v.getId()) { //提交
            if (submit()) {
                ReqSaveBasicByEMBean bean = new ReqSaveBasicByEMBean();
                bean.setRegisterDate(basic_registrationDate.getText().toString());   //登记日期
                bean.setLastMaintainDate(basic_maintenancedate.getText().toString());    //上次保养日期
                bean.setLicenseCode(basic_devicecode.getText().toString());//设备代码
                bean.setName(basic_elevatorname.getText().toString()); //电梯名称
                bean.setLocationAddress(basic_installationaddress.getText().toString());//安装地址
                bean.setImage(imageUrl);

                bean.setFromGroupId(AppSystem.getInstance().getAppId());
                bean.setUserId(ILoginService.getIntance().getLoginUserId());

                bean.setLongitude(longitude);//经度
                bean.setLatitude(latitude);//纬度

                //设置详细地址
                bean.setAddress(basic_fulladdress.getText().toString());
                // Building, region and community fields are copied from the list entry whose name
                // equals the displayed building name. If several entries share that name, the last
                // one wins. If none matches, for example when the building list never loaded,
                // these setters are not called.
                if (buildNameList != null && buildNameList.size() > 0) {
                    for (ResGetBuildListBean.DataBean dataBean : buildNameList) {
                        if (basic_buildingname.getText().toString().equals(dataBean.getName())) {
                            bean.setBuildingId(dataBean.getId());
                            bean.setProvinceCode(dataBean.getProvinceCode());
                            bean.setProvinceName(dataBean.getProvinceName());
                            bean.setCityCode(dataBean.getCityCode());
                            bean.setCityName(dataBean.getCityName());
                            bean.setDistrictCode(dataBean.getDistrictCode());
                            bean.setDistrictName(dataBean.getDistrictName());
                            bean.setLocationName(dataBean.getLocationName());
                            bean.setLocationId(dataBean.getLocationId());
                            bean.setCommunityId(dataBean.getCommunityId());
                            bean.setCommunityName(dataBean.getCommunityName());
                        }
                    }

                }

                //设备品种id
                if (model_SBE != null) {
                    // A variety or type picked in this session takes priority. Otherwise the ids
                    // read from the loaded record are sent. For example, if the type was re-picked
                    // but the variety cleared by that pick was never chosen again, submit stops
                    // earlier on the empty variety field.
                    bean.setKindCommonTypeId(model_SBE.getId());
                } else {
                    bean.setKindCommonTypeId(KindCommonTypeId);
                }

                //电梯类型
                if (model_DT != null) {
                    bean.setTypeCommonTypeId(model_DT.getId());
                } else {
                    bean.setTypeCommonTypeId(TypeCommonTypeId);
                }
                bean.setManagerEntityId(ManagerEntityId);

                // elevatorId is the id passed in or its placeholder, replaced by the loaded
                // record's id when the record carries one.
                bean.setId(elevatorId);
                DialogUtils.showDialogProgress(this, "数据提交中...");
                mPresenter.saveBasicByEM(bean);
            }
        }
    }

    // 定位点击事件
    private void positioningClick() {
        // The location screen is found through the component registry. When no implementation is
        // returned, the tap does nothing.
        IStartChangeAreaInterface startChanageArea = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        if (startChanageArea != null) {
            startChanageArea.startSelectAddressActivity(ElevatorBasicInformationActivity.this, null, null, true);
        }
    }

    // 选择设备品种
    private void choiceEquipmentvariety() {
        // A type must be confirmed in this session first, because the variety list is only fetched
        // after a type is picked. A type shown only from the loaded record does not count.
        if (model_DT == null) {
            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                    .showToastShort("请先选择电梯类型");
            return;
        }
        // Converts each variety to a DataModel with name, code and id, and passes business type 2
        // so that confirming stores it in model_SBE.
        if (equipmentvarietyList != null && equipmentvarietyList.size() > 0) {
            ArrayList<DataModel> varietyList = new ArrayList<>();
            for (ResGetSecondTypesByCodeBean.DataBean dataBean : equipmentvarietyList) {
                DataModel model = new DataModel();
                model.setName(dataBean.getName());
                model.setCode(dataBean.getCode());
                model.setId(dataBean.getId());
                varietyList.add(model);
            }
            showDialog(equipmentvarietyDialog, varietyList, "设备品种", basic_equipmentvariety, 2);
        } else {
            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                    .showToastShort("暂无设备品种数据");
        }

    }

    // 选择电梯类型
    private void choiceElevatorType() {
        // Business type 1 makes the confirm handler store the type and request its varieties.
        if (elevatorTypeList != null && elevatorTypeList.size() > 0) {
            ArrayList<DataModel> bigL = new ArrayList<>();
            for (ResElevatorTypeBean.DataBean dataBean : elevatorTypeList) {
                DataModel model = new DataModel();
                model.setName(dataBean.getName());
                model.setCode(dataBean.getCode());
                model.setId(dataBean.getId());
                bigL.add(model);
            }
            showDialog(elevatorTypeDialog, bigL, "电梯类型", basic_elevatortype, 1);
        } else {
            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                    .showToastShort("暂无电梯类型数据");
        }

    }

    // 选择建筑
    private void choiceBuild() {
        // Buildings have no separate code, so the building id is placed in both the code and id
        // slots. Business type 3 routes the choice to the building branch of the confirm handler.
        if (buildNameList != null && buildNameList.size() > 0) {
            ArrayList<DataModel> bigL = new ArrayList<>();
            for (ResGetBuildListBean.DataBean dataBean : buildNameList) {
                DataModel model = new DataModel();
                model.setName(dataBean.getName());
                model.setCode(dataBean.getId());
                model.setId(dataBean.getId());
                bigL.add(model);
            }
            showDialog(buildNameDialog, bigL, "建筑名称", basic_buildingname, 3);
        } else {
            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                    .showToastShort("暂无建筑数据");
        }
    }

    //颜色改变+吐司提示
    private boolean submit() {
        // Fields are checked in screen order and the first empty one stops the chain. That field's
        // label turns red and a toast names it; every label checked before it turns grey again.
        // For example, with the registration date set and the maintenance date empty, the first
        // label goes grey, the second goes red, and the method returns false. Labels after the
        // failing field keep whatever color they had.
        boolean isSubmit = false;
        if (TextUtils.isEmpty(basic_registrationDate.getText().toString())) {
            setTextColor(registrationDate, false);
            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                    .showToastShort("请选择登记日期");

        } else {
            setTextColor(registrationDate, true);
            if (TextUtils.isEmpty(basic_maintenancedate.getText().toString())) {
                setTextColor(maintenancedate, false);
                BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                        .showToastShort("请输入上次维保日期");
            } else {
                setTextColor(maintenancedate, true);
                if (TextUtils.isEmpty(basic_buildingname.getText().toString())) {
                    setTextColor(buildingname, false);
                    BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                            .showToastShort("请选择建筑名称");
                } else {
                    setTextColor(buildingname, true);
                    if (TextUtils.isEmpty(basic_devicecode.getText().toString())) {
                        setTextColor(devicecode, false);
                        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                .showToastShort("请输入设备代码");
                    } else {
                        setTextColor(devicecode, true);
                        if (TextUtils.isEmpty(basic_elevatorname.getText().toString())) {
                            setTextColor(elevatorname, false);
                            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                    .showToastShort("请输入电梯名称");
                        } else {
                            setTextColor(elevatorname, true);
                            if (TextUtils.isEmpty(basic_elevatortype.getText().toString())) {
                                setTextColor(elevatortype, false);
                                BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                        .showToastShort("请选择电梯类型");
                            } else {
                                setTextColor(elevatortype, true);
                                if (TextUtils.isEmpty(basic_equipmentvariety.getText().toString())) {
                                    setTextColor(equipmentvariety, false);
                                    BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                            .showToastShort("请输入设备品种");
                                } else {
                                    setTextColor(equipmentvariety, true);
                                    if (TextUtils.isEmpty(basic_administrativedivision.getText().toString())) {
                                        setTextColor(administrativedivision, false);
                                        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                                .showToastShort("请选择区域");

                                    } else {
                                        setTextColor(administrativedivision, true);
                                        if (TextUtils.isEmpty(basic_installationaddress.getText().toString())) {
                                            setTextColor(installationaddress, false);
                                            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                                    .showToastShort("请输入安装地址");
                                        } else {
                                            setTextColor(installationaddress, true);
                                            if (TextUtils.isEmpty(basic_fulladdress.getText().toString())) {
                                                setTextColor(fulladdress, false);
                                                BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                                        .showToastShort("请输入地址");
                                            } else {
                                                setTextColor(fulladdress, true);
                                                if (TextUtils.isEmpty(imageUrl)) {
                                                    setTextColor(image, false);
                                                    BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                                            .showToastShort("请上传电梯图片");
                                                } else {
                                                    setTextColor(image, true);

                                                    isSubmit = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isSubmit;
    }

    /**
     * Grey marks a filled field and red marks a missing one. Submit recolors the labels, not the
     * input views.
     */
    private void setTextColor(TextView tv, boolean isFill) {
        if (isFill) {
            tv.setTextColor(Color.parseColor("#99A0B6"));
        } else {
            tv.setTextColor(Color.parseColor("#FF3B2F"));
        }
    }

    /**
     * Builds a single-wheel selector filled from frsitList. dev receives the confirmed name, and
     * businessType chooses which selection state is updated.
     */
    private void showDialog(SelectorDialog dialog, List<DataModel> frsitList, String title, final TextView dev, final int businessType) {
        if (dialog == null && frsitList != null && frsitList.size() > 0) {
            dialog = new SelectorDialog(ElevatorBasicInformationActivity.this);
            dialog.setTitle(title);

            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            int displayWidth = point.x;
            dialog.setDisplayWidth(displayWidth);

            dialog.setCls(1);
            // The listener needs a final reference because the parameter itself is reassigned
            // above.
            final SelectorDialog finalSelectorDialog = dialog;
            dialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    finalSelectorDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel model_dt, DataModel model_jz, DataModel model_sbp) {
                    finalSelectorDialog.dismiss();
                    if (model_dt != null) {
                        dev.setText(model_dt.getName());
                        // Picking a building also rebuilds the division text by joining province,
                        // city, district, location, community and building names from the matching
                        // list entry. The early return skips the type and variety branches.
                        if (businessType == 3) { // 建筑类
                            model_JZ = model_dt;
                            if (buildNameList != null && buildNameList.size() > 0) {
                                for (ResGetBuildListBean.DataBean dataBean : buildNameList) {
                                    if (model_dt.getName().equals(dataBean.getName())) {
                                        basic_administrativedivision.setText(dataBean.getProvinceName() + dataBean.getCityName() + dataBean.getDistrictName() + dataBean.getLocationName() + dataBean.getCommunityName() + dataBean.getName());
                                    }
                                }
                            }
                            return;
                        } else if (businessType == 1) { // 电梯类型
                            model_DT = model_dt;
                            // Changing the type voids the old variety. The text, model and list are
                            // cleared before the new list is requested, and the loading dialog is
                            // hidden by getSecondTypesByCode success or failure.
                            DialogUtils.showDialogProgress(ElevatorBasicInformationActivity.this, "加载中...");
                            basic_equipmentvariety.setText("");
                            model_SBE = null;
                            equipmentvarietyList = null;
                            mPresenter.getSecondTypesByCode(new ReqgetSecondTypesByCodeBean(model_dt.getId()));
                        } else if (businessType == 2) { // 设备品种
                            model_SBE = model_dt;
                        }
                    }
                }
            });
        }
        if (dialog != null) {
            // The wheel starts on the first item's name. The fixed label is kept only when the
            // list is empty.
            String frist = "食药所";
            if (frsitList != null && frsitList.size() > 0) {
                frist = frsitList.get(0).getName();
            }

            dialog.setFristWheelData((ArrayList<DataModel>) frsitList, frist);
            dialog.show();
        } else {
            // With no list to show, a titled selector is still opened. Its confirm only copies the
            // name into the target view and touches no selection state.
            SelectorDialog emptyDialog = new SelectorDialog(ElevatorBasicInformationActivity.this);
            emptyDialog.setTitle(title);

            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            int displayWidth = point.x;
            emptyDialog.setDisplayWidth(displayWidth);

            emptyDialog.setCls(1);
            final SelectorDialog finalDialog = emptyDialog;
            emptyDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    finalDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel bigType, DataModel middleType, DataModel smallType) {
                    finalDialog.dismiss();
                    if (bigType != null) {
                        dev.setText(bigType.getName());
                    }
                }
            });
            emptyDialog.show();
        }
    }

    /**
     * Opens the shared album picker for a single photo that is uploaded automatically. When no
     * album implementation is registered, nothing happens.
     */
    private void showImageDialog() {
        IStartAlbumsInterface albumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
        if (albumsInterface != null) {
            // 上传点击事件
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isSingleChoose = true;
            attrs.max_choose_count = 1;
            attrs.isAutoUpload = true;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
            albumsInterface.showAlbumsDialog(ElevatorBasicInformationActivity.this, attrs, new IOnChoosePhotoFinishedListener() {

                @Override
                public void choosePhotoFinished(AlbumsAttrs attrs) {
                    // On upload success, the web path is kept for submit while the preview loads
                    // from the local file. On failure, imageUrl keeps its earlier value and a
                    // toast is shown. Cancelling or being unable to take a photo changes nothing.
                    List<PhotoModel> selectdList = attrs.selectedPhoto;// 该list已经上传过

                    if (selectdList != null && selectdList.size() > 0) {
                        PhotoModel pm = selectdList.get(0);
                        if (pm.isUploadSuccessed()) {
                            imageUrl = selectdList.get(0).getWebPath();
                            JHImageLoader.with(ElevatorBasicInformationActivity.this).url(selectdList.get(0).getLocalPath())
                                    .into(basic_image);
                        } else {
                            BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                                    .showToastShort("上传图片失败");
                        }
                    }
                }

                @Override
                public void choosePhotoCanceled() {
                }

                @Override
                public void cantTakePhoto(String reason) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK and data are handled. Any other request code is ignored.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == REQUEST_CODE_LOC) { // 选择位置
                // The picked address fills both the install address and the detailed address. The
                // detailed address stays editable afterwards, and the coordinates are kept for the
                // save request.
                AreaSelectDto adrInfo = (AreaSelectDto) data.getSerializableExtra(LOCATION_INFO);
                latitude = adrInfo.getLatitude();
                longitude = adrInfo.getLongitude();
                basic_installationaddress.setText(adrInfo.getAddress());
                basic_fulladdress.setText(adrInfo.getAddress());
            } else if (requestCode == REQUEST_CODE_DISTRICT) { // 选择区域
                // Only the names are shown, joined as province, city and district. The text
                // changes only when a district name came back.
                String district_code = data.getStringExtra("district_code");
                String district_name = data.getStringExtra("district_name");
                String city_name = data.getStringExtra("city_name");
                String province_name = data.getStringExtra("province_name");
                if (!TextUtils.isEmpty(district_name)) {
                    basic_administrativedivision.setText(province_name + city_name + district_name);
                }
            }
        }
    }


    /**
     * Nothing assigns the date selector fields, so a new dialog is built on each call. tv only
     * sets the date shown when the dialog opens.
     */
    @SuppressLint("NewApi")
    private void selectSignDate(DateSelectorDialog mSignerDateSelector, final String title, final TextView tv) {

        if (mSignerDateSelector == null) {
            mSignerDateSelector = new DateSelectorDialog(ElevatorBasicInformationActivity.this);
            mSignerDateSelector.setTitle(title);

            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            int displayWidth = point.x;
            mSignerDateSelector.setDisplayWidth(displayWidth);

            final DateSelectorDialog finalMSignerDateSelector = mSignerDateSelector;
            mSignerDateSelector.setOnChangedListener(new DateSelectorDialog.OnChangedListener() {
                @Override
                public void onConfirmed(final String year, final String month, final String day) {
                    finalMSignerDateSelector.dismiss();
                    // The target view is chosen by comparing the title with the registration
                    // title, so any other title writes to the maintenance date. The value is
                    // stored as year-month-day, joined from the three wheel strings.
                    if ("选择登记日期".equals(title)) {
                        basic_registrationDate.setText(year + "-" + month + "-" + day);
                    } else {
                        basic_maintenancedate.setText(year + "-" + month + "-" + day);
                    }
                }

                @Override
                public void onCanceled() {
                    finalMSignerDateSelector.dismiss();
                }
            });
        }
        mSignerDateSelector.setShowDate(tv.getText().toString());
        mSignerDateSelector.show();
    }


    /**
     * A failed, null or empty reply is ignored without a toast, so the type list stays as it was
     * and the picker reports no data.
     */
    @Override
    public void getElevatorType(ResElevatorTypeBean obj) {
        if (obj != null) {
            if (obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0) { // 请求成功
                elevatorTypeList = obj.getData();
            }
        }
    }

    @Override
    public void saveBasicByEMSuccess(ResSaveByEMBean obj) {
        DialogUtils.hiddenDialogProgress();
        if (obj != null) {
            // On success the new record's id goes back to the caller, read from getStoreId. An
            // unsuccessful reply hides the dialog, shows a failure toast and leaves the screen open.
            if (obj.isIsSuccess()) { // 请求成功
                Intent intent = new Intent();
                intent.putExtra("elevatorId", obj.getStoreId());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                        .showToastShort("提交失败");
            }
        }
    }

    /**
     * Hides the submit progress dialog and shows the presenter's message, leaving the form as
     * entered so it can be submitted again.
     */
    @Override
    public void saveBasicByEMFail(String msg) {
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                .showToastShort(msg);
    }

    /**
     * Stores the building list only from a successful, non-empty reply, which is checked twice.
     * Otherwise the earlier list is kept.
     */
    @Override
    public void getBuildListSuccess(ResGetBuildListBean obj) {
        if (obj != null) {
            if (obj.isSuccess() && obj.getData() != null && obj.getData().size() > 0) { // 请求成功
                if (obj.getData() != null && obj.getData().size() > 0) {
                    buildNameList = obj.getData();
                }
            }
        }
    }

    @Override
    public void getBuildListFail(String msg) {
        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                .showToastShort(msg);
    }

    /**
     * Hides the loading dialog that the type confirm opened before requesting the varieties.
     */
    @Override
    public void getSecondTypesByCodeSuccess(ResGetSecondTypesByCodeBean obj) {
        DialogUtils.hiddenDialogProgress();
        if (obj != null) {
            // A failed or empty reply leaves the variety list empty, since it was cleared when
            // the type changed.
            if (obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0) { // 请求成功
                equipmentvarietyList = obj.getData();
            }
        }
    }

    @Override
    public void getSecondTypesByCodeFail(String msg) {
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                .showToastShort(msg);
    }

    /**
     * Hides the startup progress dialog. A null record leaves the form blank for new entry.
     */
    @Override
    public void getBasicByEMSuccess(ResGetBasicBean.DataBean data) {
        DialogUtils.hiddenDialogProgress();
        if (data != null) {
            StringBuffer stringBuffer = new StringBuffer();
            setViewData(data, stringBuffer);
        }
    }

    /**
     * Each field is overwritten only when the record has a non-empty value, so defaults and
     * earlier input stay in place otherwise. The division text is built in stringBuffer from
     * province, city, district, location and community names, skipping empty ones. Unlike the
     * building picker, it does not add the building name.
     */
    private void setViewData(ResGetBasicBean.DataBean data, StringBuffer stringBuffer) {

        // The record's manager id replaces the one from the intent only when it is non-empty and
        // not the placeholder id.
        if (!TextUtils.isEmpty(data.getManagerEntityId()) && !"00000000-0000-0000-0000-000000000000".equals(data.getManagerEntityId())) {
            ManagerEntityId = data.getManagerEntityId();
        }
        if (!TextUtils.isEmpty(data.getLatitude())) {
            latitude = data.getLatitude();
        }

        if (!TextUtils.isEmpty(data.getLongitude())) {
            longitude = data.getLongitude();
        }

        if (!TextUtils.isEmpty(data.getId())) {
            elevatorId = data.getId();
        }

        if (!TextUtils.isEmpty(data.getBuildingName())) { //建筑名称
            basic_buildingname.setText(data.getBuildingName());
        }
        if (!TextUtils.isEmpty(data.getTypeCommonTypeName())) { //电梯类型
            basic_elevatortype.setText(data.getTypeCommonTypeName());
        }
        if (!TextUtils.isEmpty(data.getKindCommonTypeName())) {  //设备品种
            basic_equipmentvariety.setText(data.getKindCommonTypeName());
        }

        if (!TextUtils.isEmpty(data.getRegisterDate())) {
            basic_registrationDate.setText(data.getRegisterDate());  //登记日期
        }
        if (!TextUtils.isEmpty(data.getLastMaintainDate())) {
            basic_maintenancedate.setText(data.getLastMaintainDate());  //上次维保日期
        }
        if (!TextUtils.isEmpty(data.getBuildingId())) {
            buildingId = data.getBuildingId(); //建筑id
        }
        if (!TextUtils.isEmpty(data.getLicenseCode())) {
            basic_devicecode.setText(data.getLicenseCode());  //设备代码
        }
        if (!TextUtils.isEmpty(data.getName())) {
            basic_elevatorname.setText(data.getName());   //设备名称
        }

        if (!TextUtils.isEmpty(data.getTypeCommonTypeId())) {
            TypeCommonTypeId = data.getTypeCommonTypeId();  //ID
        }
        if (!TextUtils.isEmpty(data.getKindCommonTypeId())) {
            KindCommonTypeId = data.getKindCommonTypeId(); //ID
        }
        if (!TextUtils.isEmpty(data.getLocationAddress())) {
            basic_installationaddress.setText(data.getLocationAddress());  //设备地址
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            basic_fulladdress.setText(data.getAddress());  //详细地址
        }

        // For example, province "A", an empty city and district "C" give the division text "AC".
        if (!TextUtils.isEmpty(data.getProvinceName())) {
            stringBuffer.append(data.getProvinceName());
        }

        if (!TextUtils.isEmpty(data.getCityName())) {
            stringBuffer.append(data.getCityName());
        }

        if (!TextUtils.isEmpty(data.getDistrictName())) {
            stringBuffer.append(data.getDistrictName());
        }

        if (!TextUtils.isEmpty(data.getLocationName())) {
            stringBuffer.append(data.getLocationName());
        }

        if (!TextUtils.isEmpty(data.getCommunityName())) {
            stringBuffer.append(data.getCommunityName());
        }

        if (!TextUtils.isEmpty(data.getImage())) {
            imageUrl = data.getImage();
            //图片
            JHImageLoader.with(this).url(data.getImage()).into(basic_image);
        }

        // Always set, even to an empty string, which overwrites any division text already shown.
        basic_administrativedivision.setText(stringBuffer.toString());
    }

    @Override
    public void getBasicByEMFail(String msg) {
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(ElevatorBasicInformationActivity.this)
                .showToastShort(msg);
    }

    /**
     * The default store read from preferences, parsed once and reused after that.
     */
    private StoreBaseInfo storeInfo = null;


    /**
     * Reads the JSON cached under "store_cache_" plus the last user id, parses it into storeInfo
     * and returns its store id. If nothing is cached or parsing yields null, it returns an empty
     * string and tries again on the next call.
     */
    public String getDefaultStore() {
        if (storeInfo == null) {
            PBSharedUtils sharedUtils = PBSharedUtils.getInstance();
            String st = sharedUtils.getObject("store_cache_" + ILoginService.getIntance().getLastUserId(), null, String.class);
            if (!TextUtils.isEmpty(st)) {
                storeInfo = GsonUtil.fromJson(st, StoreBaseInfo.class);
            }

        }
        return storeInfo != null ? storeInfo.getStoreId() : "";
    }

}
