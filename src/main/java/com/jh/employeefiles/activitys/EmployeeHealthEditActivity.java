/*
 * Shows a form for one health certificate and saves it through EmployeeFileHeathEditPresent, which
 * calls back through IEmployeeHealthEditView. onCreate reads the extras, builds the presenter for
 * userId, shows the progress dialog and asks for the records, which come back in refrushListData.
 * A tap on the picture starts an upload, and its result sets httpUri, the picture address that
 * save sends. save checks the form, then picks one of two presenter calls by whereFrom. On
 * success, setSaveSuccessView returns result 1 and closes the screen.
 */
package com.jh.employeefiles.activitys;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHealthEditView;
import com.jh.employeefiles.model.EmployeeHealthModel;
import com.jh.employeefiles.presenter.EmployeeFileHeathEditPresent;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.ActivityUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.TitleBar;

import java.util.Calendar;
import java.util.List;

/**
 * Edits an employee's health certificate: its number, the dates it is valid (no end date: valid
 * for ever), the exam result, who issued it and the picture of it. Saving reports result 1 to the
 * employee's file, which then reloads.
 */
public class EmployeeHealthEditActivity extends BaseActivity implements IEmployeeHealthEditView, View.OnClickListener {
    /**
     * These are the extra keys that startActivityForResult writes and onCreate reads back, so the
     * two must stay in step.
     */
    public static final String HEALTH_ID = "healthId";
    public static final String USER_ID = "userId";
    public static final String WORK_COMPANY = "workCompany";
    public static final String NAME_FLAG = "name_flag";
    public static final String WHEREFROM_FLAG = "whereFrom";

    private EditText editCode;
    private TextView editStartDate;
    private TextView editEndDate;
    private EditText editResult;
    private EditText editWork;
    private ImageView imageHealth;
    private ProgressDialog progressDialog;
    private EmployeeFileHeathEditPresent present;
    private String healthId;
    private String userId;
    private String workCompany;
    /**
     * The picture's remote address. It is filled from the loaded record or from an upload, and
     * stays null if neither happens.
     */
    private String httpUri;
    /**
     * Set to -1 when the extra is missing. Only the value 6 selects the certificate save in
     * save().
     */
    private int whereFrom;

    /** Opens the editor of the certificate healthId (empty: a new one) of the employee userId. */
    public static void startActivityForResult(Context context, String healthId, String userId, String workCompany,
                                              String name, int whereFrom) {
        Intent intent = new Intent(context, EmployeeHealthEditActivity.class);
        intent.putExtra(HEALTH_ID, healthId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(WORK_COMPANY, workCompany);
        intent.putExtra(NAME_FLAG, name);
        intent.putExtra(WHEREFROM_FLAG, whereFrom);
        // Request code 1 pairs with setResult(1) in setSaveSuccessView.
        ActivityUtils.startActWithAnim(context, intent, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_health_edit);
        healthId = getIntent().getStringExtra(HEALTH_ID);
        userId = getIntent().getStringExtra(USER_ID);
        workCompany = getIntent().getStringExtra(WORK_COMPANY);
        // A caller that skips the extra gets -1, which falls into the health-record branch of
        // save().
        whereFrom = getIntent().getIntExtra(WHEREFROM_FLAG, -1);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar_health_edit);
        String name = getIntent().getStringExtra(NAME_FLAG);
        // A non-empty name passed by the caller replaces the default title.
        titleBar.setTitle(TextUtils.isEmpty(name) ? getString(R.string.employee_health_edit_title) : name);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // Closing this way sets no result, so the caller does not get the code 1 that
                // triggers its reload.
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onCenterClick() {
            }
        });
        editCode = (EditText) findViewById(R.id.edit_health_code);
        editStartDate = (TextView) findViewById(R.id.text_health_start_date);
        editEndDate = (TextView) findViewById(R.id.text_health_end_date);
        editResult = (EditText) findViewById(R.id.edit_health_result);
        editWork = (EditText) findViewById(R.id.edit_health_company);
        imageHealth = (ImageView) findViewById(R.id.simple_health_img);
        editStartDate.setOnClickListener(this);
        editEndDate.setOnClickListener(this);
        imageHealth.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        present = new EmployeeFileHeathEditPresent(this, this, userId);
        // The progress dialog stays up until the presenter calls disMissDialog or setState.
        showDialogProgress();
        present.getHeathData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_health_start_date) {
            chooseDate(editStartDate);
        } else if (id == R.id.text_health_end_date) {
            chooseDate(editEndDate);
        } else if (id == R.id.simple_health_img) {
            present.uploadHealth();
        } else if (id == R.id.btn_sure) {
            save();
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    private void chooseDate(final TextView target) {
        // The picker opens at today's date, not at the date already shown in the field.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added before formatting: index 2 becomes
                // "03".
                target.setText(formatDate(year, month + 1, dayOfMonth));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** "yyyy-MM-dd". */
    static String formatDate(int year, int month, int day) {
        // Zero-padding gives every date the same width, so comparing the strings in save() orders
        // them by date. For example, formatDate(y, 3, 5) ends in "-03-05".
        return year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
    }

    /** Checks the form and saves; the end date, when given, must not be before the start date. */
    void save() {
        String code = editCode.getText().toString().trim();
        String start = editStartDate.getText().toString().trim();
        String end = editEndDate.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.employee_health_input_code, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(start)) {
            Toast.makeText(this, R.string.employee_health_input_start, Toast.LENGTH_SHORT).show();
            return;
        }
        // This plain string comparison relies on the fixed yyyy-MM-dd form. An end date equal to
        // the start passes, and an empty end date skips the check.
        if (!TextUtils.isEmpty(end) && end.compareTo(start) < 0) {
            Toast.makeText(this, R.string.employee_health_end_before_start, Toast.LENGTH_SHORT).show();
            return;
        }
        // Failed checks return before this point, so the progress dialog appears only when a
        // request is actually sent.
        showDialogProgress();
        // whereFrom 6 (the certificate API's file) saves the certificate; the others save the file's health record.
        if (whereFrom == 6) {
            // This call sends healthId and userId. The other call sends workCompany and null
            // instead, so only the certificate path names the record being edited.
            present.saveCertifInfo(healthId, code, start, end, editResult.getText().toString().trim(),
                    editWork.getText().toString().trim(), httpUri, userId);
        } else {
            present.submitHealthDetail(code, start, end, editResult.getText().toString().trim(),
                    editWork.getText().toString().trim(), httpUri, workCompany, null);
        }
    }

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
    public void refrushListData(List<EmployeeHealthModel> list) {
        if (list == null) {
            return;
        }
        for (EmployeeHealthModel model : list) {
            // With no healthId, the first record fills the form. Otherwise only the record with a
            // matching id does, and with no match the form stays empty.
            if (TextUtils.isEmpty(healthId) || healthId.equals(model.getHealthId())) {
                editCode.setText(model.getHealthNumber());
                editResult.setText(model.getHealthResult());
                editWork.setText(model.getHealthCompany());
                editStartDate.setText(model.getHealthTime());
                editEndDate.setText(model.getHealthEndTime());
                // This replaces any earlier address, even with null or empty, so a record without
                // a picture clears what save would send.
                httpUri = model.getHealthUrl();
                if (!TextUtils.isEmpty(httpUri)) {
                    JHImageLoader.with(this).url(httpUri).into(imageHealth);
                }
                break;
            }
        }
    }

    @Override
    public void healthUploadSuccess(String uri, String local) {
        // The remote address is kept for saving, while the image view shows the local copy when
        // there is one.
        httpUri = uri;
        JHImageLoader.with(this).url(TextUtils.isEmpty(local) ? uri : local).into(imageHealth);
    }

    @Override
    public void healthUploadFail() {
        Toast.makeText(this, R.string.employee_health_upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSaveSuccessView() {
        // Result code 1 reports a saved record to the caller before closing.
        setResult(1);
        finish();
    }

    @Override
    public void setState(boolean isShow, boolean isNet) {
        // Both flags are ignored; this callback only hides the progress dialog.
        disMissDialog();
    }
}
