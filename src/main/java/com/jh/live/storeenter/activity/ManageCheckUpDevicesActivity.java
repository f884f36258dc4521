/*
 * Lists a store's check-up devices and deletes them after the user confirms. Each onResume empties
 * the shared data list, shows the progress dialog and asks the presenter for the device list.
 * getSuccess appends the returned devices and pushes the list to the adapter. showManageDialog
 * records the tapped row in indexDelete before asking the presenter for the update, and
 * updateSuccess removes that row once the server reports success. Every presenter callback
 * dismisses the progress dialog and nulls it, so the next request builds a fresh one.
 */
package com.jh.live.storeenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.live.activitys.StroreApplyBaseActivity;
import com.jh.live.storeenter.adapter.ManageCheckUpAdapter;
import com.jh.live.storeenter.interfaces.IManageCheckUpDeviceViewCallback;
import com.jh.live.storeenter.presenter.ManageCheckUpDevicePresenter;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.system.application.AppSystem;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;

/**
 * 晨检管理界面
 */
public class ManageCheckUpDevicesActivity extends StroreApplyBaseActivity implements IManageCheckUpDeviceViewCallback, View.OnClickListener {
    private static final int REQUEST_QRCODE = 1;
    private TextView tv_title;
    private ImageView iv_return;
    private RelativeLayout i_title_bar;
    private LinearLayout manage_check_up_device_root;

    private TextView manage_check_up_device_add;
    private RecyclerView manage_check_up_device_rec;
    private String storeId;
    private String appId;
    private String appName;
    private String userId;
    private ManageCheckUpDevicePresenter presenter;
    /**
     * Backing list shared with the adapter through setData; it is emptied on each resume and
     * filled only by getSuccess.
     */
    private ArrayList<GetDeviceResponse.DeviceInfo> data = new ArrayList<>();
    private ManageCheckUpAdapter manageCheckUpAdapter;
    /**
     * Null whenever no request is pending; each callback dismisses and clears it, and the next
     * request creates a new one.
     */
    private ProgressDialog progressDialogUtils;
    private AlertDialog alertDialog;
    private RelativeLayout relativeLayout;
    /**
     * Row position chosen in the confirm dialog; updateSuccess removes this index, so only the
     * most recent delete request is tracked.
     */
    private int indexDelete ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_check_up_device);
        // Registered here and unregistered in onDestroy so the event bus drops this activity when
        // it is destroyed.
        EventControler.getDefault().register(this);
        // Reads the extras before initView, so storeId is set before onResume sends the first
        // request.
        initIntent();
        initView();
    }

    private void initView() {
        i_title_bar = (RelativeLayout) findViewById(R.id.i_title_bar);
        iv_return = (ImageView) i_title_bar.findViewById(R.id.iv_return);
        tv_title = (TextView) i_title_bar.findViewById(R.id.tv_title);
        manage_check_up_device_root = (LinearLayout) findViewById(R.id.manage_check_up_device_root);
        tv_title.setText("晨检机管理");
        iv_return.setOnClickListener(this);
        manage_check_up_device_add = (TextView) findViewById(R.id.manage_check_up_device_add);
        manage_check_up_device_add.setOnClickListener(this);
        manage_check_up_device_rec = (RecyclerView) findViewById(R.id.manage_check_up_device_rec);

        //管理设备
        presenter = new ManageCheckUpDevicePresenter(this, this);
        // The adapter gets the presenter, not the activity, so row actions go through the
        // presenter.
        manageCheckUpAdapter = new ManageCheckUpAdapter(this, presenter);
        manage_check_up_device_rec.setAdapter(manageCheckUpAdapter);
        manage_check_up_device_rec.setLayoutManager(new GridLayoutManager(this, 1));
        manage_check_up_device_rec.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    private void initIntent() {
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");
        appId = intent.getStringExtra("appId");
        appName = intent.getStringExtra("appName");
        userId = intent.getStringExtra("userId");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return) {
            finish();
        }
        // Adding a device opens another screen; when the user comes back, onResume reloads the
        // list, so the new device appears without extra code here.
        if (v.getId() == R.id.manage_check_up_device_add) {//添加设备
            AddCheckUpDevicesActivity.startActiviry(storeId,appId,appName,userId);
        }
    }

    /**
     * Starts from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set below.
     */
    public static void startActiviry(String storeId, String appId,String appName,String userId) {
        Intent intent = new Intent(AppSystem.getInstance().getContext(), ManageCheckUpDevicesActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("appId", appId);
        intent.putExtra("appName", appName);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppSystem.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void updateSuccess(UpdateDeviceResponse data) {
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
        // If the response reports failure, the list is left as it is and no message is shown.
        if (data.isIsSuccess()) {
            // Removes by position, so it relies on the list not having been reloaded between the
            // confirm click and this callback.
            this.data.remove(indexDelete);
            manageCheckUpAdapter.setData(this.data);
            manageCheckUpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateError(String errMsg, boolean isNoNetWork) {
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getSuccess(GetDeviceResponse data) {
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
        if (data.isIsSuccess()) {
            // An empty result changes nothing, and the list stays as onResume cleared it.
            if (data.getData().size() > 0) {
                this.data.addAll(data.getData());
                manageCheckUpAdapter.setData(this.data);
                manageCheckUpAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getError(String errMsg, boolean isNoNetWork) {
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the list in place so that results from earlier resumes are not appended twice;
        // the adapter is refreshed at once so old rows vanish while loading.
        data.removeAll(data);
        manageCheckUpAdapter.setData(data);
        manageCheckUpAdapter.notifyDataSetChanged();
        if (progressDialogUtils == null) {
            progressDialogUtils = ProgressDialogUtils.getInstance(this, "加载中...");
        }
        progressDialogUtils.show();
        // Every resume, including a return from the add screen, triggers a full reload.
        presenter.getMorningMachine(storeId, "1", "100");
    }

    @Override
    protected void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a new confirm dialog on each call and overwrites alertDialog and relativeLayout.
     * Cancel only closes it; sure stores index and sends the request for equId.
     */
    public void showManageDialog(final String equId,final int index) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.delete_checkup_dialog, null, false);
        alertDialog = new AlertDialog.Builder(this)
                .setView(relativeLayout)
                .create();
        View cancel = relativeLayout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        View sure = relativeLayout.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (progressDialogUtils == null) {
                    progressDialogUtils = ProgressDialogUtils.getInstance(ManageCheckUpDevicesActivity.this, "加载中...");
                }
                progressDialogUtils.show();
                // Set before the request is sent, so updateSuccess sees the row that belongs to
                // this request.
                indexDelete = index;
                presenter.updMorningMachine(storeId, equId, "");
            }
        });
        alertDialog.show();
        // Window attributes are changed after show(), once the dialog window exists; the size
        // comes from the dp_300 and dp_150 dimension resources.
        Window window = alertDialog.getWindow();
        if (null != window) {
            //去除dialog的白色背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = getResources().getDimensionPixelOffset(R.dimen.dp_300);
            lp.height = getResources().getDimensionPixelOffset(R.dimen.dp_150);
            alertDialog.getWindow().setAttributes(lp);
        }

    }
}
