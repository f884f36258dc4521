/*
 * Runs a screen for creating or editing an employee's nucleic acid test record: an image, a start
 * and end date, and a pass or fail result. Intent extras name the employee and record, and an
 * optional serialized ContentBean pre-fills the image, result and dates. Taps on the image, the
 * date fields and the confirm button go to EmployeeFileNucleicAcidEditPresent, which reports back
 * through nucleicAcidUploadSuccess and setSaveSuccessView. The uploaded image URL, the local file
 * path, the result code and the two picked-date arrays are shared fields that refreshButtonState
 * and the confirm handler read. onCreate must bind views before it sets listeners and loads data.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeNucleicAcidEditView;
import com.jh.employeefiles.presenter.EmployeeFileNucleicAcidEditPresent;
import com.jh.employeefiles.tasks.res.GetHsDetectInfoRes;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.persistence.file.FileUtil;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;
import com.jh.publicintelligentsupersion.views.TitleBar;

/**
 * 核酸检测信息编辑
 */
public class EmployeeNucleicAcidEditActivity extends BaseActivity implements IEmployeeNucleicAcidEditView, View.OnClickListener {

    private ProgressDialog progressDialog;
    private View contentView;
    /**
     * The message code sent from nucleicAcidUploadSuccess to the Handler so the preview can be
     * reloaded from the local file.
     */
    private static final int BITMAP_SUCCESS = 273;
    private TitleBar titleBar;
    //底部两个按钮：确认保存和取消
    private TextView btnCancel, btnSure;
    private TextView editStartDate, editEndDate;
    private ImageView simpleHeath;
    private PbDateSelectorDialog startDateDialog, endDateDialog;
    public static final String NAME_FLAG = "name_flag";
    public static final String USER_ID = "userId";
    public static final String ORG_ID = "orgId";
    public static final String DETECT_ID = "detectId";
    /**
     * httpUri is the uploaded image URL that save requires; localUri is the local copy, which is
     * deleted in onDestroy; result holds "1" for pass or "3" for fail.
     */
    private String userId, name, orgId, detectId, httpUri, localUri, result;
    private EmployeeFileNucleicAcidEditPresent present;
    private GetHsDetectInfoRes.ContentBean contentBean;
    //合格、不合格选中
    private RadioButton radio_ok, radio_no_ok;
    /**
     * Handles BITMAP_SUCCESS by showing the local image, then re-checks the confirm button, since
     * httpUri has just been set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BITMAP_SUCCESS:
                    if (!TextUtils.isEmpty(localUri)) {
                        JHImageLoader.with(EmployeeNucleicAcidEditActivity.this)
                                .url(localUri)
                                .rectRoundCorner(2)
                                .scale(2)
                                .placeHolder(R.drawable.icon_nucleic_acid_add)
                                .error(R.drawable.icon_nucleic_acid_add)
                                .into(simpleHeath);
                    }
                    refreshButtonState();
                    break;
            }
        }
    };
    /**
     * Recomputed from scratch on each refreshButtonState call and only read there.
     */
    private boolean isCanSure = true;
    /**
     * Year, month and day from the last confirmed pick in this screen; a year of 0 means nothing
     * has been picked, which turns off the ordering check in the other dialog. Pre-filled dates
     * from ContentBean do not fill these arrays.
     */
    private int[] startDateList = {0, 0, 0};
    private int[] endDateList = {0, 0, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_nucleic_acid_edit);
        initView();
        initViewOper();
        initData();
    }

    /**
     * Reads every extra before binding views, so the name is ready for the title bar; the extras
     * are null if the caller used the plain startActivity.
     */
    private void initView() {
        name = getIntent().getStringExtra(NAME_FLAG);
        userId = getIntent().getStringExtra(USER_ID);
        orgId = getIntent().getStringExtra(ORG_ID);
        detectId = getIntent().getStringExtra(DETECT_ID);
        contentBean = (GetHsDetectInfoRes.ContentBean) getIntent().getSerializableExtra("contentBean");//获取传递过来的物体
        titleBar = (TitleBar) findViewById(R.id.titlebar_file);
        titleBar.setTitle(name);
        contentView = findViewById(R.id.scl_content);
        editStartDate = (TextView) findViewById(R.id.text_health_start_date);
        editEndDate = (TextView) findViewById(R.id.text_health_end_date);
        simpleHeath = (ImageView) findViewById(R.id.simple_health_img);
        btnSure = (TextView) findViewById(R.id.btn_sure);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        radio_ok = (RadioButton) findViewById(R.id.radio_ok);
        radio_no_ok = (RadioButton) findViewById(R.id.radio_no_ok);
    }

    /**
     * The presenter is built here, after the views exist, because its callbacks act on them. A
     * stored result of "合格" maps to "1" and any other non-empty text maps to "3"; the image URL
     * becomes httpUri, so an existing record can be saved without a new upload.
     */
    private void initData() {
        present = new EmployeeFileNucleicAcidEditPresent(this, this, userId);
        if (contentBean != null) {//如果有详情则赋值，否则不赋值
            JHImageLoader.with(this)
                    .url(contentBean.getImgurl())
                    .rectRoundCorner(2)
                    .scale(2)
                    .placeHolder(R.drawable.icon_nucleic_acid_add)
                    .error(R.drawable.icon_nucleic_acid_add)
                    .into(simpleHeath);
            httpUri = contentBean.getImgurl();
            if(!TextUtils.isEmpty(contentBean.getResut())){
                if("合格".equals(contentBean.getResut())){
                    radio_ok.setChecked(true);
                    result = "1";
                }else{
                    radio_no_ok.setChecked(true);
                    result = "3";
                }
            }else{
                result = "1";//核酸结果，1-合格，3-不合格;默认值为1
            }
            
            if (!TextUtils.isEmpty(contentBean.getBtime())) {
                editStartDate.setText(contentBean.getBtime());
            }
            if (!TextUtils.isEmpty(contentBean.getEtime())) {
                editEndDate.setText(contentBean.getEtime());
            }
        }
        // Runs whether or not ContentBean is present, so a new record starts with the grey,
        // disabled confirm button.
        refreshButtonState();
    }

    private void initViewOper() {
        editEndDate.setOnClickListener(this);
        editStartDate.setOnClickListener(this);
        simpleHeath.setOnClickListener(this);
        // Posted so it runs after layout, when the width is known; it sets a 16:9 height, for
        // example width 320 gives 320*9/16 = 180. If the width is still 0, the height is left as
        // the layout set it.
        simpleHeath.post(new Runnable() {
            @Override
            public void run() {
                int width = simpleHeath.getWidth();
                if (width == 0) {
                    return;
                } else {
                    int height = width * 9 / 16;
                    ViewGroup.LayoutParams parame = simpleHeath.getLayoutParams();
                    if (parame != null) {
                        parame.height = height;
                        simpleHeath.setLayoutParams(parame);
                    }
                }
            }
        });
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }
        });
        // Only radio_ok has a listener: checking it gives "1" and unchecking it gives "3", so the
        // result code follows whether radio_ok is checked.
        radio_ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    result = "1";
                }else{
                    result = "3";
                }
            }
        });
    }

    /**
     * Passes only the user id under the "userId" key and -1 to startActWithAnim; workCompany is
     * not put in the intent.
     */
    public static void startActivity(Context context, String userId, String workCompany) {
        Intent intent = new Intent(context, EmployeeNucleicAcidEditActivity.class);
        intent.putExtra("userId", userId);
        ActivityUtils.startActWithAnim(context, intent, -1);
    }

    /**
     * Puts the ContentBean in a Bundle under "contentBean", the key that initView reads. It passes
     * 1 to startActWithAnim, matching the setResult(1) that follows a successful save.
     */
    public static void startActivityForResult(Context context, String userId, String name, String orgId, String detectId, GetHsDetectInfoRes.ContentBean contentBean) {
        Intent intent = new Intent(context, EmployeeNucleicAcidEditActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(NAME_FLAG, name);
        intent.putExtra(ORG_ID, orgId);
        intent.putExtra(DETECT_ID, detectId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contentBean", contentBean);
        intent.putExtras(bundle);
        ActivityUtils.startActWithAnim(context, intent, 1);
    }

    /**
     * Builds the progress dialog the first time it is needed and reuses it after that;
     * disMissDialog does nothing before the first show.
     */
    public void showDialogProgress() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_health_start_date) {
            showStartDateDialog();
        } else if (v.getId() == R.id.text_health_end_date) {
            showEndDateDialog();
        } else if (v.getId() == R.id.simple_health_img) {
            // The presenter handles picking and uploading; on success it calls
            // nucleicAcidUploadSuccess.
            present.uploadHealth();
        } else if (v.getId() == R.id.btn_sure) {
            // Checks the same three conditions as refreshButtonState, in order: image, then start
            // date, then end date, with a toast for the first one missing. The progress dialog
            // stays up until the presenter dismisses it or calls setSaveSuccessView.
            if (TextUtils.isEmpty(httpUri)) {
                BaseToastV.getInstance(this).showToastShort("请上传核酸检测信息");
            } else if (TextUtils.isEmpty(getTextSt(editStartDate))) {
                BaseToastV.getInstance(this).showToastShort("请选择起始日期");
            } else if (TextUtils.isEmpty(getTextSt(editEndDate))) {
                BaseToastV.getInstance(this).showToastShort("请选择结束日期");
            } else {
                showDialogProgress();
                present.submitINucleicAcid(getTextSt(editStartDate), getTextSt(editEndDate), httpUri, userId, orgId, result, detectId);
            }
        } else if (v.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    public String getTextSt(TextView text) {
        return text.getText().toString().trim();
    }

    /**
     * Creates the dialog on first use, through SelectDateUtil, and only re-shows it after that. A
     * rejected pick returns before dismissing, so the dialog stays open for another choice.
     */
    public void showStartDateDialog() {
        if (startDateDialog == null) {
            startDateDialog = SelectDateUtil.showDateSelectorDialog(this, "", new SelectDateUtil.OnSelectDateLisenter() {
                @Override
                public void onConfirmed(int year, int moth, int day) {
                    int[] picked = {year, moth, day};
                    if (endDateList[0] > 0) {
                        // Compares year, then month, then day, stopping at the first part that
                        // differs; equal dates pass. For example, start 2022.3.10 against end
                        // 2022.3.5 matches on year and month, then 10 > 5 rejects it. The chosen
                        // values are stored in startDateList only after this check passes.
                        for (int i = 0; i < 3; i++) {
                            if (picked[i] > endDateList[i]) {
                                Toast.makeText(EmployeeNucleicAcidEditActivity.this, "起始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (picked[i] == endDateList[i]) {
                                    continue;
                                }
                                break;
                            }
                        }
                    }
                    startDateList[0] = year;
                    startDateList[1] = moth;
                    startDateList[2] = day;

                    // Pads month and day to two digits with dots between, for example 2022, 3, 5
                    // becomes "2022.03.05"; this text is what the confirm button submits.
                    String st;
                    if (moth < 10) {
                        st = year + ".0" + moth;
                    } else {
                        st = year + "." + moth;
                    }
                    if (day < 10) {
                        st = st + ".0" + day;
                    } else {
                        st = st + "." + day;
                    }
                    editStartDate.setText(st);
                    startDateDialog.dismiss();
                    refreshButtonState();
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
     * Turns confirm on only when both date fields have non-blank text and an uploaded URL is
     * present. It is called after each date pick, after upload, and at the end of initData.
     */
    public void refreshButtonState() {
        isCanSure = true;
        if (TextUtils.isEmpty(getTextSt(editStartDate))) {
            isCanSure = false;
        }
        if (TextUtils.isEmpty(getTextSt(editEndDate))) {
            isCanSure = false;
        }
        if (TextUtils.isEmpty(httpUri)) {
            isCanSure = false;
        }
        if (isCanSure) {
            btnSure.setBackgroundColor(Color.parseColor("#42DA7F"));
            btnSure.setClickable(true);
        } else {
            btnSure.setBackgroundColor(Color.parseColor("#D8D8D8"));
            btnSure.setClickable(false);
        }
    }

    /**
     * Mirrors showStartDateDialog, checking the picked end date against startDateList and writing
     * to editEndDate and endDateList.
     */
    public void showEndDateDialog() {
        if (endDateDialog == null) {
            endDateDialog = SelectDateUtil.showDateSelectorDialog(this, "", new SelectDateUtil.OnSelectDateLisenter() {
                @Override
                public void onConfirmed(int year, int moth, int day) {
                    int[] picked = {year, moth, day};
                    if (startDateList[0] > 0) {
                        // Same year-month-day comparison as the start dialog, run from the end
                        // side. The new end date is stored in endDateList only after this check
                        // passes.
                        for (int i = 0; i < 3; i++) {
                            if (startDateList[i] > picked[i]) {
                                Toast.makeText(EmployeeNucleicAcidEditActivity.this, "结束日期不能小于开始日期", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (startDateList[i] == picked[i]) {
                                    continue;
                                }
                                break;
                            }
                        }
                    }
                    endDateList[0] = year;
                    endDateList[1] = moth;
                    endDateList[2] = day;

                    // Builds the same padded year.month.day text as the start dialog, for example
                    // 2022.12.1 becomes "2022.12.01".
                    String st;
                    if (moth < 10) {
                        st = year + ".0" + moth;
                    } else {
                        st = year + "." + moth;
                    }
                    if (day < 10) {
                        st = st + ".0" + day;
                    } else {
                        st = st + "." + day;
                    }
                    editEndDate.setText(st);
                    endDateDialog.dismiss();
                    refreshButtonState();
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
     * Returns true only when the external storage state equals MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the local image copy made for the upload; a record loaded only from ContentBean
        // has no localUri, so nothing is deleted.
        if (!TextUtils.isEmpty(localUri)) {
            FileUtil.deleteFile(localUri);
        }
    }

    @Override
    public void setSaveSuccessView() {
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void nucleicAcidUploadSuccess(String uri, String local) {
        localUri = local;
        httpUri = uri;
        if (!TextUtils.isEmpty(httpUri)) {
            mHandler.sendEmptyMessage(BITMAP_SUCCESS);
        }

    }

    @Override
    public void nucleicAcidUploadFail() {

    }



}
