/*
 * Renames one check-up device. The store and device ids come from the launch intent. On confirm,
 * the edited name goes to the presenter together with the flag "0". A successful response closes
 * the screen, and any failure shows the server or error message as a long toast.
 */
package com.jh.live.storeenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.activitys.StroreApplyBaseActivity;
import com.jh.live.storeenter.interfaces.IRenameCheckUpDeviceViewCallback;
import com.jh.live.storeenter.presenter.RenameCheckUpDevicePresenter;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;
import com.jh.system.application.AppSystem;
import com.pelmedor.commonlib.R;

/**
 * 重新命名设备界面
 */
public class RenameCheckUpDevicesActivity extends StroreApplyBaseActivity implements IRenameCheckUpDeviceViewCallback, View.OnClickListener {
    private static final int REQUEST_QRCODE = 1;
    private TextView tv_title;
    private ImageView iv_return;
    private EditText et_device_sn;
    private TextView tv_confirm;
    private RelativeLayout i_title_bar;
    private String storeId;
    private String equId;
    private String title;
    private RenameCheckUpDevicePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_check_up_device);
        EventControler.getDefault().register(this);
        // initView runs before initIntent; this is harmless because the ids are read only when
        // confirm is clicked.
        initView();
        initIntent();
    }

    private void initView() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        i_title_bar = (RelativeLayout) findViewById(R.id.i_title_bar);
        iv_return = (ImageView) i_title_bar.findViewById(R.id.iv_return);
        tv_title = (TextView) i_title_bar.findViewById(R.id.tv_title);
        tv_title.setText("重命名");
        iv_return.setOnClickListener(this);
        et_device_sn = (EditText) findViewById(R.id.et_device_sn);
        //重新命名设备
        presenter = new RenameCheckUpDevicePresenter(this, this);
    }
    private void initIntent() {
          Intent intent = getIntent();
          storeId =  intent.getStringExtra("storeId");
          equId  =intent.getStringExtra("equId");
          title  =intent.getStringExtra("title");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_confirm){//确定
            // Sends the text exactly as typed, with no empty or trim check here, along with a
            // fixed "0" fourth argument.
            presenter.updMorningMachine(storeId,equId,et_device_sn.getText().toString(),"0");
        }
        if(v.getId() == R.id.iv_return){//返回
            finish();
        }
    }
    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start the activity.
     */
    public static void startActiviry(String storeId, String equId, String title) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), RenameCheckUpDevicesActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("equId", equId);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void updateSuccess(UpdateDeviceResponse data) {
        // On failure the screen stays open with the typed name, so the user can edit it and
        // confirm again.
        if (data.isIsSuccess()) {
            finish();
        } else {
            JHToastUtils.showLongToast(data.getMessage());
        }
    }

    @Override
    public void updateError(String errMsg, boolean isNoNetWork) {
        JHToastUtils.showLongToast(errMsg);
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
