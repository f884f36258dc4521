/*
 * Shows one employee's file: the health certificate, an ID or other certificate, work experience,
 * training exams and nucleic acid test info, and opens editing screens for each of them. Intent
 * extras read in initView, mainly whereFrom and where, decide which sections and edit buttons are
 * visible and which requests getHttpData sends. The EmployeeDetailPresent presenter is recreated
 * on every onResume. It loads the data and calls back through the IEmployeeDetailView methods,
 * which fill the views and keep ids, URLs and the nucleic acid bean in fields for later clicks.
 * Child screens return result codes: codes 1 to 3 trigger a reload, and code 1 also shows a points
 * dialog and makes closing this page report result 2 to its caller.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.EmployeeEntryAdapter;
import com.jh.employeefiles.adapter.FileExamAdapter;
import com.jh.employeefiles.inter.IEmployeeDetailView;
import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.EmployeeStoreListModel;
import com.jh.employeefiles.model.FileExamModel;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.presenter.EmployeeDetailPresent;
import com.jh.employeefiles.tasks.req.EmployeeCertificateListReq;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.tasks.res.GetHsDetectInfoRes;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;
import com.jh.employeefiles.tasks.res.UserHealthCertifRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.integralinterface.contants.AddStoreIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFileDetailActivity extends BaseActivity implements View.OnClickListener, IEmployeeDetailView {

    public static final String STOREID_FLAG = "storeId";//门店id
    public static final String WHEREFROM_FLAG = "whereFrom";//从那个页面过来
    public static final String WHERE_FLAG = "from_where";//编辑来源 查询还是编辑
    public static final String USERID_FLAG = "userid_flag";//用户id
    public static final String ORGID_FLAG = "orgid_flag";//组织id
    public static final String NAME_FLAG = "name_flag";//姓名
    private ScrollView sclContent;
    private TextView textEdit;//健康证编辑
    private TextView text_ucleic_acid_edit;//核酸信息编辑
    private TextView textHealthDate;
    private TextView textHealthRes;
    private TextView text_person_id_result;
    private ImageView imgHeath;
    private TextView textWorkEdit;
    private ListView entryList;
    private TextView textMore;
    private EmployeeEntryAdapter entryAdapter;
    private ListView examList;
    private TextView tv_option;
    private FileExamAdapter examAdpater;
    private TextView tv_name;
    private TextView tv_name_label;
    private TextView tv_cer_kind;
    private TextView tv_cer_num;
    private TextView tv_cer_date;
    private TextView tv_cer_date_label;
    private TextView text_nucleic_acid_date;
    private TextView text_nucleic_acid_result;
    private ImageView nucleic_acid_head;
    private ImageView iv_cer;


    private PbStateView viewState;
    /**
     * Health certificate id, set only by setUserHealthCertif when it gets data, and handed to the
     * health edit screen; it stays null until then.
     */
    private String healthId;
    /**
     * Link that the "more" text opens in a web view; clicks on that text do nothing while this is
     * empty.
     */
    private String webMore;
    private String storeId;
    private String orgId;
    private String name;
    private String useId;
    /**
     * Read from WHERE_FLAG with a default of -1. A value of 0 hides the three edit buttons and
     * keeps tv_option hidden when the certificate list is empty. The value is passed on to the
     * entry edit screen and the certificate list screen.
     */
    private int where;
    /**
     * Health certificate image URL; tapping the health image previews it only when this is
     * non-empty.
     */
    private String detaiUrl;
    /**
     * Set by setHealthData and passed to the health and entry edit screens.
     */
    private String workCompany;
    private EmployeeDetailPresent present;
    private TitleBar titleBar;
    private ProgressDialog progressDialog;
    /**
     * Read from WHEREFROM_FLAG with a default of -1. Values 4, 5 and 6 use the certificate-info
     * and work-experience requests, and 6 also loads the user health certificate. A value of 3
     * shows the edit buttons, and any other value uses getViewData plus a direct certificate
     * request.
     */
    private int whereFrom;
    private LinearLayout ll_health_certificate;
    private LinearLayout ll_id_card;
    private LinearLayout ll_exam;
    private LinearLayout ll_nucleic_acid_info;

    /**
     * 关闭页面时是否需要设置返回结果
     */
    private boolean isRefrushFirst = false;
    /**
     * Main image of the first certificate returned; tapping iv_cer previews it only when this is
     * non-null.
     */
    private String CertifImg;
    /**
     * Last nucleic acid content that was shown; it is handed to the nucleic acid edit screen and
     * used for the image preview.
     */
    private GetHsDetectInfoRes.ContentBean contentBean;
    /**
     * Detect id taken from contentBean and passed to the nucleic acid edit screen.
     */
    private String detectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);
        // initView must run first, because it reads the extras and binds the view fields that
        // initViewOper then attaches listeners and adapters to. Network loading waits for
        // onResume.
        initView();
        initViewOper();
    }

    /**
     * Builds a fresh presenter from the ids read in initView, then loads the data with the
     * progress dialog. Because onResume calls this, the page reloads every time it returns to the
     * foreground, including when a child screen closes.
     */
    private void initData() {
        present = new EmployeeDetailPresent(this, this, useId, orgId, storeId);
        getHttpData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Picks one of three request paths by whereFrom; every path ends with the nucleic acid
     * request. The results arrive through the view callbacks below, not as a return value.
     */
    public void getHttpData(boolean isShow) {
        // Passing false gives the silent reload that onActivityResult uses.
        if (isShow){
            showDialogProgress();
        }
        if (whereFrom == 6){
            present.getUserHealthCertif();
            present.getCertificateInfoList();
            present.getWorkExperienceList();
        }else{
            if (whereFrom == 4 || whereFrom == 5 ){
                // Dismisses the dialog, hides the state view and shows the content before the two
                // list requests go out.
                setState(false, false);
                present.getCertificateInfoList();
                present.getWorkExperienceList();
            }else {
                present.getViewData();
                // 证件照片
                EmployeeCertificateListReq employeeCertificateListReq = new EmployeeCertificateListReq();
                employeeCertificateListReq.setUserId(useId);
                HttpRequestUtils.postHttpData(employeeCertificateListReq, HttpUtils.getCertificateListUrl(), new ICallBack<EmployeeCertificateListRes>() {
                    @Override
                    public void success(EmployeeCertificateListRes obj) {
                        showCertificateInfo(obj);
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {

                    }
                }, EmployeeCertificateListRes.class);
            }
        }
        // setNucleicAcidData hides the nucleic acid section unless the response marks it to be
        // shown, so sending this request on every path is harmless to the layout.
        present.getHsDetectInfo();//核酸检测信息
    }


    /**
     * Both retry callbacks of the state view hide it and reload with the dialog. The title-bar
     * back button goes through finishThisAct, so any pending result is still set.
     */
    private void initViewOper() {
        textEdit.setOnClickListener(this);
        text_ucleic_acid_edit.setOnClickListener(this);
        textMore.setOnClickListener(this);
        textWorkEdit.setOnClickListener(this);
        imgHeath.setOnClickListener(this);
        nucleic_acid_head.setOnClickListener(this);
        iv_cer.setOnClickListener(this);
        tv_option.setOnClickListener(this);
        entryAdapter = new EmployeeEntryAdapter(this);
        examAdpater = new FileExamAdapter(this);
        entryList.setAdapter(entryAdapter);
        examList.setAdapter(examAdpater);
        viewState.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoNetWork() {
                viewState.setVisibility(View.GONE);
                getHttpData(true);
            }

            @Override
            public void refreshForNoData() {
                viewState.setVisibility(View.GONE);
                getHttpData(true);
            }
        });
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finishThisAct();

            }

            @Override
            public void onCenterClick() {
            }
        });
    }

    /**
     * Reads every extra first, because the visibility rules below depend on where and whereFrom. A
     * missing int extra becomes -1, and a missing string extra becomes null.
     */
    private void initView() {
        storeId = getIntent().getStringExtra(STOREID_FLAG);
        orgId = getIntent().getStringExtra(ORGID_FLAG);
        name = getIntent().getStringExtra(NAME_FLAG);
        where = getIntent().getIntExtra(WHERE_FLAG, -1);
        useId = getIntent().getStringExtra(USERID_FLAG);
        whereFrom = getIntent().getIntExtra(WHEREFROM_FLAG, -1);
        titleBar = (TitleBar) findViewById(R.id.titlebar_file);
        titleBar.setTitle("员工信息");
        sclContent = (ScrollView) findViewById(R.id.scl_content);
        textEdit = (TextView) findViewById(R.id.text_edit);
        text_ucleic_acid_edit = (TextView) findViewById(R.id.text_ucleic_acid_edit);
        textHealthDate = (TextView) findViewById(R.id.text_health_date);
        textHealthRes = (TextView) findViewById(R.id.text_health_result);
        imgHeath = (ImageView) findViewById(R.id.simple_head);
        textWorkEdit = (TextView) findViewById(R.id.text_work_edit);
        entryList = (ListView) findViewById(R.id.list_entry);
        textMore = (TextView) findViewById(R.id.text_more);
        examList = (ListView) findViewById(R.id.list_exam);
        tv_option = (TextView)findViewById(R.id.tv_option);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_label = (TextView) findViewById(R.id.tv_name_label);
        tv_cer_kind = (TextView)findViewById(R.id.tv_cer_kind);
        tv_cer_num = (TextView)findViewById(R.id.tv_cer_num);
        tv_cer_date = (TextView)findViewById(R.id.tv_cer_date);
        tv_cer_date_label = (TextView) findViewById(R.id.tv_cer_date_label);
        text_nucleic_acid_date = (TextView) findViewById(R.id.text_nucleic_acid_date);
        text_nucleic_acid_result = (TextView) findViewById(R.id.text_nucleic_acid_result);
        nucleic_acid_head = (ImageView) findViewById(R.id.nucleic_acid_head);
        iv_cer = (ImageView)findViewById(R.id.iv_cer);
        ll_health_certificate = (LinearLayout)findViewById(R.id.ll_health_certificate);
        ll_id_card = (LinearLayout)findViewById(R.id.ll_id_card);
        ll_exam = (LinearLayout)findViewById(R.id.ll_exam);
        ll_nucleic_acid_info = (LinearLayout)findViewById(R.id.ll_nucleic_acid_info);
        text_person_id_result = (TextView)findViewById(R.id.text_person_id_result);

        viewState = (PbStateView) findViewById(R.id.view_state);
        // These three buttons can be shown again by the whereFrom check below, because it runs
        // later. For example, where 0 with whereFrom 3 still leaves all three visible.
        if (where == 0) {
            textWorkEdit.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
            text_ucleic_acid_edit.setVisibility(View.GONE);
        }
        /**
         *   判断编辑按钮是否显示
         */
        if (whereFrom != 4 && whereFrom != 5 &&whereFrom!=6){
            // Applies only when whereFrom is none of 4, 5 and 6. In that case 3 shows the three
            // edit buttons and any other value, including the default -1, hides them.
            if (3 == whereFrom){
                textWorkEdit.setVisibility(View.VISIBLE);
                textEdit.setVisibility(View.VISIBLE);
                text_ucleic_acid_edit.setVisibility(View.VISIBLE);
            }else{
                textWorkEdit.setVisibility(View.GONE);
                textEdit.setVisibility(View.GONE);
                text_ucleic_acid_edit.setVisibility(View.GONE);
            }
        }
        /**
         *   判断健康证是否显示
         */
        if ( 4 ==whereFrom ||5==whereFrom){
            // Hidden only for 4 and 5. Value 6 keeps this section because its path loads the user
            // health certificate.
            ll_health_certificate.setVisibility(View.GONE);
        }else {
            ll_health_certificate.setVisibility(View.VISIBLE);
        }
        /**
         *   判断身份证是否显示
         */
        if (whereFrom ==6){
            // The ID card section is hidden only for 6.
            ll_id_card.setVisibility(View.GONE);
        }else {
            ll_id_card.setVisibility(View.VISIBLE);
        }
        /**
         *   判断从业培训是否显示
         */
        if (whereFrom == 4 || whereFrom == 5||whereFrom == 6){
            // For 4, 5 and 6 the exam section and the holder name are hidden, and the date label
            // names a validity period. This matches setCertifInfoList, which writes the validity
            // date for those same values.
            ll_exam.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_name_label.setVisibility(View.GONE);
            tv_cer_date_label.setText("证件有效期：");
        }else{
            ll_exam.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name_label.setVisibility(View.VISIBLE);
            tv_cer_date_label.setText("发证日期：");
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch is chosen by the clicked view's id. Edit screens are started for a result so
        // that onActivityResult can reload this page.
        if (v.getId() == R.id.text_ucleic_acid_edit) {//编辑核酸检测
            EmployeeNucleicAcidEditActivity.startActivityForResult(this, useId,name,orgId,detectId,contentBean);

        }else if (v.getId() == R.id.text_edit) {//编辑健康证
            // healthId may still be null here if no user health certificate has been loaded.
            EmployeeHealthEditActivity.startActivityForResult(this, healthId, useId, workCompany, name,whereFrom);

        } else if (v.getId() == R.id.text_work_edit) {
            EmployeeEntryEditActivity.startActivityForResult(this, useId, workCompany, orgId, name, storeId, where,whereFrom);

        } else if (v.getId() == R.id.text_more) {
            // Does nothing until setHealthData has supplied a non-empty link.
            if (!TextUtils.isEmpty(webMore)) {
                JHWebViewData data = new JHWebViewData();
                data.setUrl(webMore);
                JHWebReflection.startJHWebview(this, data);
            }
        } else if (v.getId() == R.id.simple_head) {
            if (!TextUtils.isEmpty(detaiUrl)) {
                ImgActivity.startImgAct(this, detaiUrl);
            }

        } else if (v.getId() == R.id.nucleic_acid_head) {
            // Previews the image only after setNucleicAcidData has stored content with an image
            // URL.
            if (contentBean != null && !TextUtils.isEmpty(contentBean.getImgurl())) {
                ImgActivity.startImgAct(this, contentBean.getImgurl());
            }
        }else if (v.getId() == R.id.iv_cer) {

               if (CertifImg !=null){
                   ImgActivity.startImgAct(this, CertifImg);
               }

        }else if (v.getId() == R.id.tv_option) {//操作按钮
            // The tag is set by setCertifInfoList or showCertificateInfo. "0" means there is no
            // certificate to list, so the edit screen opens with a null first argument. Values 4,
            // 5 and 6 are passed through, and any other whereFrom is sent as 3, so -1 becomes 3.
            // Before any response the tag is null, so a click falls through to the list screen.
            if ("0".equals(v.getTag())){//编辑按钮
                if (4 ==whereFrom || 5 ==whereFrom || 6 ==whereFrom){
                    EmployeeEditeCertificateActivity.startActivityForResult(EmployeeFileDetailActivity.this,null,useId, whereFrom);
                }else{
                    EmployeeEditeCertificateActivity.startActivityForResult(EmployeeFileDetailActivity.this,null,useId, 3);
                }
            }else{
                //更多按钮
                EmployeeStoreListModel model = new EmployeeStoreListModel();
                model.setWhereFrome(whereFrom);
                model.setCurrentUseId(useId);
                EmployeeFileCertificateListActivity.startActivity(this,model,where);
            }

        }
    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        // The dialog is dismissed on both outcomes. When isShow is true the content is swapped for
        // the state view, and isNet chooses between the no-network view and the no-data view.
        disMissDialog();
        if (isShow) {
            sclContent.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            if (isNet) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setNoDataShow(false);
            }
        } else {
            viewState.setVisibility(View.GONE);
            sclContent.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogProgress() {
        // The dialog is created on the first call and reused on every later call.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refreshExamData(List<FileExamModel> models) {
        // A null list is ignored and the adapter keeps its previous rows; the same holds in
        // refreshEntryData.
        if (models != null) {
            examAdpater.setData(models);
        }
    }

    @Override
    public void refreshEntryData(List<EmployeeEntryModel> models) {
        if (models != null) {
            entryAdapter.setData(models);
        }
    }

    @Override
    public void setCertifInfoList(List<CertifInfoListRes.DataBean> dataBeanList) {
        // Only where 0 keeps the button hidden here, and only when the list is empty, because the
        // non-empty branch below forces it visible.
        if (where != 0) {
            tv_option.setVisibility(View.VISIBLE);
        }
        // An empty or null list makes the button open the edit screen. The certificate fields keep
        // whatever they showed before.
        if (dataBeanList == null || dataBeanList.size() == 0 ){
            tv_option.setText("编辑");
            tv_option.setTag("0");
        }else{
            // Only the first certificate fills the fields and the image; the tag "1" sends later
            // clicks to the full list.
            CertifImg = dataBeanList.get(0).getCertifeMainImage();
            CertifInfoListRes.DataBean dataBean = dataBeanList.get(0);
            if (dataBeanList.size() >= 1){
                tv_option.setText("更多");
                tv_option.setTag("1");
                tv_option.setVisibility(View.VISIBLE);
            }else{
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }
                tv_name.setText(dataBean.getUserOrCompanyName());
                tv_cer_kind.setText(dataBean.getCertifTypeName());
                tv_cer_num.setText(dataBean.getCertifCode());
                // For 4, 5 and 6 the date shows the validity, or the permanent-validity text when
                // the certificate never expires. Other values show the publish date cut at its
                // first space, so "A B" becomes "A".
                if (4  == whereFrom || 5== whereFrom ||6  == whereFrom){
                    if (dataBean.isIsForever()){
                        tv_cer_date.setText("永久有效");
                    }else{
                        tv_cer_date.setText(dataBean.getValidityDate());
                    }

                }else{
                    tv_cer_date.setText(dataBean.getPublishDate().split(" ")[0]);
                }

                JHImageLoader.with(this).url(dataBean.getCertifeMainImage()).rectRoundCorner(2)
                        .placeHolder(R.drawable.emp_cer_ph).error(R.drawable.emp_cer_ph)
                        .into(iv_cer);

        }
    }

    //证件
    private void showCertificateInfo(EmployeeCertificateListRes info) {
        List<EmployeeCertificateListRes.DataBean> data = info.getData();
        // With no data, only whereFrom 3 changes the button. Other values leave tv_option as it
        // was.
        if (data == null || data.size() == 0 ){

            if (3 == whereFrom){
                tv_option.setVisibility(View.VISIBLE);
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }

        }else{
            CertifImg = info.getData().get(0).getPicture();
            EmployeeCertificateListRes.DataBean dataBean = data.get(0);
            tv_option.setVisibility(View.VISIBLE);

            // A total count of 1 or more gives "更多" with tag "1" on every path. Below that,
            // whereFrom 3 gets the edit button and any other value hides the button.
            if (3 == whereFrom){
                if (info.getTotalCount() >= 1){
                    tv_option.setText("更多");
                    tv_option.setTag("1");
                }else{
                    tv_option.setText("编辑");
                    tv_option.setTag("0");
                }
            }else{
                if (info.getTotalCount() >= 1){
                    tv_option.setText("更多");
                    tv_option.setTag("1");
                }else{
                    tv_option.setVisibility(View.GONE);
                }
            }

            tv_name.setText(dataBean.getUserName());
            tv_cer_kind.setText(dataBean.getCertificateType());
            // Concatenating with the empty string turns the code value into text before it is set.
            tv_cer_num.setText(""+dataBean.getCertificateCode());
            tv_cer_date.setText(dataBean.getIssueDate());

                JHImageLoader.with(this).url(dataBean.getPicture()).rectRoundCorner(2)
                        .placeHolder(R.drawable.emp_cer_ph).error(R.drawable.emp_cer_ph)
                        .into(iv_cer);

        }
    }

    @Override
    public void setHealthData(String date, String res, String url, String webMore, String workCompany, String idCard) {
        this.workCompany = workCompany;
        this.webMore = webMore;
        textHealthDate.setText(date);
        // An empty result leaves the previous text and colour unchanged. Otherwise "合格" gets one
        // colour, "无" a second, and any other text a third.
        if (!TextUtils.isEmpty(res)) {
            textHealthRes.setText(res);
            if (res.equalsIgnoreCase("合格")){
                textHealthRes.setTextColor(Color.parseColor("#0DCC62"));
            }else if(res.equalsIgnoreCase("无")){
                textHealthRes.setTextColor(Color.parseColor("#2F3856"));
            }else{
                textHealthRes.setTextColor(Color.parseColor("#FF6969"));
            }
        }
        text_person_id_result.setText(idCard);
        detaiUrl = url;
        // With no image URL the health image is not clickable and shows the no-certificate icon.
        if (TextUtils.isEmpty(url)){
            imgHeath.setClickable(false);
            JHImageLoader.with(this)
                    .url("")
                    .rectRoundCorner(2)
                    .scale(2)
                    .placeHolder(R.drawable.icon_health_no)
                    .error(R.drawable.icon_health_no)
                    .into(imgHeath);
        }else{
            // The image is sized to the full screen width at a 16:9 ratio using integer division.
            // For example, a width of 1080 gives 1080*9/16 = 607 pixels high.
            int width = getResources().getDisplayMetrics().widthPixels;
            JHImageLoader.with(this)
                    .url(url)
                    .rectRoundCorner(2)
                    .override(width, width*9/16)
                    .scale(2)
                    .placeHolder(R.drawable.bg_heath_default)
                    .error(R.drawable.bg_heath_default)
                    .into(imgHeath);
            imgHeath.setClickable(true);
        }

    }

    /**
     * Required by the view interface; this callback and unBindHealthCer do nothing on this page.
     */
    @Override
    public void refreshHealthCerNew(HealthCertificateModel data) {

    }

    @Override
    public void unBindHealthCer(boolean isSuccess, String message) {

    }

    @Override
    public void setUserHealthCertif(UserHealthCertifRes.DataBean dataBean) {
        if (dataBean != null){
            healthId = dataBean.getId();
            textHealthDate.setText(dataBean.getValidityDate());
            if (! TextUtils.isEmpty(dataBean.getOtherContent())) {
                textHealthRes.setText(dataBean.getOtherContent());
                if (dataBean.getOtherContent().equalsIgnoreCase("合格")){
                    textHealthRes.setTextColor(Color.parseColor("#0DCC62"));
                }else if(dataBean.getOtherContent().equalsIgnoreCase("无")){
                    textHealthRes.setTextColor(Color.parseColor("#2F3856"));
                }else{
                    textHealthRes.setTextColor(Color.parseColor("#FF6969"));
                }
            }
            // Blanks the ID card text. This data has no ID card value, and whereFrom 6, the path
            // that requests it, hides the ID card section.
            text_person_id_result.setText("");
            detaiUrl = dataBean.getCertifeMainImage();
            if (TextUtils.isEmpty(detaiUrl)){
                imgHeath.setClickable(false);
                JHImageLoader.with(this)
                        .url("")
                        .rectRoundCorner(2)
                        .scale(2)
                        .placeHolder(R.drawable.icon_health_no)
                        .error(R.drawable.icon_health_no)
                        .into(imgHeath);
            }else{
                // Uses the same full-width 16:9 sizing as setHealthData.
                int width = getResources().getDisplayMetrics().widthPixels;
                JHImageLoader.with(this).url(detaiUrl)
                        .override(width, width*9/16)
                        .rectRoundCorner(2)
                        .scale(2)
                        .placeHolder(R.drawable.bg_heath_default)
                        .error(R.drawable.bg_heath_default)
                        .into(imgHeath);
                imgHeath.setClickable(true);
            }
        }
    }


    @Override
    public void refreshEntryListNew(List<GetWorkExperienceListRes.DataBean> list) {
        List<EmployeeEntryModel>  employeeEntryModels = new ArrayList<>();
        for (GetWorkExperienceListRes.DataBean bean:list){
            EmployeeEntryModel employeeEntryModel = new EmployeeEntryModel();
            employeeEntryModel.setWorkCompany(bean.getCompanyName());
            String endDate;
            // An empty end date stands for an ongoing job. For example, start "S" with no end
            // gives "S-至今".
            if (TextUtils.isEmpty(bean.getEndDate())){
                 endDate = "至今";
            }else{
                 endDate = bean.getEndDate();
            }
            employeeEntryModel.setWorkTime(bean.getStartDate()+"-"+endDate);
            employeeEntryModels.add(employeeEntryModel);
        }
        entryAdapter.setData(employeeEntryModels);
    }

    @Override
    public void setNucleicAcidData(GetHsDetectInfoRes obj) {

        // The section shows only when the content's isshow equals "1". A null response, null
        // content or any other flag hides it.
        if (obj == null || obj.getContent() == null || !"1".equals(obj.getContent().getIsshow())){
            ll_nucleic_acid_info.setVisibility(View.GONE);
        }else{
            contentBean = obj.getContent();
            detectId = contentBean.getDetectId();
            ll_nucleic_acid_info.setVisibility(View.VISIBLE);
            // Shows the range as begin time, a hyphen, then end time.
            text_nucleic_acid_date.setText(contentBean.getBtime()+"-"+contentBean.getEtime());

            // Uses the same colour rule as the health result: "合格", "无" or anything else. An empty
            // result leaves the previous text.
            if (!TextUtils.isEmpty(contentBean.getResut())) {
                text_nucleic_acid_result.setText(contentBean.getResut());
                if (contentBean.getResut().equalsIgnoreCase("合格")){
                    text_nucleic_acid_result.setTextColor(Color.parseColor("#0DCC62"));
                }else if(contentBean.getResut().equalsIgnoreCase("无")){
                    text_nucleic_acid_result.setTextColor(Color.parseColor("#2F3856"));
                }else{
                    text_nucleic_acid_result.setTextColor(Color.parseColor("#FF6969"));
                }
            }

            JHImageLoader.with(this)
                    .url(contentBean.getImgurl())
                    .rectRoundCorner(2)
                    .scale(2)
                    .placeHolder(R.drawable.bg_heath_default)
                    .error(R.drawable.bg_heath_default)
                    .into(nucleic_acid_head);
        }

    }

    /**
     * 监听返回键，点击返回键关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through finishThisAct so the pending result is set, and returning true
        // stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThisAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishThisAct() {
        // Result 2 is set only if a child screen returned code 1 during this visit; otherwise the
        // caller receives no explicit result.
        if (isRefrushFirst) {
            isRefrushFirst = false;
            setResult(2);
        }
        finish();
    }


    /**
     * Puts no store id or whereFrom into the intent, so whereFrom falls back to -1. That gives the
     * getViewData path with the edit buttons hidden.
     */
    public static void startActivity(Context context, int where, String useId, String orgId, String name) {
        Intent intent = new Intent(context, EmployeeFileDetailActivity.class);
        intent.putExtra(WHERE_FLAG, where);
        intent.putExtra(USERID_FLAG, useId);
        intent.putExtra(ORGID_FLAG, orgId);
        intent.putExtra(NAME_FLAG, name);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }
    /**
     * Carries every extra that initView reads, so the caller chooses the sections and the request
     * path through whereFrom and where.
     */
    public static void startActivityForResult(Context context, int where, String useId, String orgId, String name, String storeId, int whereFrom) {
        Intent intent = new Intent(context, EmployeeFileDetailActivity.class);
        intent.putExtra(WHERE_FLAG, where);
        intent.putExtra(USERID_FLAG, useId);
        intent.putExtra(ORGID_FLAG, orgId);
        intent.putExtra(NAME_FLAG, name);
        intent.putExtra(STOREID_FLAG, storeId);
        intent.putExtra(WHEREFROM_FLAG, whereFrom);
        ActivityUtils.startActWithAnim(context, intent, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 2 and 3 reload silently. Android delivers this before onResume, and onResume
        // reloads again with the dialog.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3) {
            getHttpData(false);
        }
        /**
         * 上传健康证后显示积分弹窗
         */
        if (resultCode == 1){
            // The points component is looked up at runtime. If no implementation is found the
            // lookup gives null and no dialog is shown.
            IIntegralInterface integralInterface = (IIntegralInterface) ImplerControl.getInstance().getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
            if (integralInterface!=null){
                integralInterface.showStoreIntegralDialog(this)
                        .showIntegralView(AddStoreIntegralTypeContants.UploadHealthCert,storeId,"",null);
            }
        }
        // Code 1 marks the page so that finishThisAct later reports result 2.
        if (resultCode == 1){
            isRefrushFirst = true;
        }
    }

}
