/*
 * Shows and edits one elevator's factory details: factory number, manufacturer, renovation unit,
 * installation unit, factory date and installation date. onCreate builds the presenter, binds the
 * views, reads the elevator and managing-entity ids from the launching Intent, and then asks the
 * presenter for the stored details. The presenter answers through getFactoryByEMSuccess or
 * getFactoryByEMFail, and a success fills in each field that has a non-empty value. Submit copies
 * every field into a save request, and a reported success returns RESULT_OK with the store id from
 * the response. A progress dialog is opened before each request and closed by the matching
 * callbacks.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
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
import com.jh.einfo.settledIn.interfaces.view.IElevatorFactoryViewCallBack;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.ReqGetElevatorStatusListBean;
import com.jh.einfo.settledIn.net.req.ReqSaveFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResGetFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;
import com.jh.einfo.settledIn.presenter.ElevatorFactoryPresenter;
import com.jh.einfo.utils.DialogUtils;
import com.jh.einfo.widgets.DateSelectorDialog;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.fragment.JHFragmentActivity;

/**
 *@Description 电梯出厂信息
 *
 */
public class ElevatorFactoryInformationActivity extends JHFragmentActivity implements View.OnClickListener, IElevatorFactoryViewCallBack {
    public static final int REQUEST_CODE_BUILD = 0x198;
    private ElevatorFactoryPresenter mPresenter;
    //title
    private TextView tv_title;//页面标题
    private ImageView iv_return;//返回
    private TextView option_submit;//提交

    private EditText equipment_factory_number;//出厂编号
    /**
     * Created on the first tap of the factory number field and reused on later taps, because
     * showDialog only builds it while it is null.
     */
    private SelectorDialog equipmentFactoryNumber;//出厂编号选择弹窗
    private EditText equipment_manufacturer;//设备生产厂家
    private EditText equipment_renovation_unit;//设备改造单位
    private EditText equipment_installation_unit;//电梯安装单位
    private TextView equipment_factory_date;//设备出厂日期
    private TextView device_installation_date;//设备安装日期

    /**
     * Starts as the Intent extra and can be replaced by a non-empty id from the fetch response; it
     * is sent as the id when saving.
     */
    private String elevatorId;//电梯id
    /**
     * Null when the launcher passed no extra, unless the fetch response supplies a non-empty
     * value.
     */
    private String ManagerEntityId;//管理主体id
    private DateSelectorDialog mOutdateSelector;//设备出厂日期
    private DateSelectorDialog mInstallationDateSelector;//设备安装日期

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is requested for the window only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The layout has to be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.elevator_factoty_information);
        // The activity is passed both as the context and as the callback that receives the
        // presenter's results.
        mPresenter = new ElevatorFactoryPresenter(this, this);
        // The order matters: views must be bound before initData sets the title, and initListener
        // sends the request with the elevatorId that initData has just set.
        initView();
        initData();
        initListener();
    }

    /**
     * The extra keys here must match the ones initData reads. The caller gets the outcome in
     * onActivityResult under reqCode.
     */
    public static void startElevatorFactoryInformationActivity(Activity context, String elevatorId, int reqCode,String ManagerEntityId) {
        Intent intent = new Intent(context, ElevatorFactoryInformationActivity.class);
        intent.putExtra("elevatorId", elevatorId);
        intent.putExtra("ManagerEntityId", ManagerEntityId);
        context.startActivityForResult(intent, reqCode);
    }


    private void initView() {
        // This dialog stays open until getFactoryByEMSuccess (with non-null data) or
        // getFactoryByEMFail hides it.
        DialogUtils.showDialogProgress(this, "加载中... ");
        equipment_factory_number = (EditText) findViewById(R.id.equipment_factory_number);
        equipment_manufacturer = (EditText) findViewById(R.id.equipment_manufacturer);
        equipment_renovation_unit = (EditText) findViewById(R.id.equipment_renovation_unit);
        equipment_installation_unit = (EditText) findViewById(R.id.equipment_installation_unit);
        equipment_factory_date = (TextView) findViewById(R.id.equipment_factory_date);
        device_installation_date = (TextView) findViewById(R.id.device_installation_date);
        option_submit = (TextView) findViewById(R.id.option_submit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_return = (ImageView) findViewById(R.id.iv_return);

    }

    private void initData() {
        tv_title.setText("电梯出厂信息");
        elevatorId = getIntent().getStringExtra("elevatorId");
        // A missing or empty id is replaced by a fixed all-zero identifier, so the fetch request
        // always carries a value.
        if (TextUtils.isEmpty(elevatorId)) {
            elevatorId = "00000000-0000-0000-0000-000000000000";
        }
        ManagerEntityId = getIntent().getStringExtra("ManagerEntityId");
    }

    private void initListener() {
        iv_return.setOnClickListener(this);
        // The fetch request carries the elevator id, the app id, the logged-in user id and a fixed
        // identifier string.
        mPresenter.getFactoryByEM(new ReqGetElevatorStatusListBean(elevatorId,
                AppSystem.getInstance().getAppId(),
                ILoginService.getIntance().getLoginUserId(),
                "9CD6379F-A069-4496-9798-931B81A4F497"));
        equipment_factory_number.setOnClickListener(this);
        equipment_factory_date.setOnClickListener(this);
        device_installation_date.setOnClickListener(this);
        option_submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. The factory number field opens a list selector, and the
        // two date fields open a date selector for their own field.
        if (R.id.iv_return == v.getId()) {
            finish();
        } else if (R.id.equipment_factory_number == v.getId()) {
            showDialog();
        } else if (R.id.equipment_factory_date == v.getId()) {
            selectSignDate(mOutdateSelector, "设备出厂日期", equipment_factory_date);
        } else if (R.id.device_installation_date == v.getId()) {
            selectSignDate(mInstallationDateSelector, "设备安装日期", device_installation_date);
        } else if (R.id.option_submit == v.getId()) {
            // The save request is built from what the form shows now, including any edits the user
            // has made to the prefilled values.
            ReqSaveFactoryByEMBean bean = new ReqSaveFactoryByEMBean();
            bean.setUserId(ILoginService.getIntance().getLoginUserId());
            // Each field is sent as its current text, and an empty field is sent as an empty
            // string.
            if (TextUtils.isEmpty(equipment_factory_number.getText().toString())) {
                bean.setFactoryCode("");
            } else {
                bean.setFactoryCode(equipment_factory_number.getText().toString());
            }
            if (TextUtils.isEmpty(equipment_factory_date.getText().toString())) {
                bean.setLeaveFactoryDate("");
            } else {
                bean.setLeaveFactoryDate(equipment_factory_date.getText().toString());
            }
            if (TextUtils.isEmpty(equipment_manufacturer.getText().toString())) {
                bean.setManufacturer("");
            } else {
                bean.setManufacturer(equipment_manufacturer.getText().toString());
            }
            if (TextUtils.isEmpty(equipment_renovation_unit.getText().toString())) {
                bean.setTransformCompany("");
            } else {
                bean.setTransformCompany(equipment_renovation_unit.getText().toString());
            }
            if (TextUtils.isEmpty(equipment_installation_unit.getText().toString())) {
                bean.setInstallCompany("");
            } else {
                bean.setInstallCompany(equipment_installation_unit.getText().toString());
            }
            if (TextUtils.isEmpty(device_installation_date.getText().toString())) {
                bean.setInstallDate("");
            } else {
                bean.setInstallDate(device_installation_date.getText().toString());
            }
            // The app id is sent as the group id. ManagerEntityId may still be null here if
            // neither the Intent nor the fetch provided one.
            bean.setFromGroupId(AppSystem.getInstance().getAppId());
            bean.setManagerEntityId(ManagerEntityId);
            bean.setId(elevatorId);
            // This dialog is hidden by saveFactoryByEMFail, or by saveFactoryByEMSuccess when the
            // response reports success.
            DialogUtils.showDialogProgress(this, "数据提交中...");
            mPresenter.SaveFactoryByEM(bean);
        }
    }

    private void showDialog() {
        if (null == equipmentFactoryNumber) {
            equipmentFactoryNumber = new SelectorDialog(this);
            equipmentFactoryNumber.setTitle("建筑名称");
            Point size = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(size);
            // The selector is given the full screen width in pixels.
            equipmentFactoryNumber.setDisplayWidth(size.x);
            equipmentFactoryNumber.setCls(1);
            equipmentFactoryNumber.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {

                @Override
                public void onCanceled() {
                    equipmentFactoryNumber.dismiss();
                }
                @Override
                public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThreet) {
                    equipmentFactoryNumber.dismiss();
                    if (null != currentFrist) {
                        equipment_factory_number.setText(currentFrist.getName());
                    }
                }
            });

        }
        equipmentFactoryNumber.show();
    }

    @Override
    public void saveFactoryByEMSuccess(ResSaveByEMBean obj) {
        // The dialog is hidden and the activity finished only when the response is non-null and
        // its success flag is set.
        if (null != obj && obj.isIsSuccess()) {
            DialogUtils.hiddenDialogProgress();
            Intent resultIntent = new Intent();
            // The store id from the response goes back to the caller under the "elevatorId" key.
            resultIntent.putExtra("elevatorId", obj.getStoreId());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void saveFactoryByEMFail(String errMsg) {
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    @Override
    public void getFactoryByEMSuccess(ResGetFactoryByEMBean.DataBean data) {
        if (null != data) {
            DialogUtils.hiddenDialogProgress();
            setViewData(data);
        }
    }

    /**
     * Only non-empty server values overwrite anything. A blank server field leaves the view's
     * current text as it is, and the ids keep their Intent values.
     */
    private void setViewData(ResGetFactoryByEMBean.DataBean data) {
        if (!TextUtils.isEmpty(data.getId())) {
            elevatorId = data.getId();
        }
        if (!TextUtils.isEmpty(data.getManagerEntityId())) {
            ManagerEntityId = data.getManagerEntityId();
        }
        if (!TextUtils.isEmpty(data.getFactoryCode())) {
            equipment_factory_number.setText(data.getFactoryCode());
        }
        if (!TextUtils.isEmpty(data.getLeaveFactoryDate())) {
            equipment_factory_date.setText(data.getLeaveFactoryDate());
        }
        if (!TextUtils.isEmpty(data.getManufacturer())) {
            equipment_manufacturer.setText(data.getManufacturer());
        }
        if (!TextUtils.isEmpty(data.getTransformCompany())) {
            equipment_renovation_unit.setText(data.getTransformCompany());
        }
        if (!TextUtils.isEmpty(data.getInstallCompany())) {
            equipment_installation_unit.setText(data.getInstallCompany());
        }
        if (!TextUtils.isEmpty(data.getInstallDate())) {
            device_installation_date.setText(data.getInstallDate());
        }

    }

    @Override
    public void getFactoryByEMFail(String errMsg) {
        DialogUtils.hiddenDialogProgress();
        BaseToastV.getInstance(this).showToastShort(errMsg);
    }

    /**
     * Creates a date dialog when the one passed in is null, titles it and sizes it to the screen
     * width. Confirming writes the year, month and day joined with hyphens into a field chosen by
     * the title.
     */
    @SuppressLint("NewApi")
    private void selectSignDate(DateSelectorDialog mSignerDateSelector, final String title, final TextView view) {
        if (null == mSignerDateSelector) {
            mSignerDateSelector = new DateSelectorDialog(this);

            mSignerDateSelector.setTitle(title);

            Point size = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(size);
            mSignerDateSelector.setDisplayWidth(size.x);

            // A final copy is needed because the anonymous listener cannot capture the parameter,
            // which is reassigned above.
            final DateSelectorDialog finalMSignerDateSelector = mSignerDateSelector;
            mSignerDateSelector.setOnChangedListener(new DateSelectorDialog.OnChangedListener() {
                @Override
                public void onConfirmed(String year, String month, String day) {
                    finalMSignerDateSelector.dismiss();

                    // The target field is chosen by comparing the title. Only the exact
                    // factory-date title writes the factory date, and any other title writes the
                    // installation date.
                    if ("设备出厂日期".equals(title)) {
                        equipment_factory_date.setText(year + "-" + month + "-" + day);
                    } else {
                        device_installation_date.setText(year + "-" + month + "-" + day);
                    }
                }

                @Override
                public void onCanceled() {
                    finalMSignerDateSelector.dismiss();

                }
            });
        }
        // The dialog is preset from the field's current text, which is either a server value or a
        // date confirmed earlier.
        mSignerDateSelector.setShowDate(view.getText().toString());
        mSignerDateSelector.show();
    }

}
