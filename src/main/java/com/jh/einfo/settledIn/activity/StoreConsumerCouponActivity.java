/*
 * Loads a store's coupon switches and bank details for one module, lets the user edit them and
 * saves them. startActivity packs the store and module ids into the intent; onCreate reads them in
 * initData, wires the switches and buttons, and then fillData asks the presenter for the current
 * values. getDataSuccess keeps moduleList and shows only the sections whose codes appear in it,
 * seeding the switch flags and bank fields from the response. submitData refuses to save until
 * moduleList is set, requires the bank fields only when the bank section is shown, and passes
 * everything to the presenter. A successful save returns RESULT_OK with the store id and closes
 * the screen.
 */
package com.jh.einfo.settledIn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.einfo.R;
import com.jh.einfo.settledIn.interfaces.IStoreConsumerCouponViewCallBack;
import com.jh.einfo.settledIn.net.resp.GetStoreCouponByStoreIdRes;
import com.jh.einfo.settledIn.net.resp.SubmitStoreCouponRes;
import com.jh.einfo.settledIn.presenter.StoreConsumerCouponPresenter;
import com.jh.einfo.widgets.JHSwitch;

import java.util.List;

/**
 * 消费券信息
 */
public class StoreConsumerCouponActivity extends StroreApplyBaseActivity implements IStoreConsumerCouponViewCallBack, View.OnClickListener {

    private JHSwitch jhs_take_out, jhs_distribution;
    private LinearLayout store_operate_ext_ll, store_operate_info_ll;
    private ImageView iv_return;
    private TextView tv_save, tv_title, tv_tip;
    private String mStoreId;
    private StoreConsumerCouponPresenter presenter;
    private EditText store_baseinfo_name, store_baseinfo_contact_et, store_baseinfo_tel;
    private String moduleId;
    private String cooperlayOutId;
    private String moduleCode;
    private String levelId;
    private int isOneLevel;
    private String moduleName;
    /**
     * Becomes true only when the loaded moduleList contains "se_coupon_bank", and only then does
     * submitData require all three bank fields.
     */
    private boolean isShowSeCouponBank=false;

    public static void startActivity(Activity context, String moduleName, String mStoreId,
                                     String moduleId, String cooperlayOutId,
                                     String moduleCode, String levelId,
                                     int isOneLevel, int requestCode) {
        Intent intent = new Intent(context, StoreConsumerCouponActivity.class);
        intent.putExtra("mStoreId", mStoreId);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("moduleCode", moduleCode);
        intent.putExtra("levelId", levelId);
        intent.putExtra("isOneLevel", isOneLevel);
        intent.putExtra("moduleName", moduleName);
        // Started for a result, so the caller receives the RESULT_OK intent that submitDataSuccess
        // sets, matched by the caller's requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_coupon_store_exinfo);
        // The order matters: initView must run before initData writes tv_title, and initData
        // creates the presenter that fillData then uses.
        initView();
        initData();
        initEvent();
        fillData();
    }

    private void initView() {
        store_operate_ext_ll = findViewById(R.id.store_operate_ext_ll);
        store_operate_info_ll = findViewById(R.id.store_operate_info_ll);
        jhs_take_out = findViewById(R.id.jhs_take_out);
        jhs_distribution = findViewById(R.id.jhs_distribution);
        store_baseinfo_name = findViewById(R.id.store_baseinfo_name);
        store_baseinfo_contact_et = findViewById(R.id.store_baseinfo_contact_et);
        store_baseinfo_tel = findViewById(R.id.store_baseinfo_tel);
        tv_save = findViewById(R.id.tv_save);
        tv_title = findViewById(R.id.tv_title);
        tv_tip = findViewById(R.id.tv_tip);
        iv_return = findViewById(R.id.iv_return);
    }

    private void initData() {
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra("mStoreId");
        moduleId = intent.getStringExtra("moduleId");
        cooperlayOutId = intent.getStringExtra("cooperlayOutId");
        moduleCode = intent.getStringExtra("moduleCode");
        levelId = intent.getStringExtra("levelId");
        moduleName = intent.getStringExtra("moduleName");
        // A missing extra reads as 0.
        isOneLevel = intent.getIntExtra("isOneLevel", 0);

        presenter = new StoreConsumerCouponPresenter(this, this);
        // A null or empty moduleName falls back to the fixed default title.
        tv_title.setText(TextUtils.isEmpty(moduleName) ? "填写消费券信息" : moduleName);
    }

    /**
     * Both flags start false and are sent on every save once data has loaded, even when the coupon section is hidden.
     * They follow the switches and the loaded values.
     */
    private boolean isCanUseCoupon;
    private boolean isCanUseConsumerCoupon;

    private void initEvent() {

        jhs_take_out.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                // Each toggle updates the flag at once, and submitData sends whatever value the
                // flag holds at save time.
                isCanUseCoupon = isChecked;
            }
        });

        jhs_distribution.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                isCanUseConsumerCoupon = isChecked;
            }
        });
        iv_return.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Stays null until a successful load, and submitData uses that null as its "not loaded" check.
     */
    private List<String> moduleList;

    private void fillData() {
        presenter.getData(mStoreId, moduleCode, levelId, isOneLevel);
    }

    private void submitData() {
        // A save is blocked both before the load finishes and after a failed load, because in both
        // cases moduleList is still null.
        if (moduleList == null) {
            BaseToastV.getInstance(this).showToastShort("数据加载失败");
            return;
        }
        // Input is trimmed, so a field holding only spaces counts as empty in the checks below.
        String bankName = store_baseinfo_name.getText().toString().trim();
        String bankAccountName = store_baseinfo_contact_et.getText().toString().trim();
        String bankCardNo = store_baseinfo_tel.getText().toString().trim();

        // When the bank section is hidden, validation is skipped but the three values are still
        // sent, usually as empty strings.
        if (isShowSeCouponBank) {

            if (TextUtils.isEmpty(bankName)) {
                BaseToastV.getInstance(this).showToastShort("输入开户行");
                return;
            }

            if (TextUtils.isEmpty(bankAccountName)) {
                BaseToastV.getInstance(this).showToastShort("输入账户名称");
                return;
            }

            if (TextUtils.isEmpty(bankCardNo)) {
                BaseToastV.getInstance(this).showToastShort("银行账号");
                return;
            }
        }


        presenter.submitData(mStoreId, isCanUseCoupon, isCanUseConsumerCoupon, bankName, bankAccountName,
                bankCardNo, moduleId, cooperlayOutId, moduleList);
    }

    @Override
    public void submitDataFail(String msg) {
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void submitDataSuccess(SubmitStoreCouponRes obj) {
        // A null response counts as a failure in the same way as isIsSuccess() returning false.
        if (obj == null || !obj.isIsSuccess()) {
            BaseToastV.getInstance(this).showToastShort("保存失败");
            return;
        }
        BaseToastV.getInstance(this).showToastShort("保存成功！");
        // The intent only carries store_id back to the caller and does not start
        // StoreEnterStepActivity.
        Intent intent = new Intent(this, StoreEnterStepActivity.class);
        intent.putExtra("store_id", mStoreId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getDataFail(String msg) {
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void getDataSuccess(GetStoreCouponByStoreIdRes obj) {
        // A failed response changes nothing, so moduleList stays null and saving stays blocked.
        if (obj != null && obj.isIsSuccess()) {
            moduleList = obj.getModuleList();
            // For example, moduleList ["se_coupon_bank"] hides the switches and leaves both flags
            // false, while still showing and requiring the bank fields.
            if(moduleList.contains("se_coupon_coupon")){
                store_operate_ext_ll.setVisibility(View.VISIBLE);
                GetStoreCouponByStoreIdRes.StoreCouponModulDTOBean storeCouponModulDTOBean=obj.getStoreCouponModulDTO();
                // The flags are set directly from the response and the switches are also checked
                // to match, so the saved values equal the loaded ones unless the user toggles a
                // switch.
                isCanUseCoupon=storeCouponModulDTOBean.isIsCanUseCoupon();
                isCanUseConsumerCoupon=storeCouponModulDTOBean.isIsCanUseConsumerCoupon();
                jhs_take_out.setChecked(storeCouponModulDTOBean.isIsCanUseCoupon());
                jhs_distribution.setChecked(storeCouponModulDTOBean.isIsCanUseConsumerCoupon());
            }else {
                store_operate_ext_ll.setVisibility(View.GONE);
            }

            if(moduleList.contains("se_coupon_bank")){
                isShowSeCouponBank=true;
                store_operate_info_ll.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
                // The bank fields are filled from the stored values, so a store that already has
                // bank details can save without retyping them.
                GetStoreCouponByStoreIdRes.StoreBankDTOBean storeBankDTOBean=obj.getStoreBankDTO();
                store_baseinfo_name.setText(storeBankDTOBean.getBankName());
                store_baseinfo_contact_et.setText(storeBankDTOBean.getBankAccountName());
                store_baseinfo_tel.setText(storeBankDTOBean.getBankCardNo());
            }else {
                store_operate_info_ll.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The return arrow closes the screen without setting a result.
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (view.getId() == R.id.tv_save) {
            submitData();
        }
    }
}
