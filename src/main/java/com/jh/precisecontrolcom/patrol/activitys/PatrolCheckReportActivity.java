/*
 * Shows an inspection notice form for one store, loads its data through CheckReportPersenter and
 * lets the user fill in a person field, sign as customer and as inspector, then submit or share
 * it. onCreate reads the launch extras, and initView wires the views and asks the presenter for
 * either a saved record or a blank template for the store. The presenter's callbacks fill
 * reportInfo. Signatures arrive as SignEvent through EventControler, are uploaded with
 * FiveLocationImageUtils, and come back as URLs in upLoadSuccess. submitData builds a
 * CheckReportSubmit only after reportInfo has loaded and no signature is still waiting for upload.
 * When the form is editable, a location lookup runs and its address replaces the stored inspect
 * place.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.precisecontrolcom.patrol.interfaces.ICheckReportView;
import com.jh.precisecontrolcom.patrol.model.CheckReportInfo;
import com.jh.precisecontrolcom.patrol.model.CheckReportSubmit;
import com.jh.precisecontrolcom.patrol.presenter.CheckReportPersenter;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.signature.activity.SignatureActivity;
import com.jh.signature.model.SignEvent;

/**
 * 检查告知书界面
 */
public class PatrolCheckReportActivity extends PatrolBaseFragmentActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener ,
        ImageFileUpLoadInterface, ICheckReportView, IInspectLocationResultCallBack {


    private RadioButton rb_avoid_yes;
    private RadioButton rb_avoid_no;
    /**
     * Sent as the avoid choice, converted to a string in submitData; nothing in this class assigns
     * it after this initial value.
     */
    private int checked = 1;
    private TextView patrol_submit;
    private EditText person_name;
    private RadioGroup rg_avoid;
    /**
     * When false, initView hides the edit controls and the submit button, disables the name field
     * and skips the location lookup.
     */
    private boolean isCanEdit = true;
    private String storeId;
    private String recordsId;
    private String taskStoreId;

    private TextView company_name;
    private TextView address_name;
    private TextView time_name;
    private TextView report_content;
    private TextView company_time;
    private TextView patrol_time;
    private ImageView company_edit;
    private ImageView person_edit;
    private ImageView patrol_edit;
    private ImageView company_sign;
    private ImageView patrol_sign;
    private JHTitleBar titleBar;
    private GetLocationUtils getLocationUtils;
    /**
     * Chooses where turnToNext goes: 0 closes this screen, 1 opens the check study screen, and any
     * other value does nothing.
     */
    private int isBackType = 0;
    private CheckReportPersenter mPersent;
    /**
     * Stays empty until a location callback brings a non-empty address; while empty, submitData
     * falls back to reportInfo's inspect place.
     */
    private String patrolAddress = "";  //巡查地址

    /**
     * Record id sent with submissions; set from recordsId when an existing record is opened, or
     * from loadShareSuccess after sharing.
     */
    String Id= "";
    /**
     * Each signature has a local file path and an uploaded URL; a non-empty local path with an
     * empty URL means that upload is still pending.
     */
    private String localCustomerSign = "";
    private String netCustomerSign = "";
    private String localPatrolSign = "";
    private String netPatrolSign = "";
    /**
     * Stays null until loadReportSuccess or loadReportInfoSuccess runs; while null, submitData
     * builds nothing and returns without a message.
     */
    CheckReportInfo reportInfo = null;


    /**
     * Launches this screen with every value onCreate reads back; isCanEdit and isbackType decide
     * editability and where back or submit leads.
     */
    public static void startActivity(Context context, String storeId, String taskStoreId, String recordId, boolean isCanEdit, int isbackType) {
        Intent tent = new Intent(context, PatrolCheckReportActivity.class);
        tent.putExtra("storeId", storeId);
        tent.putExtra("taskStoreId", taskStoreId);
        tent.putExtra("recordId", recordId);
        tent.putExtra("isCanEdit", isCanEdit);
        tent.putExtra("isBackType", isbackType);
        context.startActivity(tent);
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, which is why it comes ahead of super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT > 10) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_patrol_check_report);
        // Registration lets onEventMainThread receive SignEvent objects; onDestroy removes it
        // again.
        EventControler.getDefault().register(this);
        // Created before initView because initView immediately calls the presenter for dates and
        // report data.
        mPersent = new CheckReportPersenter(this, this);
        storeId = getIntent().getStringExtra("storeId");
        taskStoreId = getIntent().getStringExtra("taskStoreId");
        recordsId = getIntent().getStringExtra("recordId");
        // A missing extra defaults to editable, and isBackType defaults to 0, which only finishes
        // the screen.
        isCanEdit = getIntent().getBooleanExtra("isCanEdit", true);
        isBackType = getIntent().getIntExtra("isBackType", 0);
        initView();
    }


    private void initView() {
        titleBar = (JHTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("检查告知书");
        titleBar.setOnViewClick(this);
        titleBar.setRightImg(R.drawable.icon_report_share, true);

        company_name = (TextView) findViewById(R.id.company_name);
        address_name = (TextView) findViewById(R.id.address_name);
        time_name = (TextView) findViewById(R.id.time_name);
        report_content = (TextView) findViewById(R.id.report_content);
        patrol_time = (TextView) findViewById(R.id.patrol_time);
        company_time = (TextView) findViewById(R.id.company_time);
        patrol_submit = (TextView) findViewById(R.id.patrol_submit);
        person_name = (EditText) findViewById(R.id.person_name);
        rg_avoid = (RadioGroup) findViewById(R.id.rg_avoid);
        rb_avoid_yes = (RadioButton) findViewById(R.id.rb_avoid_yes);
        rb_avoid_no = (RadioButton) findViewById(R.id.rb_avoid_no);
        // Both radio buttons are made unclickable, so the avoid choice cannot be changed here.
        rb_avoid_yes.setClickable(false);
        rb_avoid_no.setClickable(false);
        company_edit = (ImageView) findViewById(R.id.company_edit);
        person_edit = (ImageView) findViewById(R.id.person_edit);
        patrol_edit = (ImageView) findViewById(R.id.patrol_edit);
        company_sign = (ImageView) findViewById(R.id.company_sign);
        patrol_sign = (ImageView) findViewById(R.id.patrol_sign);


        patrol_submit.setOnClickListener(this);
        company_edit.setOnClickListener(this);
        person_edit.setOnClickListener(this);
        patrol_edit.setOnClickListener(this);
        company_sign.setOnClickListener(this);
        patrol_sign.setOnClickListener(this);

        // Both signature dates start as today and are replaced by the saved dates if the loaded
        // report has them.
        company_time.setText(mPersent.getNowDate());
        patrol_time.setText(mPersent.getNowDate());


        // A non-empty record id loads a saved report and is copied into Id so the submission
        // carries it; otherwise a fresh template is loaded for storeId.
        if (!TextUtils.isEmpty(recordsId)){       //是否编辑过
            mPersent.loadReportInfo(recordsId);
            Id = recordsId;
        }else {
            mPersent.loadReportDate(storeId);
        }

        /** 检查告知书是否可编辑,若不可编辑 */
        if (!isCanEdit) {
            person_edit.setVisibility(View.GONE);
            company_edit.setVisibility(View.GONE);
            patrol_edit.setVisibility(View.GONE);
            patrol_submit.setVisibility(View.GONE);
            person_name.setEnabled(false);
        } else {
            startLocation();
        }


    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The callback target is this activity, so the result reaches success, fail or timeOut
        // below.
        getLocationUtils = new GetLocationUtils(this);
        getLocationUtils.setLocationResultCallBack(this);
        getLocationUtils.getLocation();

    }

    @Override
    public void success(String address, LocationInfo info) {   //定位成功的回调
        // An empty address keeps the previous value, so submitData still falls back to the
        // report's stored place.
        if (!TextUtils.isEmpty(address)){
            patrolAddress = address;
        }
    }

    @Override
    public void fail() {           //定位失败的回调
        showMessage(this, "定位失败");
    }

    @Override
    public void timeOut() {

    }

    @Override
    public void onClick(View v) {
        // Submit goes through the same path as sharing, with isShare false.
        if (v.getId() == R.id.patrol_submit) {
            submitData(false);
        } else if (v.getId() == R.id.person_edit) {
            // Makes the name field editable on demand, puts the cursor after the existing text and
            // opens the soft keyboard.
            person_name.setFocusable(true);
            person_name.setFocusableInTouchMode(true);
            person_name.requestFocus();
            person_name.setSelection(person_name.getText().toString().length());
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(person_name, 0);
        } else if (v.getId() == R.id.company_edit) {
            // The last argument is the type tag; onEventMainThread and upLoadSuccess both compare
            // against this same string to know which signature slot to fill.
            SignatureActivity.startSignatureActivity(this,
                    getResources().getColor(R.color.self_inspect_333333),
                    getResources().getColor(R.color.white),
                    15,
                    "customer"+ PatrolViewUtil.getDate(1),
                    "report_customer");
        } else if (v.getId() == R.id.patrol_edit) {
            SignatureActivity.startSignatureActivity(this,
                    getResources().getColor(R.color.self_inspect_333333),
                    getResources().getColor(R.color.white),
                    15,
                    "patrol" +PatrolViewUtil.getDate(1) ,
                    "report_patrol");
        } else if (v.getId() == R.id.company_sign) {


        } else if (v.getId() == R.id.patrol_sign) {


        }
    }

    //提交以及分享时的数据上传 isShare=true为分享
    private void submitData(boolean isShare) {

        // A customer signature that exists only locally is uploaded again and the submit stops
        // here; the user must tap again once upLoadSuccess has set the URL. The customer check
        // runs first, so each tap starts at most one upload.
        if (!TextUtils.isEmpty(localCustomerSign) && TextUtils.isEmpty(netCustomerSign)) {
            showMessage(this, "签字正在上传中...");
            FiveLocationImageUtils fiveLocationImageUtils = new FiveLocationImageUtils(this,
                    localCustomerSign, this, "report_customer");
            return;
        }
        if (!TextUtils.isEmpty(localPatrolSign) && TextUtils.isEmpty(netPatrolSign)) {
            showMessage(this, "签字正在上传中...");
            FiveLocationImageUtils fiveLocationImageUtils = new FiveLocationImageUtils(this,
                    localPatrolSign, this, "report_patrol");
            return;
        }

        // Only reached when neither signature is waiting for upload.
        CheckReportSubmit submit = new CheckReportSubmit();

        // The inspect record id is taken from taskStoreId, not from recordsId.
        submit.setInspectRecordId(taskStoreId);

        submit.setAppId(ParamUtils.getAppId());

        if (reportInfo != null) {

            submit.setStoreName(reportInfo.getCompanyName());

            // The storeId passed at launch wins; the report's own store id is used only when none
            // was given.
            submit.setStoreId(TextUtils.isEmpty(storeId) ? reportInfo.getStoreId() : storeId);
            submit.setStoreAddress(reportInfo.getAddress());

            submit.setInspectUserNumber(person_name.getText().toString());

            submit.setInspectDate(mPersent.getNowDate());


            // A fresh location address is preferred over the place saved with the report.
            if (TextUtils.isEmpty(patrolAddress)){
                submit.setInspectPlace(reportInfo.getInspectPlace());
            }else{
                submit.setInspectPlace(patrolAddress);
            }

            if (TextUtils.isEmpty(reportInfo.getUserDepartment())) {
                submit.setUserDepartment(reportInfo.getDepartmentName());
            }else{
                submit.setUserDepartment(reportInfo.getUserDepartment());
            }

            // String form of the avoid choice, for example 1 becomes "1".
            submit.setWhetherToAvoid("" + checked);
            submit.setStoreSignature(netCustomerSign);
            submit.setStoreSignatureDate(mPersent.getNowDate());

            submit.setInspectSignature(netPatrolSign);
            submit.setInspectSignatureDate(mPersent.getNowDate());
            submit.setCompanyName(reportInfo.getCompanyName());
            submit.setAddress(reportInfo.getAddress());

            // Submitter is the report's name when present, otherwise its stored submitter field.
            if (TextUtils.isEmpty(reportInfo.getName())) {
                submit.setSubMitter(reportInfo.getSubMitter());
            }else {
                submit.setSubMitter(reportInfo.getName());
            }
            // Id is sent only when known, from a loaded record or an earlier share.
            if (!TextUtils.isEmpty(Id)) {
                submit.setId(Id);
            }

            // Sharing and submitting send the same payload; only the presenter call differs.
            if (isShare){
                mPersent.loadShareUrl(this,submit);
            }else{
                mPersent.submitReportDate(this, submit);
            }

        }
    }

    /**
     * Stores the signature path in the slot matching the event type, shows a progress dialog and
     * starts the upload tagged with that type. An unknown type still uploads but fills no slot,
     * and either upload callback hides the dialog.
     */
    public void onEventMainThread(SignEvent event) {
        String signPath = event.getSignBackImgPath();
        if (event.getType().equals("report_customer")) {
            localCustomerSign = signPath;
        } else if (event.getType().equals("report_patrol")) {
            localPatrolSign = signPath;
        }
        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        FiveLocationImageUtils fiveLocationImageUtils = new FiveLocationImageUtils(this,
                signPath, this, event.getType());
    }

    @Override
    public void loadShareSuccess(String Id) {
        // Keeping the returned id means a later submit sends the same record id; it is also saved
        // in shared preferences under the start screen's key.
        this.Id = Id;
        SharedPreferencesUtils.saveStringData(this, PatrolCheckStartOptionActivity.PatrolReportInfoId,Id);
    }

    @Override
    public void upLoadSuccess(String filePath, String imageUrl, Object flag) {
        PatrolDialogUtils.hiddenDialogProgress();
        if (flag.toString().equals("report_customer")) {
            netCustomerSign = imageUrl;
            // The image is sized to the view's current width.
            JHImageLoader.with(this)
                    .url(netCustomerSign)
                    .toAdaptWidth(company_sign.getWidth())
                    .into(company_sign);
        } else if (flag.toString().equals("report_patrol")) {
            netPatrolSign = imageUrl;
            JHImageLoader.with(this)
                    .url(netPatrolSign)
                    .toAdaptWidth(patrol_sign.getWidth())
                    .into(patrol_sign);
        }
    }

    @Override
    public void upLoadFaild(String filePath, Object flag) {
        PatrolDialogUtils.hiddenDialogProgress();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops sign events from reaching a destroyed screen.
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        backPressedTurn();
    }

    @Override
    public void onRightClick() {
        // The right title icon shares the form, so sharing also needs loaded data and uploaded
        // signatures.
        submitData(true);
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void submitReportSuccess(String message) {
        showMessage(this,message);
        // After a successful submit, the screen follows the same route as the back button.
        turnToNext();
    }

    private void turnToNext() {
        if (isBackType == 0) {
            finish();
        } else if (isBackType == 1) {
            // Opens the check study screen with the same store and task store ids; this screen is
            // not finished on this route.
            new PatrolCheckStartOptionActivity().startCheckStudy(this, storeId, taskStoreId);
        }
    }

    @Override
    public void loadReportFailed(String message) {
        showMessage(this,message);
    }

    @Override
    public void loadReportSuccess(CheckReportInfo result) {
        this.reportInfo = result;

        company_name.setText(result.getCompanyName());
        address_name.setText(result.getAddress());
        time_name.setText(result.getSubTime());
        person_name.setText(result.getName());
        if (!TextUtils.isEmpty(result.getCopuwroting())) {
            // Two full-width spaces are prefixed as a first-line indent before the HTML text is
            // rendered.
            report_content.setText(Html.fromHtml("　　" + result.getCopuwroting(), null, null));
        }
        // Signatures already on the server become the uploaded URLs, so submitData does not ask
        // for a new upload.
        if (!TextUtils.isEmpty(result.getStoreSignature())) {
                netCustomerSign = result.getStoreSignature();
                JHImageLoader.with(this)
                        .url(netCustomerSign)
                        .toAdaptWidth(company_sign.getWidth())
                        .into(company_sign);

        }
        if (!TextUtils.isEmpty(result.getInspectSignature())) {
                netPatrolSign = result.getInspectSignature();
                JHImageLoader.with(this)
                        .url(netPatrolSign)
                        .toAdaptWidth(patrol_sign.getWidth())
                        .into(patrol_sign);

        }
        // Saved signature dates replace the defaults set in initView only when present.
        if (!TextUtils.isEmpty(result.getStoreSignatureDate())) {
            company_time.setText(result.getStoreSignatureDate());
        }
        if (!TextUtils.isEmpty(result.getInspectSignatureDate())) {
            patrol_time.setText(result.getInspectSignatureDate());
        }

    }

    @Override
    public void loadReportInfoSuccess(CheckReportInfo result) {
        this.reportInfo = result;
        company_name.setText(result.getCompanyName());
        address_name.setText(result.getAddress());
        time_name.setText(result.getSubTime());
        if (!TextUtils.isEmpty(result.getInspectUserNumber())) {
            person_name.setText(result.getInspectUserNumber());
        } else {
            person_name.setText(result.getName());
        }
        if (!TextUtils.isEmpty(result.getCopuwroting())) {
            report_content.setText(Html.fromHtml("　　" + result.getCopuwroting(), null, null));
        }
        // As in the template path, saved signature URLs count as already uploaded.
        if (!TextUtils.isEmpty(result.getStoreSignature())) {
            netCustomerSign = result.getStoreSignature();
                JHImageLoader.with(this)
                        .url(netCustomerSign)
                        .toAdaptWidth(company_sign.getWidth())
                        .into(company_sign);

        }

        if (!TextUtils.isEmpty(result.getInspectSignature())) {
            netPatrolSign = result.getInspectSignature();
                JHImageLoader.with(this)
                        .url(netPatrolSign)
                        .toAdaptWidth(patrol_sign.getWidth())
                        .into(patrol_sign);

        }
        if (!TextUtils.isEmpty(result.getStoreSignatureDate())) {
            company_time.setText(result.getStoreSignatureDate());
        }
        if (!TextUtils.isEmpty(result.getInspectSignatureDate())) {
            patrol_time.setText(result.getInspectSignatureDate());
        }

    }

    @Override
    public void loadReportContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            report_content.setText(Html.fromHtml("　　" + content, null, null));
        }
    }

    @Override
    public void loadShareUrl() {

    }

    @Override
    public void onBackPressed() {
        backPressedTurn();
    }

    private void backPressedTurn() {
        // The back button and the title bar's left button share this single exit route.
        turnToNext();
    }
}
