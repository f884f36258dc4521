/*
 * Lets a user bind a morning-check device to a store by entering its serial number and name; the
 * serial can also be filled in from a QR scan. Store, app and user ids arrive as intent extras set
 * by startActiviry. They are passed with the form to AddCheckUpDevicePresenter, which answers
 * through submitSuccess or submitError. A progress dialog covers the wait: it is created lazily,
 * closed in each callback and discarded in onPause.
 */
package com.jh.live.storeenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.activitys.StroreApplyBaseActivity;
import com.jh.live.storeenter.interfaces.IAddCheckUpDeviceViewCallback;
import com.jh.live.storeenter.presenter.AddCheckUpDevicePresenter;
import com.jh.live.tasks.dtos.results.BindDeviceResponse;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.system.application.AppSystem;
import com.pelmedor.commonlib.R;

public class AddCheckUpDevicesActivity extends StroreApplyBaseActivity implements IAddCheckUpDeviceViewCallback,View.OnClickListener {
    /**
     * Request code passed to the QR component and checked again in onActivityResult.
     */
    private static final int REQUEST_QRCODE = 0x1;

    private TextView tv_confirm;

    private RelativeLayout i_title_bar;
    private ImageView iv_return;
    private TextView tv_title;
    private EditText et_device_sn;
    private EditText et_device_name;
    private ImageView iv_qrcode;
    private String storeId;
    private String appId;
    private String appName;
    private String userId;
    private AddCheckUpDevicePresenter presenter;
    /**
     * Created on the first confirm and reused afterwards. It is set to null on pause or on return,
     * so the next confirm builds a new one.
     */
    private ProgressDialog progressDialogUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_check_up_device);
        EventControler.getDefault().register(this);
        initView();
        initIntent();
    }

    private void initView() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        i_title_bar = (RelativeLayout) findViewById(R.id.i_title_bar);
        iv_return = (ImageView) i_title_bar.findViewById(R.id.iv_return);
        tv_title = (TextView) i_title_bar.findViewById(R.id.tv_title);
        tv_title.setText("添加晨检机");
        iv_return.setOnClickListener(this);

        et_device_sn = (EditText) findViewById(R.id.et_device_sn);
        et_device_name = (EditText) findViewById(R.id.et_device_name);

        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        iv_qrcode.setOnClickListener(this);
        // The presenter receives this activity as its callback, so it must exist before any click
        // can reach onClick.
        presenter = new AddCheckUpDevicePresenter(this,this);
    }

    /**
     * Extras are read after the views are built. A missing extra leaves its field null, and it is
     * passed to the presenter as null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");
        appId = intent.getStringExtra("appId");
        appName = intent.getStringExtra("appName");
        userId = intent.getStringExtra("userId");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_confirm) {
            String snNum = et_device_sn.getText().toString();
            String devicename =  et_device_name.getText().toString();
            // Both fields must be non-empty. Whitespace-only text passes, because nothing is
            // trimmed.
            if(!isNonString(snNum) || !isNonString(devicename)) {
                JHToastUtils.showLongToast("请输入相关信息");
            } else {
                if(progressDialogUtils == null) {
                    progressDialogUtils = ProgressDialogUtils.getInstance(this,"加载中...");
                }
                progressDialogUtils.show();
                presenter.submit(storeId, appId, appName, userId, snNum,devicename);
            }
        }
        // The three id checks are separate ifs, but each view has its own id, so one click runs at
        // most one branch.
        if(v.getId() == R.id.iv_return) {
            finish();
            if(progressDialogUtils != null) {
                progressDialogUtils.dismiss();
                progressDialogUtils = null;
            }
        }
        if (v.getId() == R.id.iv_qrcode) {
            this.gotoQRCodeActivity();
        }
    }
    /**
     * Starts from the application context, which has no task of its own; that is why
     * FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void startActiviry(String stroeId,String appId,String appName,String userId){
        Intent intent = new Intent(AppSystem.getInstance().getContext(), AddCheckUpDevicesActivity.class);
        intent.putExtra("storeId", stroeId);
        intent.putExtra("appId", appId);
        intent.putExtra("appName", appName);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }
    private void gotoQRCodeActivity() {
        // The QR scanner is looked up as an optional component. If none is registered, a toast
        // says scanning is not integrated.
        IStartQRcodeActivity impl = (IStartQRcodeActivity) ImplerControl
                .getInstance().getImpl(
                        "qrcode",
                        "IStartQRcodeActivity", null);
        if (impl != null) {
            impl.startQRcodeActivityForResult(this, REQUEST_QRCODE);
        } else {
            BaseToastV.getInstance(this).showToastShort(
                    "未集成二维码扫描功能！");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan with a non-empty "result_qrcode" replaces the serial field. A
        // cancel or an empty result keeps whatever was typed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_QRCODE) {
                if (data != null) {
                    String result = data.getStringExtra("result_qrcode");
                    if (!TextUtils.isEmpty(result)) {
                        et_device_sn.setText(result);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void submitSuccess(BindDeviceResponse data) {
        if(progressDialogUtils != null) {
            progressDialogUtils.dismiss();
        }
        // A failed bind keeps the screen open and shows the server message, so the user can
        // correct the input and submit again.
        if(data.isSuccess()) {
            finish();
        } else {
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void submitError(String errMsg, boolean isNoNetWork) {
        if(progressDialogUtils != null) {
            progressDialogUtils.dismiss();
        }
        JHToastUtils.showLongToast(errMsg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns true only when text is present, meaning non-null and not empty.
     */
    private boolean isNonString(String snNum) {
        return snNum != null && !"".equals(snNum);
    }
}
