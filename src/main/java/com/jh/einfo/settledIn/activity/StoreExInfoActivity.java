/*
 * Edits a store's extended classification info in one of two forms, chosen by levelId. The
 * pharmacist form has a medical-insurance switch, licence certification tabs and
 * chain/headquarters linkage. The general form has take-out and distribution switches, restaurant
 * size, category tags, operation mode with distribution or entrust units, and licensed items.
 * onCreate binds views, passes the launch extras to StoreExInfoPresenter, hides the other form's
 * sections and starts the load; the presenter answers through the IStoreExInfoViewCallback
 * methods, which fill the views. Edits go into the presenter or into fields such as operationMode,
 * distrStoreIds, drugId and isHeadquarters; submitData validates and saves through the presenter,
 * and a successful save sets IsSubmitSuccess, which the overridden finish turns into the activity
 * result.
 */
package com.jh.einfo.settledIn.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.livegroup.views.FlowLinearLayout;
import com.jh.einfo.interfaces.IOnStateViewRefresh;
import com.jh.einfo.settledIn.interfaces.IStoreExInfoViewCallback;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfoNew;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ResBusinessCategory;
import com.jh.einfo.settledIn.net.resp.ResBusniessExInfo;
import com.jh.einfo.settledIn.net.resp.StoreExInfoDto;
import com.jh.einfo.settledIn.net.resp.StoreExInfoRes;
import com.jh.einfo.settledIn.presenter.StoreExInfoPresenter;
import com.jh.einfo.utils.DisplayUtils;
import com.jh.einfo.utils.StoreAuditType;
import com.jh.einfo.widgets.JHSwitch;
import com.jh.live.views.SelectOperateModelDialog;
import com.jh.einfo.widgets.SelectorDialog;
import com.jh.einfo.widgets.StoreStateView;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.contants.StoreType;
import com.jh.publicintelligentsupersion.utils.EditTextFilterUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 门店扩展信息
 *
 */

public class StoreExInfoActivity extends StroreApplyBaseActivity implements View.OnClickListener, IStoreExInfoViewCallback, IOnStateViewRefresh {
    private JHSwitch jhs_take_out;
    private JHSwitch jhs_distribution;
    private JHSwitch jhs_yibao;
    private TextView store_size;
    private TextView store_save_btn;
    private ImageView iv_return;
    private ScrollView store_exinfo_sv;
    private View store_save_btn_ll;
    private ImageView selbl_upload;
    private ImageView selfl_upload;
    private ImageView selbl_delete_upload;
    private ImageView selfl_delete_upload;
    private LinearLayout store_distribution_ll;
    private LinearLayout store_entrust_ll;
    private LinearLayout store_operate_yibao;
    private LinearLayout store_size_ll;
    // 营业执照认证
    private RelativeLayout se_licence_businesslicense;
    private TextView selbl_uploadtitle;
    private TextView selbl_applying;
    private TextView selbl_deshint;
    private TextView selbl_applyinghint;
    private TextView store_entrust_distribution_tv;
    private TextView store_entrust_num_tv;

    private LinearLayout operate_mode_ll;

    private LinearLayout store_license_project_ll;
    private LinearLayout store_operate_ext_ll;
    private TextView tv_title;
    private RelativeLayout store_drug_chain;
    private  Button btn_branch_drug;
    private RelativeLayout rl_chain;
    /**
     * Mirrors jhs_chain. Its listener and the StoreExInfoDto load both write it, and submitDataNew
     * sends it as the chain flag.
     */
    private boolean isChainChecked;

    private JHSwitch jhs_chain;
    private Button btn_all_drug;
    /**
     * True for a headquarters, false for a branch. Only isChainDrug writes it, and initView calls
     * isChainDrug(true), so headquarters is the default. In branch mode submitDataNew refuses to
     * send without a drugId.
     */
    private boolean isHeadquarters;
    private ImageView iv_add_chain_drug;
    private RelativeLayout rl_relation_drug;
    private TextView tv_unrelation;
    private String drug_name;
    /**
     * Entity id of the linked headquarters. The search result or the loaded data sets it, and it
     * is cleared to an empty string when the chain switch is turned off.
     */
    private String drugId;
    private TextView tv_chain_drug_name;
    private EditText etLicenseProject;
    private RelativeLayout store_entrust_container;
    private TextView selfl_upload_title_view;

    private TextView operate_mode_tip;
    SelectOperateModelDialog selectOperateModelDialog;
    /**
     * Mirrors jhs_yibao through its listener; submitDataNew sends it as the medical-insurance
     * flag.
     */
    private boolean isYiBaoChecked = false;
    /**
     * 已选门店id集合
     */
    private List<String> distrStoreIds = new ArrayList<>();
    private TextView store_size_tv;
    private TextView store_num_tv;
    private TextView store_category_label_tv;


    private FlowLinearLayout store_category_label;
    private SelectorDialog storeSizeDialog;
    /**
     * Shows the no-network or no-data page after a failed load. Its refresh callbacks come back to
     * this activity and reload through refreshData.
     */
    private StoreStateView sv_state;
    private StoreExInfoPresenter mPresenter;

    /**
     * 选择的运营模式
     * 1 集配 2 委托经营 3自主经营
     */
    private int operationMode = 0;

    private String storeId;
    private String levelId;
    private String moduleId;
    private String cooperlayOutId;
    /**
     * Audit state from the launch extras. AUDITING disables the editable views in forbidAllView
     * and keeps category tags from getting click listeners.
     */
    private int storeAuditType;

    /**
     * 入驻单位名称
     */
    private String inputName;

    /**
     * 入驻单位许可证图片地址
     */
    private String inputImageUrl;
    /**
     * Request codes that onActivityResult uses to tell the distribution picker, the entrust picker
     * and the headquarters search apart.
     */
    private static final int REQUEST_SELECT_STORE_DISTRIBUTION_CODE = 200;
    private static final int REQUEST_SELECT_STORE_ENTRUST_CODE = 201;
    private static final int REQUEST_CHAIN_DRUG_CODE = 202;


    /**
     * Read by finish: only while this is true does the result become RESULT_OK with the store id;
     * otherwise it is RESULT_CANCELED.
     */
    private boolean IsSubmitSuccess;//提交成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_store_exinfo);
        mPresenter = new StoreExInfoPresenter(this, this);
        // initView must run before getIntentData, because getIntentData sets the title and hides
        // sections. The presenter is built before both because getIntentData configures it and
        // starts the load.
        initView();
        getIntentData();
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // storeType and storeAuditType come from the extras bundle that startActiviy fills.
            // Claim, perfected and claimed types all reach the presenter as AUDIT; any other type
            // passes unchanged.
            int storeType = getIntent().getExtras().getInt("storeType");
            storeAuditType = getIntent().getExtras().getInt("storeAuditType");
            if (storeType == StoreType.CLAIM.getState()) {
                storeType = StoreType.AUDIT.getState();
            } else if (storeType == StoreType.PERFECTED.getState()) {
                storeType = StoreType.AUDIT.getState();
            } else if(storeType == StoreType.CLAIMED.getState())
            {
                storeType = StoreType.AUDIT.getState();
            }

            storeId = intent.getStringExtra("storeId");
            levelId = intent.getStringExtra("levelId");
            cooperlayOutId = intent.getStringExtra("cooperlayOutId");
            moduleId = intent.getStringExtra("moduleId");
            String moduleName = intent.getStringExtra("moduleName");
            // The title falls back to the default label when no module name was passed or it is
            // empty.
            if(TextUtils.isEmpty(moduleName)){
                tv_title.setText("门店归类");
            }else {
                tv_title.setText(moduleName);
            }

            mPresenter.setStoreState(storeType);
            mPresenter.setStoreId(storeId);
            mPresenter.setModuleId(moduleId);
            mPresenter.setCooperlayOutId(cooperlayOutId);
            mPresenter.setLevelId(levelId);
            // Pharmacist operation types keep only the medical-insurance, licence and chain
            // sections and hide the general ones. Every other type does the reverse and hides
            // those three pharmacist sections.
            if(CheckBusinessType.isHavePharmacistType(levelId)){
                store_operate_ext_ll.setVisibility(View.GONE);
                operate_mode_ll.setVisibility(View.GONE);
                store_distribution_ll.setVisibility(View.GONE);
                store_entrust_ll.setVisibility(View.GONE);
                store_size_ll.setVisibility(View.GONE);
                store_license_project_ll.setVisibility(View.GONE);
            }else {
                store_operate_yibao.setVisibility(View.GONE);
                se_licence_businesslicense.setVisibility(View.GONE);
                store_drug_chain.setVisibility(View.GONE);
            }
            // The load starts only after the presenter holds all ids. The audit check runs after
            // the request is sent, so input is already disabled while it is pending.
            initdata();
            boolean isAuditing = storeAuditType == StoreAuditType.AUDITING.getState();//审核中
            if (isAuditing) {
                forbidAllView();
            }
        }
    }



    private void initdata() {
        // Shows the loading indicator. failed and both successed callbacks dismiss it, so each
        // load must end in one of them.
        showLoading();
        mPresenter.getBusinessExInfo();
    }

    private void setViewVisible() {
        // 请求成功后再显示业务数据区域
        store_exinfo_sv.setVisibility(View.VISIBLE);
        store_save_btn_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 设置所有控件不可以使用
     */
    private void forbidAllView() {
        // Disables the save button, the switches, the size picker, the licence tabs and images,
        // and the headquarters controls. Category tag views are kept from responding separately,
        // by setCategoryTags skipping their listener in this state.
        store_save_btn.setEnabled(false);
        jhs_distribution.setEnabled(false);
        jhs_take_out.setEnabled(false);
        store_size.setEnabled(false);
        store_category_label.setEnabled(false);
        //营业执照
        selbl_uploadtitle.setEnabled(false);
        selbl_applying.setEnabled(false);
        selbl_upload.setEnabled(false);
        selbl_delete_upload.setEnabled(false);

        jhs_yibao.setEnabled(false);
        jhs_chain.setEnabled(false);
        btn_branch_drug.setEnabled(false);
        btn_all_drug.setEnabled(false);

        iv_add_chain_drug.setEnabled(false);
    }

    private void initView() {
        store_distribution_ll = (LinearLayout) findViewById(R.id.store_distribution_ll);

        store_save_btn = (TextView) findViewById(R.id.tv_save);

        store_num_tv = (TextView) findViewById(R.id.store_num_tv);
        tv_title = (TextView) findViewById(R.id.tv_title);
        store_category_label_tv = (TextView) findViewById(R.id.store_category_label_tv);
        jhs_take_out = (JHSwitch) findViewById(R.id.jhs_take_out);
        jhs_distribution = (JHSwitch) findViewById(R.id.jhs_distribution);
        store_size = (TextView) findViewById(R.id.store_size);
        store_size_tv = (TextView) findViewById(R.id.store_size_tv);

        iv_return = (ImageView) findViewById(R.id.iv_return);
        store_category_label = (FlowLinearLayout) findViewById(R.id.store_category_label);
        store_exinfo_sv = (ScrollView) findViewById(R.id.store_exinfo_sv);
        store_save_btn_ll = findViewById(R.id.store_save_btn_ll);
        //状态页
        sv_state = (StoreStateView) findViewById(R.id.sv_state);

        etLicenseProject = (EditText) findViewById(R.id.et_license_project);

        operate_mode_tip = (TextView) findViewById(R.id.operate_mode_tip);
        operate_mode_ll = (LinearLayout) findViewById(R.id.operate_mode_ll);
        store_size_ll = (LinearLayout) findViewById(R.id.store_size_ll);
        store_license_project_ll = (LinearLayout) findViewById(R.id.store_license_project_ll);

        //委托经营
        store_entrust_ll = (LinearLayout) findViewById(R.id.store_entrust_ll);
        store_operate_ext_ll = (LinearLayout) findViewById(R.id.store_operate_ext_ll);
        store_entrust_distribution_tv = (TextView) findViewById(R.id.store_entrust_distribution_tv);
        store_entrust_num_tv = (TextView) findViewById(R.id.store_entrust_num_tv);

        // 营业执照认证
        se_licence_businesslicense = (RelativeLayout) findViewById(R.id.se_licence_businesslicense);

        // 营业执照认证
        selbl_uploadtitle = (TextView) findViewById(R.id.selbl_uploadtitle);
        selbl_applying = (TextView) findViewById(R.id.selbl_applying);
        selbl_deshint = (TextView) findViewById(R.id.selbl_deshint);
        selbl_upload = (ImageView) findViewById(R.id.selbl_upload);
        jhs_yibao = (JHSwitch) findViewById(R.id.jhs_yibao);
        // The upload tab starts selected. That makes submitDataNew require a logo until
        // changeBusinessLicenseShow switches to the other tab or the load selects it.
        selbl_uploadtitle.setSelected(true);
        selbl_delete_upload = (ImageView) findViewById(R.id.selbl_delete_upload);
        selbl_applyinghint = (TextView) findViewById(R.id.selbl_applyinghint);
        store_operate_yibao = (LinearLayout)findViewById(R.id.store_operate_yibao);
        store_drug_chain = (RelativeLayout) findViewById(R.id.store_drug_chain);
        jhs_chain = findViewById(R.id.jhs_chain);
        rl_chain = findViewById(R.id.rl_chain);
        btn_all_drug = findViewById(R.id.btn_all_drug);
        btn_branch_drug = findViewById(R.id.btn_branch_drug);
        tv_unrelation = findViewById(R.id.tv_unrelation);
        rl_relation_drug = findViewById(R.id.rl_relation_drug);
        tv_chain_drug_name = findViewById(R.id.tv_chain_drug_name);
        iv_add_chain_drug = findViewById(R.id.iv_add_chain_drug);
        store_entrust_container = (RelativeLayout) findViewById(R.id.store_entrust_container);
        selfl_upload = (ImageView) findViewById(R.id.selfl_upload);
        selfl_delete_upload = (ImageView) findViewById(R.id.selfl_delete_upload);
        selfl_upload_title_view = (TextView) findViewById(R.id.selfl_upload_title_view);

        // 营业执照
        selbl_uploadtitle.setOnClickListener(this);
        selbl_applying.setOnClickListener(this);
        selbl_upload.setOnClickListener(this);
        selbl_delete_upload.setOnClickListener(this);
        // 委托经营
        selfl_upload.setOnClickListener(this);
        selfl_delete_upload.setOnClickListener(this);

        // 设置许可项目的文本过滤
        EditTextFilterUtils.setFilters(etLicenseProject, 1000);

        // While the licensed-item text can scroll, the touch asks the parent ScrollView not to
        // intercept, so the drag scrolls the text instead of the page. On ACTION_UP the parent is
        // allowed to intercept again.
        etLicenseProject.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.et_license_project) {
                    //允许EditText滑动
                    if (canVerticalScroll(etLicenseProject)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }

                // Returning false lets the EditText still handle the event itself; only the
                // parent's interception is changed.
                return false;
            }
        });

        // Starts in headquarters mode, with the unrelated text shown and the relation row hidden.
        isChainDrug(true);
    }

    private void initListener() {
        sv_state.setOnStateViewRefresh(this);
        store_save_btn.setOnClickListener(this);
        iv_return.setOnClickListener(this);
        store_size.setOnClickListener(this);
        store_distribution_ll.setOnClickListener(this);
        store_entrust_ll.setOnClickListener(this);
        operate_mode_tip.setOnClickListener(this);
        btn_all_drug.setOnClickListener(this);
        btn_branch_drug.setOnClickListener(this);
        iv_add_chain_drug.setOnClickListener(this);
        // The take-out and distribution switches push their flags straight into the presenter. The
        // insurance and chain switches only update this activity's fields, which submitDataNew
        // reads.
        jhs_take_out.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                mPresenter.setBusNet(isChecked);
            }
        });
        jhs_distribution.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                mPresenter.setCollDistr(isChecked);
            }
        });
        jhs_yibao.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                isYiBaoChecked=isChecked;
            }
        });

        jhs_chain.setOnCheckChangeListener(new JHSwitch.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                isChainChecked=isChecked;
                if(isChecked){
                    rl_chain.setVisibility(View.VISIBLE);
                }else{
                    // Turning chain off also falls back to headquarters and clears the linked
                    // headquarters name and id. A later branch choice therefore needs a new
                    // search.
                    rl_chain.setVisibility(View.GONE);
                    rl_relation_drug.setVisibility(View.GONE);
                    isChainDrug(true);
                    tv_chain_drug_name.setText("");
                    drugId="";
                }
            }
        });
    }

    /**
     * 设置图片宽高
     * @param img
     */
    private void setImageViewWidth(ImageView img) {
        // Three images fit in a row after a 27dp margin on each side. Example: a 1080px screen at
        // density 3 gives (1080 - 162) / 3 = 306px width. The height is 306 * 69 / 114 = 185px in
        // integer math.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        int width = (screenWidth - DisplayUtils.dip2px(this, 27*2))/3;
        int height = width*69/114;
        // The cast needs the image to sit in a RelativeLayout; other parent params throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params.width = width;
        params.height = height;
        img.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Category tag views use their list index as id (see
        // setCategoryTags), so they are recognised by finding that id inside the label container
        // rather than by a resource id.
        if (R.id.store_distribution_ll == v.getId()) {
            // 点击集配单位
            StoreDistributionListActivity.startStoreDistributionList(this, storeId, distrStoreIds, REQUEST_SELECT_STORE_DISTRIBUTION_CODE);
        }else if (R.id.store_entrust_ll == v.getId()) {
            // 委托点击
            StoreEntrustListActivity.startStoreEntrustListActivity(this, storeId, distrStoreIds, REQUEST_SELECT_STORE_ENTRUST_CODE);
        } else if (R.id.iv_return == v.getId()) {
            // 返回
            finish();
        } else if (R.id.tv_save == v.getId()) {
            // 保存
            submitData();
        } else if (store_category_label.findViewById(v.getId()) != null) {
            // 点击经营品类标签
            List<ResBusinessCategory> categoryTags = mPresenter.getCategoryTags();
            // Tag view id i maps to categoryTags.get(i). The presenter's list must be the same one
            // the tags were drawn from, or the wrong category is picked.
            ResBusinessCategory category = categoryTags.get(v.getId());
            // A selected tag clears the container's selected id and drops its code. An unselected
            // tag becomes the selected id and adds its code. The view's own flag is flipped last,
            // so isSelected here still reads the old state.
            if (v.isSelected()) {
                store_category_label.setSelectId(-1);
                mPresenter.removeCategory(category.getCategoryCode());
            } else {
                store_category_label.setSelectId(v.getId());
                mPresenter.addCategory(category.getCategoryCode());
            }
            v.setSelected(!v.isSelected());
        } else if (R.id.store_district_name == v.getId()) {
            // 选择区域
            SelectDistrictActivity.startActivityForResult(this);
        } else if(R.id.store_size == v.getId()){
            showStoreSizeDialog();
        }else if (R.id.operate_mode_tip == v.getId()){
            initOptionPicker();
        }
        else if(v.getId() == R.id.selbl_uploadtitle){//上传营业执照或证照
            // Of the two licence tabs, upload shows the image picker and applying shows the hint.
            // The selected tab decides the certification state that submitDataNew sends.
            changeBusinessLicenseShow(true);

        }else if(v.getId() == R.id.selbl_applying){//营业执照认证中
            changeBusinessLicenseShow(false);
        }else if(v.getId() == R.id.selbl_upload){//上传营业执照
            // Type 1 is the business licence image and type 2 is the unit's food-operation licence
            // image. The presenter reports back through licenceUploadSuccess or licenceUploadFail
            // with the same type.
            uploadBusinessLicense(1);

        }else if(v.getId() == R.id.selbl_delete_upload){//删除营业执照
            deleteBusinessLicense(1);
        } else if(v.getId()==R.id.btn_all_drug){
            isChainDrug(true);
        } else if(v.getId()==R.id.btn_branch_drug){
            isChainDrug(false);
        }else if(v.getId()==R.id.iv_add_chain_drug){//搜索总店
            // The current drugId and storeId go to the search screen. Its pick returns under
            // REQUEST_CHAIN_DRUG_CODE with a name and id.
            SearchChainDrugActivity.toStartActivityForResult(StoreExInfoActivity.this,REQUEST_CHAIN_DRUG_CODE,drugId,storeId);
        }else if(v.getId() == R.id.selfl_upload){//上传食品经营证
            uploadBusinessLicense(2);

        }else if(v.getId() == R.id.selfl_delete_upload){//删除食品经营证
            deleteBusinessLicense(2);
        }
    }

    /**
     * 判断是否是总店
     * @param flag
     */
    private void isChainDrug(boolean flag) {
        // true selects headquarters: the all-store button gets the highlight, the unrelated text
        // shows and the relation row hides. false selects branch and shows the relation row so a
        // headquarters can be linked. Only styling, visibility and isHeadquarters change; drugId
        // is kept.
        if(flag){
            isHeadquarters=true;
            btn_all_drug.setBackground(getResources().getDrawable(R.drawable.shape_all_store));
            btn_all_drug.setTextColor(getResources().getColor(R.color.white));
            btn_branch_drug.setBackground(getResources().getDrawable(R.drawable.shape_branch_store));
            btn_branch_drug.setTextColor(getResources().getColor(R.color.color_99A0B6));
            tv_unrelation.setVisibility(View.VISIBLE);
            rl_relation_drug.setVisibility(View.GONE);
        }else if(!flag){
            isHeadquarters=false;
            btn_branch_drug.setBackground(getResources().getDrawable(R.drawable.shape_all_store));
            btn_branch_drug.setTextColor(getResources().getColor(R.color.white));
            btn_all_drug.setBackground(getResources().getDrawable(R.drawable.shape_branch_store));
            btn_all_drug.setTextColor(getResources().getColor(R.color.color_99A0B6));
            rl_relation_drug.setVisibility(View.VISIBLE);
            tv_unrelation.setVisibility(View.GONE);
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        if(CheckBusinessType.isHavePharmacistType(levelId)){
            // Both forms first reset the required-field labels to grey, so error colours from an
            // earlier attempt do not stay.
            setTvState();

            submitDataNew();
        }else {
            setTvState();

            String message = "";
            String storesize = store_size.getText().toString().trim();
            String licenseProject = etLicenseProject.getText().toString();
            // Size and category are both checked before any toast, so both labels can turn red in
            // one attempt while a single toast with the shared message appears.
            if (TextUtils.isEmpty(storesize)) {
                message = getString(R.string.no_attr_error);
                setErrorState(store_size_tv);
            }
            //非必填
            if (TextUtils.isEmpty(licenseProject)) {
                // Licensed items are optional; an empty field is sent to the presenter as an empty
                // string.
                mPresenter.setOperItem("");
            } else {
                mPresenter.setOperItem(licenseProject);
            }
            List<String> categoryIds = mPresenter.getCategoryIds();
            if (categoryIds.size() <= 0) {
                message = getString(R.string.no_attr_error);
                setErrorState(store_category_label_tv);
            }

            if (!TextUtils.isEmpty(message)) {
                BaseToastV.getInstance(this).showToastShort(message);
            } else {
                // Modes 1 and 2 need a unit: at least one selected store id or a non-empty unit
                // name. Example: mode 2 with no ids and an empty inputName shows the entrust
                // prompt and returns before the presenter is touched. Modes 3 and 0 skip this
                // check.
                if ((operationMode == 1 || operationMode == 2) && ((distrStoreIds == null || distrStoreIds.size() == 0) && TextUtils.isEmpty(inputName))) {
                    if (1 == operationMode) {
                        BaseToastV.getInstance(this).showToastShort("请选择集配单位");
                    } else if (2 == operationMode) {
                        BaseToastV.getInstance(this).showToastShort("请选择委托经营单位");
                    }
                    return;
                }
                // operationMode reaches the presenter only here, just before the submit, so mode
                // changes alone do not reach it.
                mPresenter.setOperationMode(operationMode);
                showLoading();
                mPresenter.submitExInfo();
            }
        }

    }

    private void submitDataNew(){
        ReqSubmitBusinessExInfoNew exInfo= new ReqSubmitBusinessExInfoNew();
        exInfo.setAppId(AppSystem.getInstance().getAppId());
        exInfo.setCooperlayOutId(cooperlayOutId);
        // With the upload tab selected, certification state "1" is sent and the uploaded logo URL
        // held by the presenter is required. With the other tab, state "2" is sent with no logo.
        if(selbl_uploadtitle.isSelected()){
            if(TextUtils.isEmpty(mPresenter.getDeviceLicenceImageUrl())){
                Toast.makeText(this, "请先上传企业logo", Toast.LENGTH_SHORT).show();
                return;
            }
            exInfo.setLogo(mPresenter.getDeviceLicenceImageUrl());    //已上传的图片地址
            exInfo.setCertifeState("1");  //认证状态
        }else {
            exInfo.setCertifeState("2");     //认证状态
        }
        // A known headquarters id is attached even in headquarters mode. In branch mode, a missing
        // id stops the save with a prompt.
        if(!TextUtils.isEmpty(drugId)) {
            exInfo.setHeadquartersEntityId(drugId);   //总店id
        }
        if(!isHeadquarters){
            if(TextUtils.isEmpty(drugId)) {
                Toast.makeText(this, "请先选择要关联的总店", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        exInfo.setChain(isChainChecked);      //是否是连锁
        exInfo.setIsHeadquarters(isHeadquarters);  //是否是总店
        exInfo.setId(storeId);     //门店id
        exInfo.setIsMedicalEnsure(isYiBaoChecked);     //是否是医保定点门店
        exInfo.setFromGroupId(AppSystem.getInstance().getAppId());      //集团id
        exInfo.setUserId(ContextDTO.getCurrentUserId());      //用户
        exInfo.setOperateTypeId(levelId);   //运营类型id
        exInfo.setModuleId(moduleId);    //模块id
        // Loading is shown only after every check has passed, so an early return leaves no spinner
        // on screen.
        showLoading();
        mPresenter.submitExInfoNew(exInfo);
    }
    /**
     * 动态设置营业执照显示
     */
    private void changeBusinessLicenseShow(boolean isUpload){
        // Exactly one tab is selected. The delete icon shows only on the upload tab, and only when
        // the presenter already holds a licence image.
        selbl_uploadtitle.setSelected(isUpload);
        selbl_applying.setSelected(!isUpload);
        selbl_upload.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        selbl_deshint.setVisibility(isUpload ? View.VISIBLE : View.GONE);
        if(mPresenter.hasBusinessLicenceImg() && isUpload){
            selbl_delete_upload.setVisibility(View.VISIBLE);
        }else {
            selbl_delete_upload.setVisibility(View.GONE);
        }
        selbl_applyinghint.setVisibility(!isUpload ? View.VISIBLE : View.GONE);
    }

    private void deleteBusinessLicense(int businessType) {
        // Both types put the add-image placeholder back and hide their delete icon. Only type 1
        // also clears the licence in the presenter; type 2 changes only the views.
        if(businessType == 1){
            JHImageLoader.with(this).url(R.drawable.entity_icon_addimg_sqre).placeHolder(R.drawable.entity_icon_addimg_sqre).rectRoundCorner(4).into(selbl_upload);
            selbl_delete_upload.setVisibility(View.GONE);
            mPresenter.deleteLicence();
        }else if(businessType == 2){
            JHImageLoader.with(this).url(R.drawable.entity_icon_addimg_sqre).placeHolder(R.drawable.entity_icon_addimg_sqre).rectRoundCorner(4).into(selfl_upload);
            selfl_delete_upload.setVisibility(View.GONE);
        }
    }

    private void uploadBusinessLicense(int businessType) {
        mPresenter.uploadLicence(businessType);
    }

    private void setTvState() {
        // Resets the category and size labels to the normal grey used when no error is shown.
        int color = getResources().getColor(R.color.base_gray);
        store_category_label_tv.setTextColor(color);
        store_size_tv.setTextColor(color);
    }

    private void setErrorState(TextView tv) {
        int color = getResources().getColor(R.color.color_FF3B2F);
        tv.setTextColor(color);
    }

    @SuppressLint("NewApi")
    private void showStoreSizeDialog() {
        // The dialog is built once and reused. Its initial wheel value is the size text at the
        // time it is first built.
        if (storeSizeDialog == null) {
            storeSizeDialog = new SelectorDialog(this);
            storeSizeDialog.setTitle("餐厅规模");
            Point outSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(outSize);
            storeSizeDialog.setDisplayWidth(outSize.x);
            storeSizeDialog.setCls(1);
            storeSizeDialog.setFristWheelData(mPresenter.getRestaurSizeDatas(), store_size.getText().toString());
            storeSizeDialog.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {
                @Override
                public void onCanceled() {
                    storeSizeDialog.dismiss();
                }

                @Override
                public void onConfirmed(DataModel currentFrist, DataModel currentSecond, DataModel currentThret) {
                    storeSizeDialog.dismiss();
                    // Only the first wheel is used; a null choice leaves the size unchanged.
                    if (currentFrist != null) {
                        setStoreSizeInfo(currentFrist.getName(), currentFrist.getCode());
                    }
                }
            });
        }
        storeSizeDialog.show();
    }

    private void setStoreSizeInfo(String name, String code) {
        store_size.setText(name);
        // The code must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException otherwise.
        mPresenter.setRestaurSize(Integer.valueOf(code));
    }


    private void setViewsData(ResBusniessExInfo data) {
        // Switches are on only when the flag equals 1; any other value leaves them off.
        jhs_take_out.setChecked(data.getBusNet() == 1);
        jhs_distribution.setChecked(data.getCollDistr() == 1);
        store_size.setText(data.getRestaurSizeString());
        if (data.getOperItem() != null) {
            etLicenseProject.setText(data.getOperItem());
        }
        operationMode = data.getOperationMode();
        // Mode 1 shows the distribution row and mode 2 the entrust row, and 3 shows neither. Any
        // other value clears the label and hides both rows. The loaded mode is kept in
        // operationMode for the submit check.
        if (1 == data.getOperationMode()) {
            store_distribution_ll.setVisibility(View.VISIBLE);
            store_entrust_ll.setVisibility(View.GONE);
            operate_mode_tip.setText("集体配餐");
        }else if (2 == data.getOperationMode()) {
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.VISIBLE);
            operate_mode_tip.setText("委托经营");
        }else if(3 == data.getOperationMode()){
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
            operate_mode_tip.setText("自主经营");
        }else {
            operate_mode_tip.setText("");
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
        }
        setCategoryTags(data.getCategories());
        // The unit name, image URL and store ids are replaced by the server values, which may be
        // null or empty. All three are handed to the presenter at the end.
        inputName = data.getInName();
        inputImageUrl = data.getImgUrl();
        distrStoreIds = data.getDistrStoreIds();
        // A non-empty unit name means one typed unit: it shows "已选1家", the licence container and,
        // if present, its image. Otherwise the label counts the store ids, e.g. 3 ids give "已选3家",
        // and no ids hide it.
        if(1 == data.getOperationMode()){
            if(!TextUtils.isEmpty(inputName)) {
                store_num_tv.setVisibility(View.VISIBLE);
                store_num_tv.setText("已选1家");
                store_entrust_container.setVisibility(View.VISIBLE);

                selfl_upload_title_view.setText("集配单位食品经营许可证");
                if(!TextUtils.isEmpty(inputImageUrl)) {

                    JHImageLoader.with(this).url(inputImageUrl).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
                    selfl_delete_upload.setVisibility(View.VISIBLE);
                }
            } else {
                store_entrust_container.setVisibility(View.GONE);
                if(distrStoreIds != null && distrStoreIds.size() > 0) {
                    store_num_tv.setText("已选" + distrStoreIds.size() + "家");
                    store_num_tv.setVisibility(View.VISIBLE);
                }else {
                    store_num_tv.setVisibility(View.GONE);
                }
            }
        }else if (2 == data.getOperationMode()) {
            if(!TextUtils.isEmpty(inputName)) {
                store_entrust_num_tv.setVisibility(View.VISIBLE);
                store_entrust_num_tv.setText("已选1家");
                store_entrust_container.setVisibility(View.VISIBLE);
                selfl_upload_title_view.setText("委托单位食品经营许可证");
                if(!TextUtils.isEmpty(inputImageUrl)) {
                    JHImageLoader.with(this).url(inputImageUrl).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
                    selfl_delete_upload.setVisibility(View.VISIBLE);
                }
            }else {
                store_entrust_container.setVisibility(View.GONE);
                if(distrStoreIds != null && distrStoreIds.size() > 0) {
                    store_entrust_num_tv.setText("已选"+distrStoreIds.size() + "家");
                    store_entrust_num_tv.setVisibility(View.VISIBLE);
                }else {
                    store_entrust_num_tv.setVisibility(View.GONE);
                }
            }

        }
        mPresenter.setBindStoreId(distrStoreIds);
        mPresenter.setInputName(inputName);
        mPresenter.setInputImageUrl(inputImageUrl);

    }

    /**
     * 设置经营品类标签
     * @param categoryTags 经营品类标签实体
     */
    private void setCategoryTags(List<ResBusinessCategory> categoryTags) {
        // Tags are drawn from the presenter's list, not from the argument, so the presenter must
        // already hold the list to show.
        categoryTags = mPresenter.getCategoryTags();
        if (categoryTags != null) {
            store_category_label.removeAllViews();
            for (int i = 0; i < categoryTags.size(); i++) {
                ResBusinessCategory categoryTag = categoryTags.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.entity_apply_label_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.lsdc_label);
                tv.setText(categoryTag.getCategoryName());
                // The view id is the list index, which onClick uses to look up the category.
                view.setId(i);
                // Checked tags start selected. When several are checked, the container's selected
                // id ends as the last of them.
                if (categoryTag.getIsChecked() == 1) {
                    view.setSelected(true);
                    store_category_label.setSelectId(i);
                }
                if (storeAuditType != StoreAuditType.AUDITING.getState()) {
                    //审核中的不设置响应点击事件
                    view.setOnClickListener(this);
                }
                store_category_label.addView(view);
            }
            store_category_label.measure(0, 0);
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        // A no-network failure and any other failure lead to different state pages. Both can be
        // refreshed through refreshData.
        dismissLoading();
        if (isNoNetWork) {
            sv_state.setNoNetWorkShow();
        } else {
            sv_state.setNoDataShow();
        }
    }

    @Override
    public void successed(ResBusniessExInfo data) {
        dismissLoading();
        // The content area is shown before the success check, so a failed result still reveals it
        // under the no-data state.
        setViewVisible();
        if (data == null || !data.isIsSuccess()) {
            // 数据异常
            sv_state.setNoDataShow();
            if (data != null) {
                BaseToastV.getInstance(this).showToastShort(data.getMessage());
            }
        } else {
            if (data != null && data.getCategories() != null) {
                // 遍历删除品类中的老字号
                Iterator<ResBusinessCategory> itr = data.getCategories().iterator();
                while (itr.hasNext()) {
                    ResBusinessCategory scope = itr.next();
                    if (scope.getCategoryName().contains("老字号")) {
                        try {
                            itr.remove();
                        } catch (Exception e) {

                        }
                    }
                }
            }
            setViewsData(data);
        }
    }

    @Override
    public void successed(StoreExInfoDto data) {
        dismissLoading();
        if (data == null || !data.isSuccess()) {
            // 数据异常
            sv_state.setNoDataShow();
            if (data != null) {
                BaseToastV.getInstance(this).showToastShort(data.getMessage());
            }
        } else {
            ReqSubmitBusinessExInfoNew info = data.getData();
            isYiBaoChecked=info.getIsMedicalEnsure();//医保定点开关
            jhs_take_out.setChecked(info.getIsMedicalEnsure());
            // Any certification state other than "2" opens the upload tab.
            changeBusinessLicenseShow(!"2".equals(info.getCertifeState()));//是否是营业执照认证
            if (!TextUtils.isEmpty(info.getLogo())) {
                JHImageLoader.with(this).url(info.getLogo()).placeHolder(R.drawable.entity_icon_addimg_sqre).rectRoundCorner(4).into(selbl_upload);
                selbl_delete_upload.setVisibility(View.VISIBLE);
                mPresenter.setDeviceLicenceImageUrl(info.getLogo());
            }
            // The scope list becomes the category list: names containing 老字号 are left out, and the
            // selected flag maps to 1 or 0. The list is stored in the presenter before
            // setCategoryTags draws from it.
            List<ResBusinessCategory> categoryTags = new ArrayList<>();
            if (data!= null&&data.getData() != null && data.getData().getScopeList() != null) {
                for (ReqSubmitBusinessExInfoNew.Scope scope : data.getData().getScopeList()) {
                    if(!scope.getName().contains("老字号")){
                        categoryTags.add(new ResBusinessCategory(scope.getId(), scope.getName(), scope.isSelected() ? 1 : 0));
                    }
                }
            }

            mPresenter.setCategorys(categoryTags);
            setCategoryTags(categoryTags);
            // The insurance switch is only set when the loaded value is true, so a false value
            // leaves it as it was.
            if(data!= null && data.getData() != null && data.getData().getIsMedicalEnsure()){
                jhs_yibao.setChecked(data.getData().getIsMedicalEnsure());
            }
            if (data!= null && data.getData() != null && data.getData().isChain()) {
                isChainChecked=true;
                jhs_chain.setChecked(data.getData().isChain());
                rl_chain.setVisibility(View.VISIBLE);
            }else {
                isChainChecked=false;
                rl_chain.setVisibility(View.GONE);
            }
            // A branch with a linked headquarters name restores that name and its id. A resubmit
            // then passes the branch check in submitDataNew.
            if (data!= null && data.getData() != null && !data.getData().isHeadquarters() && !TextUtils.isEmpty(data.getData().getHeadquartersEntityName())) {
                tv_chain_drug_name.setText(data.getData().getHeadquartersEntityName());
                drugId = data.getData().getHeadquartersEntityId();
            }
            // Headquarters comes first. Otherwise a chain store is shown as a branch, and a store
            // that is not a chain keeps its current mode.
            if(data!= null && data.getData() != null &&data.getData().isHeadquarters()){
                isChainDrug(true);
            }else if(isChainChecked){
                isChainDrug(false);
            }

        }
    }


    @Override
    public void submitSuccessed(StoreExInfoRes data) {
        dismissLoading();
        String messge = "保存成功";
        if (data.isIsSuccess()) {
            IsSubmitSuccess = true;
            // The store id from the response replaces the current one before finish, so the result
            // intent carries it.
            storeId = data.getStoreId();
            finish();
        } else {
            messge = data.getMessage();
        }
        // The toast is shown after finish in both outcomes: "保存成功" on success, otherwise the
        // server message.
        BaseToastV.getInstance(this).showToastShort(messge);
    }

    @Override
    public void submitSuccessed(BaseResDto data) {
        dismissLoading();
        String messge = "";
        if (data == null) {
            // A null response counts as a system error, and the screen stays open.
            messge = "系统异常";
        } else if (data.isSuccess()) {
            IsSubmitSuccess = true;
            messge = "保存成功";
            finish();
        } else {
            messge = data.getMessage();
        }
        BaseToastV.getInstance(this).showToastShort(messge);
    }

    @Override
    public void submitFailed(String msg, boolean isNoNetWork) {
        dismissLoading();
        // A failed submit only dismisses loading and shows the message; the form is left as it was
        // for another try.
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    public void finish() {
        // The result intent carries the store id under "store_id" only after a successful submit.
        // Leaving through the back icon without one gives RESULT_CANCELED.
        if(IsSubmitSuccess) {
            Intent intent = new Intent(this, StoreEnterStepActivity.class);
            intent.putExtra("store_id", storeId);
            setResult(RESULT_OK, intent);
        }else {
            setResult(RESULT_CANCELED);
        }
        super.finish();

    }


    /**
     * context must be an Activity, since it is cast to call startActivityForResult; any other
     * context throws ClassCastException. Each extra key matches one read in getIntentData.
     */
    public static void startActiviy(Context context, String storeId, StoreType storeType, StoreAuditType auditType, String moduleId, String cooperlayOutId, int requestCode, String moduleName, String levelId) {
        //门店归类
        Intent intent = new Intent(context, StoreExInfoActivity.class);
        intent.putExtra("storeType", storeType.getState());
        intent.putExtra("storeAuditType", auditType.getState());
        intent.putExtra("storeId", storeId);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("cooperlayOutId", cooperlayOutId);
        intent.putExtra("moduleName", moduleName);
        intent.putExtra("levelId", levelId);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void refreshForNoData() {
        refreshData();
    }

    @Override
    public void refreshForNoNetWork() {
        refreshData();
    }

    private void refreshData() {
        // Hides the state page and reloads through the presenter, with the loading indicator shown
        // again.
        sv_state.hideAllView();
        initdata();
    }

    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        //垂直方向上竖直滚动条的位置,值为当前竖直滚动条相对于竖直滚动条起始位置所滚过的距离
        int scrollY = editText.getScrollY();
        //文本内容的总高度
        int scrollRange = editText.getLayout().getHeight();

        //垂直方向上控件可视部分的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        //scrollRange - scrollExtent为控件垂直方可滚动的距离
        int scrollDifference = scrollRange - scrollExtent;

        // When the text fills the view exactly there is nothing to scroll, so the parent keeps its
        // touches.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_SELECT_STORE_DISTRIBUTION_CODE && resultCode == RESULT_OK){
            // Picking units first clears any typed unit name and its image. A result without
            // extras therefore keeps the earlier ids with an empty name.
            resetInputData();
            if(data !=null && data.getExtras() != null){
                Bundle bundle = data.getExtras();
                // distrStoreIds is replaced by the returned list, which may be null, and the
                // presenter gets the same list.
                distrStoreIds = (List<String>) bundle.getSerializable("distrStoreIds");
                inputName = bundle.getString("inputName");
            }
            mPresenter.setBindStoreId(distrStoreIds);
            mPresenter.setInputName(inputName);
            // Example: a non-empty returned name shows one unit and the licence container. An
            // empty name with 2 ids shows "已选2家", and with no ids the count is cleared and hidden.
            if(!TextUtils.isEmpty(inputName)) {
                store_entrust_container.setVisibility(View.VISIBLE);
                selfl_upload_title_view.setText("集配单位食品经营许可证");
                store_num_tv.setText("已选1家");
                store_num_tv.setVisibility(View.VISIBLE);
            }else {
                store_entrust_container.setVisibility(View.GONE);
                if(distrStoreIds != null && distrStoreIds.size() > 0) {
                    store_num_tv.setText("已选" + distrStoreIds.size() + "家");
                    store_num_tv.setVisibility(View.VISIBLE);
                }else {
                    store_num_tv.setText("");
                    store_num_tv.setVisibility(View.GONE);
                }
            }
        }else if(requestCode == REQUEST_SELECT_STORE_ENTRUST_CODE && resultCode == RESULT_OK){
            // Same handling as the distribution result, but it updates the entrust count label and
            // the entrust licence title.
            resetInputData();
            if(data !=null && data.getExtras()!=null){
                Bundle bundle = data.getExtras();
                distrStoreIds = (List<String>) bundle.getSerializable("distrStoreIds");
                inputName = bundle.getString("inputName");
            }
            mPresenter.setBindStoreId(distrStoreIds);
            mPresenter.setInputName(inputName);
            if(!TextUtils.isEmpty(inputName)){
                store_entrust_container.setVisibility(View.VISIBLE);
                selfl_upload_title_view.setText("委托单位食品经营许可证");
                store_entrust_num_tv.setText("已选1家");
                store_entrust_num_tv.setVisibility(View.VISIBLE);
            }else {
                store_entrust_container.setVisibility(View.GONE);
                if (distrStoreIds != null && distrStoreIds.size() > 0) {
                    store_entrust_num_tv.setText("已选" + distrStoreIds.size() + "家");
                    store_entrust_num_tv.setVisibility(View.VISIBLE);
                } else {
                    store_entrust_num_tv.setText("");
                    store_entrust_num_tv.setVisibility(View.GONE);
                }

            }
        }else if(requestCode==REQUEST_CHAIN_DRUG_CODE && resultCode==RESULT_OK){
            // The headquarters id is always taken from the result. The shown name changes only
            // when a non-empty name came back.
            drug_name = data.getStringExtra("drug_name");
            drugId = data.getStringExtra("drug_id");
            if(!TextUtils.isEmpty(drug_name)){
                tv_chain_drug_name.setText(drug_name);
            }
        }
    }
    private void initOptionPicker() {

        // A new dialog is built on each tap. The chosen code and label go to operatingMode.
        selectOperateModelDialog = new SelectOperateModelDialog(this, new SelectOperateModelDialog.OnShareItemClickListener() {
            @Override
            public void onShareItemClick(int code, String shareChanel) {
                operatingMode(code,shareChanel);


            }
        });
        selectOperateModelDialog.show();

    }
    private void operatingMode(int code, String shareChanel) {
        // Switching to another mode clears the input unit, its image, both count labels and the
        // selected store ids.
        if(operationMode != code){
            store_entrust_container.setVisibility(View.GONE);
            resetInputData();
            distrStoreIds = new ArrayList<>();
            mPresenter.setBindStoreId(distrStoreIds);
            store_entrust_num_tv.setText("");
            store_num_tv.setText("");
        }
        // The label and mode are set even when the same mode is picked again. Code 1 shows the
        // distribution row, 2 the entrust row and 3 neither; other codes leave row visibility
        // unchanged.
        operate_mode_tip.setText(shareChanel);
        operationMode=code;
        if (3 == code) {
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.GONE);
        }else  if (2 == code) {
            store_distribution_ll.setVisibility(View.GONE);
            store_entrust_ll.setVisibility(View.VISIBLE);
        } else if (1 == code) {
            store_distribution_ll.setVisibility(View.VISIBLE);
            store_entrust_ll.setVisibility(View.GONE);
        }

    }

    @Override
    public void licenceUploadSuccess(int businessType, String uri) {
        // A successful upload shows the image and its delete icon. For type 2 the presenter's
        // uploaded URL is also copied into its input image URL.
        if(businessType == 1){
            JHImageLoader.with(this).url(uri).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
            selbl_delete_upload.setVisibility(View.VISIBLE);
        }else if(businessType == 2){
            JHImageLoader.with(this).url(uri).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
            selfl_delete_upload.setVisibility(View.VISIBLE);
            mPresenter.setInputImageUrl(mPresenter.getDeviceLicenceImageUrl());
        }
    }

    @Override
    public void licenceUploadFail(int businessType) {
        // A failed upload puts the upload placeholder back and hides the delete icon; presenter
        // state is not touched here.
        if(businessType == 1){
            JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selbl_upload);
            selbl_delete_upload.setVisibility(View.GONE);
        }else if(businessType == 2){
            JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
            selfl_delete_upload.setVisibility(View.GONE);
        }
    }

    private void resetInputData() {
        // Clears the typed unit name and image URL both here and in the presenter, and puts the
        // placeholder back on the unit licence image.
        inputName = "";
        inputImageUrl = "";
        mPresenter.setInputName(inputName);
        mPresenter.setInputImageUrl(inputImageUrl);
        JHImageLoader.with(this).url(R.drawable.entity_img_upload_photo).placeHolder(R.drawable.entity_img_upload_photo).rectRoundCorner(4).into(selfl_upload);
        selfl_delete_upload.setVisibility(View.GONE);
    }
}
