/*
 * Shows and edits the extra details of one elevator. On creation it reads an elevator id and a
 * manager entity id from the launching intent, asks the presenter for the saved details and for
 * the brand and purpose option lists, and fills the form when the details arrive through the view
 * callbacks. Purpose and brand are picked from wheel dialogs built from those lists, and the other
 * fields are typed. Submit requires purpose and brand, copies the form into a save request, and on
 * a successful save returns RESULT_OK with the stored id to the caller. A progress dialog covers
 * the initial load and the save, and each load-details and save callback hides it.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.interfaces.view.IElevatorExpansionViewCallBack;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorBrandBean;
import com.jh.einfo.settledIn.net.resp.ResGetExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.settledIn.presenter.ElevatorExpansionPresenter;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.fragment.JHFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 电梯扩展信息
 */
public class ElevatorExpansionInformationActivity extends JHFragmentActivity implements View.OnClickListener, IElevatorExpansionViewCallBack {
    /**
     * Built in onCreate, with this activity passed in twice, before initData calls it; any request
     * sent before that point would hit a null field.
     */
    private ElevatorExpansionPresenter mPresenter;
    public static final int REQUEST_CODE_BUILD = 0x198;
    private ImageView iv_return;
    private TextView tv_title;
    private TextView expansion_use;
    private TextView expansion_brand;
    private EditText expansion_type;
    private TextView option_submit;
    private EditText expansion_load;
    private EditText expansion_velocity;
    private EditText expansion_control;
    private EditText expansion_wheel;
    private EditText expansion_rope;
    private EditText expansion_pliers;
    private EditText expansion_floors;
    private EditText expansion_strip;
    private EditText expansion_lock;
    private EditText expansion_power;
    /**
     * Label beside the purpose field; submit turns it red when no purpose is chosen and grey once
     * one is.
     */
    private TextView use;
    /**
     * Label beside the brand field, recoloured by submit the same way, but only once a purpose has
     * been chosen.
     */
    private TextView brand;

    private SelectorDialog useDialog;//用途弹窗
    private SelectorDialog brandDialog;//品牌弹窗
    private SelectorDialog typeDialog;//型号弹窗
    /**
     * Set only by getElevatorBrandSuccess, and only with a non-empty list; while null, brand taps
     * do nothing and submit skips the name-to-id matching for brand.
     */
    private List<ResGetElevatorBrandBean.DataBean> brandList;//品牌集合
    /**
     * Set only by getElevatorPurpsSuccess with a non-empty list; while null, purpose taps do
     * nothing and the purpose id falls back to UsedCommonTypeId.
     */
    private List<ResGetElevatorBrandBean.DataBean> purpsList;//用途集合
    /**
     * Taken from the intent and replaced by a fixed placeholder when empty, then by the id in the
     * loaded details when that is non-empty; sent as the save request's id.
     */
    private String elevatorId;
    /**
     * Read from the intent, and may be null; a non-empty value from the loaded details overrides
     * it, and it is copied into the save request as is.
     */
    private String ManagerEntityId;
    /**
     * Purpose id from the loaded details; used in the save request only when no entry in purpsList
     * has a name equal to the purpose field's text.
     */
    private String UsedCommonTypeId;
    /**
     * Brand id from the loaded details; the fallback when no brandList name matches the brand
     * field's text.
     */
    private String BrandCommonTypeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hardware acceleration flag is applied only on API level 21 and above; older devices
        // keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Order matters: views must exist before initView looks them up, initData writes tv_title
        // and needs the presenter, and the click listeners go on views that initView found.
        setContentView(R.layout.elevator_expansion);
        mPresenter = new ElevatorExpansionPresenter(this,this);
        initView();
        initData();
        initListener();
    }

    /**
     * 启动电梯扩展信息activity
     */
    public static void startElevatorExpansionActivity(Activity context, String elevatorId, int reqCode, String ManagerEntityId) {
        // The extra keys must match those read in initData; the caller gets the result in
        // onActivityResult under reqCode, with an elevatorId extra after a successful save.
        Intent intent = new Intent(context, ElevatorExpansionInformationActivity.class);
        intent.putExtra("elevatorId", elevatorId);
        intent.putExtra("ManagerEntityId", ManagerEntityId);
        context.startActivityForResult(intent, reqCode);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Stays visible until GetExtendByEM reports back.
        DialogUtils.showDialogProgress(this, "加载中... ");
        // Typed fields are cast to EditText and the picker fields and labels to TextView; if the
        // layout used other view types for these ids, the casts would throw ClassCastException
        // here.
        iv_return = (ImageView) findViewById(R.id.iv_return);
        tv_title = (TextView) findViewById(R.id.tv_title);
        expansion_use = (TextView) findViewById(R.id.expansion_use);
        expansion_brand = (TextView) findViewById(R.id.expansion_brand);
        expansion_type = (EditText) findViewById(R.id.expansion_type);
        option_submit = (TextView) findViewById(R.id.option_submit);
        expansion_load = (EditText) findViewById(R.id.expansion_load);
        expansion_velocity = (EditText) findViewById(R.id.expansion_velocity);
        expansion_control = (EditText) findViewById(R.id.expansion_control);
        expansion_wheel = (EditText) findViewById(R.id.expansion_wheel);
        expansion_rope = (EditText) findViewById(R.id.expansion_rope);
        expansion_pliers = (EditText) findViewById(R.id.expansion_pliers);
        expansion_floors = (EditText) findViewById(R.id.expansion_floors);
        expansion_strip = (EditText) findViewById(R.id.expansion_strip);
        expansion_lock = (EditText) findViewById(R.id.expansion_lock);
        expansion_power = (EditText) findViewById(R.id.expansion_power);
        brand = (TextView) findViewById(R.id.brand);
        use = (TextView) findViewById(R.id.use);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tv_title.setText("电梯扩展信息");
        elevatorId = getIntent().getStringExtra("elevatorId");
        // A missing or empty extra falls back to a fixed placeholder id, so the details request
        // and a later save always carry a non-empty id.
        if (TextUtils.isEmpty(elevatorId)) {
            elevatorId = "00000000-0000-0000-0000-000000000000";
        }
        ManagerEntityId = getIntent().getStringExtra("ManagerEntityId");
        // Requests the saved details for elevatorId, passing the app id, the logged-in user id and
        // a fixed GUID; GetExtendByEMSuccess or GetExtendByEMFail hides the progress dialog shown
        // in initView.
        mPresenter.GetExtendByEM(new ReqGetElevatorStatusListBean(elevatorId, AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLoginUserId(), "9CD6379F-A069-4496-9798-931B81A4F497"));
        // The brand and purpose option lists are requested with fixed codes; until their success
        // callbacks store non-empty lists, taps on the two picker fields do nothing.
        mPresenter.getElevatorBrand("diantipinpai");
        mPresenter.getElevatorPurps("diantiyongtu");
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        // Only these four views respond to clicks; the typed fields are plain edit boxes and need
        // no listener.
        iv_return.setOnClickListener(this);
        expansion_use.setOnClickListener(this);
        expansion_brand.setOnClickListener(this);
        option_submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_return == v.getId()) {
            finish();
        } else if (R.id.expansion_use == v.getId()) {//扩展信息用途
            // A tap before the purpose list has loaded, or after it came back empty, does nothing.
            // Each tap rebuilds the options, mapping name to name and id to code; for example, the
            // entry {id "a1", name "Passenger"} becomes DataModel name "Passenger", code "a1".
            if (purpsList != null && purpsList.size() > 0) {
                List<DataModel> dataList = new ArrayList<>();
                for (ResGetElevatorBrandBean.DataBean dataBean : purpsList) {
                    DataModel dataModel = new DataModel();
                    dataModel.setName(dataBean.getName());
                    dataModel.setCode(dataBean.getId());
                    dataList.add(dataModel);
                }
                showDialog(useDialog, dataList, "选择设备用途", expansion_use);
            }
        } else if (R.id.expansion_brand == v.getId()) {//扩展信息品牌
            // Same mapping as for purpose, built from brandList, and shown in a dialog whose
            // confirmed choice is written into expansion_brand.
            if (brandList != null && brandList.size() > 0) {
                List<DataModel> dataList = new ArrayList<>();
                for (ResGetElevatorBrandBean.DataBean dataBean : brandList) {
                    DataModel dataModel = new DataModel();
                    dataModel.setName(dataBean.getName());
                    dataModel.setCode(dataBean.getId());
                    dataList.add(dataModel);
                }
                showDialog(brandDialog, dataList, "选择电梯品牌", expansion_brand);
            }
        } else if (R.id.option_submit == v.getId()) {//提交
            // submit only validates: it returns false after toasting the first missing required
            // field, and then no request is built or sent.
            if (submit()) {
                ReqSaveExtendByEMBean bean = new ReqSaveExtendByEMBean();
                bean.setUserId(ILoginService.getIntance().getLoginUserId());
                // Each typed field is copied as its text, and blank fields are sent as an empty
                // string rather than left unset, so the saved record matches what the form shows.
                if (TextUtils.isEmpty(expansion_type.getText().toString())) {
                    bean.setDeviceModel("");
                } else {//型号
                    bean.setDeviceModel(expansion_type.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_load.getText().toString())) {
                    bean.setWeightCapacity("");
                } else {//载重量
                    bean.setWeightCapacity(expansion_load.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_velocity.getText().toString())) {
                    bean.setSpeed("");
                } else {//额定速度
                    bean.setSpeed(expansion_velocity.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_control.getText().toString())) {
                    bean.setControlModel("");
                } else {//操作方式
                    bean.setControlModel(expansion_control.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_wheel.getText().toString())) {
                    bean.setPulleyDiameter("");
                } else {//曳引轮直径
                    bean.setPulleyDiameter(expansion_wheel.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_rope.getText().toString())) {
                    bean.setHoistRopeNumber("");
                } else {//曳引绳根数
                    bean.setHoistRopeNumber(expansion_rope.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_pliers.getText().toString())) {
                    bean.setSafetyGearModel("");
                } else {//安全钳型号
                    bean.setSafetyGearModel(expansion_pliers.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_floors.getText().toString())) {
                    bean.setDisplayFloor("");
                } else {//显示楼层数
                    bean.setDisplayFloor(expansion_floors.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_strip.getText().toString())) {
                    bean.setStellBandModel("");
                } else {//召唤带型号
                    bean.setStellBandModel(expansion_strip.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_lock.getText().toString())) {
                    bean.setLockModel("");
                } else {//门锁型号
                    bean.setLockModel(expansion_lock.getText().toString());
                }
                if (TextUtils.isEmpty(expansion_power.getText().toString())) {
                    bean.setEnginePower("");
                } else {//曳引电机功率
                    bean.setEnginePower(expansion_power.getText().toString());
                }
                // Ids are resolved by matching the displayed name; if names repeat the last match
                // wins, and if none match (for example when the list never loaded) the id loaded
                // from the server is kept.
                if (!TextUtils.isEmpty(BrandCommonTypeId)) {
                    bean.setBrandCommonTypeId(BrandCommonTypeId);
                }
                if (!TextUtils.isEmpty(UsedCommonTypeId)) {
                    bean.setUsedCommonTypeId(UsedCommonTypeId);
                }
                if (brandList != null) {
                    for (ResGetElevatorBrandBean.DataBean dataBean : brandList) {//品牌id
                        if (expansion_brand.getText().toString().equals(dataBean.getName())) {
                            bean.setBrandCommonTypeId(dataBean.getId());
                        }
                    }
                }
                if (purpsList != null) {
                    for (ResGetElevatorBrandBean.DataBean dataBean : purpsList) {//用途id
                        if (expansion_use.getText().toString().equals(dataBean.getName())) {
                            bean.setUsedCommonTypeId(dataBean.getId());
                        }
                    }
                }
                // elevatorId here is the intent value, the placeholder, or the id from the loaded
                // details, whichever was set last.
                bean.setId(elevatorId);
                bean.setManagerEntityId(ManagerEntityId);
                // The app id is sent as the group id, the same value that initData sent with the
                // details request.
                bean.setFromGroupId(AppSystem.getInstance().getAppId());
                // Hidden again by saveExtendByEMFail or by any save response.
                DialogUtils.showDialogProgress(this, "数据提交中...");

                mPresenter.saveExtendByEM(bean);
            }
        }
    }

    //提交
    private boolean submit() {
        // Purpose is checked before brand, so when both are empty only the purpose toast appears
        // and the brand label keeps its previous colour; it passes only when both fields hold
        // text.
        boolean isPass = false;
        if (TextUtils.isEmpty(expansion_use.getText().toString())) {
            setTextColor(use, false);
            BaseToastV.getInstance(this).showToastShort("请选择用途");
        } else {
            setTextColor(use, true);
            if (TextUtils.isEmpty(expansion_brand.getText().toString())) {
                setTextColor(brand, false);
                BaseToastV.getInstance(this).showToastShort("请选择品牌");
            } else {
                setTextColor(brand, true);
                isPass = true;
            }
        }
        return isPass;
    }

    /**
     * Grey for a filled field and red for a missing one; Color.parseColor accepts these #RRGGBB
     * strings.
     */
    private void setTextColor(TextView view, boolean isFill) {
        if (isFill) {
            view.setTextColor(Color.parseColor("#99A0B6"));
        } else {
            view.setTextColor(Color.parseColor("#FF3B2F"));
        }
    }

    /**
     * 显示弹窗
     */
    private void showDialog(SelectorDialog dialog, List<DataModel> datas, String title, final TextView view) {
        // The dialog argument is a local copy of the caller's field, so assigning it here never
        // changes useDialog or brandDialog; each call builds and configures a new dialog.
        if(dialog==null) {
            // A dialog is built only for a non-empty list; otherwise dialog stays null and the
            // else branch below shows one without wheel data.
            if (datas != null && datas.size() > 0) {
                dialog = new SelectorDialog(this);
                dialog.setTitle(title);
                Point out = new Point();
                getWindowManager().getDefaultDisplay().getSize(out);
                // The dialog width is set to the full display width in pixels, read from the
                // default display's size.
                dialog.setDisplayWidth(out.x);
                dialog.setCls(1);
                final SelectorDialog finalDialog = dialog;
                // Confirming writes the name of the first-wheel choice into the target view and
                // ignores the second and third values; cancelling only closes the dialog and
                // leaves the field unchanged.
                dialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                    @Override
                    public void onCanceled() {
                        finalDialog.dismiss();
                    }

                    @Override
                    public void onConfirmed(DataModel mCurrentFrist, DataModel mCurrentSecond, DataModel mCurrentTreet) {
                        finalDialog.dismiss();
                        if (mCurrentFrist != null) {
                            view.setText(mCurrentFrist.getName());
                        }
                    }
                });
            }
        }
        if(dialog!=null){
            // Default first-wheel selection: the first item's name when the list has items,
            // otherwise the fixed fallback string.
            String frist = "食药所";
            if (datas != null && datas.size() > 0) {
                frist = datas.get(0).getName();
            }
            // The cast needs an ArrayList; onClick passes one, but any other List implementation
            // would throw ClassCastException here.
            dialog.setFristWheelData((ArrayList<DataModel>) datas, frist);
            dialog.show();
        }else{
            // Reached only when no dialog was built, that is when datas was null or empty: the
            // same title, width and listener, but no wheel data.
            SelectorDialog emptyDialog = new SelectorDialog(this);
            emptyDialog.setTitle(title);
            Point out = new Point();
            getWindowManager().getDefaultDisplay().getSize(out);
            emptyDialog.setDisplayWidth(out.x);
            emptyDialog.setCls(1);
            final SelectorDialog finalDialog = emptyDialog;
            emptyDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    finalDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel mCurrentFrist, DataModel mCurrentSecond, DataModel mCurrentTreet) {
                    finalDialog.dismiss();
                    if (mCurrentFrist != null) {
                        view.setText(mCurrentFrist.getName());
                    }
                }
            });
            emptyDialog.show();
        }
    }

    @Override
    public void saveExtendByEMFail(String errMsg) {
        // Hides the progress dialog and shows the message as a short toast; the activity stays
        // open with the form intact, so the user can submit again.
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void saveExtendByEMSuccess(ResSaveByEMBean obj) {
        // Only a non-null response with isIsSuccess true counts as saved; anything else goes to
        // saveExtendByEMFail with a generic message, which also hides the progress dialog.
        if(obj!=null&&obj.isIsSuccess()){
            DialogUtils.hiddenDialogProgress();
            Intent tent = new Intent();
            // The caller receives the response's store id under the elevatorId key, the same key
            // used to launch this activity.
            tent.putExtra("elevatorId", obj.getStoreId());
            setResult(RESULT_OK, tent);
            finish();
        } else {
            saveExtendByEMFail("提交失败");
        }
    }

    @Override
    public void getElevatorBrandFail(String errMsg) {
        // Only a toast; brandList keeps its previous value, so if the list never loaded the brand
        // picker stays inert and submit cannot match a brand name.
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void getElevatorBrandSuccess(ResGetElevatorBrandBean obj) {
        // A null, unsuccessful or empty response leaves the previous list in place instead of
        // clearing it.
        if(obj!=null&&obj.isSuccess()&&obj.getData()!=null&&obj.getData().size()>0){
            brandList = obj.getData();
        }
    }

    @Override
    public void getElevatorPurpsSuccess(ResGetElevatorBrandBean obj) {
        // Same rule as for brands: only a successful, non-empty response replaces purpsList.
        if(obj!=null&&obj.isSuccess()&&obj.getData()!=null&&obj.getData().size()>0){
            purpsList = obj.getData();
        }
    }

    @Override
    public void getElevatorPurpsFail(String errMsg) {
        // Only a toast; purpsList is not touched, so earlier data or null remains.
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void GetExtendByEMSuccess(ResGetExtendByEMBean.DataBean data) {
        // With null data the form is left untouched.
        DialogUtils.hiddenDialogProgress();
        // With data present, the form and the saved ids are filled from it.
        if (data != null) {
            setViewData(data);
        }
    }

    /**
     * 设置界面数据
     */
    private void setViewData(ResGetExtendByEMBean.DataBean data) {
        // Each server value overwrites the current one only when non-empty; empty values keep the
        // intent ids and leave the matching form field as it is.
        if (!TextUtils.isEmpty(data.getId())) {
            elevatorId = data.getId();
        }
        if (!TextUtils.isEmpty(data.getManagerEntityId())) {
            ManagerEntityId = data.getManagerEntityId();
        }
        // The ids are kept as submit's fallbacks, while the names go into the picker fields, which
        // submit matches back to ids when the option lists have loaded.
        if (!TextUtils.isEmpty(data.getUsedCommonTypeId())) {
            UsedCommonTypeId = data.getUsedCommonTypeId();
        }
        if (!TextUtils.isEmpty(data.getBrandCommonTypeId())) {
            BrandCommonTypeId = data.getBrandCommonTypeId();
        }
        if (!TextUtils.isEmpty(data.getUsedCommonTypeName())) {
            expansion_use.setText(data.getUsedCommonTypeName());
        }
        if (!TextUtils.isEmpty(data.getBrandCommonTypeName())) {
            expansion_brand.setText(data.getBrandCommonTypeName());
        }
        // Typed fields are filled only when the server has text, so a field the user has already
        // typed in keeps its text when the server value is empty.
        if (!TextUtils.isEmpty(data.getDeviceModel())) {
            expansion_type.setText(data.getDeviceModel());
        }
        if (!TextUtils.isEmpty(data.getWeightCapacity())) {
            expansion_load.setText(data.getWeightCapacity());
        }
        if (!TextUtils.isEmpty(data.getSpeed())) {
            expansion_velocity.setText(data.getSpeed());
        }
        if (!TextUtils.isEmpty(data.getControlModel())) {
            expansion_control.setText(data.getControlModel());
        }
        if (!TextUtils.isEmpty(data.getPulleyDiameter())) {
            expansion_wheel.setText(data.getPulleyDiameter());
        }
        if (!TextUtils.isEmpty(data.getHoistRopeNumber())) {
            expansion_rope.setText(data.getHoistRopeNumber());
        }
        if (!TextUtils.isEmpty(data.getSafetyGearModel())) {
            expansion_pliers.setText(data.getSafetyGearModel());
        }
        if (!TextUtils.isEmpty(data.getDisplayFloor())) {
            expansion_floors.setText(data.getDisplayFloor());
        }
        if (!TextUtils.isEmpty(data.getStellBandModel())) {
            expansion_strip.setText(data.getStellBandModel());
        }
        if (!TextUtils.isEmpty(data.getLockModel())) {
            expansion_lock.setText(data.getLockModel());
        }
        if (!TextUtils.isEmpty(data.getEnginePower())) {
            expansion_power.setText(data.getEnginePower());
        }
    }

    @Override
    public void GetExtendByEMFail(String errMsg) {
        // Hides the loading dialog and toasts the message; the form stays as it was and can still
        // be filled and submitted with the ids from the intent.
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

}
