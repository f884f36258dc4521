/*
 * Lets a user edit or add one certificate record and save it to a server. A static mode number,
 * RES_CODE, is set by the static launch methods and read back from the intent. Modes 4, 5 and 6
 * use a record with a validity range and the newer type and save requests; every other mode uses a
 * record with a holder name and one issue date. onCreate binds views, reads the intent, then fills
 * the form. Pickers for dates, type and picture store their results in fields that the save
 * methods read, and a successful save returns the mode as the result code and finishes.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.employeefiles.R;
import com.jh.employeefiles.tasks.req.EmployeeCerKindReq;
import com.jh.employeefiles.tasks.req.EmployeeCommitEditeReq;
import com.jh.employeefiles.tasks.req.GetCertifTypesReq;
import com.jh.employeefiles.tasks.req.SaveCertifInfoReq;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefiles.tasks.res.EmployeeCerKindRes;
import com.jh.employeefiles.tasks.res.EmployeeCertificateListRes;
import com.jh.employeefiles.tasks.res.SaveCertifInfoRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.employeefiles.utils.TextEmployeeUtil;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.jh.publicintelligentsupersion.views.pickview.builder.OptionsPickerBuilder;
import com.jh.publicintelligentsupersion.views.pickview.builder.TimePickerBuilder;
import com.jh.publicintelligentsupersion.views.pickview.listener.CustomListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectChangeListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnOptionsSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.listener.OnTimeSelectListener;
import com.jh.publicintelligentsupersion.views.pickview.view.OptionsPickerView;
import com.jh.publicintelligentsupersion.views.pickview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for every tappable field, and as the album callback that receives
 * the uploaded picture.
 */
public class EmployeeEditeCertificateActivity extends BaseActivity implements View.OnClickListener ,IOnChoosePhotoFinishedListener {

    private ImageView iv_cer;
    private ImageView iv_add_pic;
    private TextView tv_cancle;
    private ProgressDialog progressDialog;
    private TextView tv_ok;
    private IStartAlbumsInterface iStartAlbumsInterface;
    private TextView tv_kind;
    private EditText edt_num;
    private EditText edt_name;
    private TextView tv_date;
    /**
     * Record shape for the non-4/5/6 modes, read from the "cerInfo" extra; null when the screen
     * adds a new certificate.
     */
    private EmployeeCertificateListRes.DataBean certInfoBean;
    /**
     * Web path of the picture to send on save. It is seeded from the incoming record in modes 4-6
     * and replaced by choosePhotoFinished after an upload.
     */
    private String picUrl;
    private TextView text_start_date;
    private TextView text_end_date;
    /**
     * Static, so the value is shared by every instance and survives between launches.
     * getIntentData uses the current value as the default when the intent has no "resCode" extra.
     */
    private static int RES_CODE = 0;
    private String currentUserId;
    private RelativeLayout rl_add_pic;
    private RelativeLayout rl_name;
    private View v_div_one;
    private LinearLayout ll_date;
    private RelativeLayout rl_date;
    /**
     * Type sent on save. It is built from the incoming record in getIntentData, or replaced by the
     * entry picked in initOptionPicker.
     */
    private EmployeeCerKindRes.DataBean chosenKind;
    /**
     * Record shape for modes 4, 5 and 6, read from the "cerInfoNew" extra.
     */
    private CertifInfoListRes.DataBean certInfoBeanNew;
    /**
     * Replaced by each type fetch, so it always holds the list the picker was last built from.
     */
    private  ArrayList<EmployeeCerKindRes.DataBean> kindList = new ArrayList<EmployeeCerKindRes.DataBean>();
    /**
     * Year, month and day of the last accepted start pick. A year of 0 means nothing was picked on
     * this screen yet, because showCerInfo fills only the text and not this array.
     */
    private  int [] startDateList = {0,0,0};
    /**
     * Same layout as startDateList for the end date, with the same meaning for a year of 0.
     */
    private  int [] endDateList = {0,0,0};
    private PbDateSelectorDialog endDateDialog;
    private PbDateSelectorDialog startDateDialog;
    TimePickerView pvCustomTime;
    OptionsPickerView pvOptions;

    private TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views must exist before initViewOper attaches listeners to them. getIntentData must
        // run before showCerInfo, because showCerInfo picks the layout from RES_CODE and fills it
        // from the records read there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_certificate);
        initView();
        initViewOper();
        getIntentData();
        showCerInfo();
    }

    private void initView() {
        titleBar = (TitleBar)findViewById(R.id.titlebar_file);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_cer = (ImageView) findViewById(R.id.iv_cer);
        iv_add_pic = (ImageView) findViewById(R.id.iv_add_pic);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_kind = (TextView) findViewById(R.id.tv_kind);

        text_start_date = (TextView) findViewById(R.id.text_start_date);
        text_end_date = (TextView) findViewById(R.id.text_end_date);
        rl_add_pic = (RelativeLayout) findViewById(R.id.rl_add_pic);
        rl_name = (RelativeLayout)findViewById(R.id.rl_name);
        v_div_one = findViewById(R.id.v_div_one);
        rl_date = (RelativeLayout)findViewById(R.id.rl_date);
        edt_num = (EditText) findViewById(R.id.edt_num);
        edt_name = (EditText) findViewById(R.id.edt_name);
        ll_date = (LinearLayout)findViewById(R.id.ll_date);
    }

    private void initViewOper() {
        tv_date.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_kind.setOnClickListener(this);
        rl_add_pic.setOnClickListener(this);
        text_end_date.setOnClickListener(this);
        text_start_date.setOnClickListener(this);
        // Only the left button acts: it closes the screen without saving. The right and center
        // buttons are given empty handlers.
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {


            }

            @Override
            public void onLeftClick() {
                EmployeeEditeCertificateActivity.this.finish();
            }
            
            @Override
            public void onCenterClick() {

            }
        });
    }

    private void showCerInfo() {
        // In modes 4-6 the validity range row replaces the issue date row, and the name row is
        // hidden, which is why checkParams skips the name check in those modes.
        if(RES_CODE == 4 || RES_CODE == 5 || RES_CODE == 6){
            ll_date.setVisibility(View.VISIBLE);
            rl_date.setVisibility(View.GONE);
            v_div_one.setVisibility(View.GONE);
            rl_name.setVisibility(View.GONE);
            if(certInfoBeanNew!=null){
                JHImageLoader.with(this)
                        .url(certInfoBeanNew.getCertifeMainImage()).rectRoundCorner(2)
                        .placeHolder(R.drawable.emp_cer_ph)
                        .error(R.drawable.emp_cer_ph)
                        .into(iv_cer);

                tv_kind.setText(certInfoBeanNew.getCertifTypeName());
                edt_num.setText(certInfoBeanNew.getCertifCode());
                // The validity string holds start and end joined by "-", and the pickers write
                // dates with dots, so the split separates the two ends. For example "A-B" shows A
                // as the start and, when not forever, B as the end.
                text_start_date.setText(certInfoBeanNew.getValidityDate().split("-")[0]);
                // A forever record shows the fixed label instead of an end date. commitEditeNew
                // maps that label, or an empty end field, back to isForever.
                if(certInfoBeanNew.isIsForever()){
                    text_end_date.setText("永久有效");
                }else {
                    text_end_date.setText(certInfoBeanNew.getValidityDate().split("-")[1]);
                }

            }


        }else {
            ll_date.setVisibility(View.GONE);
            rl_date.setVisibility(View.VISIBLE);
            v_div_one.setVisibility(View.VISIBLE);
            rl_name.setVisibility(View.VISIBLE);
            if (certInfoBean != null) {
                // Unlike the other branch, no placeholder or error image is set here, so a missing
                // picture leaves iv_cer as the layout defines it.
                JHImageLoader.with(this)
                        .url(certInfoBean.getPicture()).rectRoundCorner(2)
                        .into(iv_cer);

                edt_name.setText(certInfoBean.getUserName());
                tv_kind.setText(certInfoBean.getCertificateType());
                edt_num.setText(certInfoBean.getCertificateCode());
                tv_date.setText(certInfoBean.getIssueDate());


            }
        }

        titleBar.setTitle("编辑");

    }

    private void getIntentData() {
        // Each extra is read independently, so a launch may carry either record, both, or neither.
        // Neither means an empty form for a new certificate.
        if(getIntent()!=null){
            certInfoBeanNew = (CertifInfoListRes.DataBean)getIntent().getParcelableExtra("cerInfoNew");
            if(certInfoBeanNew!=null){
                // Only id and code are copied into the kind. commitEditeNew sends the code, so an
                // unchanged type still saves its code.
                chosenKind = new EmployeeCerKindRes.DataBean();
                chosenKind.setId(certInfoBeanNew.getId());
                chosenKind.setCode(certInfoBeanNew.getCertifTypeCode());
                picUrl = certInfoBeanNew.getCertifeMainImage();
            }
            // Both extras are read. If a launch carried both records, the old-style record would
            // overwrite chosenKind set just above.
            certInfoBean = (EmployeeCertificateListRes.DataBean) getIntent().getParcelableExtra("cerInfo");
            if(certInfoBean!=null) {
                // The old-style kind carries id and name. commitEdite sends the id, plus the text
                // of tv_kind as the name.
                chosenKind = new EmployeeCerKindRes.DataBean();
                chosenKind.setId(certInfoBean.getCertificateTypeId());
                chosenKind.setName(certInfoBean.getCertificateType());
            }
            currentUserId = getIntent().getStringExtra("currentUserId");
            RES_CODE = getIntent().getIntExtra("resCode", RES_CODE);
        }
    }

    /**
     * Passes only the record. Since no "resCode" extra is added, the screen runs in whatever mode
     * RES_CODE last held, and the request code is -1.
     */
    public static void startActivity(Context mContext, EmployeeCertificateListRes.DataBean data){

        Intent intent = new Intent(mContext,EmployeeEditeCertificateActivity.class);
        intent.putExtra("cerInfo",data);
        ActivityUtils.startActWithAnim(mContext,intent,-1);
    }
    /**
     * The static RES_CODE is set before launching so the value is already in place. The same
     * number is also the request code and the result code that a successful save returns.
     */
    public static void startActivityForResult(Context mContext, EmployeeCertificateListRes.DataBean data, String currentUserId, int resCode){

        Intent intent = new Intent(mContext,EmployeeEditeCertificateActivity.class);
        intent.putExtra("cerInfo",data);
        intent.putExtra("currentUserId",currentUserId);
        intent.putExtra("resCode",resCode);
        // The launch flow of the first shape: writing the static here as well as in the intent
        // keeps the two equal for the new instance.
        RES_CODE = resCode;
        ActivityUtils.startActWithAnim(mContext,intent,resCode);
    }

    /**
     * The launch flow of the second shape. The caller's resCode should be 4, 5 or 6 for the form
     * to use this record; other values fall into the old-style layout.
     */
    public static void startActivityForResultNew(Context mContext, CertifInfoListRes.DataBean data, String currentUserId, int resCode){

        Intent intent = new Intent(mContext,EmployeeEditeCertificateActivity.class);
        intent.putExtra("cerInfoNew",data);
        intent.putExtra("resCode",resCode);
        intent.putExtra("currentUserId",currentUserId);
        RES_CODE = resCode;
        ActivityUtils.startActWithAnim(mContext,intent,resCode);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity. The save and type actions each branch on the mode,
        // because the two record shapes use different endpoints.
        if(view == tv_date){
            showSelectedTimeDialog();
        } else if (view == text_start_date) {
            showStartDateDialog();
        } else if (view == text_end_date) {
            showEndDateDialog();
        } else if (view == rl_add_pic) {
            selectUpload();
        } else if (view == tv_ok) {
            if(RES_CODE == 4 || RES_CODE == 5 || RES_CODE == 6){
                commitEditeNew();
            }else {
                commitEdite();
            }
        } else if (view == tv_cancle) {
            finish();
        } else if (view == tv_kind) {
            if(RES_CODE == 4 || RES_CODE == 5 || RES_CODE == 6){
                showCerKindNew();
            }else {
                showCerKind();
            }
        }
    }

    /**
     * Saves a mode 4-6 record. It validates first, shows the progress dialog, and posts a
     * SaveCertifInfoReq. Only on success does it return RES_CODE and close.
     */
    private void commitEditeNew() {
        if(checkParams()){
            showDialogProgress();
            SaveCertifInfoReq params = new SaveCertifInfoReq();
            // With no incoming record the fixed id string shown is sent; otherwise the record's
            // own id is sent.
            if(certInfoBeanNew== null){
                params.setId("00000000-0000-0000-0000-000000000000");
            }else {
                params.setId(certInfoBeanNew.getId());
            }
            params.setUserOrCompanyId(currentUserId);
            // chosenKind must hold a kind with a code at this point. It comes either from the
            // record in the intent or from the type picker. checkParams only checks the text of
            // tv_kind.
            params.setCertifTypeCode(chosenKind.getCode().toString().trim());
            params.setCertifCode(edt_num.getText().toString().trim());
            params.setStartProfileDate(text_start_date.getText().toString().trim());
            // An empty end field and the forever label are both saved as isForever true, and in
            // that case no end date is set on the request.
            if(TextUtils.isEmpty(text_end_date.getText().toString().trim())||text_end_date.getText().toString().trim().equals("永久有效")){
                params.setIsForever(true);
            }else {
                params.setEndProfileDate(text_end_date.getText().toString().trim());
            }

            params.setCertifeMainImage(picUrl);
            // The id of the last signed-in user goes along as subId, separately from the user or
            // company the certificate belongs to.
            params.setSubId(ILoginService.getIntance().getLastUserId());

            HttpRequestUtils.postHttpData(params, HttpUtils.getSaveCertifInfoUrl(), new ICallBack<SaveCertifInfoRes>() {
                @Override
                public void success(SaveCertifInfoRes obj) {
                    disMissDialog();
                    // On failure the dialog is dismissed and the server message is toasted, but
                    // the screen stays open with its entered values, so the user can retry.
                    setResult(RES_CODE);
                    finish();
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    disMissDialog();
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
                }
            },SaveCertifInfoRes.class);
        }
    }

    /**
     * Saves an old-style record by wrapping a CertificateBean in an EmployeeCommitEditeReq. It
     * follows the same dialog, post and result path as commitEditeNew.
     */
    private void commitEdite() {
        if(checkParams()){
            showDialogProgress();
            EmployeeCommitEditeReq employeeCommitEditeReq = new EmployeeCommitEditeReq();
            EmployeeCommitEditeReq.CertificateBean reqBean = new EmployeeCommitEditeReq.CertificateBean();
            reqBean.setAppId(AppSystem.getInstance().getAppId());
            reqBean.setCertificateCode(edt_num.getText().toString().trim());
            // The type is sent both as the text shown in tv_kind and, when a kind object exists,
            // as its id.
            reqBean.setCertificateType(tv_kind.getText().toString().trim());
            if(chosenKind!=null){
                reqBean.setCertificateTypeId(chosenKind.getId());
            }
            reqBean.setIssueDate(tv_date.getText().toString().trim());
            // When no new picture was uploaded, the incoming record's picture is reused so the
            // save does not drop it. picUrl itself is updated, so a retry sends the same value.
            if(TextUtils.isEmpty(picUrl)&&certInfoBean!=null){
                picUrl = certInfoBean.getPicture();
            }
            reqBean.setPicture(picUrl);
            reqBean.setUserName(edt_name.getText().toString().trim());
            reqBean.setSubId(ILoginService.getIntance().getLastUserId());
            // Mode 3 with an incoming record sends that record's id and owner, so the existing
            // entry is targeted. In every other case only currentUserId is sent and no id is set.
            if(RES_CODE==3){
                if(certInfoBean!=null){
                    reqBean.setUserId(certInfoBean.getUserId());
                    reqBean.setId(certInfoBean.getId());
                }else {
                    reqBean.setUserId(currentUserId);
                }
            }else {
                reqBean.setUserId(currentUserId);
            }
            employeeCommitEditeReq.setCertificate(reqBean);
            HttpRequestUtils.postHttpData(employeeCommitEditeReq, HttpUtils.getSubmitEmployeeCertificateUrl(), new ICallBack<EmployeeCertificateListRes>() {
                @Override
                public void success(EmployeeCertificateListRes obj) {
                    disMissDialog();
                    setResult(RES_CODE);
                    finish();
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    disMissDialog();
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
                }
            },EmployeeCertificateListRes.class);
        }

    }

    /**
     * Returns false on the first problem, after toasting a message about it. The name check runs
     * only outside modes 4-6, where the name row is visible.
     */
    private boolean checkParams() {
        if(RES_CODE == 4 || RES_CODE == 5 || RES_CODE == 6){

        }else {
            String name = edt_name.getText().toString().trim();
            if(TextUtils.isEmpty(name)){
                BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("请输入名称");
                return false;
            }else if(!TextEmployeeUtil.isChineseByReg(name)){
                BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("名称只能为中文");
                return false;
            }
        }
        String kind = tv_kind.getText().toString().trim();
        if (TextUtils.isEmpty(kind)) {
            BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("请选择证件类型");
            return false;
        }else {
            // Modes 4-6 require only a start date, because an empty end date is saved as forever.
            // The other modes require the issue date instead.
            if(RES_CODE == 4 || RES_CODE == 5 || RES_CODE == 6){
                String str = text_start_date.getText().toString().trim();
                if(TextUtils.isEmpty(text_start_date.getText().toString().trim())){
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("请选择证件开始日期");
                    return false;
                }
            }else {
                String issueDate = tv_date.getText().toString().trim();
                if(TextUtils.isEmpty(issueDate)){
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("请选择发证日期");
                    return false;
                }
            }

            return true;
        }

    }

    private void selectUpload() {
        // The album component is looked up by name at each tap. If no implementation is found, the
        // tap does nothing.
        iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl("jhalbums", "IStartAlbumsInterface", null);
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            // Auto upload means the picture comes back through choosePhotoFinished with a web
            // path, not just a local file.
            attrs.isAutoUpload = true;// 是否进行自动上传
            attrs.isSingleChoose = true;// 是单选还是多选操作
            attrs.isPhotoZoom = true;
            attrs.max_choose_count = 1;// 可选择的照片数量

            iStartAlbumsInterface.showAlbumsDialog(this, attrs, this);// 上下文，参数配置项，回调监听
        }
    }

    /**
     * Builds a new picker on every tap. selectedDate is null on the line before its check, so the
     * picker always starts at the current date, not at the date already shown in tv_date.
     */
    private void showSelectedTimeDialog() {

        Calendar selectedDate = null;
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is written in getTime's unpadded "year-month-day" form, which is
                // the issue date format that commitEdite sends.
                tv_date.setText(getTime(date));
            }
        })
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setLayoutRes(R.layout.em_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        // The custom layout replaces the picker's own buttons. returnData is what
                        // fires onTimeSelect, so the finish button must call it before dismissing.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(23)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.ef_color_CDCDCD))
                .build();


        pvCustomTime.show();

    }

    /**
     * The first tap builds the dialog through SelectDateUtil and keeps it. Later taps reopen the
     * kept one, which still uses the same confirm listener and arrays.
     */
    public void showStartDateDialog() {

        if (startDateDialog == null) {
            startDateDialog = SelectDateUtil.showDateSelectorDialog(this, "", new SelectDateUtil.OnSelectDateLisenter() {

                @Override
                public void onConfirmed(int year, int moth, int day) {
                    String st = "";
                    // A copy of the previous pick is taken so a rejected date can restore it.
                    int[] lastStart = startDateList.clone();
                    startDateList[0] = year;
                    startDateList[1] = moth;
                    startDateList[2] = day;
                    // endDateList[0] stays 0 until an end date is picked, so this check only runs
                    // once both ends exist. The arrays are filled before the check, and a rejected
                    // pick restores the earlier values.
                    if(endDateList[0]>0){
                        // Compares year, then month, then day. The first unequal part decides the
                        // result. For example, with start month 5 day 10 and end month 5 day 3 in
                        // the same year, year and month tie and 10>3 rejects. With start month 4
                        // and end month 5, 4<5 breaks and accepts.
                        for(int i = 0 ;i<3;i++){
                            if(startDateList[i]>endDateList[i]){
                                Toast.makeText(EmployeeEditeCertificateActivity.this,"起始日期不能大于结束日期",Toast.LENGTH_SHORT).show();
                                System.arraycopy(lastStart, 0, startDateList, 0, 3);
                                return;
                            }else if(startDateList[i]==endDateList[i]){
                                continue;
                            }else {
                                break;
                            }
                        }
                    }
                    // Month and day are zero-padded to two digits and joined with dots. For
                    // example, month 3 and day 7 give ".03.07" after the year, which matches the
                    // format of the dates split from the validity string.
                    if (moth < 10) {
                         st = year + ".0" + moth;
                    }else {
                        st = year + "." + moth;
                    }

                    if(day < 10){
                        st += ".0"+day;
                    }else {
                        st += "."+day;
                    }
                    text_start_date.setText(st);
                    // The dialog is dismissed only on an accepted pick. After a rejection it stays
                    // open for another choice.
                    startDateDialog.dismiss();
                }

                @Override
                public void onCanceled() {

                }
            });
        } else {
            startDateDialog.show();
        }
    }
    /**
     * Mirror of showStartDateDialog for the end date. The same year-month-day comparison runs
     * here, but only once a start date has been picked on this screen.
     */
    public void showEndDateDialog() {

        if (endDateDialog == null) {
            endDateDialog = SelectDateUtil.showDateSelectorDialog(this, "", new SelectDateUtil.OnSelectDateLisenter() {

                @Override
                public void onConfirmed(int year, int moth, int day) {
                    String st = "";
                    int[] lastEnd = endDateList.clone();
                    endDateList[0] = year;
                    endDateList[1] = moth;
                    endDateList[2] = day;
                    // On the end side a start year of 0 means no start was picked, so any end date
                    // is accepted.
                    if(startDateList[0]>0){
                        for(int i = 0 ;i<3;i++){
                            if(startDateList[i]>endDateList[i]){
                                Toast.makeText(EmployeeEditeCertificateActivity.this,"结束日期不能小于开始日期",Toast.LENGTH_SHORT).show();
                                System.arraycopy(lastEnd, 0, endDateList, 0, 3);
                                return;
                            }else if(startDateList[i]==endDateList[i]){
                                continue;
                            }else {
                                break;
                            }
                        }
                    }
                    // Uses the same dotted, zero-padded format as the start date, so both ends of
                    // the range read alike.
                    if (moth < 10) {
                         st = year + ".0" + moth;
                    }else {
                        st = year + "." + moth;
                    }

                    if(day < 10){
                        st += ".0"+day;
                    }else {
                        st += "."+day;
                    }
                    text_end_date.setText(st);
                    endDateDialog.dismiss();
                }

                @Override
                public void onCanceled() {

                }
            });
        } else {
            endDateDialog.show();
        }
    }

    /**
     * Fetches the old-style type list for the current app id, then opens the picker. A failure or
     * an empty list shows a toast and opens nothing.
     */
    private void showCerKind() {
        showDialogProgress();
        EmployeeCerKindReq employeeCerKindReq = new EmployeeCerKindReq();
        EmployeeCerKindReq.CertificateSearchDtoBean reqBean = new EmployeeCerKindReq.CertificateSearchDtoBean();
        reqBean.setAppId(AppSystem.getInstance().getAppId());
        employeeCerKindReq.setCertificateSearchDto(reqBean);
        HttpRequestUtils.postHttpData(employeeCerKindReq, HttpUtils.getCertificateKindUrl(), new ICallBack<EmployeeCerKindRes>() {

            @Override
            public void success(EmployeeCerKindRes obj) {
                disMissDialog();
                // obj.getData() may be null, so the null check below guards both the size call and
                // the picker.
                kindList = obj.getData();
                if(kindList!=null&&kindList.size()>0){
                    initOptionPicker();
                }else {
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("暂无数据");
                }


            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                disMissDialog();
                BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
            }
        },EmployeeCerKindRes.class);
    }
    /**
     * Fetches the type list for the record kind of the current mode. Each mode sends its own fixed
     * entity code, and modes outside 4-6 send none.
     */
    private void showCerKindNew() {
        showDialogProgress();
        GetCertifTypesReq params = new GetCertifTypesReq();
        if(RES_CODE == 4){
            params.setEntityCode("002003");
        }else if(RES_CODE == 5){
            params.setEntityCode("002004");
        }else if(RES_CODE == 6){
            params.setEntityCode("002002");
        }

        HttpRequestUtils.postHttpData(params, HttpUtils.getCertifTypesUrl(), new ICallBack<EmployeeCerKindRes>() {

            @Override
            public void success(EmployeeCerKindRes obj) {
                disMissDialog();
                kindList = obj.getData();
                if(kindList!=null&&kindList.size()>0){
                    initOptionPicker();
                }else {
                    BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort("暂无数据");
                }


            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                disMissDialog();
                BaseToastV.getInstance(EmployeeEditeCertificateActivity.this).showToastShort(errMsg);
            }
        },EmployeeCerKindRes.class);
    }
    /**
     * Rebuilt after every successful fetch, so the picker always shows the list just loaded.
     */
    private void initOptionPicker(){//条件选择器初始化

        // The list has a single level, so only options1 matters. The chosen kind is also kept in
        // chosenKind, whose id or code is sent on save.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_kind.setText(
                        kindList.get(options1)
                                .getPickerViewText()
                );
                chosenKind = kindList.get(options1);

            }
        })
                .setTitleText("选择类型")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)//默认选中项
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间的label值，而不显示选项值
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Each entry's getPickerViewText supplies the row text, and the same text is copied into
        // tv_kind on selection.
        pvOptions.setPicker(kindList);
        pvOptions.show();
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. Parts are not padded, so the 7th day of the
     * third month becomes "year-3-7".
     */
    private String getTime(Date date) {
        Calendar pre = Calendar.getInstance();
        pre.setTime(date);
        return pre.get(pre.YEAR) + "-" + (pre.get(pre.MONTH) + 1) + "-" + (pre.get(pre.DATE));
    }
    @Override
    public void choosePhotoFinished(AlbumsAttrs attrs) {
        List<PhotoModel> photos = attrs.selectedPhoto;
        if(photos!=null&&photos.size()>0){
            iv_add_pic.setVisibility(View.GONE);
            List<String> urls = new ArrayList<String>();
            for (PhotoModel photoModel : photos) {
                JHImageLoader.with(this).url(photoModel.getWebPath()).rectRoundCorner(2)
                        .into(iv_cer);
                picUrl = photoModel.getWebPath();
            }

        }
    }
    @Override
    public void choosePhotoCanceled() {

    }
    @Override
    public void cantTakePhoto(String s) {

    }

    /**
     * Creates the dialog once and reuses it for every request. The network callbacks dismiss it
     * through disMissDialog.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    /**
     * The null check lets this run even if the dialog was never created.
     */
    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
