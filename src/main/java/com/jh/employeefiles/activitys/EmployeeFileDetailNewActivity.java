/*
 * Shows one employee's file: a health certificate card, a professional certificate summary, a
 * work-experience list and an exam list. initView reads the intent extras. The extras whereFrom
 * and where then decide which sections and edit buttons are visible. They also decide which loads
 * getHttpData starts. EmployeeDetailPresent is rebuilt on every onResume and reports back through
 * the IEmployeeDetailView callbacks implemented here, such as setCertifInfoList,
 * refreshEntryListNew and refreshHealthCerNew. Child edit screens that return result code 1, 2 or
 * 3 trigger a quiet reload, and code 1 also makes this screen return result 2 to its own caller
 * when it closes.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.adapter.EmployeeEntryAdapter;
import com.jh.employeefiles.adapter.FileExamAdapter;
import com.jh.employeefiles.inter.IEmployeeDetailView;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;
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
import com.jh.employeefiles.views.HealthCertificateView;
import com.jh.employeefiles.views.HealthTrainDialog;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.patrolupload.view.CustomerDialogUtils;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFileDetailNewActivity extends BaseActivity implements View.OnClickListener, IEmployeeDetailView, IEmployeeHealthTrainView{
    /**
     * Intent extra keys read in initView; the two static starters at the bottom write the same
     * strings as literals, so a changed value here must also be changed there.
     */
    public static final String WHERE_FLAG = "from_where";
    public static final String USERID_FLAG = "userid_flag";
    public static final String ORGID_FLAG = "orgid_flag";
    public static final String NAME_FLAG = "name_flag";
    public static final String STOREID_FLAG = "storeId";
    public static final String WHEREFROM_FLAG = "whereFrom"; //从哪里来
    public static final String ACCOUNT_FLAG = "account";
    private TitleBar titleBar;
    private ScrollView  sclContent;
    private TextView textEdit;
    private TextView textUnbind;
    private TextView textWorkEdit;
    private TextView textMore;
    private PbStateView viewState;
    private EmployeeDetailPresent present;
    private String useId;
    private String workCompany;
    private String detaiUrl;
    private String webMore;
    private EmployeeEntryAdapter entryAdapter;
    private FileExamAdapter examAdpater;
    /**
     * Read with a default of -1, so a missing extra counts as non-zero; setViewStatus and
     * setCertifInfoList test it against 0.
     */
    private int where;//从哪修改的  0是查看 非0是修改。
    private String orgId;
    private String name;
    private ProgressDialog progressDialog;
    private ListView entryList;
    private ListView examList;
    private String storeId;
    /**
     * Read with a default of -1, which takes the general branch everywhere. 3 shows the edit
     * buttons, 4 and 5 hide the health card, 4, 5 and 6 hide the exam list and the certificate
     * holder name, and 6 loads the user health certificate.
     */
    private int whereFrom;//从哪里来
    private TextView tv_cer_kind;
    private TextView tv_cer_num;
    private TextView tv_cer_date;
    private TextView tv_cer_date_label;
    private TextView tv_name;
    private TextView tv_name_label;
    /**
     * Main image URL of the first certificate, written by whichever certificate callback ran last;
     * clicking iv_cer opens it only when non-null.
     */
    private String CertifImg;
    private ImageView iv_cer;
    private ImageView health_none_cer;
    /**
     * Null until refreshHealthCerNew delivers a record; the edit click, the unbind click and
     * sureClick all read its exam id.
     */
    private HealthCertificateModel healthData;
    private String account;
    private HealthCertificateView health_view;
    private String healthId;
    private LinearLayout ll_health_certificate;
    private LinearLayout ll_exam;
    private TextView tv_option;
    // 返回时是否通知上级页面刷新
    private boolean isRefrushFirst = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail_new);
        initView();
        initViewOper();
    }

    private void initData() {
        // A new presenter is built on every call with the ids read from the intent, and each call
        // reloads with the loading dialog shown.
        present = new EmployeeDetailPresent(this, this, useId, orgId, storeId);
        getHttpData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Picks the sources by whereFrom. With 6 the presenter loads the user health certificate, the
     * certificate info list and the work experience. With 4 or 5 it loads only the certificate
     * info and work experience. Any other value calls getViewData and posts its own
     * certificate-list request. In every case getHealthCurrentList is requested last, and its
     * callback refreshHealthCerNew hides the CustomerDialogUtils dialog. isShow only decides
     * whether that dialog is opened first.
     */
    public void getHttpData(boolean isShow){
        if (isShow){
            CustomerDialogUtils.showDialogProgress(this, "加载中...");
        }
        if (whereFrom == 6){
            present.getUserHealthCertif();
            present.getCertificateInfoList();
            present.getWorkExperienceList();
        }else {
            if (whereFrom == 4 || whereFrom == 5) {
                // Dismisses progressDialog and shows the scroll content up front for these two
                // sources.
                setState(false,false);
                present.getCertificateInfoList();
                present.getWorkExperienceList();
            }
            else {
                present.getViewData();
                EmployeeCertificateListReq employeeCertificateListReq = new EmployeeCertificateListReq();
                employeeCertificateListReq.setUserId(useId);
                // A successful response fills the certificate card through showCertificateInfo; a
                // failure is ignored, so the card keeps whatever it showed before.
                HttpRequestUtils.postHttpData(employeeCertificateListReq, HttpUtils.getCertificateListUrl(), new ICallBack<EmployeeCertificateListRes>() {
                    @Override
                    public void success(EmployeeCertificateListRes obj) {
                        showCertificateInfo(obj);
                    }

                    @Override
                    public void fail(String errId, boolean isNetError) {

                    }
                },EmployeeCertificateListRes.class);
            }
        }

        //获取健康证信息
            present.getHealthCurrentList(useId);

    }

    private void initViewOper() {
        // Listeners only; each target view was looked up in initView.
        textEdit.setOnClickListener(this);
        textUnbind.setOnClickListener(this);
        textMore.setOnClickListener(this);
        textWorkEdit.setOnClickListener(this);
        iv_cer.setOnClickListener(this);
        tv_option.setOnClickListener(this);
        entryAdapter = new EmployeeEntryAdapter(this);
        examAdpater = new FileExamAdapter(this);

        entryList.setAdapter(entryAdapter);
        examList.setAdapter(examAdpater);
        // Both retry actions on the state view hide it and reload with the dialog, whether the
        // error was no network or no data.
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
                // Goes through finishThisAct, like the back key, so a pending result code is set
                // before closing.
                finishThisAct();
            }

            @Override
            public void onCenterClick() {

            }
        });
    }

    private void initView() {
        // Every extra is read before any view work, because setViewStatus and the visibility
        // branches below depend on where and whereFrom.
        storeId = getIntent().getStringExtra(STOREID_FLAG);
        orgId = getIntent().getStringExtra(ORGID_FLAG);
        name = getIntent().getStringExtra(NAME_FLAG);
        where = getIntent().getIntExtra(WHERE_FLAG, -1);
        useId = getIntent().getStringExtra(USERID_FLAG);
        whereFrom = getIntent().getIntExtra(WHEREFROM_FLAG, -1);
        account = getIntent().getStringExtra(ACCOUNT_FLAG);
        titleBar = (TitleBar) findViewById(R.id.titlebar_file);
        titleBar.setTitle("员工信息");
        sclContent = (ScrollView) findViewById(R.id.scl_content);
        textEdit = (TextView) findViewById(R.id.text_edit);
        health_none_cer = (ImageView) findViewById(R.id.health_none_cer);
        textUnbind = (TextView) findViewById(R.id.text_unbind);
        textWorkEdit = (TextView) findViewById(R.id.text_work_edit);
        entryList = (ListView) findViewById(R.id.list_entry);
        textMore = (TextView) findViewById(R.id.text_more);
        examList = (ListView) findViewById(R.id.list_exam);
        health_view = (HealthCertificateView)findViewById(R.id.health_view);
        tv_option = (TextView) findViewById(R.id.tv_option);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_label = (TextView) findViewById(R.id.tv_name_label);
        tv_cer_kind = (TextView) findViewById(R.id.tv_cer_kind);
        tv_cer_num = (TextView) findViewById(R.id.tv_cer_num);
        tv_cer_date = (TextView) findViewById(R.id.tv_cer_date);
        tv_cer_date_label = (TextView) findViewById(R.id.tv_cer_date_label);
        iv_cer = (ImageView) findViewById(R.id.iv_cer);
        ll_health_certificate = (LinearLayout) findViewById(R.id.ll_health_certificate);
        ll_exam = (LinearLayout) findViewById(R.id.ll_exam);
        viewState = (PbStateView) findViewById(R.id.view_state);
        // Must follow the findViewById calls, since it changes the visibility of the three edit
        // buttons.
        setViewStatus();
        if (4 == whereFrom || 5 == whereFrom) {
            // 4、5 进入的不显示健康证卡片
            ll_health_certificate.setVisibility(View.GONE);
        } else {
            ll_health_certificate.setVisibility(View.VISIBLE);
        }
        // For 4, 5 and 6 the date label reads as a validity period rather than an issue date,
        // matching setCertifInfoList, which shows the validity date for the same values.
        if (whereFrom == 4 || whereFrom == 5 || whereFrom == 6) {
            ll_exam.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            tv_name_label.setVisibility(View.GONE);
            tv_cer_date_label.setText("证件有效期：");
        } else {
            ll_exam.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name_label.setVisibility(View.VISIBLE);
            tv_cer_date_label.setText("发证日期：");
        }
    }

    private void setViewStatus() {
        // Hides the edit buttons in view-only mode. For whereFrom outside 4/5/6 the next block
        // overrides this: with where 0 and whereFrom 3 the buttons end up visible. For 4/5/6 with
        // a non-zero where they keep their layout visibility.
        if(where == 0){
            textWorkEdit.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
            textUnbind.setVisibility(View.GONE);
        }
        if (whereFrom != 4 && whereFrom != 5 && whereFrom != 6)
        {
            if (3 == whereFrom)
            {
                textWorkEdit.setVisibility(View.VISIBLE);
                textEdit.setVisibility(View.VISIBLE);
                textUnbind.setVisibility(View.VISIBLE);
            }
            else {
                textWorkEdit.setVisibility(View.GONE);
                textEdit.setVisibility(View.GONE);
                textUnbind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Edit and unbind need a loaded health record. Unbind only
        // opens a confirm dialog, and its confirm button comes back through sureClick.
        if (v.getId() == R.id.text_edit) {
            if (healthData!=null)
            {
                // Mode 1 with the record's exam id; the editor is expected to return a result code
                // handled in onActivityResult.
                HealthCertificationEditActivity.startActivity(this,1,healthData.getExamId(),"",storeId,useId,account);
            }
            else
            {
                showMessage("暂无健康证信息");
            }
        } else if (v.getId() == R.id.text_unbind) {
            if (healthData!=null)
            {

                HealthTrainDialog.showDialogProgress(EmployeeFileDetailNewActivity.this,getResources().getString(R.string.emoloy_health_unbind_hint),EmployeeFileDetailNewActivity.this);
                HealthTrainDialog.setTrueText("解绑");
            }
        } else if (v.getId() == R.id.text_work_edit) {
            // Passes workCompany, which setHealthData caches; it is null if that callback has not
            // run yet.
            EmployeeEntryEditActivity.startActivityForResult(this, useId, workCompany, orgId, name, storeId, where,whereFrom);
        } else if (v.getId() == R.id.text_more) {
            if (!TextUtils.isEmpty(webMore)) {
                JHWebViewData data = new JHWebViewData();
                data.setUrl(webMore);
                JHWebReflection.startJHWebview(this, data);
            }
        } else if (v.getId() == R.id.simple_head) {
            if (!TextUtils.isEmpty(detaiUrl)) {
                ImgActivity.startImgAct(EmployeeFileDetailNewActivity.this,detaiUrl);
            }
        }else if (v.getId() == R.id.iv_cer)
        {
            // CertifImg stays null until a certificate callback has found at least one entry.
            if (CertifImg!=null)
            {
                ImgActivity.startImgAct(EmployeeFileDetailNewActivity.this,CertifImg);
            }
        }
        else if (v.getId()==R.id.tv_option)
        {
            // The tag is "0" only when a certificate callback found nothing to show; "0".equals
            // also sends a null tag to the list branch.
            if ("0".equals(v.getTag()))
            {
                if (4 == whereFrom||whereFrom == 5||whereFrom==6)
                {
                    // Null means a new certificate. whereFrom is passed through for 4/5/6, and 3
                    // is passed for every other source.
                    EmployeeEditeCertificateActivity.startActivityForResult(EmployeeFileDetailNewActivity.this,null,useId,whereFrom);
                }
                else
                {
                    EmployeeEditeCertificateActivity.startActivityForResult(EmployeeFileDetailNewActivity.this,null,useId,3);
                }
            }
            else
            {
                // Any other tag opens the full certificate list for this user, carrying whereFrom
                // and the view/edit mode.
                EmployeeStoreListModel storeListModel = new EmployeeStoreListModel();
                storeListModel.setWhereFrome(whereFrom);
                storeListModel.setCurrentUseId(useId);
                EmployeeFileCertificateListActivity.startActivity(EmployeeFileDetailNewActivity.this,storeListModel,where);
            }
        }

    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        // Always dismisses progressDialog; this does not touch the CustomerDialogUtils dialog
        // opened by getHttpData.
        disMissDialog();
        if (isShow) {
            sclContent.setVisibility(View.GONE);
            viewState.setVisibility(View.VISIBLE);
            // isNet picks the no-network view; otherwise the no-data view is shown. Both retry
            // through the handler set in initViewOper.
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
        // Creates the dialog lazily on first use and reuses that one instance afterwards.
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    public void disMissDialog(){
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refreshExamData(List<FileExamModel> models) {
        // A null list is ignored, so the adapter keeps its previous rows.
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

    /**
     * 职业证信息
     * @param dataBeanList
     */
    @Override
    public void setCertifInfoList(List<CertifInfoListRes.DataBean> dataBeanList) {
        // tv_option is revealed here only in edit mode, but a non-empty list below shows it in any
        // mode.
        if (where!=0)
        {
            tv_option.setVisibility(View.VISIBLE);
        }
        // An empty or null list turns the option into an edit entry with tag "0", which onClick
        // treats as creating a certificate.
        if (dataBeanList == null||dataBeanList.size()==0){
            tv_option.setText("编辑");
            tv_option.setTag("0");
        }else
        {
            // Only the first entry fills the card. With any entry present the option becomes "更多"
            // with tag "1", which opens the full list.
            CertifImg = dataBeanList.get(0).getCertifeMainImage();
            CertifInfoListRes.DataBean dataBean = dataBeanList.get(0);
            if (dataBeanList.size()>=1) {
                tv_option.setText("更多");
                tv_option.setTag("1");
                tv_option.setVisibility(View.VISIBLE);
            }
            else
            {
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }
            tv_name.setText(dataBean.getUserOrCompanyName());
            tv_cer_kind.setText(dataBean.getCertifTypeName());
            tv_cer_num.setText(dataBean.getCertifCode());
            // For 4, 5 and 6 the forever flag wins over the validity date. Other sources show the
            // publish date.
            if (4 == whereFrom||whereFrom == 5||whereFrom==6)
            {
                if (dataBean.isIsForever())
                {

                    tv_cer_date.setText("永久有效");
                }
                else
                {

                    tv_cer_date.setText(dataBean.getValidityDate());
                }
            }
            else
            {

                // Keeps the text before the first space, so "A B" shows "A"; a value without a
                // space is shown whole.
                tv_cer_date.setText(dataBean.getPublishDate().split(" ")[0]);
            }


            // The same placeholder drawable is used while loading and on error.
            JHImageLoader.with(this)
                    .url(dataBean.getCertifeMainImage())
                    .rectRoundCorner(2)
                    .placeHolder(R.drawable.emp_cer_ph)
                    .error(R.drawable.emp_cer_ph)
                    .into(iv_cer);
        }
    }

    /**
     * 职业证信息
     * @param info
     */
    private void showCertificateInfo(EmployeeCertificateListRes info){
        // Used only for sources outside 4/5/6. When the list is empty, only whereFrom 3 offers
        // "编辑" with tag "0"; other sources leave tv_option as it was.
        List<EmployeeCertificateListRes.DataBean> data = info.getData();
        if (data == null||data.size()==0){
            if (3 == whereFrom){
                tv_option.setVisibility(View.VISIBLE);
                tv_option.setText("编辑");
                tv_option.setTag("0");
            }
        }else
        {
            CertifImg =  info.getData().get(0).getPicture();
            EmployeeCertificateListRes.DataBean dataBean = data.get(0);
            // The option is shown, and then the server's total count decides it. A total of one or
            // more gives "更多" with tag "1". A lower total falls back to "编辑" for whereFrom 3 and
            // hides the option for every other source.
            tv_option.setVisibility(View.VISIBLE);
            if (3 == whereFrom){
                if (info.getTotalCount()>=1) {
                    tv_option.setText("更多");
                    tv_option.setTag("1");
                }
                else
                {
                    tv_option.setText("编辑");
                    tv_option.setTag("0");
                }
            }else{
                if (info.getTotalCount()>=1) {
                    tv_option.setText("更多");
                    tv_option.setTag("1");
                }
                else
                {
                    tv_option.setVisibility(View.GONE);
                }
            }



            tv_name.setText(dataBean.getUserName());
            tv_cer_kind.setText(dataBean.getCertificateType());
            // Concatenating with an empty string turns the code into text whatever its type.
            tv_cer_num.setText(""+dataBean.getCertificateCode());
            tv_cer_date.setText(dataBean.getIssueDate());


            JHImageLoader.with(this)
                    .url(dataBean.getPicture())
                    .rectRoundCorner(2)
                    .placeHolder(R.drawable.emp_cer_ph)
                    .error(R.drawable.emp_cer_ph)
                    .into(iv_cer);
        }
    }

    @Override
    public void setHealthData(String date, String res, String url, String webMore, String workCompany, String idCard) {
        // Only these three values are cached; date, res and idCard are ignored. They later feed
        // the work edit screen, the "more" web page and the head image preview.
        this.workCompany = workCompany;
        this.webMore = webMore;
        this.detaiUrl = url;

    }

    @Override
    public void setUserHealthCertif(UserHealthCertifRes.DataBean dataBean) {
        // Used on the whereFrom 6 path; it replaces detaiUrl with the certificate's main image and
        // records the certificate id.
        if (dataBean!=null)
        {
            healthId = dataBean.getId();
            detaiUrl = dataBean.getCertifeMainImage();
        }
    }

    @Override
    public void refreshHealthCerNew(HealthCertificateModel data) {
        // Closes the loading dialog opened in getHttpData or in the retry handlers, since the
        // health list is the last request started.
        CustomerDialogUtils.hiddenDialogProgress();
        this.healthData = data;
        health_view.setShowView(false,true,true,false,false,true);
        // Reapplies the button rules before the null check below. If the order were reversed,
        // whereFrom 3 would show edit and unbind again with no record.
        setViewStatus();
        if (data==null)
        {
            textUnbind.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
            health_view.setVisibility(View.GONE);
            health_none_cer.setVisibility(View.VISIBLE);
        }
        else {
            health_view.setVisibility(View.VISIBLE);
            health_none_cer.setVisibility(View.GONE);
            health_view.setModel(data);
        }
    }

    @Override
    public void unBindHealthCer(boolean isOk, String msg) {
        // On success the card is swapped for the empty placeholder, but healthData keeps the old
        // record.
        if (isOk)
        {
            textUnbind.setVisibility(View.GONE);
            textEdit.setVisibility(View.GONE);
            health_view.setVisibility(View.GONE);
            health_none_cer.setVisibility(View.VISIBLE);
        }
        if (this!=null)
        {
            // A non-empty message is shown whether or not the unbind succeeded; the dialog from
            // sureClick is then closed.
            if (!TextUtils.isEmpty(msg))
            {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        }
        CustomerDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void setNucleicAcidData(GetHsDetectInfoRes obj) {

    }

    /**
     * 工作经历
     * @param list
     */
    @Override
    public void refreshEntryListNew(List<GetWorkExperienceListRes.DataBean> list) {
        // list must not be null, because the for-each would throw. Each entry becomes a company
        // and a period. An empty end date reads as "至今", so start "S" with no end date gives
        // "S-至今".
        List<EmployeeEntryModel> listNew = new ArrayList<>();
        for (GetWorkExperienceListRes.DataBean dataBean : list) {
            EmployeeEntryModel employeeEntryModel = new EmployeeEntryModel();
            employeeEntryModel.setWorkCompany(dataBean.getCompanyName());
            String endDate = "";
            if (TextUtils.isEmpty(dataBean.getEndDate())){
                endDate = "至今";
            }else
            {
                endDate = dataBean.getEndDate();
            }
            employeeEntryModel.setWorkTime(dataBean.getStartDate()+"-"+endDate);
            listNew.add(employeeEntryModel);
        }
        // Replaces the adapter's rows even when the list is empty.
        entryAdapter.setData(listNew);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after finishThisAct stops the default back handling, so the result code
        // set there is not skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThisAct();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    public void finishThisAct() {
        // Set when a child screen returned 1; the caller then receives result 2 and can refresh.
        // The flag is cleared before finishing.
        if (isRefrushFirst) {
            isRefrushFirst = false;
            setResult(2);
        }
        finish();
    }

    /**
     * 跳转到员工详情内
     * @param context
     * @param where  从哪修改的  0是查看 非0是修改
     * @param uerId
     * @param orgId
     * @param name
     * @param account
     */
    public static void startActivity(Context context, int where, String uerId, String orgId, String name, String account){
        // Sets neither storeId nor whereFrom, so whereFrom reads as -1 and follows the general
        // branches; -1 is passed to ActivityUtils.startActWithAnim.
        Intent intent = new Intent(context, EmployeeFileDetailNewActivity.class);
        intent.putExtra("from_where", where);
        intent.putExtra("userid_flag", uerId);
        intent.putExtra("orgid_flag", orgId);
        intent.putExtra("name_flag", name);
        intent.putExtra("account",account);
        ActivityUtils.startActWithAnim(context,intent,-1);
    }

    /**
     * Passes the store id and whereFrom as well; 0 is passed to ActivityUtils.startActWithAnim.
     */
    public static void startActivityForResult(Context context, int where, String uerId, String orgId, String name,String storeId,int whereFrom,String account){
        Intent intent = new Intent(context, EmployeeFileDetailNewActivity.class);
        intent.putExtra("from_where", where);
        intent.putExtra("userid_flag", uerId);
        intent.putExtra("orgid_flag", orgId);
        intent.putExtra("name_flag", name);
        intent.putExtra("storeId",storeId);
        intent.putExtra("whereFrom",whereFrom);
        intent.putExtra("account",account);
        ActivityUtils.startActWithAnim(context,intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts. Result codes 1 to 3 reload without the dialog, and only 1 marks
        // the caller for refresh.
        if (resultCode == 1
                ||resultCode == 2
                ||resultCode == 3){
            getHttpData(false);
        }
        if (resultCode == 1)
        {
            isRefrushFirst = true;
        }
    }

    @Override
    public void sureClick() {
        // Holds the current record's exam id, or nothing when no record is loaded; the unbind
        // dialog itself is only opened when a record exists.
        List<String> idList =  new ArrayList<>();
        if (healthData!=null)
        {
            idList.add(healthData.getExamId());
        }
        // This dialog is closed by unBindHealthCer when the presenter reports back.
        CustomerDialogUtils.showDialogProgress(EmployeeFileDetailNewActivity.this,"加载中...");
        present.unBindData(idList);
    }

    public void showMessage(@NonNull String message) {
        // Empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)&&EmployeeFileDetailNewActivity.this!=null)
        {
            Toast.makeText(EmployeeFileDetailNewActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

}
