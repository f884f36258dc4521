/*
 * Screen where the user enters or scans a device serial number plus an optional note, then binds
 * the device through AdBindDevicePresenter. The scan icon opens a QR scanner found at runtime
 * through ImplerControl, and the scanner's reply fills the serial field in onActivityResult. Save
 * checks the serial, passes both values to the presenter and shows a progress dialog. The
 * presenter's callbacks, bindDeviceSUccess and bindDeviceError, dismiss the dialog and show the
 * reply as a toast. Success also closes the screen, while an error leaves it open for another
 * attempt.
 */
package com.jh.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.device.interfaces.AdBindDeviceCallBack;
import com.jh.device.net.returndto.AdDeviceSaveDto;
import com.jh.device.presenter.AdBindDevicePresenter;
import com.jh.fragment.JHBaseSkinActivity;
import com.jh.jhpicture.imageload.utils.ImageUtil;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.pelmedor.commonlib.R;

public class AdDeviceBindActivity extends JHBaseSkinActivity implements JHTitleBar.OnViewClickListener, View.OnClickListener, AdBindDeviceCallBack {

    private JHTitleBar tbBind;
    private EditText adDeviceSn;
    private ImageView adDeviceScan;
    private EditText adComment;
    private Button btnSave;
    private ProgressDialog progressDialog;
    private AdBindDevicePresenter devicePresenter;

    //二维码请求码
    private static final int REQUEST_QRCODE = 1001;

    /**
     * 启动绑定设备界面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Starts with a plain intent; the screen reads no extras.
        Intent intent = new Intent(context, AdDeviceBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_device_bind);

        // Views must be found before applySkin, which styles the title bar and save button only
        // when they are non-null.
        initView();

        applySkin();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tbBind = findViewById(R.id.tb_addevice_bind);
        adDeviceSn = findViewById(R.id.ad_device_sn);
        adDeviceScan = findViewById(R.id.ad_device_scan);
        adComment = findViewById(R.id.ad_device_comment);
        btnSave = findViewById(R.id.ad_device_save);

        tbBind.setTitleText(getResources().getString(R.string.device_bind));
        tbBind.setOnViewClick(this);

        adDeviceScan.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        progressDialog = new ProgressDialog(this, getResources().getString(R.string.loading));
        // The presenter gets this activity as its AdBindDeviceCallBack, so its results arrive in
        // bindDeviceSUccess and bindDeviceError.
        devicePresenter = new AdBindDevicePresenter(this);
    }

    /**
     * 皮肤配置方法
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (tbBind != null) {
            tbBind.refrushSkinView(this);
        }
        if (btnSave != null) {
            // Builds the button background in code so its color follows the current theme; the 4dp
            // corner radius is converted to pixels for the screen density.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ImageUtil.dip2px(4));
            drawable.setColor(JHThemeUtil.getColor(this, R.color.theme_button_background_normal));
            btnSave.setBackground(drawable);
            btnSave.setTextColor(JHThemeUtil.getColor(this, R.color.theme_button_text_normal));
        }
    }

    /**
     * 获取二维码信息返回的扫描结果
     *
     * @param context 上下文
     * @param resqStr 请求码
     */
    public void startQRcodeActivityForResult(Activity context, int resqStr) {
        // Looks the scanner up at runtime, and a null result means no scanner component is
        // present, which leads to a toast instead of a crash. The request always uses
        // REQUEST_QRCODE so onActivityResult can recognise the reply.
        IStartQRcodeActivity qrcode = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
        if (qrcode != null) {
            qrcode.startQRcodeActivityForResult(context, REQUEST_QRCODE);
        } else {
            BaseToastV.getInstance(context).showToastShort("未集成二维码扫描功能！");
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ad_device_scan) {
            startQRcodeActivityForResult(this, REQUEST_QRCODE);
        } else if (v.getId() == R.id.ad_device_save) {
            saveData();
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        String sn = adDeviceSn.getText().toString().trim();
        String comment = adComment.getText().toString().trim();
        // An empty serial, after trimming, never reaches the presenter; only the comment may be
        // empty.
        if (!TextUtils.isEmpty(sn)) {
            devicePresenter.bindDevice(sn, comment);
            // The dialog is shown after the request is started and stays until one of the
            // presenter callbacks hides it.
            showDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.ad_device_toast), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code is used; a cancelled scan leaves the field as it
        // was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QRCODE) {
            if (data != null) {
                // The scanner returns its text under the result_qrcode extra; an empty value is
                // ignored.
                String sn = data.getStringExtra("result_qrcode");
                if (!TextUtils.isEmpty(sn)) {
                    adDeviceSn.setText(sn);
                    // Moves the cursor to the end of the inserted serial, e.g. position 12 for a
                    // 12-character code.
                    adDeviceSn.setSelection(sn.length());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindDeviceSUccess(AdDeviceSaveDto result) {
        hiddenDialog();
        Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        // When opened from the device list, closing returns there, and that screen's onStart
        // reloads page 1.
        finish();
    }

    @Override
    public void bindDeviceError(String errMsg) {
        hiddenDialog();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示
     */
    private void showDialog() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window,
        // and skipped when the dialog is already showing.
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏
     */
    private void hiddenDialog() {
        // The same finishing guard applies, so a callback that arrives after the user has left
        // does not touch the dialog.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
